/*
 * Shows a two-button exit dialog built from dialog_view_exit. Optional content and btnContent
 * replace the message and the exit label. Both clicks go to one DialogListener, which tells them
 * apart by view id.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;

public class DD_ExitDialog extends Dialog implements View.OnClickListener {

	private DialogListener listener;

	private TextView default_content;
	private TextView default_cannel;
	private TextView default_exit;

	private Context context;

	private String content = null;
	private String btnContent = null;

	/**
	 * This constructor sets neither listener nor texts, so the layout's own message and labels are
	 * shown.
	 */
	public DD_ExitDialog(Context mContext) {
		super(mContext);
	}
		
	public DD_ExitDialog(Context mContext,int resStyle,DialogListener listener) {
		super(mContext, resStyle);
		this.context = mContext;
		this.listener = listener;
	}
	
	public DD_ExitDialog(Context mContext,DialogListener listener) {
		super(mContext);
		this.context = mContext;
		this.listener = listener;
	}
	
	public DD_ExitDialog(Context mContext,DialogListener listener,String content,String btnContent) {
		super(mContext);
		this.context = mContext;
		this.listener = listener;
		this.content = content;
		this.btnContent = btnContent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_view_exit);

		
	}


		
	@Override
	protected void onStart() {
		super.onStart();
		default_content = (TextView) findViewById(R.id.default_content);
        default_cannel = (TextView) findViewById(R.id.default_cannel);
        default_cannel.setOnClickListener(this);
        default_exit = (TextView) findViewById(R.id.default_exit);
        default_exit.setOnClickListener(this);
        // The overrides are applied on each onStart; when a value is null, the text from the
        // layout is kept.
        if(content != null){
        	default_content.setText(content);
        }
        if(btnContent !=null){
        	default_exit.setText(btnContent);
        }
	    
	}



	@Override
	public void onClick(View v) {
		// Cancel and exit share this path, so the listener must check the id of v.
		listener.onclick(v);
	}
		
	public interface DialogListener{
		public void onclick(View v);		
	}
		
}
