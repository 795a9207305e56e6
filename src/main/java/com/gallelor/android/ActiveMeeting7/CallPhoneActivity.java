/*
 * Shows a screen for entering a phone number and starting a call through native code. The last
 * accepted number is kept in the private preferences file IMM_IPHONE under callphonenum and is
 * loaded into the field on creation. Confirming checks the number, saves it, adds a leading 0 if
 * missing, calls NativeFuncs.nativeCallUserPhone and closes the screen. Cancelling only hides the
 * keyboard and closes it.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.com.lanrator.utils.CommonUtil;

import com.belrelor.android.Natives.NativeFuncs;

public class CallPhoneActivity  extends Activity implements View.OnClickListener{
	
	Context m_context;
	Button m_OK;
	Button m_cancel;
	EditText m_phoneEdit;
	private SharedPreferences sp;
	public CallPhoneActivity m_CallPhoneActivity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_CallPhoneActivity = this;
        setContentView(R.layout.imm_call_phone_meeting);
        
        m_OK = (Button)this.findViewById(R.id.imm_call_phone_id);
        m_cancel = (Button)this.findViewById(R.id.imm_call_phone_cancel_id);
        m_phoneEdit = (EditText)this.findViewById(R.id.imm_call_phone_editid);
        
        m_OK.setOnClickListener(this);
        m_cancel.setOnClickListener(this);      
        
        // Limits typed input to digits.
        m_phoneEdit.setKeyListener(new DigitsKeyListener()); 
        
        sp = this.getSharedPreferences("IMM_IPHONE",
				Activity.MODE_PRIVATE);
        // A stored empty string is not put into the field.
        String temp = sp.getString("callphonenum", null);
        if(temp != null && temp.equals("") == false)
        	m_phoneEdit.setText(temp);
       
        // The keyboard starts hidden even though the field is editable.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN ); 
        
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(m_phoneEdit.getWindowToken(), 0);
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		switch(view.getId()){
		case R.id.imm_call_phone_id:
			String temp = null;
	    	temp = m_phoneEdit.getText().toString();
	    	// Fewer than 11 characters shows a dialog and keeps the screen open without saving.
	    	if(temp == null || temp.equals("") || temp.length() < 11)
			{
				CommonUtil.showInfoDialog(this, this.getString(R.string.imm_opt_no2));
				return;
			}
	    	
			SharedPreferences.Editor myEditor;
			myEditor = sp.edit();
			// The number is saved before the 0 prefix, so the stored value never gains the added
			// 0.
			myEditor.putString("callphonenum", temp);
			myEditor.commit();
			
			// dial with a leading 0
			if(!temp.substring(0, 1).equals("0"))
				temp = "0" + temp;
	    	// Example: "12345678901" is dialled as "012345678901", while a number already starting
	    	// with 0 is unchanged.
	    	try{
	    		imm.hideSoftInputFromWindow(m_phoneEdit.getWindowToken(), 0);
	    		// A result of 1 closes the progress dialog of Meeting_GridView_Dlg, and the screen
	    		// closes either way; if an exception is thrown first, it is swallowed and the
	    		// screen stays open.
	    		int iRet = NativeFuncs.nativeCallUserPhone(temp.getBytes(), "".getBytes());
	    		if (iRet == 1)
	    			Meeting_GridView_Dlg.closeProgressDialog();
	    		
	    		finish();
	    	}catch(Exception exp){
	    		
	    	}
	    	break;
	    	
		case R.id.imm_call_phone_cancel_id:
			imm.hideSoftInputFromWindow(m_phoneEdit.getWindowToken(), 0);
			finish();
			break;
			
		}
	}

}
