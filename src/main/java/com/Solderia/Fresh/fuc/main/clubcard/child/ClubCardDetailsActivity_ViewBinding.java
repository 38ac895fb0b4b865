/*
 * Binds the two views the activity reads by looking them up by id in the given root, failing if
 * either is absent or of another type. unbind clears them once, and a second unbind throws.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;

public class ClubCardDetailsActivity_ViewBinding implements Unbinder {
    private ClubCardDetailsActivity target;

    public ClubCardDetailsActivity_ViewBinding(ClubCardDetailsActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_back_title, "field 'mTvTitle'", TextView.class);
        target.mRvClubCard = Utils.findRequiredViewAsType(source, R.id.club_card_recycleView, "field 'mRvClubCard'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClubCardDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the already-cleared check.
        this.target = null;

        target.mTvTitle = null;
        target.mRvClubCard = null;
    }
}
