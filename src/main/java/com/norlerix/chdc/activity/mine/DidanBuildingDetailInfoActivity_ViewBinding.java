/*
 * Binds the views of a building detail screen to fields of DidanBuildingDetailInfoActivity and
 * forwards clicks on two of those views to its onViewClicked method. The constructor searches a
 * root view for fixed layout ids and stores each match on the activity, then attaches debouncing
 * click listeners to the back and location views. unbind reverses all of this once: it clears the
 * activity fields and detaches both listeners. Because the constructor writes into the activity,
 * those fields are only usable after it has run and until unbind is called.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanBuildingDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here means the bindings have already been cleared.
     */
    private DidanBuildingDetailInfoActivity target;

    /**
     * The activity has no fields for the two clickable views, so they are kept here so that unbind
     * can later remove their listeners.
     */
    private View layBackView;
    private View imgLocationView;


    @UiThread
    public DidanBuildingDetailInfoActivity_ViewBinding(DidanBuildingDetailInfoActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole window of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DidanBuildingDetailInfoActivity_ViewBinding(final DidanBuildingDetailInfoActivity target, View source) {
        super();
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the tree or the view is not of the given
        // class. The description string only names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvJiaofang = Utils.findRequiredViewAsType(source, R.id.tv_jiaofang, "field 'tvJiaofang'", TextView.class);
        target.layHand1 = Utils.findRequiredViewAsType(source, R.id.lay_hand1, "field 'layHand1'", LinearLayout.class);
        target.layHand2 = Utils.findRequiredViewAsType(source, R.id.lay_hand2, "field 'layHand2'", LinearLayout.class);
        target.layHuxing1 = Utils.findRequiredViewAsType(source, R.id.lay_huxing1, "field 'layHuxing1'", LinearLayout.class);
        target.layHuxing2 = Utils.findRequiredViewAsType(source, R.id.lay_huxing2, "field 'layHuxing2'", LinearLayout.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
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
        // Both clickable views route to the same onViewClicked, so the activity has to tell them
        // apart by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
        layBackView = view;
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the final constructor parameter rather than this.target, so the call still
                // reaches the activity after unbind sets the field to null, until the listener is
                // removed.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
        imgLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DidanBuildingDetailInfoActivity target = this.target;
        // A second call to unbind fails here instead of running into the null view fields further
        // down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor stored, so the activity no longer holds onto
        // the destroyed layout.
        target.tvTitle = null;
        target.tvJiaofang = null;
        target.layHand1 = null;
        target.layHand2 = null;
        target.layHuxing1 = null;
        target.layHuxing2 = null;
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

        // The listeners capture the activity, so they are detached before the view references are
        // released.
        layBackView.setOnClickListener(null);
        layBackView = null;
        imgLocationView.setOnClickListener(null);
        imgLocationView = null;
    }
}
