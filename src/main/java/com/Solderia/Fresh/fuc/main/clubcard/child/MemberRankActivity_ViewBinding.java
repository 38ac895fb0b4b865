/*
 * Looks up the list and the arc progress bar by id in the activity's root and assigns them to its
 * fields, failing if either is missing or of another type. unbind nulls them and refuses a second
 * call.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.weight.ColorArcProgressBar;

public class MemberRankActivity_ViewBinding implements Unbinder {
    private MemberRankActivity target;

    public MemberRankActivity_ViewBinding(MemberRankActivity target, View source) {
        this.target = target;

        target.mRvMemberRank = Utils.findRequiredViewAsType(source, R.id.member_rank_rv, "field 'mRvMemberRank'", RecyclerView.class);
        target.mProgressbarArch = Utils.findRequiredViewAsType(source, R.id.member_rank_progressbar_arch, "field 'mProgressbarArch'", ColorArcProgressBar.class);
    }

    @Override
    public void unbind() {
        MemberRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind throws instead of clearing
        // again.
        this.target = null;

        target.mRvMemberRank = null;
        target.mProgressbarArch = null;

    }
}
