/*
 * Invitation screen. It builds a registration link from the logged-in account's invite code and
 * id, shows the link as a 480×480 QR bitmap next to the code, and lets the user share it through
 * the Umeng share library. The web card and the bottom-sheet share dialog are both built once in
 * initView. The share button only positions and shows the dialog. A platform tap inside the dialog
 * starts a ShareAction, and umShareListener toasts the outcome.
 */
package com.norlerix.chdc.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.fragment.DidanMineFragment;
import com.norlerix.chdc.model.DidanLoginBean;
import com.norlerix.chdc.view.dialog.DD_ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 邀请注册：邀请链接的二维码，并可分享该链接
 */
public class DidanShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once in initView and reused on every tap of the share button.
     */
    private DD_ShareDialog shareDialog;
    private UMWeb web;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_share;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("邀请注册");
        findViewById(R.id.lay_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        // Reads the account from SmurfsApplication.loginBean, so this screen needs a completed
        // login. The account's invite code and id form the link's query.
        DidanLoginBean.Result.Account account = SmurfsApplication.loginBean.getResult().getAccount();
        String url = "http://www.yifang.example:20002/login/register.html?code=" + account.getMyInviteCode() + "&id=" + account.getId();
        ((ImageView) findViewById(R.id.img_erweim)).setImageBitmap(DidanMineFragment.Create2DCode(url, 480, 480));
        ((TextView) findViewById(R.id.tv_code)).setText("邀请码：" + account.getMyInviteCode());

        // The same url feeds both the QR image and the shared card, so both point to one page.
        web = new UMWeb(url);
        web.setTitle("易房");
        web.setThumb(new UMImage(this, R.mipmap.dd_share));
        web.setDescription("易房让卖房更简单");
        shareDialog = new DD_ShareDialog(this, R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View v) {
                // A platform button pressed without storage permission requests it with request
                // code 2 and returns with the dialog still open, so the user must tap again once
                // permission is granted. The cancel button skips this check.
                if (v.getId() != R.id.share_cannel && ContextCompat.checkSelfPermission(DidanShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DidanShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    return;
                }
                // Ids not listed in the switch, such as share_cannel, leave media null, so the
                // dialog simply closes.
                SHARE_MEDIA media = null;
                switch (v.getId()) {
                    case R.id.share_qq:
                        media = SHARE_MEDIA.QQ;
                        break;
                    case R.id.share_zone:
                        media = SHARE_MEDIA.QZONE;
                        break;
                    case R.id.share_weixin:
                        media = SHARE_MEDIA.WEIXIN;
                        break;
                    case R.id.share_friend:
                        media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case R.id.share_sina:
                        media = SHARE_MEDIA.SINA;
                        break;
                }
                shareDialog.dismiss();
                if (media != null) {
                    new ShareAction(DidanShareActivity.this).setPlatform(media)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_back) {
            finish();
        } else if (v.getId() == R.id.btn_share) {
            // Before each show, the window is stretched to full width with zero padding and pinned
            // to the bottom of the screen.
            Window window = shareDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.show();
        }
    }

    /**
     * This field initializer runs during construction, before initView, so the listener exists by
     * the time the dialog's callback uses it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // Start and cancel are ignored; only success and error show a toast.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(DidanShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(DidanShareActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
