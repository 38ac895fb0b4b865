/*
 * Binds MainActivity's views and click handling under the Butter Knife Unbinder contract. The
 * constructor looks up each id under the given root view, writes typed views into the activity's
 * own fields and attaches a debouncing click listener to sixteen views, every one of which
 * forwards to activity.onClick. The constructor must run once, after the activity's layout is in
 * place. unbind must then run once; it nulls the activity fields and detaches every listener, so
 * the views no longer reach the activity.
 */
package com.Solderia.Fresh.fuc;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.tab.BottomTabLayout;
import com.Solderia.Fresh.common.weight.tab.CustomScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; null marks the binding as already cleared.
     */
    private MainActivity activity;
    /**
     * These sixteen fields keep each view that got a listener, so unbind can detach that listener;
     * the activity never sees them.
     */
    private View llUser;
    private View rlNull;
    private View btnLogout;
    private View tvHome;
    private View tvMemberOfThePlan;
    private View tvSetting;
    private View tvFaq;
    private View tvContactUs;
    private View tvWishList;
    private View tvRewardFor;
    private View tvIntroducingTheBook;
    private View tvMemberDiteMagazine;
    private View tvStoresInformation;
    private View tvPromotion;
    private View ivGoFacebook;
    private View ivGoInstagram;

    /**
     * Every lookup goes through Butter Knife's findRequiredView helpers, which throw
     * IllegalStateException quoting the description string when an id is absent under view. A
     * layout missing any of these ids therefore fails at binding time.
     */
    public MainActivity_ViewBinding(final MainActivity activity, View view) {
        this.activity = activity;

        // These five views are field-only: they get a typed reference in the activity but no click
        // listener, so unbind only nulls their fields.
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_container, "field 'mViewPager'", CustomScrollViewPager.class);
        activity.mBottomTabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'mBottomTabLayout'", BottomTabLayout.class);
        activity.drawer = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        activity.mTvUserName = Utils.findRequiredViewAsType(view, R.id.frame_draw_card_tv_name, "field 'mTvUserName'", TextView.class);
        activity.mTvCardNo = Utils.findRequiredViewAsType(view, R.id.frame_draw_card_tv_number, "field 'mTvCardNo'", TextView.class);
        // A view bound both to a field and to onClick is looked up once untyped and then cast into
        // the activity field, and the untyped reference is kept for unbind; castView throws with
        // the field name if the view is not a LinearLayout.
        View view2 = Utils.findRequiredView(view, R.id.frame_draw_ll_user, "field 'mLlUser' and method 'onClick'");
        activity.mLlUser = Utils.castView(view2, R.id.frame_draw_ll_user, "field 'mLlUser'", LinearLayout.class);
        llUser = view2;
        // DebouncingOnClickListener drops a click that arrives too soon after the last one it
        // handled. doClick forwards the view itself, so MainActivity.onClick must tell the sixteen
        // sources apart from the view it receives.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.frame_draw_rl_user_null, "field 'mRlNull' and method 'onClick'");
        activity.mRlNull = Utils.castView(view3, R.id.frame_draw_rl_user_null, "field 'mRlNull'", RelativeLayout.class);
        rlNull = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.frame_draw_btn_logout, "field 'mBtnLogout' and method 'onClick'");
        activity.mBtnLogout = Utils.castView(view4, R.id.frame_draw_btn_logout, "field 'mBtnLogout'", Button.class);
        btnLogout = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // From here on, each view only gets a listener and no activity field; the reference is
        // kept solely so unbind can remove the listener.
        View view5 = Utils.findRequiredView(view, R.id.frame_draw_tv_home, "method 'onClick'");
        tvHome = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.frame_draw_tv_member_of_the_plan, "method 'onClick'");
        tvMemberOfThePlan = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.frame_draw_tv_setting, "method 'onClick'");
        tvSetting = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.frame_draw_tv_faq, "method 'onClick'");
        tvFaq = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.frame_draw_tv_contact_us, "method 'onClick'");
        tvContactUs = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.frame_draw_tv_wish_list, "method 'onClick'");
        tvWishList = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view11 = Utils.findRequiredView(view, R.id.frame_draw_tv_reward_for, "method 'onClick'");
        tvRewardFor = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(view, R.id.frame_draw_tv_introducing_the_book, "method 'onClick'");
        tvIntroducingTheBook = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(view, R.id.frame_draw_tv_member_dite_magazine, "method 'onClick'");
        tvMemberDiteMagazine = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view14 = Utils.findRequiredView(view, R.id.frame_draw_tv_stores_information, "method 'onClick'");
        tvStoresInformation = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view15 = Utils.findRequiredView(view, R.id.frame_draw_tv_promotion, "method 'onClick'");
        tvPromotion = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(view, R.id.frame_draw_iv_go_facebook, "method 'onClick'");
        ivGoFacebook = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view17 = Utils.findRequiredView(view, R.id.frame_draw_iv_go_Instagram, "method 'onClick'");
        ivGoInstagram = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    /**
     * The null check and the activity reset come first, so a second call throws
     * IllegalStateException instead of touching fields that are already null.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's view fields can still
        // be nulled below.
        MainActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        // Nulls the eight activity fields the constructor wrote, so the activity stops holding
        // views after unbind.
        activity.mViewPager = null;
        activity.mBottomTabLayout = null;
        activity.drawer = null;
        activity.mTvUserName = null;
        activity.mTvCardNo = null;
        activity.mLlUser = null;
        activity.mRlNull = null;
        activity.mBtnLogout = null;

        // Each listener is set to null before its view reference is dropped. The anonymous
        // listeners capture the activity, so removing them keeps the views from holding the
        // activity reachable; all sixteen views are handled the same way.
        llUser.setOnClickListener(null);
        llUser = null;

        rlNull.setOnClickListener(null);
        rlNull = null;

        btnLogout.setOnClickListener(null);
        btnLogout = null;

        tvHome.setOnClickListener(null);
        tvHome = null;
        tvMemberOfThePlan.setOnClickListener(null);
        tvMemberOfThePlan = null;
        tvSetting.setOnClickListener(null);
        tvSetting = null;
        tvFaq.setOnClickListener(null);
        tvFaq = null;
        tvContactUs.setOnClickListener(null);
        tvContactUs = null;
        tvWishList.setOnClickListener(null);
        tvWishList = null;
        tvRewardFor.setOnClickListener(null);
        tvRewardFor = null;
        tvIntroducingTheBook.setOnClickListener(null);
        tvIntroducingTheBook = null;
        tvMemberDiteMagazine.setOnClickListener(null);
        tvMemberDiteMagazine = null;
        tvStoresInformation.setOnClickListener(null);
        tvStoresInformation = null;
        tvPromotion.setOnClickListener(null);
        tvPromotion = null;
        ivGoFacebook.setOnClickListener(null);
        ivGoFacebook = null;
        // Last of the sixteen; after this the binding holds no views and no activity.
        ivGoInstagram.setOnClickListener(null);
        ivGoInstagram = null;
    }
}
