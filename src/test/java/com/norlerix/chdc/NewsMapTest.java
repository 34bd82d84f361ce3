/*
 * Exercises the headline screens and the map screen end to end through the app's own activities,
 * driven from the start screen against the backend server whose database the tests read back.
 * Private helpers open a screen, read view text, tap markers, zoom, pull a list up and run the
 * share flow, and each test chains them in the order the app needs. Map helpers treat the tagged
 * child views of the map view as its markers, kept in child order, so `markers`, `names` and `tap`
 * all index the same sequence.
 */
package com.norlerix.chdc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.norlerix.chdc.activity.home.DidanBuildingDetailActivity;
import com.norlerix.chdc.activity.home.DidanFindBuildByMapActivity;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.activity.login.DidanOtherLoginActivity;
import com.norlerix.chdc.activity.mine.DidanNewsDetailActivity;
import com.norlerix.chdc.activity.mine.DidanNewsDetail_CollectActivity;
import com.norlerix.chdc.activity.mine.DidanReportClientActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanTownBuildBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Headlines (H17–H20, M13, M14) and the map (H21–H24), from the app's start. */
public class NewsMapTest extends AppTestCase {

    /**
     * Casts the found view to TextView, so an id that is missing or names another kind of view
     * fails the test with an exception rather than returning text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Opens the headline list from the home screen and returns it only after five rows have
     * loaded, which is the row count the tests below index into.
     */
    private static Activity news() {
        Activity main = startLoggedIn();
        // The headline entry is tapped only once the user info is set, so that actions on the list
        // run as the signed-in user.
        await(() -> SmurfsApplication.userInfoBean != null);
        click(main, R.id.lay_ddtt);
        Activity news = follow(main);
        ListView list = news.findViewById(R.id.lv_view);
        await(() -> list.getAdapter().getCount() == 5);
        return news;
    }

    /** The chooser's text that the share stand-in hands on, after tapping WeChat in the share dialog. */
    private static String share(Activity activity) {
        // Granting write-storage access first lets the WeChat tap go straight to the share chooser
        // instead of stopping at the permission request that the list share test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog().findViewById(R.id.share_weixin));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享成功", toast());
        // The text is read from the intent wrapped inside the chooser, not from the chooser
        // itself.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Drags 300 pixels upward at a fixed x, from y 500 down to y 200, over 100 ms, so the refresh
     * view sees a pull-up gesture that asks for the next page.
     */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test // H17
    public void headlinesByCategoryAndPagingEnd() {
        Activity news = news();
        ListView list = news.findViewById(R.id.lv_view);
        ViewGroup tabs = news.findViewById(R.id.lay_top_item);
        // Four tabs, the first being the unfiltered list; tapping the second narrows the list to
        // two rows.
        assertEquals(4, tabs.getChildCount());
        assertEquals("全部", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("济南五月新房成交回暖", text(row(list, 0), R.id.tv_title));
        click(tabs.getChildAt(1));
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("青岛崂山海景盘热销", text(row(list, 1), R.id.tv_title));
        // With the filtered list already complete, the pull-up load finds nothing further and the
        // app reports it with a toast.
        pullUp(news.findViewById(R.id.swipeFlushView));
        await(() -> "无更多数据".equals(toast()));
    }

    @Test // H18
    public void likeAndCollectFromList() {
        ListView list = news().findViewById(R.id.lv_view);
        // The first headline is already liked, so only a toast appears and no count changes.
        click(row(list, 0).findViewById(R.id.btn_zan));
        assertEquals("已赞过", toast());
        View second = row(list, 1);
        click(second.findViewById(R.id.btn_zan));
        await(() -> "2".equals(text(second, R.id.tv_nums)));
        // The new count is checked both on screen and in the stored record, so a change that only
        // updates the view fails here.
        assertEquals("2", BackendServer.db().byId("headlines", 2).get("thumbsUp").getAsString());
        click(second.findViewById(R.id.btn_shou));
        // The collect key pairs the same ids as userId=1 and id=2 in the shared link, and a second
        // tap removes it again.
        await(() -> BackendServer.db().has("headlineCollects", "1:2"));
        click(second.findViewById(R.id.btn_shou));
        await(() -> !BackendServer.db().has("headlineCollects", "1:2"));
    }

    @Test // H18 after the account was signed in elsewhere
    public void likeAndCollectAskForLoginAfterSignOut() {
        // The row is captured before the other-login screen is dismissed, so the taps below hit
        // the same list after the session ends.
        View second = row(news().findViewById(R.id.lv_view), 1);
        click(open(DidanOtherLoginActivity.class), R.id.lay_back);
        click(second.findViewById(R.id.btn_zan));
        assertEquals("请先登录", toast());
        click(second.findViewById(R.id.btn_shou));
        assertEquals("请先登录", toast());
    }

    @Test // H19
    public void shareHeadlineFromList() {
        Activity news = news();
        click(row(news.findViewById(R.id.lv_view), 1).findViewById(R.id.btn_zhuan));
        click(dialog().findViewById(R.id.share_weixin));
        // Without the grant, the first WeChat tap only requests the permission; reading the next
        // started activity also removes that request intent, so `share` then sees the chooser.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(news).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(news).getNextStartedActivity().getAction());
        String shared = share(news);
        assertTrue(shared, shared.startsWith("首套房公积金贷款最高额度上调至80万元。"));
        assertTrue(shared, shared.endsWith("/app/headlines/headlinesDatafx?id=2&userId=1"));
    }

    @Test // H20, M14
    public void readHeadlineAndActOnIt() {
        Activity news = news();
        ListView list = news.findViewById(R.id.lv_view);
        // Position 1 is the second headline; the id argument is not used by this check.
        list.performItemClick(row(list, 1), 1, 0);
        Activity detail = follow(news);
        assertTrue(detail instanceof DidanNewsDetailActivity);
        await(() -> text(detail, R.id.tv_title2).equals("公积金贷款额度上调"));
        assertTrue(text(detail, R.id.tv_content).contains("新政自六月起执行"));
        // Takes the first image span in the first 200 characters, so the test fails if the body
        // has no inline image there.
        ImageSpan img = ((Spanned) ((TextView) detail.findViewById(R.id.tv_content)).getText()).getSpans(0, 200, ImageSpan.class)[0];
        assertEquals("http://www.news-server.example:20001/hn/image/news2.png", img.getSource());
        assertEquals("21", text(detail, R.id.tv_nums));
        assertEquals("楼市编辑部", text(detail, R.id.tv_name));
        // One like takes the count from 1 to 2, and a second tap only shows the already-liked
        // toast.
        click(detail, R.id.btn_thumbs);
        await(() -> "2".equals(text(detail, R.id.tv_thumbs)));
        click(detail, R.id.btn_thumbs);
        assertEquals("已赞过", toast());
        click(detail, R.id.btn_collect);
        await(() -> BackendServer.db().has("headlineCollects", "1:2"));
        click(detail, R.id.btn_share);
        // The detail share link carries the same headline and user ids as the list share.
        assertTrue(share(detail).endsWith("/app/headlines/headlinesDatafx?id=2&userId=1"));
    }

    @Test // M13
    public void readCollectedHeadline() {
        Activity main = startLoggedIn();
        await(() -> SmurfsApplication.userInfoBean != null);
        click(main, R.id.tab_mine);
        click(main, R.id.lay_collect);
        Activity collect = follow(main);
        ListView list = collect.findViewById(R.id.lv_view);
        // The adapter is null until the collected list loads, so it is checked before counting.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        Activity detail = follow(collect);
        assertTrue(detail instanceof DidanNewsDetail_CollectActivity);
        await(() -> text(detail, R.id.tv_title2).equals("济南五月新房成交回暖"));
        assertTrue(text(detail, R.id.tv_content).contains("改善型需求释放明显"));
        click(detail, R.id.btn_thumbs);
        assertEquals("已赞过", toast());
        // On the collected copy, the collect button removes the stored collect for headline 1.
        click(detail, R.id.btn_collect);
        await(() -> !BackendServer.db().has("headlineCollects", "1:1"));
    }

    // ---------------------------------------------------------------- map

    private static List<Marker> markers(Activity map) {
        // Only children tagged with a Marker are kept, in child order, so other views on the map
        // are skipped.
        List<Marker> l = new ArrayList<>();
        ViewGroup view = map.findViewById(R.id.bmapView);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getTag() instanceof Marker) {
                l.add((Marker) view.getChildAt(i).getTag());
            }
        }
        return l;
    }

    private static List<String> names(Activity map) {
        List<String> l = new ArrayList<>();
        for (Marker m : markers(map)) {
            // A marker carries either a town or a building; when the town extra is absent the
            // building extra is assumed, and a marker with neither throws.
            Object o = m.getExtraInfo().getSerializable("town");
            l.add(o != null ? ((DidanTownBuildBean.Result) o).getTownName()
                    : ((DidanBuildingBean.Result.Build) m.getExtraInfo().getSerializable("build")).getProjectName());
        }
        return l;
    }

    private static void tap(Activity map, String name) {
        ViewGroup view = map.findViewById(R.id.bmapView);
        // `indexOf` gives the first match, so with duplicate names only the first marker can be
        // tapped.
        int i = names(map).indexOf(name);
        assertTrue(name, i >= 0);
        // `n` counts marker children only, so e.g. with children [tile, A, B, zoom] and name B, i
        // is 1: A makes n 0, B makes n 1 and is clicked.
        for (int c = 0, n = -1; c < view.getChildCount(); c++) {
            if (view.getChildAt(c).getTag() instanceof Marker && ++n == i) {
                click(view.getChildAt(c));
                return;
            }
        }
    }

    private static Activity map(boolean loggedIn) {
        // The logged-out path starts the app without a session, which the login-gate checks depend
        // on.
        Activity main = loggedIn ? startLoggedIn() : startApp();
        click(main, R.id.lay_dtzf);
        Activity map = follow(main);
        assertTrue(map instanceof DidanFindBuildByMapActivity);
        // Returns only once district markers are drawn, so callers start at district level.
        await(() -> names(map).contains("历下区"));
        return map;
    }

    private static void zoom(Activity map, String sign, int times) {
        ViewGroup view = map.findViewById(R.id.bmapView);
        // Treats the last child of the map view as the zoom control, with zoom-in at index 0 and
        // zoom-out at index 1; `settle` runs after each click so each level change finishes before
        // the next.
        ViewGroup buttons = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        for (int i = 0; i < times; i++) {
            click(buttons.getChildAt(sign.equals("+") ? 0 : 1));
            settle();
        }
    }

    @Test // H21
    public void districtsThenTheirBuildings() {
        Activity map = map(false);
        // Three district markers; tapping one replaces them with its two buildings.
        assertEquals(3, markers(map).size());
        tap(map, "历下区");
        await(() -> names(map).contains("泉城花园"));
        assertEquals(2, markers(map).size());
        assertTrue(names(map).contains("燕山新城"));
        // At building level the back key returns to districts rather than closing the screen.
        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(() -> names(map).contains("历下区"));
        assertFalse(map.isFinishing());
    }

    @Test // H21 zoom levels, H23 login gate
    public void zoomSwitchesBetweenDistrictsAndBuildings() {
        Activity map = map(false);
        // Two zoom-ins cross from district level to building level, where six buildings show.
        zoom(map, "+", 2);
        await(() -> markers(map).size() == 6);
        tap(map, "玄武湖畔");
        click(map, R.id.btn_zan);
        assertEquals("请先登录", toast());
        // Liking while signed out also opens the login screen.
        assertEquals(DidanLoginActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        zoom(map, "-", 2);
        await(() -> names(map).contains("市中区"));
        assertEquals(3, markers(map).size());
    }

    @Test // H22
    public void searchBuildingOnMap() {
        Activity map = map(false);
        EditText search = map.findViewById(R.id.ed_content);
        // An empty search changes nothing and the three districts stay.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(3, markers(map).size());
        search.setText("不存在");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "未搜索到楼盘".equals(toast()));
        // A query with a comma between the two parts of a name still yields exactly that one
        // building.
        search.setText("泉城,花园");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(map).equals(java.util.Collections.singletonList("泉城花园")));
        // Clearing the search restores the district markers.
        click(map, R.id.img_clear);
        await(() -> names(map).contains("历下区"));
    }

    @Test // H23
    public void actOnBuildingPickedOnMap() {
        Activity map = map(true);
        await(() -> SmurfsApplication.userInfoBean != null);
        tap(map, "历下区");
        await(() -> names(map).contains("泉城花园"));
        tap(map, "泉城花园");
        View card = map.findViewById(R.id.lay_build);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Tapping a building fills and shows its card, here with its total price range.
        assertEquals("135-260万元/套", text(map, R.id.tv_totalPrice));
        click(map, R.id.btn_zan);
        // One like brings the count to 6, checked on screen and in the stored building record.
        await(() -> "6".equals(text(map, R.id.tv_nums)));
        assertEquals("6", BackendServer.db().byId("buildings", 1).get("likeCount").getAsString());
        click(map, R.id.btn_shou);
        await(() -> BackendServer.db().has("buildingCollects", "1:1"));
        click(map, R.id.btn_zhuan);
        assertTrue(share(map).contains("floorInfShare.html?id=1"));
        click(map, R.id.img_Report);
        Intent report = shadowOf(map).getNextStartedActivity();
        assertEquals(DidanReportClientActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the picked building itself, identified here by id 1.
        assertEquals(1, ((DidanBuildingBean.Result.Build) report.getSerializableExtra("Build")).getId());
        click(card);
        Activity detail = follow(map);
        assertTrue(detail instanceof DidanBuildingDetailActivity);
        await(() -> "泉城花园".equals(text(detail, R.id.tv_projectName)));
        // Tapping the shown building again hides its card.
        tap(map, "泉城花园");
        assertEquals(View.GONE, card.getVisibility());
        tap(map, "燕山新城");
        // Picking another building redraws the collect button from `R.mipmap.xinc`, so the first
        // building's collected state does not carry over.
        assertEquals(R.mipmap.xinc, shadowOf(map.findViewById(R.id.btn_shou).getBackground()).getCreatedFromResId());
    }

    @Test // H24
    public void buildingLocationFromDetail() {
        Activity main = startLoggedIn();
        ListView list = main.findViewById(R.id.lv_view);
        // Waits for at least two rows, since the second home list row is used.
        await(() -> list.getAdapter().getCount() > 1);
        click(row(list, 1).findViewById(R.id.lay_top));
        Activity detail = follow(main);
        // The expected name is read from the list row and must match both the detail title and the
        // only marker on the map.
        String name = text(row(list, 1), R.id.tv_projectName);
        await(() -> name.equals(text(detail, R.id.tv_projectName)));
        click(detail, R.id.lay_location);
        Activity map = follow(detail);
        await(() -> names(map).equals(java.util.Collections.singletonList(name)));
        // Opened from a building detail, the map closes on back instead of returning to district
        // level.
        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(map.isFinishing());
    }
}
