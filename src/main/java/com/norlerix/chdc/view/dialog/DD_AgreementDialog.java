/*
 * Shows the agreement layout and forwards clicks on its cancel view, its confirm view and its two
 * link views to a single DialogListener, which tells them apart by view id.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;

/**
 * Description: 协议dialog
 */
public class DD_AgreementDialog extends Dialog implements View.OnClickListener{

	private DialogListener listener;

	private TextView default_content, default_sure;
	private TextView default_cannel;
	private TextView tvXieyi;
	private TextView tvYinsi;

	private Context context;
	/**
	 * This constructor leaves listener and context unset; only the three-argument constructor
	 * supplies the listener that onClick calls.
	 */
	public DD_AgreementDialog(Context mContext) {
		super(mContext);
	}
		
	public DD_AgreementDialog(Context mContext,int resStyle,DialogListener listener) {
		super(mContext, resStyle);
		this.context = mContext;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement_dialog_view);

	}
		
	@Override
	protected void onStart() {
		super.onStart();
		// The views are looked up in onStart, so they are fetched and their listeners are attached
		// again each time the dialog is shown. default_content is looked up but not changed here.
		default_content = (TextView) findViewById(R.id.default_content);
        default_cannel = (TextView) findViewById(R.id.default_cannel);
        default_cannel.setOnClickListener(this);
        default_sure = (TextView) findViewById(R.id.default_sure);
        default_sure.setOnClickListener(this);

		tvXieyi = (TextView) findViewById(R.id.tv_xieyi);
		tvYinsi = (TextView) findViewById(R.id.tv_yinsi);
		tvXieyi.setOnClickListener(this);
		tvYinsi.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		listener.onclick(v);
	}
		
	public interface DialogListener{
		public void onclick(View v);		
	}
		
}
