/*
 * Binds the views of one DidanBuildingDetailActivity to its fields and routes clicks on twenty-one
 * of them to the activity, using ButterKnife's Unbinder. The constructor finds each required view
 * by resource id under a source view, casts it to the declared widget type and stores it on the
 * activity. For each clickable view it also installs a debouncing listener that calls the
 * activity's single onViewClicked(View). It keeps those clickable views in its own fields so
 * unbind() can detach their listeners later. Construction must come first; unbind() may run only
 * once, since it nulls every activity field and listener and a second call throws.
 */
package com.norlerix.chdc.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

/**
 * Serves one activity instance. After unbind() the object cannot be reused, because its target is
 * gone and any later unbind() call throws.
 */
public class DidanBuildingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bound views. The constructor sets it and unbind() clears it, so
   * null here means the bindings were already released.
   */
  private DidanBuildingDetailActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind() can remove it. The last six
   * (lay3View and the location, back, calculator and huxing views) have no matching field on the
   * activity, so these fields are their only references.
   */
  private View lay1View;
  private View lay2View;
  private View img_1View;
  private View img_2View;
  private View btnShouView;
  private View btnZhuanView;
  private View tvInView;
  private View tvOutView;
  private View img1View;
  private View img2View;
  private View img3View;
  private View imgVideoView;
  private View tvCallView;
  private View tvReportView;
  private View layHistoryView;
  private View layLocationView;
  private View layBackView;
  private View lay3View;
  private View imgLocationView;
  private View layCalculatorView;
  private View layHuxingView;

  @UiThread
  public DidanBuildingDetailActivity_ViewBinding(DidanBuildingDetailActivity target) {
    // Searches the whole window by passing the decor view as the source. The activity's content
    // must already be set, or the required lookups in the other constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A layout that lacks one of these ids, or holds a widget of another
   * type there, makes ButterKnife throw partway through. Fields already assigned stay set on the
   * activity.
   */
  @UiThread
  public DidanBuildingDetailActivity_ViewBinding(final DidanBuildingDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference for views that need both a field and a listener. Each one is found once,
    // cast into the activity field, saved in a local field for unbind(), and then given its
    // listener.
    View view;
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    // The description names both the field and the handler, so the error for a missing lay_1
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.lay_1, "field 'lay1' and method 'onViewClicked'");
    target.lay1 = Utils.castView(view, R.id.lay_1, "field 'lay1'", LinearLayout.class);
    lay1View = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity must tell
    // the sources apart from that argument, for example by id. DebouncingOnClickListener drops a
    // repeat click that arrives before it re-enables itself, so a fast double tap produces one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2, "field 'lay2' and method 'onViewClicked'");
    target.lay2 = Utils.castView(view, R.id.lay_2, "field 'lay2'", LinearLayout.class);
    lay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only lookups. These views get no listener, so unbind() only nulls their fields.
    target.layHand11 = Utils.findRequiredViewAsType(source, R.id.lay_hand11, "field 'layHand11'", LinearLayout.class);
    target.layHand22 = Utils.findRequiredViewAsType(source, R.id.lay_hand22, "field 'layHand22'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tvDeveloper'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // The id lay_imgs is bound to field layImgs1, not to layImgs. The id decides which view is
    // found; the field name decides how the activity reaches it.
    target.layImgs1 = Utils.findRequiredViewAsType(source, R.id.lay_imgs, "field 'layImgs1'", LinearLayout.class);
    // img_1 and img_2, written with an underscore, are different views from img1, img2 and img3
    // bound further down. All five forward their clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img_1' and method 'onViewClicked'");
    target.img_1 = Utils.castView(view, R.id.img_1, "field 'img_1'", ImageView.class);
    img_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img_2' and method 'onViewClicked'");
    target.img_2 = Utils.castView(view, R.id.img_2, "field 'img_2'", ImageView.class);
    img_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_shou and btn_zhuan are cast to Button, so those ids must be Buttons or subclasses in the
    // layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_shou, "field 'btnShou' and method 'onViewClicked'");
    target.btnShou = Utils.castView(view, R.id.btn_shou, "field 'btnShou'", Button.class);
    btnShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuan, "field 'btnZhuan' and method 'onViewClicked'");
    target.btnZhuan = Utils.castView(view, R.id.btn_zhuan, "field 'btnZhuan'", Button.class);
    btnZhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layLabel1 = Utils.findRequiredViewAsType(source, R.id.lay_label1, "field 'layLabel1'", LinearLayout.class);
    target.layLabel2 = Utils.findRequiredViewAsType(source, R.id.lay_label2, "field 'layLabel2'", LinearLayout.class);
    target.layHuxing1 = Utils.findRequiredViewAsType(source, R.id.lay_huxing1, "field 'layHuxing1'", LinearLayout.class);
    target.layHuxing2 = Utils.findRequiredViewAsType(source, R.id.lay_huxing2, "field 'layHuxing2'", LinearLayout.class);
    target.layHand1 = Utils.findRequiredViewAsType(source, R.id.lay_hand1, "field 'layHand1'", LinearLayout.class);
    target.layHand2 = Utils.findRequiredViewAsType(source, R.id.lay_hand2, "field 'layHand2'", LinearLayout.class);
    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    // The id tv_isMinPropertyRight is bound to field tvMinPropertyRight. Renaming either side
    // needs the other checked.
    target.tvMinPropertyRight = Utils.findRequiredViewAsType(source, R.id.tv_isMinPropertyRight, "field 'tvMinPropertyRight'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_propertyName, "field 'tvPropertyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvDevelopers = Utils.findRequiredViewAsType(source, R.id.tvDevelopers, "field 'tvDevelopers'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPropertyRight = Utils.findRequiredViewAsType(source, R.id.tv_propertyRight, "field 'tvPropertyRight'", TextView.class);
    target.tvPlotRatio = Utils.findRequiredViewAsType(source, R.id.tv_plotRatio, "field 'tvPlotRatio'", TextView.class);
    target.tvGreenRate = Utils.findRequiredViewAsType(source, R.id.tv_greenRate, "field 'tvGreenRate'", TextView.class);
    target.tvCarsNum = Utils.findRequiredViewAsType(source, R.id.tv_carsNum, "field 'tvCarsNum'", TextView.class);
    target.tvPropertyFee = Utils.findRequiredViewAsType(source, R.id.tv_propertyFee, "field 'tvPropertyFee'", TextView.class);
    target.tvPropertyCompany = Utils.findRequiredViewAsType(source, R.id.tv_propertyCompany, "field 'tvPropertyCompany'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvImgNums = Utils.findRequiredViewAsType(source, R.id.tv_imgNums, "field 'tvImgNums'", TextView.class);
    // The id lay_imgNums goes into field layImgs, the reverse pairing of lay_imgs into layImgs1
    // above.
    target.layImgs = Utils.findRequiredViewAsType(source, R.id.lay_imgNums, "field 'layImgs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.layVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'layVideo'", LinearLayout.class);
    // imgVideo gets a listener, while its neighbours tvVideo and layVideo are display-only.
    view = Utils.findRequiredView(source, R.id.img_video, "field 'imgVideo' and method 'onViewClicked'");
    target.imgVideo = Utils.castView(view, R.id.img_video, "field 'imgVideo'", ImageView.class);
    imgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
    target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'tvDynamicContent'", TextView.class);
    target.tvJiaofang = Utils.findRequiredViewAsType(source, R.id.tv_jiaofang, "field 'tvJiaofang'", TextView.class);
    target.layMoney = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'layMoney'", LinearLayout.class);
    // layHistory is the last view that is both stored on the activity and clickable. It is also
    // the last activity field that unbind() nulls.
    view = Utils.findRequiredView(source, R.id.lay_history, "field 'layHistory' and method 'onViewClicked'");
    target.layHistory = Utils.castView(view, R.id.lay_history, "field 'layHistory'", LinearLayout.class);
    layHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the description names only the method. These six views get a listener but no
    // activity field, so a lookup failure reports the handler alone.
    view = Utils.findRequiredView(source, R.id.lay_location, "method 'onViewClicked'");
    layLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_3, "method 'onViewClicked'");
    lay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_calculator, "method 'onViewClicked'");
    layCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_huxing is separate from lay_huxing1 and lay_huxing2 above, which are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.lay_huxing, "method 'onViewClicked'");
    layHuxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanBuildingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to the view tree. Activity code that runs after
    // unbind() must expect null in every field bound above.
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.lay1 = null;
    target.lay2 = null;
    target.layHand11 = null;
    target.layHand22 = null;
    target.tvType = null;
    target.tvDeveloper = null;
    target.tvAddr = null;
    target.layImgs1 = null;
    target.img_1 = null;
    target.img_2 = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.tvMoney4 = null;
    target.tvTitle = null;
    target.btnShou = null;
    target.btnZhuan = null;
    target.layLabel1 = null;
    target.layLabel2 = null;
    target.layHuxing1 = null;
    target.layHuxing2 = null;
    target.layHand1 = null;
    target.layHand2 = null;
    target.layMore = null;
    target.tvIn = null;
    target.tvOut = null;
    target.tvProjectName = null;
    target.tvMinPropertyRight = null;
    target.tvTotalPrice = null;
    target.tvPropertyName = null;
    target.tvAddress = null;
    target.tvUpdateTime = null;
    target.tvDevelopers = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvPropertyRight = null;
    target.tvPlotRatio = null;
    target.tvGreenRate = null;
    target.tvCarsNum = null;
    target.tvPropertyFee = null;
    target.tvPropertyCompany = null;
    target.tvNote = null;
    target.tvImgNums = null;
    target.layImgs = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvVideo = null;
    target.layVideo = null;
    target.imgVideo = null;
    target.tvCall = null;
    target.tvReport = null;
    target.tvDynamicTime = null;
    target.tvDynamicTitle = null;
    target.tvDynamicContent = null;
    target.tvJiaofang = null;
    target.layMoney = null;
    target.layHistory = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on views that outlive it would keep the activity reachable.
    lay1View.setOnClickListener(null);
    lay1View = null;
    lay2View.setOnClickListener(null);
    lay2View = null;
    img_1View.setOnClickListener(null);
    img_1View = null;
    img_2View.setOnClickListener(null);
    img_2View = null;
    btnShouView.setOnClickListener(null);
    btnShouView = null;
    btnZhuanView.setOnClickListener(null);
    btnZhuanView = null;
    tvInView.setOnClickListener(null);
    tvInView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    imgVideoView.setOnClickListener(null);
    imgVideoView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    layHistoryView.setOnClickListener(null);
    layHistoryView = null;
    layLocationView.setOnClickListener(null);
    layLocationView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    lay3View.setOnClickListener(null);
    lay3View = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    layCalculatorView.setOnClickListener(null);
    layCalculatorView = null;
    layHuxingView.setOnClickListener(null);
    layHuxingView = null;
  }
}
