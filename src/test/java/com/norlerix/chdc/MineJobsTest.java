/*
 * Drives the mine tab and the screens it opens through Robolectric, against a stub backend whose
 * database the tests read and change to check what each screen sent or shows. Most tests start
 * with mine(), which saves a login for a fixture phone, starts the app, waits for the login and
 * the member's info, and returns the mine fragment's view; go() then clicks a row and follows the
 * activity it starts. State passes between helpers through the field main and the static fields of
 * SmurfsApplication, which the helpers null or set so a later wait can see a fresh load. Push
 * tests hand a JSON message to the push library's intent service, then run the app's two
 * notification services in turn and tap what they post. The remaining helpers read and set
 * TextViews, gather text from view trees, decode QR bitmaps and write the JPEG that picker results
 * point at.
 */
package com.norlerix.chdc;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norlerix.chdc.activity.DidanMainActivity;
import com.norlerix.chdc.activity.login.DidanAgreementActivity;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.activity.login.DidanOtherLoginActivity;
import com.norlerix.chdc.activity.home.DidanBuildingDetailActivity;
import com.norlerix.chdc.activity.mine.DidanApplyActivity;
import com.norlerix.chdc.activity.mine.DidanBrokerEvaluateActivity;
import com.norlerix.chdc.activity.mine.DidanCertificationActivity;
import com.norlerix.chdc.activity.mine.DidanEvaluateActivity;
import com.norlerix.chdc.activity.mine.DidanInformationDetailActivity;
import com.norlerix.chdc.activity.mine.DidanMoneyHistoryActivity;
import com.norlerix.chdc.activity.mine.DidanMyClientActivity;
import com.norlerix.chdc.activity.mine.DidanMyVerifyActivity;
import com.norlerix.chdc.activity.mine.DidanNewsDetail_CollectActivity;
import com.norlerix.chdc.activity.mine.DidanPayManageActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.activity.mine.DidanShareActivity;
import com.norlerix.chdc.adapter.DidanBuildingFragmentAdapter;
import com.norlerix.chdc.adapter.DidanInformationAdapter;
import com.norlerix.chdc.adapter.DidanNewsCollectAdapter;
import com.norlerix.chdc.model.DidanBuildingBean.Result.Build;
import com.norlerix.chdc.model.DidanCompanyMemberBean;
import com.norlerix.chdc.model.DidanInformationBean;
import com.norlerix.chdc.umengpush.MyNotificationService;
import com.norlerix.chdc.umengpush.UmengNotificationService;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengIntentService;
import com.norlerix.chdc.utils.SPUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's jobs (M1-M20, M40-M42) from the app's start, and the rules they rest on. */
public class MineJobsTest extends AppTestCase {
    /**
     * Phones of fixture members besides BROKER_PHONE; the tests check APPROVER's changes under
     * member id 2 and INVITEE's under id 3, just as BROKER_PHONE's are checked under id 1.
     */
    private static final String APPROVER = "13800000002", INVITEE = "13800000003", COMPANY = "13800000004";
    /**
     * Main activity of the running test; go() and member() click through it, so any test that
     * starts the app without mine() assigns it itself before using them.
     */
    private Activity main;

    @Test // M1
    public void accountSummary() throws Exception {
        // The broker's summary: balances are shown with a currency sign and two decimals, and the
        // approval row and the certification row stay hidden for this member.
        View mine = mine(BROKER_PHONE);
        assertEquals("张经纪", s(mine, R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.lay_verify_all).getVisibility());
        assertEquals("¥ 1500.00", s(mine, R.id.tv_canget));
        assertEquals("¥ 800.00", s(mine, R.id.tv_waitget));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_money).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.lay_apply).getVisibility());
        // The mine tab's QR holds only the bare invite code, while the share screen's QR in
        // inviteQr holds the full register link.
        assertEquals("ZJ0001", qr(mine.findViewById(R.id.img_erweim)));
        // The unread count arrives after the member's info has loaded, so it is waited for rather
        // than asserted at once.
        await(() -> "2".equals(s(mine, R.id.tv_unreadnums)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_unreadnums).getVisibility());
    }

    @Test // M1 logged out, the login screen
    public void loggedOutLeadsToLogin() {
        // No saved login is set up here, so the mine tab opens empty and its view is read straight
        // away.
        View mine = mineOf(main = startApp());
        click(main, R.id.tab_mine);
        // Tapping the avatar while logged out shows a toast and starts the login screen instead of
        // the profile.
        click(mine.findViewById(R.id.img_circle_head));
        assertEquals("请先登录", toast());
        Activity login = follow(main);
        assertTrue(login instanceof DidanLoginActivity);
        set(login, R.id.ed_phone, BROKER_PHONE);
        set(login, R.id.ed_pwd, BROKER_PWD);
        click(login, R.id.btn_login);
        // Logging in finishes the login screen; the wait ends only once that has happened.
        await(login::isFinishing);
        click(main, R.id.tab_mine);
        // The view captured before login is the one checked here, so the tab is expected to refill
        // the same fragment view after the reload.
        await(() -> "¥ 1500.00".equals(s(mine, R.id.tv_canget)));
        assertEquals("张经纪", s(mine, R.id.tv_name));
    }

    @Test // M1 logged in on another device, DidanOtherLoginActivity
    public void otherDeviceSignsOut() {
        // The app's stored device token is set here, and the backend member's token is changed
        // later to a different value.
        SPUtil.putData("deviceToken", "devA");
        mine(BROKER_PHONE);
        // With the backend unchanged, loading the tab starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        BackendServer.db().byId("members", 1).addProperty("deviceToken", "devB");
        click(main, R.id.tab_mine);
        // Only after the backend token differs does the next reload start the other-device screen,
        // which happens asynchronously, so it is waited for.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity other = follow(main);
        assertTrue(other instanceof DidanOtherLoginActivity);
        // Reaching that screen has already dropped the in-memory login and the stored password.
        assertNull(SmurfsApplication.loginBean);
        assertNull(SPUtil.getData("pwd"));
        click(other, R.id.btn_login);
        assertMainAndLogin(other);
    }

    @Test // M2, M7
    public void editProfile() throws Exception {
        // Tapping the name opens the profile screen, which loads the member and the region lists
        // on its own.
        Activity center = go(mine(BROKER_PHONE), R.id.tv_name);
        // The address pickers below need cityList and provinceList, so the wait covers those as
        // well as the filled phone field.
        await(() -> BROKER_PHONE.equals(s(center, R.id.et_phone)) && SmurfsApplication.cityList != null && SmurfsApplication.provinceList != null);
        set(center, R.id.et_nickname, "张三丰");
        set(center, R.id.et_address_detail, "经十路300号");
        set(center, R.id.et_phone, "13900000009");
        // Changing the phone number means an SMS code is needed; the code is then read back from
        // the stub backend.
        click(center, R.id.tv_send_code);
        await(() -> "验证码发送成功".equals(toast()));
        set(center, R.id.et_code, BackendServer.smsCode("13900000009"));
        click(center, R.id.lay_select_address_work);
        // Confirming the picker with its first selection yields the district text that both
        // address rows are checked against.
        click(byText(dialog().getWindow().getDecorView(), "确定"));
        await(() -> "山东省济南市历下区".equals(s(center, R.id.tv_select_workspace)));
        click(center, R.id.lay_select_address_ems);
        click(byText(dialog().getWindow().getDecorView(), "确定"));
        await(() -> "山东省济南市历下区".equals(s(center, R.id.tv_select_ems)));
        click(center, R.id.lay_head);
        // The picker's result is handed back by hand, with one photo path under the "photos"
        // extra.
        shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivity(), Activity.RESULT_OK, photos());
        click(center, R.id.btnSubmit);
        await(() -> dialog() != null && dialog().isShowing() && text(dialog().getWindow().getDecorView()).contains("保存成功"));
        JsonObject me = BackendServer.db().byId("members", 1);
        assertEquals("张三丰", me.get("nickName").getAsString());
        assertEquals("13900000009", me.get("phone").getAsString());
        assertEquals("370102", me.get("wtownId").getAsString());
        // The stored address is the picked district text followed directly by the detail field.
        assertEquals("山东省济南市历下区经十路300号", me.get("address").getAsString());
        assertTrue(me.get("headImg").getAsString().startsWith("/upload/"));
        // Dismissing the success dialog finishes the profile screen.
        click(dialog().findViewById(R.id.default_cannel));
        assertTrue(center.isFinishing());
    }

    @Test // profile's field checks and SMS code
    public void profileChecks() {
        Activity center = go(mine(BROKER_PHONE), R.id.tv_name);
        await(() -> BROKER_PHONE.equals(s(center, R.id.et_phone)));
        // Each row holds nickname, phone, detail address and the expected toast; the checks run in
        // that order, so the first bad field decides the toast. A new phone with no code is
        // refused for the code, while the last row keeps BROKER_PHONE, needs no code and so
        // reaches the address check.
        String[][] cases = {{"", BROKER_PHONE, "x", "请输入昵称"}, {"小张", "", "x", "请输入手机号"}, {"小张", "1380000", "x", "请输入正确的手机号"},
                {"小张", "13900000009", "x", "请输入验证码"}, {"小张", BROKER_PHONE, "", "请输入邮寄详细地址"}};
        for (String[] c : cases) {
            set(center, R.id.et_nickname, c[0]);
            set(center, R.id.et_phone, c[1]);
            set(center, R.id.et_address_detail, c[2]);
            click(center, R.id.btnSubmit);
            assertEquals(c[3], toast());
        }
        set(center, R.id.et_phone, "1390000");
        click(center, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(center.findViewById(R.id.tv_send_code).isClickable());
        assertNull(BackendServer.smsCode("1390000"));
        assertEquals("小张", BackendServer.db().byId("members", 1).get("nickName").getAsString());
    }

    @Test // M3, M8
    public void applyForCompanyCertification() throws Exception {
        // INVITEE is not yet certified, so the mine tab offers the certification row.
        View mine = mine(INVITEE);
        assertEquals("小王", s(mine, R.id.tv_name));
        Activity apply = go(mine, R.id.tv_apply);
        assertTrue(apply instanceof DidanApplyActivity);
        await(() -> SmurfsApplication.cityList != null && SmurfsApplication.provinceList != null);
        set(apply, R.id.et_name, "济南好房经纪小王");
        click(apply, R.id.lay_select_address_ems);
        click(byText(dialog().getWindow().getDecorView(), "确定"));
        // This screen joins the picked region with hyphens, unlike the profile screen's unbroken
        // text.
        await(() -> "山东省-济南市-历下区".equals(s(apply, R.id.tv_select_bank)));
        set(apply, R.id.et_address_detail, "经十路200号");
        click(apply, R.id.lay_pic);
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, photos());
        click(apply, R.id.btnSubmit);
        // The toast is read only after the screen has finished, since the submit is asynchronous.
        await(apply::isFinishing);
        assertEquals("提交认证成功", toast());
        JsonObject me = BackendServer.db().byId("members", 3);
        // Submitting stores type "1" and approveStatus "0" on member 3, together with the name,
        // district and an uploaded image path.
        assertEquals("1", me.get("type").getAsString());
        assertEquals("0", me.get("approveStatus").getAsString());
        assertEquals("济南好房经纪小王", me.get("realName").getAsString());
        assertEquals("370102", me.get("townId").getAsString());
        assertTrue(me.get("certificateImg").getAsString().startsWith("/upload/"));
    }

    @Test // the mine tab's gates by type and approveStatus
    public void mineGatesByTypeAndStatus() {
        // COMPANY starts out certified: the company name is shown and the certification row is
        // hidden.
        View mine = mine(COMPANY);
        assertEquals("济南安居房产王经理", s(mine, R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.lay_apply).getVisibility());
        click(mine.findViewById(R.id.lay_evaluate));
        assertEquals("只有驻场经纪人才有评价功能", toast());
        // Each member() call changes one backend field and waits for the tab to reload it, so the
        // checks after it see the new gate.
        member("approveStatus", "0");
        // With approveStatus "0", the shown name changes from the company name to the short name,
        // and both the certification row and the wallet only toast instead of opening.
        assertEquals("王经理", s(mine, R.id.tv_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_apply).getVisibility());
        click(mine.findViewById(R.id.tv_apply));
        assertEquals("公司审核中", toast());
        click(mine.findViewById(R.id.lay_money_ok));
        assertEquals("公司审核中", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // With approveStatus "2", the friends row toasts the rejection, while the certification
        // row opens DidanApplyActivity again.
        member("approveStatus", "2");
        click(mine.findViewById(R.id.lay_friends));
        assertEquals("公司审核驳回", toast());
        click(mine.findViewById(R.id.tv_apply));
        assertEquals(DidanApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With type "2", the certification row opens nothing.
        member("type", "2");
        click(mine.findViewById(R.id.tv_apply));
        assertNull(shadowOf(main).getNextStartedActivity());
        // With type "4", the wallet toasts and opens the certification screen instead.
        member("type", "4");
        click(mine.findViewById(R.id.lay_money_ok));
        assertEquals("请先进行公司认证", toast());
        assertEquals(DidanApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // M10 (reached from the wallet's bank row before real-name certification)
    public void realNameCertification() {
        // APPROVER has no real-name certification, so the wallet's bank row sends that member to
        // DidanCertificationActivity.
        Activity money = go(mine(APPROVER), R.id.lay_money_ok);
        click(money, R.id.lay_select_address_ems);
        assertEquals("请先实名认证", toast());
        Activity cert = follow(money);
        assertTrue(cert instanceof DidanCertificationActivity);
        // The name is checked before the image, so an empty form toasts for the name first.
        click(cert, R.id.btnSubmit);
        assertEquals("请输入姓名", toast());
        set(cert, R.id.et_name, "李小驻");
        click(cert, R.id.btnSubmit);
        assertEquals("请上传图片", toast());
        click(cert, R.id.lay_pic);
        ImageItem item = new ImageItem();
        item.path = photo();
        ArrayList<ImageItem> items = new ArrayList<>(Collections.singletonList(item));
        // This screen takes the picker's own result code and its item list, not the "photos" extra
        // used by the other screens.
        shadowOf(cert).receiveResult(shadowOf(cert).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        click(cert, R.id.btnSubmit);
        // The success dialog appears asynchronously once the upload and submit finish.
        await(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("提交成功"));
        assertTrue(BackendServer.db().byId("members", 2).get("identitycardImg").getAsString().startsWith("/upload/"));
        assertEquals("李小驻", BackendServer.db().byId("members", 2).get("realName").getAsString());
        click(dialog().findViewById(R.id.default_cannel));
        assertTrue(cert.isFinishing());
    }

    @Test // M4, M9
    public void withdraw() throws Exception {
        View mine = mine(BROKER_PHONE);
        Activity money = go(mine, R.id.lay_money_ok);
        // The wallet shows the available balance and pre-fills the amount with all of it.
        assertEquals("¥ 1500.00", s(money, R.id.tv_money));
        assertEquals("1500.00", s(money, R.id.et_money));
        // pickBank picks the second of the two cards, whose bank and spaced number then fill the
        // bank row.
        pickBank(money, 1);
        assertEquals("中国建设银行 6217 0000 1000 5678", s(money, R.id.tv_select_bank));
        set(money, R.id.et_money, "300");
        // With the backend unreachable, the submit fails with a toast; the same submit then
        // succeeds once the backend is back.
        offline(() -> {
            click(money, R.id.tv_submit);
            await(() -> "提现失败".equals(toast()));
        });
        click(money, R.id.tv_submit);
        await(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains("提现申请成功"));
        // 1500.00 − 300 leaves 1200.00 available on the backend.
        assertEquals("1200.00", BackendServer.db().byId("members", 1).get("agentBonusAvailable").getAsString());
        click(dialog().findViewById(R.id.default_cannel));
        assertTrue(money.isFinishing());
        Activity again = go(mine, R.id.lay_money_ok);
        // A reopened wallet reloads the balance rather than keeping the earlier screen's value.
        await(() -> "¥ 1200.00".equals(s(again, R.id.tv_money)));
        click(again, R.id.tv_money_history);
        Activity history = follow(again);
        assertTrue(history instanceof DidanMoneyHistoryActivity);
        click(history, R.id.tv_withdrawal);
        // The history's withdrawal tab lists the new request as pending.
        await(() -> text(history.findViewById(R.id.lv_view)).contains("300.0元\n审核状态：待审核\n"));
        pickBank(again, 1);
        set(again, R.id.et_money, "200");
        assertSame(clickAndLeave(again, R.id.tv_submit), dialog());
        // A second request of 200 brings the balance from 1200.00 down to 1000.00.
        assertEquals("1000.00", BackendServer.db().byId("members", 1).get("agentBonusAvailable").getAsString());
    }

    @Test // M9's other screens: cards, agreement
    public void walletScreens() {
        Activity money = go(mine(BROKER_PHONE), R.id.lay_money_ok);
        click(money, R.id.tv_pay_manage);
        Activity cards = follow(money);
        assertTrue(cards instanceof DidanPayManageActivity);
        ListView list = cards.findViewById(R.id.lv_view);
        // The card list loads asynchronously and holds the broker's two cards.
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(text(list).contains("中国工商银行\n6222 0216 0000 1234"));
        // Choosing a card on the manage screen leaves that screen open, unlike the picker in
        // pickBank, which sets a result.
        click(row(list, 0).findViewById(R.id.radioBtn));
        assertFalse(cards.isFinishing());
        // The agreement screen gets its type as a string extra and shows the withdrawal
        // agreement's title.
        click(money, R.id.tv_agree);
        Activity agreement = follow(money);
        assertTrue(agreement instanceof DidanAgreementActivity);
        assertEquals("705", agreement.getIntent().getStringExtra("type"));
        assertEquals("提现协议", s(agreement, R.id.tv_title));
        click(money, R.id.tv_certification);
        // The broker has already submitted certification, so that row only toasts.
        assertEquals("已提交实名认证", toast());
    }

    @Test // withdrawal limits
    public void withdrawalLimits() {
        Activity money = go(mine(BROKER_PHONE), R.id.lay_money_ok);
        // With no card chosen, the submit is refused before the amount is read.
        click(money, R.id.tv_submit);
        assertEquals("请选择银行卡", toast());
        pickBank(money, 0);
        // Amount cases in the order they are checked: empty, not a plain number, under 100, and
        // one cent over the 1500.00 balance; none of them reaches the backend.
        String[][] cases = {{"", "请输入提取金额"}, {"1e3", "请输入正确的金额"}, {"99.99", "提现金额不能小于100"}, {"1500.01", "可提余额不足"}};
        for (String[] c : cases) {
            set(money, R.id.et_money, c[0]);
            click(money, R.id.tv_submit);
            assertEquals(c[1], toast());
        }
        // The fixture already holds one withdrawal for member 1, so the two accepted requests
        // raise the count to 2 and then 3.
        assertEquals(1, BackendServer.db().where("withdrawals", "memberId", "1").size());
        for (int n = 2; n <= 3; n++) {
            // The loop variable is copied into a final local so the await lambda can capture it.
            final int count = n;
            set(money, R.id.et_money, "100");
            click(money, R.id.tv_submit);
            await(() -> BackendServer.db().where("withdrawals", "memberId", "1").size() == count);
        }
        // The same card and amount stay filled in, so this third request in the loop's sequence is
        // refused only by the daily limit.
        click(money, R.id.tv_submit);
        await(() -> "每天最多提现两次".equals(toast()));
        // Two accepted requests of 100 leave 1500.00 − 200 = 1300.00.
        assertEquals("1300.00", BackendServer.db().byId("members", 1).get("agentBonusAvailable").getAsString());
    }

    @Test // M5, M11
    public void friends() {
        Activity friends = go(mine(BROKER_PHONE), R.id.lay_friends);
        ListView list = friends.findViewById(R.id.lv_view);
        // The total, certified and uncertified counts all load together with the list.
        await(() -> "2人".equals(s(friends, R.id.tv_nums)));
        assertEquals("已认证老铁：1人", s(friends, R.id.tv_approvenums));
        assertEquals("未认证老铁：1人", s(friends, R.id.tv_unapprovenums));
        assertTrue(text(list).contains("济南安居房产王经理"));
        // Tapping a friend's row dials that friend's phone.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("tel:13800000004", shadowOf(friends).getNextStartedActivity().getDataString());
        // The second tab lists the uncertified friend, and the first tab lists the certified one
        // again.
        click(friends, R.id.lay_2);
        await(() -> text(list).contains("小王\n未认证"));
        click(friends, R.id.lay_1);
        await(() -> text(list).contains("济南安居房产王经理"));
        set(friends, R.id.ed_content, "小王");
        ((TextView) friends.findViewById(R.id.ed_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching the uncertified friend's name while the first tab is shown finds no rows;
        // clearing the search brings back that tab's single row.
        await(() -> list.getAdapter().getCount() == 0);
        click(friends, R.id.img_clear);
        await(() -> list.getAdapter().getCount() == 1);
    }

    @Test // M6, M12 headlines
    public void collectedHeadlines() {
        Activity collect = go(mine(BROKER_PHONE), R.id.lay_collect);
        ListView list = collect.findViewById(R.id.lv_view);
        // The adapter is set only once the load returns, so the wait checks for null before
        // counting.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        assertTrue(text(row).contains("济南五月新房成交回暖"));
        // This headline is already liked, so liking it again only toasts.
        click(row.findViewById(R.id.btn_zan));
        assertEquals("已赞过", toast());
        // The shared text carries the headline id and the member id in its link.
        assertTrue(share(collect, row.findViewById(R.id.btn_zhuan)).contains("/app/headlines/headlinesDatafx?id=1&userId=1"));
        // Opening a row passes the headline bean to the detail screen as a serializable extra.
        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(DidanNewsDetail_CollectActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getSerializableExtra("DidanNewsBeanCollect"));
        click(row.findViewById(R.id.btn_shou));
        assertTrue(text(dialog().getWindow().getDecorView()).contains("确定取消收藏？"));
        // Here the dialog's default_cannel button confirms the removal, and the list then empties.
        click(dialog().findViewById(R.id.default_cannel));
        await(() -> list.getAdapter().getCount() == 0);
        // Switching tabs swaps the list's adapter; returning to the first tab still shows no rows,
        // so the removal persisted.
        click(collect, R.id.tv_item2);
        await(() -> list.getAdapter() instanceof DidanBuildingFragmentAdapter);
        click(collect, R.id.tv_item1);
        await(() -> list.getAdapter() instanceof DidanNewsCollectAdapter);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test // M6, M12 buildings
    public void collectedBuildings() {
        View mine = mine(BROKER_PHONE);
        ListView home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.lv_view);
        // The loop starts at 1, so row 0 of the home list is never clicked.
        for (int i = 1; i < home.getAdapter().getCount(); i++) {
            Build b = (Build) home.getAdapter().getItem(i);
            if (!"泉城花园".equals(b.getProjectName())) continue;
            click(row(home, i).findViewById(R.id.btn_shou));
            // Collecting flips the bean's collectState to "1"; the wait keeps each collect
            // finished before the next click.
            await(() -> "1".equals(b.getCollectState()));
        }
        Activity collect = go(mine, R.id.lay_collect);
        ListView list = collect.findViewById(R.id.lv_view);
        await(() -> list.getAdapter() != null);
        click(collect, R.id.tv_item2);
        // The newly collected building comes first, ahead of the one already collected in the
        // fixture.
        await(() -> list.getAdapter() instanceof DidanBuildingFragmentAdapter && list.getAdapter().getCount() == 2);
        View first = row(list, 0), row = row(list, 1);
        assertTrue(text(first).contains("泉城花园") && text(row).contains("燕山新城"));
        click(first.findViewById(R.id.btn_zan));
        // A like raises the count to 6 both in the row and on the backend.
        await(() -> "6".equals(s(first, R.id.tv_nums)));
        assertEquals("6", BackendServer.db().byId("buildings", 1).get("likeCount").getAsString());
        click(row.findViewById(R.id.btn_zan));
        assertEquals("已赞过", toast());
        // A building's share link carries the building id, the member's invite code and the member
        // id.
        assertTrue(share(collect, row.findViewById(R.id.btn_zhuan)).contains(":20002/floor/floorInfShare.html?id=2&myInviteCode=ZJ0001&userId=1"));
        // The report button opens the report screen, and the row's top area opens the building
        // detail with the bean as an extra.
        click(row.findViewById(R.id.img_Report));
        assertEquals(DidanReportClientActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
        click(row.findViewById(R.id.lay_top));
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(DidanBuildingDetailActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getSerializableExtra("Build"));
        click(row.findViewById(R.id.btn_shou));
        click(dialog().findViewById(R.id.default_cannel));
        // Removing the second row leaves one; a round trip through both tabs shows the remaining
        // building was kept.
        await(() -> list.getAdapter().getCount() == 1);
        click(collect, R.id.tv_item1);
        await(() -> list.getAdapter() instanceof DidanNewsCollectAdapter);
        click(collect, R.id.tv_item2);
        await(() -> list.getAdapter() instanceof DidanBuildingFragmentAdapter);
        assertEquals("泉城花园", ((Build) list.getAdapter().getItem(0)).getProjectName());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test // M15
    public void feedback() {
        Activity feedback = go(mine(BROKER_PHONE), R.id.lay_feedback);
        // An empty feedback is refused before anything is sent.
        click(feedback, R.id.btnSubmit);
        assertEquals("提交内容不能为空", toast());
        set(feedback, R.id.ed_feedback, "希望增加地图找房");
        click(feedback, R.id.btnSubmit);
        await(feedback::isFinishing);
        assertEquals("提交成功，感谢你的意见", toast());
        // The feedback text is stored under member 1.
        assertEquals("希望增加地图找房", BackendServer.db().where("feedback", "memberId", "1").get(0).get("feedbackContent").getAsString());
    }

    @Test // M16
    public void approvalQueue() {
        View mine = mine(APPROVER);
        // APPROVER is the only member shown here with the approval row visible.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_verify_all).getVisibility());
        Activity verify = go(mine, R.id.lay_verify);
        ListView list = verify.findViewById(R.id.lv_view);
        await(() -> list.getAdapter().getCount() == 2);
        // The second row's phone button dials the client's number.
        assertTrue(text(row(list, 1)).contains("燕山新城"));
        click(row(list, 1).findViewById(R.id.img_tel2));
        assertEquals("tel:13912340001", shadowOf(verify).getNextStartedActivity().getDataString());
        // The fourth child of the filter bar switches to a wider filter, which lists five reports.
        click(((ViewGroup) verify.findViewById(R.id.lay_top_item)).getChildAt(3));
        await(() -> list.getAdapter().getCount() == 5);
        click(row(list, 0).findViewById(R.id.ed_content));
        set(dialog().getWindow().getDecorView(), R.id.et_edit, "钱女士");
        click(dialog().findViewById(R.id.submit));
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(text(row(list, 1)).contains("客户电话：13912340002"));
        click(row(list, 0).findViewById(R.id.img_clear));
        await(() -> list.getAdapter().getCount() == 5);
    }

    @Test // M17
    public void approveReport() {
        Activity[] screens = verifyDetail();
        Activity detail = screens[1];
        // btn1 approves after a confirm; default_exit is the confirming button in this dialog.
        click(detail, R.id.btn1);
        assertTrue(text(dialog().getWindow().getDecorView()).contains("确定审核通过吗？"));
        click(dialog().findViewById(R.id.default_exit));
        await(detail::isFinishing);
        assertEquals("提交成功", toast());
        // Approving sets result code 222 on the detail screen and stores status "1" for record 2.
        assertEquals(222, shadowOf(detail).getResultCode());
        assertEquals("1", BackendServer.db().byId("records", 2).get("status").getAsString());
        ListView list = screens[0].findViewById(R.id.lv_view);
        // Handing that result back makes the queue reload, and the approved report leaves it.
        shadowOf(screens[0]).receiveResult(detail.getIntent(), 222, null);
        await(() -> list.getAdapter().getCount() == 1);
    }

    @Test // approval's reason check
    public void rejectNeedsReason() {
        Activity detail = verifyDetail()[1];
        // btn2 rejects and needs a reason: an empty submit toasts and leaves the record's status
        // at "0".
        click(detail, R.id.btn2);
        click(dialog().findViewById(R.id.submit));
        assertEquals("请先输入", toast());
        assertEquals("0", BackendServer.db().byId("records", 2).get("status").getAsString());
        set(dialog().getWindow().getDecorView(), R.id.et_edit, "客户信息不全");
        click(dialog().findViewById(R.id.submit));
        await(detail::isFinishing);
        // A rejection stores status "2" and keeps the reason in describeInfo.
        assertEquals("2", BackendServer.db().byId("records", 2).get("status").getAsString());
        assertEquals("客户信息不全", BackendServer.db().byId("records", 2).get("describeInfo").getAsString());
    }

    @Test // M18
    public void shareInviteLink() {
        View mine = mine(BROKER_PHONE);
        // The mine tab's share row shares the register link carrying the invite code and the
        // member id.
        assertTrue(share(main, mine.findViewById(R.id.lay_share)).contains("http://www.yifang.example:20002/login/register.html?code=ZJ0001&id=1"));
    }

    @Test // M19
    public void callCustomerService() {
        // No login is set up, since the customer-service call works without one.
        View mine = mineOf(main = startApp());
        click(main, R.id.tab_mine);
        click(mine.findViewById(R.id.lay_call));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The call only opens the dialer with the number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:055512345678", dial.getDataString());
    }

    @Test // M20 invite QR screen
    public void inviteQr() throws Exception {
        Activity share = go(mine(BROKER_PHONE), R.id.img_erweim);
        assertTrue(share instanceof DidanShareActivity);
        // The share screen shows the invite code and encodes the full register link in its QR.
        assertEquals("邀请码：ZJ0001", s(share, R.id.tv_code));
        assertEquals("http://www.yifang.example:20002/login/register.html?code=ZJ0001&id=1", qr(share.findViewById(R.id.img_erweim)));
    }

    @Test // M20 message centre, M40
    public void readMessage() {
        Activity messages = go(mine(BROKER_PHONE), R.id.lay_information);
        ListView list = messages.findViewById(R.id.lv_view);
        // The first message starts with status "1" and is the backend's pushLogs record 3.
        await(() -> list.getAdapter().getCount() == 3);
        DidanInformationAdapter adapter = (DidanInformationAdapter) list.getAdapter();
        assertEquals("1", adapter.getData().get(0).getStatus());
        list.performItemClick(row(list, 0), 0, 0);
        Activity detail = follow(messages);
        await(() -> "佣金到账".equals(s(detail, R.id.tv_1)));
        assertEquals("泉城花园成交佣金200.00元已可提现。", s(detail, R.id.tv_content));
        // Opening the message marks that record as status "2" on the backend.
        await(() -> "2".equals(BackendServer.db().byId("pushLogs", 3).get("status").getAsString()));
        settle();
        // Leaving with the back key sets result code 222, which makes the list reload and show the
        // message as read.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(222, shadowOf(detail).getResultCode());
        shadowOf(messages).receiveResult(detail.getIntent(), 222, null);
        await(() -> "2".equals(adapter.getData().get(0).getStatus()));
    }

    @Test // M20 settings: sign out
    public void signOut() {
        Activity set = go(mine(BROKER_PHONE), R.id.lay_set);
        // Signing out needs a confirm; default_exit confirms it.
        click(set, R.id.tv_logout);
        assertTrue(text(dialog().getWindow().getDecorView()).contains("确定退出登录吗？"));
        click(dialog().findViewById(R.id.default_exit));
        // Sign-out drops the in-memory login and the stored password but keeps the phone for the
        // next login.
        assertNull(SmurfsApplication.loginBean);
        assertNull(SPUtil.getData("pwd"));
        assertEquals(BROKER_PHONE, SPUtil.getData("phone"));
        assertMainAndLogin(set);
        assertTrue(set.isFinishing());
    }

    @Test // M20 operation guide, no login needed
    public void guide() {
        View mine = mineOf(main = startApp());
        click(main, R.id.tab_mine);
        Activity guide = go(mine, R.id.lay_guide);
        // The guide's text follows the pager's page through the string array's entries.
        String[] pages = guide.getResources().getStringArray(R.array.screens1_guide);
        assertEquals(pages[0], s(guide, R.id.tv_content));
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(pages[1], s(guide, R.id.tv_content));
    }

    @Test // M20 evaluations of an on-site broker (type "3")
    public void brokerEvaluations() {
        // APPROVER is the on-site broker, so the evaluation row opens that member's evaluations.
        Activity evaluations = go(mine(APPROVER), R.id.lay_evaluate);
        assertTrue(evaluations instanceof DidanBrokerEvaluateActivity);
        ListView list = evaluations.findViewById(R.id.lv_view);
        await(() -> list.getAdapter().getCount() == 1);
        assertTrue(text(list).contains("带看很专业，回复及时。"));
    }

    @Test // M20 company members, M22's entry
    public void companyMembers() {
        View mine = mine(BROKER_PHONE);
        // The broker sees the company-members row.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_client).getVisibility());
        Activity members = go(mine, R.id.lay_client);
        ListView list = members.findViewById(R.id.lv_view);
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(text(list).contains("李驻场"));
        // Opening a member passes the member bean to the client screen, which uses its real name
        // as the title.
        list.performItemClick(row(list, 0), 0, 0);
        Activity clients = follow(members);
        assertTrue(clients instanceof DidanMyClientActivity);
        assertEquals("李驻场", ((DidanCompanyMemberBean.Result.Member) clients.getIntent().getSerializableExtra("Member")).getRealName());
        assertEquals("李驻场", s(clients, R.id.tv_title));
    }

    @Test // M41, M40 from a notification
    public void pushNotificationOpensMessage() {
        startLoggedIn();
        // The app has registered its own service to receive push intents.
        assertEquals(UmengNotificationService.class.getName(), PushAgent.getInstance(RuntimeEnvironment.getApplication()).getPushIntentServiceClass());
        // A push with type "2" and id 3 posts a notification titled from the message body.
        Notification n = push("{\"type\":\"2\",\"id\":3}");
        assertEquals("佣金到账", n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = tap(n);
        assertEquals(DidanInformationDetailActivity.class.getName(), open.getComponent().getClassName());
        // Tapping it opens the message detail with a bean whose id comes from the push extra.
        assertEquals(3, ((DidanInformationBean.Result) open.getSerializableExtra("Bean")).getId());
        Activity detail = open(DidanInformationDetailActivity.class, open);
        await(() -> "佣金到账".equals(s(detail, R.id.tv_1)));
        // Opening the detail marks record 3 as read on the backend, just as opening it from the
        // list does.
        await(() -> "2".equals(BackendServer.db().byId("pushLogs", 3).get("status").getAsString()));
    }

    @Test // push types "3", "6" and short "8"
    public void pushTypes() {
        startLoggedIn();
        // Both flags start false, so the checks below show that the type "3" and type "6" pushes
        // set them.
        SmurfsApplication.isOhterLogin = SmurfsApplication.isNowLogin = false;
        java.util.concurrent.atomic.AtomicInteger sounds = new java.util.concurrent.atomic.AtomicInteger();
        // Each sound the app plays asks this provider for media info, so the counter counts
        // sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Type "3" posts its own title instead of the body's, sets isOhterLogin and starts the
        // other-device screen.
        assertEquals("下线通知", push("{\"type\":\"3\",\"id\":1}").extras.getString(Notification.EXTRA_TITLE));
        assertTrue(SmurfsApplication.isOhterLogin);
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DidanOtherLoginActivity.class.getName(), other.getComponent().getClassName());
        // That screen is started from outside an activity, so its intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((other.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Notification six = push("{\"type\":\"6\",\"id\":2}");
        assertTrue(SmurfsApplication.isNowLogin);
        // A type "6" push sets isNowLogin, and tapping it opens nothing.
        assertNull(tap(six));
        // A bare "8" extra opens the approval queue and plays one sound; "7" opens nothing and
        // plays no sound.
        Intent verify = tap(push("8"));
        assertEquals(DidanMyVerifyActivity.class.getName(), verify.getComponent().getClassName());
        await(() -> sounds.get() == 1);
        assertNull(tap(push("7")));
        assertEquals(1, sounds.get());
    }

    @Test // M42
    public void evaluateListRefresh() {
        saveLogin(APPROVER, BROKER_PWD);
        startApp();
        await(() -> SmurfsApplication.loginBean != null);
        Activity evaluate = open(DidanEvaluateActivity.class);
        com.norlerix.chdc.view.DidanSwipeFlushView flush = evaluate.findViewById(R.id.swipeFlushView);
        long t = SystemClock.uptimeMillis();
        // A drag from y 20 down to 440 in steps of 20, then a release, pulls the list far enough
        // to start a refresh.
        flush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 440; y += 20) flush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        flush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 440, 0));
        assertTrue(flush.isRefreshing());
        // The refresh ends once the reload returns, after which the list holds the single
        // evaluation.
        await(() -> !flush.isRefreshing());
        ListView list = evaluate.findViewById(R.id.lv_view);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(text(list).contains("带看很专业，回复及时。"));
    }

    /** Starts the app with the member's saved login and opens the mine tab once it has loaded the member. */
    private View mine(String phone) {
        saveLogin(phone, BROKER_PWD);
        main = startApp();
        await(() -> SmurfsApplication.loginBean != null);
        settle();
        SmurfsApplication.userInfoBean = null;
        click(main, R.id.tab_mine);
        await(() -> SmurfsApplication.userInfoBean != null);
        return mineOf(main);
    }

    private static View mineOf(Activity main) {
        // The mine fragment is found by its "mine" tag.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    /** Clicks a mine-tab row and starts the screen it opens. */
    private Activity go(View mine, int id) {
        click(mine.findViewById(id));
        return follow(main);
    }

    /** Changes the member on the backend and lets the mine tab reload it. */
    private void member(String field, String value) {
        // The member id comes from the current login, so this works for whichever fixture member
        // mine() logged in.
        BackendServer.db().byId("members", SmurfsApplication.loginBean.getResult().getAccount().getId()).addProperty(field, value);
        click(main, R.id.tab_mine);
        // Any field other than "type" is compared with approveStatus, so the wait fits only those
        // two fields.
        await(() -> value.equals("type".equals(field) ? SmurfsApplication.userInfoBean.getResult().getType() : SmurfsApplication.userInfoBean.getResult().getApproveStatus()));
    }

    private static void pickBank(Activity money, int index) {
        // The bank row opens the card picker, whose list holds two cards.
        click(money, R.id.lay_select_address_ems);
        Activity bank = follow(money);
        ListView list = bank.findViewById(R.id.lv_view);
        await(() -> list.getAdapter().getCount() == 2);
        // Choosing a card sets result code 2 with the chosen card in the result intent, which is
        // handed back to the wallet by hand.
        click(row(list, index).findViewById(R.id.radioBtn));
        assertEquals(2, shadowOf(bank).getResultCode());
        shadowOf(money).receiveResult(bank.getIntent(), 2, shadowOf(bank).getResultIntent());
    }

    /** The approval queue of the approver and the detail of its unreviewed report. */
    private Activity[] verifyDetail() {
        Activity verify = go(mine(APPROVER), R.id.lay_verify);
        ListView list = verify.findViewById(R.id.lv_view);
        await(() -> list.getAdapter().getCount() == 2);
        // The second row is the unreviewed report; the wait on its status makes sure the detail
        // has loaded before any button is used.
        list.performItemClick(row(list, 1), 1, 0);
        Activity detail = follow(verify);
        await(() -> "未审核".equals(s(detail, R.id.tv_status)));
        return new Activity[]{verify, detail};
    }

    /** Shares through the button's share dialog on WeChat; returns the shared text. */
    private static String share(Activity activity, View button) {
        // The storage permission is granted first so that sharing is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(button);
        click(dialog().findViewById(R.id.share_weixin));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("分享成功", toast());
        // The chooser wraps the real share intent, whose EXTRA_TEXT is the shared text.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Hands a push with this extra to the push package's intent service; returns the notification posted. */
    private static Notification push(String extra) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications makes index 0 the one this push posts, and an empty
        // manager means nothing was posted.
        manager.cancelAll();
        // The message has a fixed title and text; only the extra differs between calls, and the
        // app may still replace the title by type.
        JsonObject body = new JsonObject(), inner = new JsonObject(), ex = new JsonObject();
        inner.addProperty("title", "佣金到账");
        inner.addProperty("text", "泉城花园成交佣金已可提现");
        ex.addProperty("extra", extra);
        body.addProperty("msg_id", "m1");
        body.addProperty("display_type", "notification");
        body.add("body", inner);
        body.add("extra", ex);
        try {
            // onMessage is not public, so it is called through reflection on a freshly built
            // service.
            java.lang.reflect.Method onMessage = UmengIntentService.class.getDeclaredMethod("onMessage", Context.class, Intent.class);
            onMessage.setAccessible(true);
            onMessage.invoke(Robolectric.buildService(UmengIntentService.class).get(), app, new Intent().putExtra("body", body.toString()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The library service must forward the message to the app's UmengNotificationService,
        // which in turn starts MyNotificationService.
        Intent toApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UmengNotificationService.class.getName(), toApp.getComponent().getClassName());
        runService(Robolectric.buildService(UmengNotificationService.class, toApp));
        Intent handed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        runService(Robolectric.buildService(MyNotificationService.class, handed));
        return shadowOf(manager).size() == 0 ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    private static void runService(ServiceController<?> controller) {
        // Creates the service and delivers one start command, with flags 0 and start id 1.
        controller.create().startCommand(0, 1);
        // The service stops itself when its work is done, so waiting for that keeps the next
        // started-service read from running early.
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
    }

    /** Taps the notification; returns the screen it opens, if any. */
    private static Intent tap(Notification n) {
        try {
            // Sends the notification's PendingIntent as a tap would.
            n.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // Idling the main looper lets any started activity be recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The main screen and the login screen over it were started. */
    private static void assertMainAndLogin(Activity from) {
        java.util.Set<String> started = new java.util.HashSet<>();
        // Drains every intent the activity started, so leftovers cannot leak into later checks.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        // Set comparison ignores order but needs exactly these two screens and no others.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(DidanMainActivity.class.getName(), DidanLoginActivity.class.getName())), started);
    }

    private static Intent photos() throws Exception {
        // Wraps a one-element path list under the "photos" extra that the profile and
        // certification screens read.
        return new Intent().putExtra("photos", new ArrayList<>(Collections.singletonList(photo())));
    }

    /** A real image file in the app's cache, as a picker returns it. */
    private static String photo() {
        // Each call overwrites the same cache file with a 60×40 blue JPEG at quality 90.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the drawable's ARGB pixels into one row-major array for the luminance source.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)));
        // PURE_BARCODE expects an unrotated code with nothing else in the image; decoding throws
        // if no code is found.
        return new QRCodeReader().decode(bits, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private static String s(View root, int id) {
        // Throws ClassCastException if the view found is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String s(Activity activity, int id) {
        return s(activity.getWindow().getDecorView(), id);
    }

    private static void set(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private static void set(Activity activity, int id, String value) {
        set(activity.getWindow().getDecorView(), id, value);
    }

    private static View byText(View root, String text) {
        // Depth-first and pre-order: a TextView whose text matches exactly is returned before its
        // siblings are searched.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        // Returns null when no view under root shows the text.
        return null;
    }

    /** Every text shown under the view, a list's rows included, one per line. */
    private static String text(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        // An AdapterView with an adapter is read row by row through row() instead of through its
        // attached children; without an adapter it falls through to the plain child walk.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            for (int i = 0; i < ((AdapterView<?>) view).getAdapter().getCount(); i++) texts.append(text(row((AdapterView<?>) view, i)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
