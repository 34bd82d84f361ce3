package screens1tmp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerix.chdc.AppTestCase;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.DidanMainActivity;
import com.norlerix.chdc.activity.home.DidanAdDetailActivity;
import com.norlerix.chdc.activity.login.*;
import com.norlerix.chdc.activity.mine.*;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class Screens1TmpTest extends AppTestCase {
    @Test
    public void all() throws Exception {
        Activity main = startApp();
        System.out.println("MAIN " + main.getClass().getSimpleName());
        settle();
        click(main, R.id.tab_mine);
        settle();
        android.support.v4.app.FragmentManager fm = ((DidanMainActivity) main).getSupportFragmentManager();
        System.out.println("TABS home hidden=" + fm.findFragmentByTag("home").isHidden() + " mine hidden=" + fm.findFragmentByTag("mine").isHidden() + " count=" + fm.getFragments().size());
        click(main, R.id.tab_home);
        settle();

        DidanLoginActivity login = open(DidanLoginActivity.class);
        click(login, R.id.btn_login);
        System.out.println("EMPTY " + toast());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000002");
        click(login, R.id.btn_login);
        System.out.println("NOPWD " + toast());
        ((EditText) login.findViewById(R.id.ed_pwd)).setText("bad");
        click(login, R.id.btn_login);
        settle();
        System.out.println("BAD " + toast() + " " + SmurfsApplication.loginBean);
        ((EditText) login.findViewById(R.id.ed_pwd)).setText("123456");
        click(login, R.id.btn_login);
        await(() -> SmurfsApplication.loginBean != null);
        System.out.println("LOGIN " + toast() + " finishing=" + login.isFinishing() + " pwd=" + SPUtil.getData("pwd"));

        Intent i = new Intent();
        DidanReportCustomerBean.Result.ReportCustomer rc = new DidanReportCustomerBean.Result.ReportCustomer();
        rc.setMemberId(SmurfsApplication.loginBean.getResult().getAccount().getId());
        i.putExtra("ReportCustomer", rc);
        Activity ev = open(DidanBrokerEvaluateActivity.class, i);
        settle();
        System.out.println("EVAL rows=" + ((ListView) ev.findViewById(R.id.lv_view)).getAdapter().getCount() + " " + toast());

        DidanCompanyMemberActivity cm = open(DidanCompanyMemberActivity.class);
        settle();
        ListView lv = cm.findViewById(R.id.lv_view);
        System.out.println("MEMBERS rows=" + lv.getAdapter().getCount() + " " + toast());
        if (lv.getAdapter().getCount() > 0) {
            shadowOf(lv).populateItems();
            System.out.println("ROW0 " + ((TextView) lv.getChildAt(0).findViewById(R.id.text)).getText());
            lv.performItemClick(lv.getChildAt(0), 0, 0);
            Intent next = shadowOf(cm).getNextStartedActivity();
            System.out.println("NEXT " + next.getComponent().getShortClassName() + " member=" + next.getSerializableExtra("Member"));
        }
        EditText ec = cm.findViewById(R.id.ed_content); ec.setText("张");
        ec.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        System.out.println("SEARCH rows=" + lv.getAdapter().getCount());

        DidanInformationActivity inf = open(DidanInformationActivity.class);
        settle();
        ListView lv2 = inf.findViewById(R.id.lv_view);
        System.out.println("INFO rows=" + lv2.getAdapter().getCount() + " allRead=" + SmurfsApplication.isAllRead + " " + toast());
        if (lv2.getAdapter().getCount() > 0) {
            shadowOf(lv2).populateItems();
            lv2.performItemClick(lv2.getChildAt(0), 0, 0);
            Intent next = shadowOf(inf).getNextStartedActivityForResult().intent;
            System.out.println("INFO NEXT " + next.getComponent().getShortClassName());
        }

        Activity sh = open(DidanShareActivity.class);
        System.out.println("SHARE " + ((TextView) sh.findViewById(R.id.tv_code)).getText() + " qr=" + (((ImageView) sh.findViewById(R.id.img_erweim)).getDrawable() != null));
        click(sh, R.id.btn_share);
        System.out.println("SHARE dialog=" + ShadowDialog.getLatestDialog().isShowing());

        com.norlerix.chdc.model.DidanTopImgBean.Result tb = new com.google.gson.Gson().fromJson("{\"title\":\"广告一\",\"headImg\":\"/hn/image/cover1.png\"}", com.norlerix.chdc.model.DidanTopImgBean.Result.class);
        Activity ad = open(DidanAdDetailActivity.class, new Intent().putExtra("Bean", tb));
        System.out.println("AD " + ((TextView) ad.findViewById(R.id.tv_content)).getText());
        Activity g = open(DidanGuideActivity.class);
        System.out.println("GUIDE " + ((TextView) g.findViewById(R.id.tv_content)).getText());

        Intent a = new Intent().putExtra("type", "705");
        System.out.println("AGR " + ((TextView) open(DidanAgreementActivity.class, a).findViewById(R.id.tv_title)).getText());
        System.out.println("AGR2 " + ((TextView) open(DidanAgreementActivity2.class).findViewById(R.id.tv_title)).getText());

        Activity set = open(DidanSetActivity.class);
        click(set, R.id.tv_logout);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.default_exit));
        System.out.println("LOGOUT bean=" + SmurfsApplication.loginBean + " pwd=" + SPUtil.getData("pwd") + " phone=" + SPUtil.getData("phone"));
        System.out.println("LOGOUT next=" + shadowOf(set).getNextStartedActivity());

        Activity ol = open(DidanOtherLoginActivity.class);
        click(ol, R.id.btn_login);
        System.out.println("OTHER finishing=" + ol.isFinishing());
    }
}
