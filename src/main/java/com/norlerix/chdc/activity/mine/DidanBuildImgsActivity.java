/*
 * Shows a project's images split into ten categories. At setup it sorts the shared
 * SmurfsApplication.imageInfoList into ten URL lists by each entry's type, builds a row of ten
 * text tabs, and fills the grid with the type 1 list. Tapping a tab rebuilds the grid adapter from
 * that tab's list and recolours the tabs. Tapping a grid cell opens MNImageBrowser on the same
 * list at the tapped position. The tab beans in itemList, the tab views in itemListTv and
 * currentItem are shared state that keeps the grid and the browser pointing at one list.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.adapter.DidanGirdItemBuildImgsAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.mnimagebrowser.engine.GlideImageEngine;
import com.norlerix.chdc.model.DidanTopItemBuildImgBean;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class DidanBuildImgsActivity extends BaseActivity {

    /**
     * Container that setTopItem fills with one TextView per category, appended in type order.
     */
    @BindView(R.id.lay_top_item)
    LinearLayout layTopItem;
    /**
     * Grid whose adapter loadData replaces on every tab change; its item positions index into the
     * same list the browser later receives.
     */
    @BindView(R.id.gview)
    GridView gridView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set to this activity in initView and used to inflate the indicator layout and start the
     * browser, so it is null until initView runs.
     */
    private Context context;
    private DidanGirdItemBuildImgsAdapter didanGirdItemBuildImgsAdapter;
    /**
     * These public browser settings are passed unchanged to MNImageBrowser on every grid tap.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;            //动画特效
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;            //指示器类型
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;   //启动Activity方向
    /**
     * One Glide-based engine instance, reused for all browser launches from this screen.
     */
    private ImageEngine imageEngine = new GlideImageEngine();
    /**
     * Enter and exit animation resources handed to the browser when it opens and closes.
     */
    private int openAnim = R.anim.mn_browser_enter_anim;
    private int exitAnim = R.anim.mn_browser_exit_anim;
    /**
     * While this is false, null is passed as the shade view, so the inflated layout and its number
     * indicator are not handed to the browser.
     */
    private boolean showCustomShadeView = false;            //展示自定义遮罩
    /**
     * While this is false, 0 is passed as the custom progress layout id.
     */
    private boolean showCustomProgressView = false;         //展示自定义进度条
    private boolean isFulScreenMode = false;                //全屏模式
    private boolean isOpenPullDownGestureEffect = true;     //是否开启下拉手势效果
    /**
     * Ten tab beans built by setTopItem in type order 1 to 10; index j here matches index j in
     * itemListTv.
     */
    private List<DidanTopItemBuildImgBean> itemList = null;
    /**
     * Tab whose type chooses which list the browser opens; it starts as the first tab and is
     * replaced on each tab tap.
     */
    private DidanTopItemBuildImgBean currentItem = null;
    /**
     * Tab views, filled in the same order as itemList so that both can be walked with one index.
     */
    private List<TextView> itemListTv = new ArrayList<>();


    // 创建ArrayList对象
    private ArrayList<String> list1 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list2 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list3 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list4 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list5 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list6 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list7 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list8 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list9 = new ArrayList<String>();
    // 创建ArrayList对象
    private ArrayList<String> list10 = new ArrayList<String>();

    /**
     * Starts as its own empty list, but each grid tap reassigns it to one of list1 to list10
     * itself, so it holds whichever list was opened last.
     */
    private ArrayList<String> listTemp = new ArrayList<String>();

    /**
     * Layout for this screen; it must hold views with ids tv_title, lay_top_item, gview and
     * lay_back, because the binding class looks up each one as required.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_buildimgs_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("项目图片");
        context = this;

        //图片数据处理
        LogUtil.e("---------------------显示图片：SmurfsApplication.imageInfoList:size:" + SmurfsApplication.imageInfoList.size());
        // Routes each image into the list for its type, putting a fixed host and port in front of
        // its relative imgurl; an entry whose type is outside 1 to 10 matches no case and is
        // dropped. For example, entries of types 3, 1, 3 give list3 two URLs and list1 one, in
        // input order.
        for (int i = 0; i < SmurfsApplication.imageInfoList.size(); i++) {
            LogUtil.e("-----------------------图片type:" + SmurfsApplication.imageInfoList.get(i).getType());
            switch (SmurfsApplication.imageInfoList.get(i).getType()) {
                case 1:
                    // 添加元素
                    list1.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 2:
                    // 添加元素
                    list2.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 3:
                    // 添加元素
                    list3.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 4:
                    // 添加元素
                    list4.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 5:
                    // 添加元素
                    list5.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 6:
                    // 添加元素
                    list6.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 7:
                    // 添加元素
                    list7.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 8:
                    // 添加元素
                    list8.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 9:
                    // 添加元素
                    list9.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
                case 10:
                    // 添加元素
                    list10.add("http://www.image-host.example:20001" + SmurfsApplication.imageInfoList.get(i).getImgurl());
                    break;
            }
        }

        // Must run before loadData and the currentItem assignment below, because it creates
        // itemList and the tab views they rely on.
        setTopItem();

        //grideView点击查看图片
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LogUtil.e("-------------------:点击图片:" + position);
                Intent intent = new Intent(DidanBuildImgsActivity.this, DidanPicActivity.class);
                // Picks the list for the selected tab's type; these cases mirror those in
                // loadData, so a change to one switch needs the same change in the other.
                switch (currentItem.getType()) {
                    case 1:
                        //type=1图片
                        listTemp = list1;
                        break;
                    case 2:
                        listTemp = list2;
                        break;
                    case 3:
                        listTemp = list3;
                        break;
                    case 4:
                        listTemp = list4;
                        break;
                    case 5:
                        listTemp = list5;
                        break;
                    case 6:
                        listTemp = list6;
                        break;
                    case 7:
                        listTemp = list7;
                        break;
                    case 8:
                        listTemp = list8;
                        break;
                    case 9:
                        listTemp = list9;
                        break;
                    case 10:
                        listTemp = list10;
                        break;

                }

                // Inflated on each tap for the custom shade option; its number indicator is
                // captured for the page-change callback below.
                View view2 = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, null);
                final TextView tv_number_indicator = (TextView) view2.findViewById(R.id.tv_number_indicator);

                // Builds a fresh browser configuration on each tap from the fields above, starting
                // at the tapped position in listTemp; the tapped cell is passed to show as the
                // view to animate from.
                MNImageBrowser.with(context)
                        //设置动画
                        .setTransformType(transformType)
                        //设置指示器
                        .setIndicatorType(indicatorType)
                        //隐藏指示器
                        .setIndicatorHide(false)
                        //自定义遮罩
                        .setCustomShadeView(showCustomShadeView ? view2 : null)
                        //自定义进度条
                        .setCustomProgressViewLayoutID(showCustomProgressView ? R.layout.layout_custom_progress_view : 0)
                        //当前位置
                        .setCurrentPosition(position)
                        //图片加载引擎
                        .setImageEngine(imageEngine)
                        //图片集合
                        .setImageList(listTemp)
                        //屏幕方向
                        .setScreenOrientationType(screenOrientationType)
                        //点击回调
                        .setOnClickListener(new OnClickListener() {
                            // The tap and long-press callbacks are empty, so those gestures have
                            // no extra effect here.
                            @Override
                            public void onClick(FragmentActivity activity, ImageView imageView, int position, String url) {
                            }
                        })
                        //长按回调
                        .setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public void onLongClick(FragmentActivity activity, ImageView imageView, int position, String url) {
                            }
                        })
                        .setOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                Log.i("", "onPageSelected:" + position);
                                // findViewById gives null when the layout lacks the id, hence the
                                // check before writing.
                                if (tv_number_indicator != null) {
                                    // Shows a 1-based counter against the browser's current list
                                    // size; for example, page index 2 of five images gives 3/5.
                                    tv_number_indicator.setText((position + 1) + "/" + MNImageBrowser.getImageList().size());
                                }
                            }
                        })
                        //全屏模式
                        .setFullScreenMode(isFulScreenMode)
                        //设置打开动画
                        .setActivityOpenAnime(openAnim)
                        //设置退出动画
                        .setActivityExitAnime(exitAnim)
                        //是否开启下拉手势(下拉图片,图片会跟着手指滑动，释放之后，会关闭图片)
                        .setOpenPullDownGestureEffect(isOpenPullDownGestureEffect)

                        //开启
                        .show(view);   //一定要传，做动画的ImageView
            }
        });

        // Fills the grid with the type 1 list to match the first tab, which setTopItem marks as
        // selected.
        loadData(1);
        // Sets the same first tab that setTopItem already chose; itemList is non-null here only
        // because setTopItem ran above.
        currentItem = itemList.get(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Bound to lay_back by the binding class, which wraps it in a debouncing listener; its only
     * case closes the screen.
     */
    @OnClick(R.id.lay_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Takes a category type from 1 to 10, not a grid index, and builds a new adapter over the
     * matching list, then attaches it to the grid in place of the previous one.
     */
    private void loadData(int position) {

        switch (position) {

            case 1:
                //type=1图片
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list1);
                break;
            case 2:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list2);
                break;
            case 3:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list3);
                break;
            case 4:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list4);
                break;
            case 5:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list5);
                break;
            case 6:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list6);
                break;
            case 7:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list7);
                break;
            case 8:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list8);
                break;
            case 9:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list9);
                break;
            case 10:
                didanGirdItemBuildImgsAdapter = new DidanGirdItemBuildImgsAdapter(this, list10);
                break;
        }
        gridView.setAdapter(didanGirdItemBuildImgsAdapter);
        didanGirdItemBuildImgsAdapter.notifyDataSetChanged();

    }

    /**
     * 设置顶部item
     */
    private void setTopItem() {
        // Rebuilds the ten category beans with fixed types 1 to 10 and fixed names; only the first
        // one starts selected.
        itemList = new ArrayList<>();
        DidanTopItemBuildImgBean allItem = new DidanTopItemBuildImgBean();
        allItem.setType(1);
        allItem.setSelect(true);
        allItem.setName("户型图");
        itemList.add(allItem);

        DidanTopItemBuildImgBean allItem2 = new DidanTopItemBuildImgBean();
        allItem2.setType(2);
        allItem2.setName("实景图");
        allItem2.setSelect(false);
        itemList.add(allItem2);

        DidanTopItemBuildImgBean allItem3 = new DidanTopItemBuildImgBean();
        allItem3.setType(3);
        allItem3.setName("鸟瞰图");
        allItem3.setSelect(false);
        itemList.add(allItem3);
        DidanTopItemBuildImgBean allItem4 = new DidanTopItemBuildImgBean();
        allItem4.setType(4);
        allItem4.setName("样板间");
        allItem4.setSelect(false);
        itemList.add(allItem4);

        DidanTopItemBuildImgBean allItem5 = new DidanTopItemBuildImgBean();
        allItem5.setType(5);
        allItem5.setName("效果图");
        allItem5.setSelect(false);
        itemList.add(allItem5);

        DidanTopItemBuildImgBean allItem6 = new DidanTopItemBuildImgBean();
        allItem6.setType(6);
        allItem6.setName("项目现场");
        allItem6.setSelect(false);
        itemList.add(allItem6);

        DidanTopItemBuildImgBean allItem7 = new DidanTopItemBuildImgBean();
        allItem7.setType(7);
        allItem7.setName("规划图");
        allItem7.setSelect(false);
        itemList.add(allItem7);

        DidanTopItemBuildImgBean allItem8 = new DidanTopItemBuildImgBean();
        allItem8.setType(8);
        allItem8.setName("五证图片");
        allItem8.setSelect(false);
        itemList.add(allItem8);

        DidanTopItemBuildImgBean allItem9 = new DidanTopItemBuildImgBean();
        allItem9.setType(9);
        allItem9.setName("交通配套");
        allItem9.setSelect(false);
        itemList.add(allItem9);

        DidanTopItemBuildImgBean allItem10 = new DidanTopItemBuildImgBean();
        allItem10.setType(10);
        allItem10.setName("区位图");
        allItem10.setSelect(false);
        itemList.add(allItem10);

        // For each bean, makes a tab view, colours it by selection, tags it with its bean, and
        // appends it to both the layout and itemListTv, which keeps the two indexes in step.
        for (int i = 0; i < itemList.size(); i++) {
            final TextView textView = new TextView(this);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            // The padding is in pixels and the text size is in scaled pixels, the default unit of
            // setTextSize(float).
            textView.setPadding(40, 0, 40, 0);
            textView.setText(itemList.get(i).getName());
            // Only the first bean is selected at this point, so currentItem ends up as the type 1
            // tab.
            if (itemList.get(i).isSelect()) {
                currentItem = itemList.get(i);
                itemList.get(i).setSelect(true);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                itemList.get(i).setSelect(false);
                textView.setTextColor(getResources().getColor(R.color.colorText));
            }
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The tag carries the bean, so the click handler knows which tab was tapped.
            textView.setTag(itemList.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DidanTopItemBuildImgBean itemTemp = (DidanTopItemBuildImgBean) v.getTag();
                    LogUtil.e("-------------被点击:" + itemTemp.getType());
                    //自动加载数据
                    loadData(itemTemp.getType());
                    // Marks only the tapped type as selected and recolours every tab;
                    // itemListTv.get(j) is the view for itemList.get(j) because both were filled
                    // in the same loop. Tapping the current tab again rebuilds the grid from the
                    // same list.
                    for (int j = 0; j < itemList.size(); j++) {
                        //设置顶部item
                        if (itemTemp.getType() == itemList.get(j).getType()) {
                            LogUtil.e("-------------是被点击的:" + itemList.get(j).getType());
                            // The grid tap reads this to choose the browser's list, so it must
                            // follow the tab shown in the grid.
                            currentItem = itemTemp;
                            itemList.get(j).setSelect(true);
                            itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            LogUtil.e("-------------不是被点击的:" + itemList.get(j).getType());
                            itemList.get(j).setSelect(false);
                            itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorText));
                        }
                    }
                }
            });
            layTopItem.addView(textView);
            itemListTv.add(textView);
        }
    }
}
