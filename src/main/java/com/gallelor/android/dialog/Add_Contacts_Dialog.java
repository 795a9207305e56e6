/*
 * Dialog that only applies the given theme; clicks sent to its empty onClick have no effect.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class Add_Contacts_Dialog extends Dialog implements View.OnClickListener {
	
	
	public Add_Contacts_Dialog(Context context, int themeResId) {
		super(context, themeResId);
	
	}


	@Override
	public void onClick(View v) {
		
	}
	
}
