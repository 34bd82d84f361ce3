/*
 * Connects DidanMyClientDetailFailActivity's annotated fields to views in its layout with
 * ButterKnife, sends clicks on eight of them to onViewClicked, and reverses both in unbind. Each
 * lookup is required: a missing id or a wrong view type throws with the quoted field description.
 * Every view that gets a click listener is also kept in one of the view fields here, so unbind can
 * remove that listener after the activity's fields are cleared. unbind works once; the binding
 * cannot be reused afterwards.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanMyClientDetailFailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private DidanMyClientDetailFailActivity target;
    /**
     * Clickable views held only so unbind can detach their listeners. view2131689709 holds
     * lay_back, which has no field on the activity, so this is the only reference to it.
     */
    private View view2131689924;
    private View view2131689927;
    private View view2131689930;
    private View view2131689932;
    private View view2131689933;
    private View view2131689935;
    private View view2131689791;
    private View view2131689709;

    @UiThread
    public DidanMyClientDetailFailActivity_ViewBinding(DidanMyClientDetailFailActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DidanMyClientDetailFailActivity_ViewBinding(final DidanMyClientDetailFailActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the id under source and casts it to the given class; failure raises an
        // exception naming the quoted field.
        target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener use the same instance.
        view = Utils.findRequiredView(source, R.id.tv_member_evaluate, "field 'tv_member_evaluate' and method 'onViewClicked'");
        target.tv_member_evaluate = Utils.castView(view, R.id.tv_member_evaluate, "field 'tv_member_evaluate'", TextView.class);
        view2131689927 = view;
        // The debouncing listener filters rapid repeat clicks before passing the view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_tel, "field 'imgPhone' and method 'onViewClicked'");
        target.imgPhone = Utils.castView(view, R.id.img_tel, "field 'imgPhone'", ImageView.class);
        view2131689924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_tel_member, "field 'imgPhoneMember' and method 'onViewClicked'");
        target.imgPhoneMember = Utils.castView(view, R.id.img_tel_member, "field 'imgPhoneMember'", ImageView.class);
        view2131689930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        view2131689791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view2131689932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_oldnew, "field 'tvOldNew' and method 'onViewClicked'");
        target.tvOldNew = Utils.castView(view, R.id.tv_oldnew, "field 'tvOldNew'", TextView.class);
        view2131689935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_nz, "field 'layNZ' and method 'onViewClicked'");
        target.layNZ = Utils.castView(view, R.id.lay_nz, "field 'layNZ'", LinearLayout.class);
        view2131689933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider is bound as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.view2, "field 'line'");
        target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating1, "field 'ratingBar1'", RatingBar.class);
        target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating2, "field 'ratingBar2'", RatingBar.class);
        target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating3, "field 'ratingBar3'", RatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.layEvaluate = Utils.findRequiredViewAsType(source, R.id.lay_evaluate, "field 'layEvaluate'", LinearLayout.class);
        // lay_back is bound only for its click; the description names just the method because
        // there is no field.
        view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
        view2131689709 = view;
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
        DidanMyClientDetailFailActivity target = this.target;
        // A second call fails here instead of clearing listeners on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every injected field so the activity no longer references its views after
        // unbinding.
        target.swipeFlushView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvMember = null;
        target.tvMemberPhone = null;
        target.tv_member_evaluate = null;
        target.imgPhone = null;
        target.imgPhoneMember = null;
        target.tvTime = null;
        target.tvReason = null;
        target.tvMsg = null;
        target.tvReport = null;
        target.tvFinish = null;
        target.tvOldNew = null;
        target.layNZ = null;
        target.line = null;
        target.ratingBar1 = null;
        target.ratingBar2 = null;
        target.ratingBar3 = null;
        target.tvScore = null;
        target.tvComment = null;
        target.layEvaluate = null;

        // Listeners are removed so that the detached views can no longer call back into the
        // activity.
        view2131689927.setOnClickListener(null);
        view2131689927 = null;
        view2131689924.setOnClickListener(null);
        view2131689924 = null;
        view2131689930.setOnClickListener(null);
        view2131689930 = null;
        view2131689791.setOnClickListener(null);
        view2131689791 = null;
        view2131689932.setOnClickListener(null);
        view2131689932 = null;
        view2131689935.setOnClickListener(null);
        view2131689935 = null;
        view2131689933.setOnClickListener(null);
        view2131689933 = null;
        view2131689709.setOnClickListener(null);
        view2131689709 = null;
    }
}
