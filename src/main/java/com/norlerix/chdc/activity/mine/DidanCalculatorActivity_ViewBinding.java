/*
 * Binds the loan-calculator activity's widgets and click handling. The second constructor looks up
 * each view by resource id under a source view and stores it in the activity's fields. Twelve of
 * those views also get a debouncing click listener that forwards to the activity's single
 * onViewClicked method. Those twelve clickable views are also kept in this object's own fields, so
 * unbind can later detach their listeners. Construction must come first, and unbind may run only
 * once: it nulls the activity's view fields, removes every listener, and throws if called again.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanCalculatorActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is set to null by unbind, and that null is how a
     * second unbind call is detected.
     */
    private DidanCalculatorActivity target;

    /**
     * The views that carry a click listener are kept here, separate from the activity's fields, so
     * unbind can remove each listener. This list includes lay_back, which has no activity field
     * and would otherwise be unreachable.
     */
    private View tvItem1View;
    private View tvItem2View;
    private View tvItem3View;
    private View layJisuanfangshiView;
    private View layDaikuannianxianView;
    private View layLilvfangshiView;
    private View layShangdaililvJiuView;
    private View layJisuanfangshi2View;
    private View layDaikuannianxian2View;
    private View layGongjijinlilvView;
    private View btnSubmitView;
    private View layBackView;

    /**
     * Convenience entry for an activity. It uses the window's decor view as the search root, so
     * any id in the activity's layout can be found. It should run on the UI thread after the
     * content view is set, or the required lookups fail.
     */
    @UiThread
    public DidanCalculatorActivity_ViewBinding(DidanCalculatorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DidanCalculatorActivity_ViewBinding(final DidanCalculatorActivity target, View source) {
        // Stored before any lookup so that unbind can reach the activity and clear its fields.
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Scratch variable reused for each view that needs both a field and a listener. The view
        // is found once untyped, cast for the activity's field, and kept as a plain View here, so
        // both references point to the same object.
        View view;
        // The description names both the field and the handler, so a lookup failure shows which
        // binding needed this view.
        view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onViewClicked'");
        target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
        tvItem1View = view;
        // Each listener passes the clicked view to the same onViewClicked, so the activity has to
        // tell the twelve sources apart from that argument. The debouncing base class suppresses a
        // quick repeat click before doClick runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls through the target captured by the constructor, not this.target. Clicks
                // therefore keep reaching the activity until unbind removes the listener.
                target.onViewClicked(clicked);
            }
        });
        // Same find, cast, keep and listen pattern as tv_item1, for the second item view.
        view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onViewClicked'");
        target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
        tvItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Third item view, bound the same way as the first two.
        view = Utils.findRequiredView(source, R.id.tv_item3, "field 'tvItem3' and method 'onViewClicked'");
        target.tvItem3 = Utils.castView(view, R.id.tv_item3, "field 'tvItem3'", TextView.class);
        tvItem3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain lookups without listeners: these containers are only stored in the activity for
        // its own code to use, and get nothing attached here.
        target.layType1 = Utils.findRequiredViewAsType(source, R.id.lay_type1, "field 'layType1'", LinearLayout.class);
        target.layType2 = Utils.findRequiredViewAsType(source, R.id.lay_type2, "field 'layType2'", LinearLayout.class);
        target.layType3 = Utils.findRequiredViewAsType(source, R.id.lay_type3, "field 'layType3'", LinearLayout.class);
        // The four clickable rows from here to lay_shangdaililv_jiu all route to the shared
        // handler, like the item views above.
        view = Utils.findRequiredView(source, R.id.lay_jisuanfangshi, "field 'layJisuanfangshi' and method 'onViewClicked'");
        target.layJisuanfangshi = Utils.castView(view, R.id.lay_jisuanfangshi, "field 'layJisuanfangshi'", LinearLayout.class);
        layJisuanfangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_daikuannianxian, "field 'layDaikuannianxian' and method 'onViewClicked'");
        target.layDaikuannianxian = Utils.castView(view, R.id.lay_daikuannianxian, "field 'layDaikuannianxian'", LinearLayout.class);
        layDaikuannianxianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_lilvfangshi, "field 'layLilvfangshi' and method 'onViewClicked'");
        target.layLilvfangshi = Utils.castView(view, R.id.lay_lilvfangshi, "field 'layLilvfangshi'", LinearLayout.class);
        layLilvfangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_shangdaililv_jiu, "field 'layShangdaililvJiu' and method 'onViewClicked'");
        target.layShangdaililvJiu = Utils.castView(view, R.id.lay_shangdaililv_jiu, "field 'layShangdaililvJiu'", LinearLayout.class);
        layShangdaililvJiuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Text and input fields bound by type only. findRequiredViewAsType combines the find and
        // the cast, so a wrong widget class in the layout fails here rather than later in the
        // activity.
        target.tvJisuanfangshi = Utils.findRequiredViewAsType(source, R.id.tv_jisuanfangshi, "field 'tvJisuanfangshi'", TextView.class);
        target.tvShangdainianxian = Utils.findRequiredViewAsType(source, R.id.tv_shangdainianxian, "field 'tvShangdainianxian'", TextView.class);
        target.tvLilvfangshi = Utils.findRequiredViewAsType(source, R.id.tv_lilvfangshi, "field 'tvLilvfangshi'", TextView.class);
        target.tvShangdaililv_jiu = Utils.findRequiredViewAsType(source, R.id.tv_shangdaililv_jiu, "field 'tvShangdaililv_jiu'", TextView.class);
        target.tvShangdaililv_new = Utils.findRequiredViewAsType(source, R.id.tv_shangdaililv_new, "field 'tvShangdaililv_new'", TextView.class);
        target.etDaikuanzonge = Utils.findRequiredViewAsType(source, R.id.et_daikuanzonge, "field 'etDaikuanzonge'", EditText.class);
        target.etFangwuzonge = Utils.findRequiredViewAsType(source, R.id.et_fangwuzonge, "field 'etFangwuzonge'", EditText.class);
        target.etBili = Utils.findRequiredViewAsType(source, R.id.et_bili, "field 'etBili'", EditText.class);
        target.etLPR = Utils.findRequiredViewAsType(source, R.id.et_lpr, "field 'etLPR'", EditText.class);
        target.layFangwuzonge = Utils.findRequiredViewAsType(source, R.id.lay_fangwuzonge, "field 'layFangwuzonge'", LinearLayout.class);
        target.layBili = Utils.findRequiredViewAsType(source, R.id.lay_bili, "field 'layBili'", LinearLayout.class);
        target.layLine1 = Utils.findRequiredViewAsType(source, R.id.lay_line1, "field 'layLine1'", LinearLayout.class);
        target.layLine2 = Utils.findRequiredViewAsType(source, R.id.lay_line2, "field 'layLine2'", LinearLayout.class);
        target.layLPR = Utils.findRequiredViewAsType(source, R.id.lay_lpr, "field 'layLPR'", LinearLayout.class);
        target.layJidian = Utils.findRequiredViewAsType(source, R.id.lay_jidian, "field 'layJidian'", LinearLayout.class);
        target.layShangdaililvNew = Utils.findRequiredViewAsType(source, R.id.lay_shangdaililv_new, "field 'layShangdaililvNew'", LinearLayout.class);
        target.layLine3 = Utils.findRequiredViewAsType(source, R.id.lay_line3, "field 'layLine3'", LinearLayout.class);
        target.layLine4 = Utils.findRequiredViewAsType(source, R.id.lay_line4, "field 'layLine4'", LinearLayout.class);
        target.layLine5 = Utils.findRequiredViewAsType(source, R.id.lay_line5, "field 'layLine5'", LinearLayout.class);
        // The second group of rows, with ids ending in 2, and lay_gongjijinlilv mirror the first
        // group. They get listeners in the same way, interleaved with their plain text and input
        // fields.
        view = Utils.findRequiredView(source, R.id.lay_jisuanfangshi2, "field 'layJisuanfangshi2' and method 'onViewClicked'");
        target.layJisuanfangshi2 = Utils.castView(view, R.id.lay_jisuanfangshi2, "field 'layJisuanfangshi2'", LinearLayout.class);
        layJisuanfangshi2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvJisuanfangshi2 = Utils.findRequiredViewAsType(source, R.id.tv_jisuanfangshi2, "field 'tvJisuanfangshi2'", TextView.class);
        target.etDaikuanzonge2 = Utils.findRequiredViewAsType(source, R.id.et_daikuanzonge2, "field 'etDaikuanzonge2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lay_daikuannianxian2, "field 'layDaikuannianxian2' and method 'onViewClicked'");
        target.layDaikuannianxian2 = Utils.castView(view, R.id.lay_daikuannianxian2, "field 'layDaikuannianxian2'", LinearLayout.class);
        layDaikuannianxian2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvShangdainianxian2 = Utils.findRequiredViewAsType(source, R.id.tv_shangdainianxian2, "field 'tvShangdainianxian2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_gongjijinlilv, "field 'layGongjijinlilv' and method 'onViewClicked'");
        target.layGongjijinlilv = Utils.castView(view, R.id.lay_gongjijinlilv, "field 'layGongjijinlilv'", LinearLayout.class);
        layGongjijinlilvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvGongjijinlilv = Utils.findRequiredViewAsType(source, R.id.tv_gongjijinlilv, "field 'tvGongjijinlilv'", TextView.class);
        target.layFangwuzonge2 = Utils.findRequiredViewAsType(source, R.id.lay_fangwuzonge2, "field 'layFangwuzonge2'", LinearLayout.class);
        target.etFangwuzonge2 = Utils.findRequiredViewAsType(source, R.id.et_fangwuzonge2, "field 'etFangwuzonge2'", EditText.class);
        target.layBili2 = Utils.findRequiredViewAsType(source, R.id.lay_bili2, "field 'layBili2'", LinearLayout.class);
        target.etBili2 = Utils.findRequiredViewAsType(source, R.id.et_bili2, "field 'etBili2'", EditText.class);
        target.layLine1_2 = Utils.findRequiredViewAsType(source, R.id.lay_line1_2, "field 'layLine1_2'", LinearLayout.class);
        target.layLine2_2 = Utils.findRequiredViewAsType(source, R.id.lay_line2_2, "field 'layLine2_2'", LinearLayout.class);
        // The submit button is found and cast to Button like the others and shares the same click
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // lay_back is bound for its click only. It has no activity field, so the description names
        // just the method, and the view lives only in layBackView.
        view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
        layBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so this.target can be nulled first. The rest of the
        // method then works through the local.
        DidanCalculatorActivity target = this.target;
        // A second call fails loudly instead of doing nothing, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields sees null, so field use after
        // unbind must be guarded in the activity. The order matches the assignments in the
        // constructor.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvItem1 = null;
        target.tvItem2 = null;
        target.tvItem3 = null;
        target.layType1 = null;
        target.layType2 = null;
        target.layType3 = null;
        target.layJisuanfangshi = null;
        target.layDaikuannianxian = null;
        target.layLilvfangshi = null;
        target.layShangdaililvJiu = null;
        target.tvJisuanfangshi = null;
        target.tvShangdainianxian = null;
        target.tvLilvfangshi = null;
        target.tvShangdaililv_jiu = null;
        target.tvShangdaililv_new = null;
        target.etDaikuanzonge = null;
        target.etFangwuzonge = null;
        target.etBili = null;
        target.etLPR = null;
        target.layFangwuzonge = null;
        target.layBili = null;
        target.layLine1 = null;
        target.layLine2 = null;
        target.layLPR = null;
        target.layJidian = null;
        target.layShangdaililvNew = null;
        target.layLine3 = null;
        target.layLine4 = null;
        target.layLine5 = null;
        target.layJisuanfangshi2 = null;
        target.tvJisuanfangshi2 = null;
        target.etDaikuanzonge2 = null;
        target.layDaikuannianxian2 = null;
        target.tvShangdainianxian2 = null;
        target.layGongjijinlilv = null;
        target.tvGongjijinlilv = null;
        target.layFangwuzonge2 = null;
        target.etFangwuzonge2 = null;
        target.layBili2 = null;
        target.etBili2 = null;
        target.layLine1_2 = null;
        target.layLine2_2 = null;
        // This is the last activity field. layBack is absent because it was never assigned to the
        // activity.
        target.btnSubmit = null;

        // Removing each listener drops the reference its anonymous class holds to the activity and
        // stops later clicks from calling onViewClicked. Each view field is then nulled so this
        // object holds no views either. This assumes the constructor finished; a field it never
        // set would be null here.
        tvItem1View.setOnClickListener(null);
        tvItem1View = null;
        tvItem2View.setOnClickListener(null);
        tvItem2View = null;
        tvItem3View.setOnClickListener(null);
        tvItem3View = null;
        layJisuanfangshiView.setOnClickListener(null);
        layJisuanfangshiView = null;
        layDaikuannianxianView.setOnClickListener(null);
        layDaikuannianxianView = null;
        layLilvfangshiView.setOnClickListener(null);
        layLilvfangshiView = null;
        layShangdaililvJiuView.setOnClickListener(null);
        layShangdaililvJiuView = null;
        layJisuanfangshi2View.setOnClickListener(null);
        layJisuanfangshi2View = null;
        layDaikuannianxian2View.setOnClickListener(null);
        layDaikuannianxian2View = null;
        layGongjijinlilvView.setOnClickListener(null);
        layGongjijinlilvView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        // lay_back is released last. After this, the binding holds no references to views or to
        // the activity.
        layBackView.setOnClickListener(null);
        layBackView = null;
    }
}
