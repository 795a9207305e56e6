package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class Add_Contacts_Dialog extends Dialog implements View.OnClickListener {
	
	
	public Add_Contacts_Dialog(Context paramContext, int paramInt) {
		super(paramContext, paramInt);
	
	}


	@Override
	public void onClick(View v) {
		
	}
	
}
