/*
 * Drives the app's home-side flows end to end under Robolectric against the stub backend, with one
 * test per job H1-H16 and further checks of the login gate, the company gate, the end of paging,
 * the empty search and the filter's circle. Each test starts the app, logged in or not, and then
 * polls UI state or the static fields on SmurfsApplication with await. It checks both what the
 * views show and the records kept in BackendServer.db(). The filter selections live in static
 * fields that survive from one test to the next, so clearFilters resets them first. The private
 * helpers at the end find views in the home fragment, read list rows past any header wrapper, and
 * simulate taps, picks, searches, drags and resumes, idling the main looper so that later
 * assertions see the results.
 */
package com.norlerix.chdc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerix.chdc.activity.DidanMainActivity;
import com.norlerix.chdc.activity.home.DidanAdDetailActivity;
import com.norlerix.chdc.activity.home.DidanBuildingDetailActivity;
import com.norlerix.chdc.activity.home.DidanSearchActivity;
import com.norlerix.chdc.activity.home.DidanSelectActivity;
import com.norlerix.chdc.activity.home.DidanWelcomeActivity;
import com.norlerix.chdc.activity.login.DidanAgreementActivity;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.activity.login.DidanOtherLoginActivity;
import com.norlerix.chdc.activity.mine.DidanApplyActivity;
import com.norlerix.chdc.activity.mine.DidanClientSnatchActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.adapter.DidanBuildingFragmentAdapter;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.utils.SPUtil;
import com.norlerix.chdc.utils.SpUtils;
import com.norlerix.chdc.view.dialog.DD_ListItemDialog;
import com.norlerix.chdc.view.dialog.DD_NetWorkDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs H1-H16 of the home side, from the app's start, and the rules they rest on.
 */
public class HomeJobsTest extends AppTestCase {

    /**
     * Runs before every test because these statics outlive a single test. A district or sort order
     * left by H16 would otherwise narrow or reorder the lists that later tests expect to hold
     * exactly two or four buildings.
     */
    @Before
    public void clearFilters() {
        SmurfsApplication.selectTown = null;
        SmurfsApplication.selectCircle = null;
        // Chained assignment, so all six item selections end up null.
        SmurfsApplication.selectItem1 = SmurfsApplication.selectItem2 = SmurfsApplication.selectItem3 = null;
        SmurfsApplication.selectItem4 = SmurfsApplication.selectItem5 = SmurfsApplication.selectItem6 = null;
        SmurfsApplication.isSingleLowHigh = 0;
        SmurfsApplication.isTotalLowHigh = 0;
        SmurfsApplication.searchBuilding = null;
    }

    // H1
    @Test
    public void noNetworkSendsToSettingsAndStartsOnReturn() {
        // The real active network is kept in online so it can be put back once the settings screen
        // returns.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the welcome screen must show DD_NetWorkDialog and must not log
        // in, even though a login is saved.
        shadowOf(cm).setActiveNetworkInfo(null);
        saveLogin(BROKER_PHONE, BROKER_PWD);
        DidanWelcomeActivity welcome = open(DidanWelcomeActivity.class);
        settle();
        // Moves the clock 3000 ms so the welcome screen's delayed step runs and the dialog
        // appears.
        advance(3000);
        assertTrue(dialog() instanceof DD_NetWorkDialog);
        assertNull(SmurfsApplication.loginBean);
        click(dialog().findViewById(R.id.default_exit));
        // Tapping default_exit has to leave a started-for-result intent for the system settings
        // screen. That intent is delivered back below.
        ShadowActivity.IntentForResult settings = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SETTINGS, settings.intent.getAction());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is restored before the result is delivered, so the welcome screen, on its
        // second try, finds a connection and the saved login succeeds.
        shadowOf(welcome).receiveResult(settings.intent, Activity.RESULT_OK, null);
        await(() -> SmurfsApplication.loginBean != null);
        advance(3000);
        // After the next 3000 ms wait the dialog that then appears is confirmed with default_sure.
        // Only after that does the main screen open.
        click(dialog().findViewById(R.id.default_sure));
        assertTrue(follow(welcome) instanceof DidanMainActivity);
    }

    // H2
    @Test
    public void silentLoginAndLoginOnAnotherDevice() {
        // Saved before start so that the silent login sends this token. The server record for
        // member 1 is then expected to hold it.
        SPUtil.putData("deviceToken", "device-1");
        Activity main = startLoggedIn();
        await(() -> SmurfsApplication.userInfoBean != null);
        assertEquals("张经纪", SmurfsApplication.userInfoBean.getResult().getRealName());
        assertEquals("device-1", BackendServer.db().byId("members", 1).get("deviceToken").getAsString());
        // While the stored token matches, nothing is started from the main screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Changing the token on the server, as another device's login would, makes the next
        // tab_home tap start DidanOtherLoginActivity.
        BackendServer.db().byId("members", 1).addProperty("deviceToken", "device-2");
        click(main, R.id.tab_home);
        assertEquals(DidanOtherLoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    // H3
    @Test
    public void agreementReadThenAccepted() {
        DidanWelcomeActivity welcome = open(DidanWelcomeActivity.class);
        settle();
        advance(3000);
        Dialog agreement = dialog();
        // The link inside the agreement dialog starts DidanAgreementActivity with type "699".
        // Opening that intent shows the 用户协议 title.
        click(agreement.findViewById(R.id.tv_xieyi));
        Intent xieyi = shadowOf(welcome).getNextStartedActivity();
        assertEquals("699", xieyi.getStringExtra("type"));
        assertTrue(shows(open(DidanAgreementActivity.class, xieyi).getWindow().getDecorView(), "用户协议"));
        // Accepting shows a toast, finishes the welcome screen and opens main.
        click(agreement.findViewById(R.id.default_sure));
        assertEquals("已同意用户协议和隐私政策", toast());
        assertTrue(welcome.isFinishing());
        assertTrue(follow(welcome) instanceof DidanMainActivity);
        // A second launch shows no dialog: the welcome screen finishes itself and starts main
        // straight away, so the acceptance was kept between launches.
        DidanWelcomeActivity again = open(DidanWelcomeActivity.class);
        settle();
        advance(3000);
        assertTrue(again.isFinishing());
        assertEquals(DidanMainActivity.class.getName(), started(again).getComponent().getClassName());
    }

    // H4
    @Test
    public void pickedCityIsShownAndListedOnNextTab() {
        Activity main = startApp();
        // The city list must be loaded before lay_city is tapped, or the picker dialog would have
        // no entries to pick from.
        await(() -> SmurfsApplication.cityList != null);
        click(home(main).findViewById(R.id.lay_city));
        pick(((AlertDialog) dialog()).getListView(), "青岛市");
        // Picking 青岛市 stores city code 370200, while the label shows 青岛 without the trailing 市.
        assertEquals("370200", SmurfsApplication.selectCity.getCode());
        assertEquals("青岛", ((TextView) home(main).findViewById(R.id.tv_city)).getText().toString());
        click(tab(main, "推荐"));
        ListView lv = list(main);
        // On the 推荐 tab, after the city changes, only that city's building is listed.
        await(() -> names(lv).equals(Arrays.asList("石老人海景")));
    }

    // H5
    @Test
    public void listByTabAndPullDownRefresh() {
        Activity main = startApp();
        ListView lv = list(main);
        // The default tab lists two buildings, 新盘 lists a different pair and 全部 lists all four.
        await(() -> names(lv).equals(Arrays.asList("泉城花园", "燕山新城")));
        click(tab(main, "新盘"));
        await(() -> names(lv).equals(Arrays.asList("燕山新城", "万达广场公寓")));
        assertEquals("30-72万元/套", text(rowOf(lv, 1), R.id.tv_totalPrice));
        click(tab(main, "全部"));
        await(() -> names(lv).size() == 4);
        // The server data changes before the pull-down, so only a real reload can show the new
        // like count and label in row 0.
        BackendServer.db().byId("buildings", 1).addProperty("likeCount", "9");
        BackendServer.db().byId("buildings", 1).addProperty("labelName", "湖景");
        // Drags the refresh layout down from y 50 to y 700, which triggers a refresh.
        drag(home(main).findViewById(R.id.swipeFlushView), 50, 700);
        await(() -> "9".equals(text(rowOf(lv, 0), R.id.tv_nums)));
        assertTrue(shows(rowOf(lv, 0).findViewById(R.id.lay_item), "湖景"));
    }

    // H6
    @Test
    public void bannerOpensTheAdOfItsPage() {
        Activity main = startApp();
        // The banner view's first child is the ViewPager. Its two pages exist only after the
        // adapter is set.
        ViewPager pager = (ViewPager) ((ViewGroup) home(main).findViewById(R.id.tv_activity_banner)).getChildAt(0);
        await(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        // Moving to page 1 and tapping it must open the ad of that page, shown by that ad's title.
        pager.setCurrentItem(1);
        click(pager.getChildAt(1));
        Activity ad = follow(main);
        assertTrue(ad instanceof DidanAdDetailActivity);
        assertTrue(shows(ad.getWindow().getDecorView(), "经纪人佣金翻倍月"));
    }

    // H7
    @Test
    public void rowOpensBuildingDetail() {
        Activity main = startLoggedIn();
        ListView lv = list(main);
        await(() -> names(lv).size() == 2);
        // lay_top on row 1 opens the detail screen. The Build extra carries building id 2, and the
        // screen then loads that building's name.
        click(rowOf(lv, 1).findViewById(R.id.lay_top));
        Activity detail = follow(main);
        assertTrue(detail instanceof DidanBuildingDetailActivity);
        assertEquals(2, build(detail.getIntent()).getId());
        await(() -> "燕山新城".equals(text(detail.getWindow().getDecorView(), R.id.tv_projectName)));
        // Building 2 starts out collected, as H9 also shows, so the detail's btn_shou uses xinc,
        // and tv_isMinPropertyRight stays hidden for this building.
        assertEquals(R.mipmap.xinc, shadowOf(detail.findViewById(R.id.btn_shou).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_isMinPropertyRight).getVisibility());
    }

    // H8
    @Test
    public void likeCountsOnceAndServerKeepsIt() {
        Activity main = startLoggedIn();
        ListView lv = list(main);
        await(() -> names(lv).size() == 2);
        View row = rowOf(lv, 0);
        // The like count goes from 5, the seed value the [L] test also checks, to 6 in both the
        // row and the server record.
        click(row.findViewById(R.id.btn_zan));
        await(() -> "6".equals(text(row, R.id.tv_nums)));
        assertEquals("6", BackendServer.db().byId("buildings", 1).get("likeCount").getAsString());
        // A second tap on the same row is refused with a toast and does not count again.
        click(row.findViewById(R.id.btn_zan));
        assertEquals("已赞过", toast());
        // Keeps the current item object. A tab switch rebuilds the list with new objects, so the
        // identity check shows a reload, and the 6 then comes from the server rather than from the
        // old row.
        Object before = item(lv, 0);
        click(tab(main, "推荐"));
        await(() -> item(lv, 0) != null && item(lv, 0) != before);
        assertEquals("6", text(rowOf(lv, 0), R.id.tv_nums));
    }

    // H9
    @Test
    public void collectTogglesAndServerKeepsIt() {
        Activity main = startLoggedIn();
        ListView lv = list(main);
        await(() -> names(lv).size() == 2);
        // heart is row 0, building 1, which starts out not collected. own is row 1, building 2,
        // which starts out collected with the xinc drawable and the csdz btn_zan drawable.
        View heart = rowOf(lv, 0).findViewById(R.id.btn_shou), own = rowOf(lv, 1).findViewById(R.id.btn_shou);
        assertEquals(R.mipmap.xinc, shadowOf(own.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.csdz, shadowOf(rowOf(lv, 1).findViewById(R.id.btn_zan).getBackground()).getCreatedFromResId());
        click(heart);
        // Collecting sets collectState to "1" and switches the drawable to xinc. The mine screen's
        // collection list then holds both buildings.
        await(() -> "1".equals(item(lv, 0).getCollectState()));
        assertEquals(R.mipmap.xinc, shadowOf(heart.getBackground()).getCreatedFromResId());
        assertEquals(Arrays.asList("泉城花园", "燕山新城"), collected(main));
        // collected() leaves main on the mine tab, so the home tab is selected again before the
        // same row views are tapped.
        click(main, R.id.tab_home);
        click(heart);
        await(() -> "0".equals(item(lv, 0).getCollectState()));
        assertEquals(Arrays.asList("燕山新城"), collected(main));
        click(main, R.id.tab_home);
        click(own);
        await(() -> "0".equals(item(lv, 1).getCollectState()));
        assertEquals(R.mipmap.xinh, shadowOf(own.getBackground()).getCreatedFromResId());
        // Uncollecting building 2 removes the server record keyed 1:2, that is, member 1 and
        // building 2.
        assertFalse(BackendServer.db().has("buildingCollects", "1:2"));
    }

    // H10
    @Test
    public void shareReachesTheChooserWithTheBuildingPage() {
        Activity main = startLoggedIn();
        ListView lv = list(main);
        // Sharing needs the user info as well as the rows, so the wait covers both.
        await(() -> names(lv).size() == 2 && SmurfsApplication.userInfoBean != null);
        click(rowOf(lv, 0).findViewById(R.id.btn_zhuan));
        Dialog share = dialog();
        click(share.findViewById(R.id.share_weixin));
        // Without the storage permission the first tap only starts a permission request. Nothing
        // is shared until the permission is granted and the button is tapped again.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share.findViewById(R.id.share_weixin));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent. Its text ends with the building's share page,
        // carrying building id 1, the user's invite code and user id 1.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String sent = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.endsWith("http://app.example:20002/floor/floorInfShare.html?id=1&myInviteCode=ZJ0001&userId=1"));
        assertEquals("分享成功", toast());
    }

    // H11
    @Test
    public void reportOpensReportScreenWithBuilding() {
        Activity main = startLoggedIn();
        ListView lv = list(main);
        await(() -> names(lv).size() == 2 && SmurfsApplication.userInfoBean != null);
        // img_Report on row 1 opens DidanReportClientActivity with building 2 in its Build extra.
        click(rowOf(lv, 1).findViewById(R.id.img_Report));
        Activity report = follow(main);
        assertTrue(report instanceof DidanReportClientActivity);
        assertEquals(2, build(report.getIntent()).getId());
    }

    // H12
    @Test
    public void approverSnatchesFromTheButton() {
        // The login for member 13800000002 makes the home screen show the floating button. The
        // wait covers both the user info loading and the button becoming visible.
        saveLogin("13800000002", "123456");
        Activity main = startApp();
        View fab = home(main).findViewById(R.id.NavigationView_FABtn);
        await(() -> SmurfsApplication.userInfoBean != null && fab.getVisibility() == View.VISIBLE);
        click(fab);
        Activity snatch = follow(main);
        assertTrue(snatch instanceof DidanClientSnatchActivity);
        assertTrue(shows(snatch.getWindow().getDecorView(), "抢单"));
    }

    // H13
    @Test
    public void searchFindsInEveryCityAndKeepsHistory() {
        DidanSearchActivity search = openSearch();
        // The keyword 海景 finds the Qingdao building although no city is picked, so search does not
        // stop at the current city. The keyword is also stored as history.
        search(search, "海景");
        ListView lv = search.findViewById(R.id.lv_view);
        await(() -> names(lv).equals(Arrays.asList("石老人海景")));
        assertEquals("海景", SpUtils.getInstance().getString("search_history", ""));
        AdapterView<?> history = search.findViewById(R.id.gview);
        assertEquals("海景", history.getAdapter().getItem(0).toString());
    }

    // H14
    @Test
    public void historyRerunsAndClears() {
        DidanSearchActivity search = openSearch();
        ListView lv = search.findViewById(R.id.lv_view);
        search(search, "花园");
        search(search, "海景");
        await(() -> names(lv).equals(Arrays.asList("石老人海景")));
        // History keeps keywords in search order, joined by commas: 花园 and then 海景 give 花园,海景.
        assertEquals("花园,海景", SpUtils.getInstance().getString("search_history", ""));
        // Picking a history entry puts the keyword back into the field and runs the search again.
        pick(search.findViewById(R.id.gview), "花园");
        await(() -> names(lv).equals(Arrays.asList("泉城花园")));
        assertEquals("花园", ((EditText) search.findViewById(R.id.ed_content)).getText().toString());
        // img_clear empties the field and the results. tv_clear then empties both the history grid
        // and the stored history string.
        click(search, R.id.img_clear);
        assertEquals("", ((EditText) search.findViewById(R.id.ed_content)).getText().toString());
        assertTrue(names(lv).isEmpty());
        click(search, R.id.tv_clear);
        assertEquals(0, ((AdapterView<?>) search.findViewById(R.id.gview)).getAdapter().getCount());
        assertEquals("", SpUtils.getInstance().getString("search_history", ""));
        click(search, R.id.lay_back);
        assertTrue(search.isFinishing());
    }

    // H15
    @Test
    public void searchResultLikesReportsAndOpens() {
        DidanSearchActivity search = openSearch();
        ListView lv = search.findViewById(R.id.lv_view);
        search(search, "花园");
        await(() -> names(lv).equals(Arrays.asList("泉城花园")));
        View row = rowOf(lv, 0);
        // Like, report and open work on search results just as they do on home rows, and use the
        // same building 1 and its server record.
        click(row.findViewById(R.id.btn_zan));
        await(() -> "6".equals(text(row, R.id.tv_nums)));
        assertEquals("6", BackendServer.db().byId("buildings", 1).get("likeCount").getAsString());
        click(row.findViewById(R.id.img_Report));
        // started() consumes the report intent, so the follow() after the lay_top tap gets the
        // detail screen rather than the report screen.
        Intent report = started(search);
        assertEquals(DidanReportClientActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, build(report).getId());
        click(row.findViewById(R.id.lay_top));
        Activity detail = follow(search);
        assertTrue(detail instanceof DidanBuildingDetailActivity);
        assertEquals(1, build(detail.getIntent()).getId());
        search(search, "燕山");
        await(() -> names(lv).equals(Arrays.asList("燕山新城")));
        // Building 2's collected state shows in search results too, with the xinc drawable.
        assertEquals(R.mipmap.xinc, shadowOf(rowOf(lv, 0).findViewById(R.id.btn_shou).getBackground()).getCreatedFromResId());
    }

    // H16
    @Test
    public void filterAndSortReloadTheList() {
        Activity main = startApp();
        ListView lv = list(main);
        await(() -> names(lv).size() == 2);
        click(tab(main, "全部"));
        await(() -> names(lv).size() == 4);
        // Filters are set on DidanSelectActivity. btn_ok finishes that screen, and main only
        // reloads once it is resumed.
        Activity select = openSelect(main);
        click(select, R.id.lay_district);
        await(() -> dialog() instanceof DD_ListItemDialog && dialog().isShowing());
        pick(dialog().findViewById(R.id.lv_item), "历下区");
        // Toggling tv_total_low_high together with 历下区 gives the order 燕山新城, 泉城花园.
        click(select, R.id.tv_total_low_high);
        click(select, R.id.btn_ok);
        assertTrue(select.isFinishing());
        resume(main);
        await(() -> names(lv).equals(Arrays.asList("燕山新城", "泉城花园")));
        select = openSelect(main);
        // Reopening the filter shows the district that was kept, and adding 3居室 narrows the list
        // to one building.
        assertEquals("历下区", text(select.getWindow().getDecorView(), R.id.tv_district));
        pick(select.findViewById(R.id.gview_huxing), "3居室");
        click(select, R.id.btn_ok);
        resume(main);
        await(() -> names(lv).equals(Arrays.asList("泉城花园")));
    }

    // [L] login gate, with a wrong saved password
    @Test
    public void loggedOutActionsAskForLogin() {
        // A wrong saved password makes the silent login fail with a toast. The app still reaches
        // main after the dialog, but without a loginBean.
        saveLogin(BROKER_PHONE, "654321");
        DidanWelcomeActivity welcome = open(DidanWelcomeActivity.class);
        await(() -> "手机号或密码错误".equals(toast()));
        advance(3000);
        click(dialog().findViewById(R.id.default_sure));
        Activity main = follow(welcome);
        ListView lv = list(main);
        await(() -> names(lv).size() == 2);
        assertNull(SmurfsApplication.loginBean);
        // While logged out, search and like both start DidanLoginActivity, and the like leaves the
        // server count at its seed value of 5.
        click(home(main).findViewById(R.id.lay_search));
        assertEquals(DidanLoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("请先登录", toast());
        click(rowOf(lv, 0).findViewById(R.id.btn_zan));
        assertEquals(DidanLoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("5", BackendServer.db().byId("buildings", 1).get("likeCount").getAsString());
    }

    // [C] company gate: under review, rejected, not certified
    @Test
    public void companyGateStopsUnapprovedCompanies() {
        // Member 4's approveStatus and type are edited on the server, and each tab_home tap
        // reloads userInfoBean, which is awaited before the next gated tap.
        BackendServer.db().byId("members", 4).addProperty("approveStatus", "0");
        saveLogin("13800000004", "123456");
        Activity main = startApp();
        ListView lv = list(main);
        await(() -> names(lv).size() == 2 && SmurfsApplication.userInfoBean != null);
        click(rowOf(lv, 0).findViewById(R.id.img_Report));
        // Status "0" stops report with 公司审核中, and status "2" stops lay_wdkh with 公司审核驳回 and starts
        // nothing.
        assertEquals("公司审核中", toast());
        BackendServer.db().byId("members", 4).addProperty("approveStatus", "2");
        click(main, R.id.tab_home);
        await(() -> "2".equals(SmurfsApplication.userInfoBean.getResult().getApproveStatus()));
        click(home(main).findViewById(R.id.lay_wdkh));
        assertEquals("公司审核驳回", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Type "4" stops report with the tip_applay message and starts DidanApplyActivity instead.
        BackendServer.db().byId("members", 4).addProperty("type", "4");
        click(main, R.id.tab_home);
        await(() -> "4".equals(SmurfsApplication.userInfoBean.getResult().getType()));
        click(rowOf(lv, 0).findViewById(R.id.img_Report));
        assertEquals(main.getString(R.string.tip_applay), toast());
        assertEquals(DidanApplyActivity.class.getName(), started(main).getComponent().getClassName());
    }

    // paging's end, on the home list and in the search
    @Test
    public void pullingUpPastTheLastPageSaysNoMore() {
        Activity main = startLoggedIn();
        ListView lv = list(main);
        await(() -> names(lv).size() == 2);
        // The first page already holds every building, so pulling up past the end toasts 无更多数据 and
        // leaves the list at two rows.
        pullUp(lv, home(main).findViewById(R.id.swipeFlushView));
        await(() -> "无更多数据".equals(toast()));
        assertEquals(2, names(lv).size());
        click(home(main).findViewById(R.id.lay_search));
        DidanSearchActivity search = (DidanSearchActivity) follow(main);
        ListView found = search.findViewById(R.id.lv_view);
        search(search, "花园");
        await(() -> names(found).size() == 1);
        // The same toast text is already showing from the home list, so the count is taken first.
        // Without it, the text check would pass before the search list's own pull-up produced its
        // toast.
        int shown = ShadowToast.shownToastCount();
        pullUp(found, search.findViewById(R.id.swipeFlushView));
        await(() -> ShadowToast.shownToastCount() > shown && "无更多数据".equals(toast()));
        assertEquals(1, names(found).size());
    }

    // search with an empty keyword
    @Test
    public void emptyKeywordSearchesNothing() {
        DidanSearchActivity search = openSearch();
        // A keyword of only spaces runs no search. img_clear stays hidden, no history is written
        // and no rows appear.
        search(search, "  ");
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.img_clear).getVisibility());
        assertEquals("", SpUtils.getInstance().getString("search_history", ""));
        assertTrue(names((ListView) search.findViewById(R.id.lv_view)).isEmpty());
        // A pull-down refresh with no keyword asks for a building name instead of loading
        // anything.
        drag(search.findViewById(R.id.swipeFlushView), 50, 700);
        assertEquals("请输入楼盘名称", toast());
    }

    // the filter's business circle needs a district first
    @Test
    public void circleNeedsADistrictFirst() {
        Activity main = startApp();
        Activity select = openSelect(main);
        // lay_circle refuses with a toast until a district is picked. After 历下区 its dialog lists
        // 燕山 but not 万达广场.
        click(select, R.id.lay_circle);
        assertEquals("请先选择区域", toast());
        click(select, R.id.lay_district);
        await(() -> dialog() instanceof DD_ListItemDialog && dialog().isShowing());
        pick(dialog().findViewById(R.id.lv_item), "历下区");
        click(select, R.id.lay_circle);
        await(() -> dialog() instanceof DD_ListItemDialog && shows(dialog().getWindow().getDecorView(), "燕山"));
        assertFalse(shows(dialog().getWindow().getDecorView(), "万达广场"));
        assertSame(clickAndLeave(select, R.id.lay_circle), dialog());
    }

    /**
     * Finds the home fragment by the tag "home". It only works once main, a FragmentActivity, has
     * added that fragment and its view exists.
     */
    private static View home(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    private static ListView list(Activity main) {
        return home(main).findViewById(R.id.lv_view);
    }

    /**
     * Tabs are built after data loads, so this waits for the strip to fill. It then matches the
     * tab's exact text and fails with an AssertionError if no tab has that name.
     */
    private static View tab(Activity main, String name) {
        LinearLayout tabs = home(main).findViewById(R.id.lay_top_item);
        await(() -> tabs.getChildCount() > 0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (name.equals(((TextView) tabs.getChildAt(i)).getText().toString())) return tabs.getChildAt(i);
        }
        throw new AssertionError("no tab " + name);
    }

    /**
     * Side effect: this leaves main on the mine tab and keeps the collect screen open. Tapping
     * tv_item2 switches that screen to buildings, and names are read only once its adapter is
     * DidanBuildingFragmentAdapter.
     */
    private static List<String> collected(Activity main) {
        click(main, R.id.tab_mine);
        click(main, R.id.lay_collect);
        Activity collect = follow(main);
        ListView lv = collect.findViewById(R.id.lv_view);
        await(() -> lv.getAdapter() != null);
        click(collect, R.id.tv_item2);
        await(() -> rows(lv) instanceof DidanBuildingFragmentAdapter);
        return names(lv);
    }

    /**
     * Unwraps HeaderViewListAdapter so that counts and items cover only the data rows, not header
     * or footer views.
     */
    private static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /**
     * Takes the count from the unwrapped adapter and reads tv_projectName from each data row, so
     * an empty list gives an empty list of names.
     */
    private static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(lv).getCount(); i++) names.add(text(rowOf(lv, i), R.id.tv_projectName));
        return names;
    }

    /**
     * Shifts the index past the headers. With one header, data row 0 is list position 1.
     */
    private static View rowOf(ListView lv, int i) {
        return row(lv, lv.getHeaderViewsCount() + i);
    }

    /**
     * Returns null past the end instead of throwing, so an await condition can poll before the
     * list has filled.
     */
    private static DidanBuildingBean.Result.Build item(ListView lv, int i) {
        return i < rows(lv).getCount() ? (DidanBuildingBean.Result.Build) rows(lv).getItem(i) : null;
    }

    private static DidanBuildingBean.Result.Build build(Intent intent) {
        return (DidanBuildingBean.Result.Build) intent.getSerializableExtra("Build");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. 燕山 does not
     * match 燕山新城, which the circle test relies on. For an AdapterView it builds every item with
     * getView instead of walking the children, so entries that are not on screen count too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), text)) return true;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Waits for a non-empty adapter, builds each entry and clicks the first one that shows the
     * text. The position is also passed as the id, and the looper is idled so the click's handlers
     * run before returning.
     */
    private static void pick(AdapterView<?> list, String text) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View entry = list.getAdapter().getView(i, null, list);
            if (shows(entry, text)) {
                list.performItemClick(entry, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        // A one-slot array holds the result because the lambda cannot assign a local.
        // getNextStartedActivity consumes the intent, so each call moves on to the next started
        // one.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Starts logged in because, as the [L] test shows, a logged-out tap on lay_search goes to
     * login instead of search.
     */
    private static DidanSearchActivity openSearch() {
        Activity main = startLoggedIn();
        click(home(main).findViewById(R.id.lay_search));
        return (DidanSearchActivity) follow(main);
    }

    private static Activity openSelect(Activity main) {
        click(home(main).findViewById(R.id.lay_select));
        Activity select = follow(main);
        assertTrue(select instanceof DidanSelectActivity);
        return select;
    }

    /**
     * Sets the keyword and fires IME_ACTION_SEARCH on the field, as the keyboard's search key
     * does. The looper is then idled so the search request is sent.
     */
    private static void search(Activity search, String keyword) {
        EditText field = search.findViewById(R.id.ed_content);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pause and then a resume make main pass through onResume again, which is where the home
     * list reloads after the filter screen closes.
     */
    private static void resume(Activity main) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one DOWN event, five MOVE events 10 ms apart and an UP event at 60 ms, all at the
     * horizontal centre. For 50 to 700 the moves land at 180, 310, 440, 570 and 700.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects the last item so the list is at its end, lets 100 ms pass, and then drags upward
     * from 400 to 100 so the refresh layout sees a pull-up rather than a pull-down.
     */
    private static void pullUp(ListView lv, View swipe) {
        lv.setSelection(lv.getCount() - 1);
        advance(100);
        drag(swipe, 400, 100);
    }
}
