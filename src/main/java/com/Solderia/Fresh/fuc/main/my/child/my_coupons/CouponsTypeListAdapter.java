/*
 * Renders coupon rows for the status lists and opens the detail screen for tapped coupons. The
 * constructor registers the adapter as its own item click listener. convert fills one row's texts
 * and styles its status badge, and getStatusText maps the numeric status to a label. Only rows
 * with status 0 open CouponsDetailsActivity, which receives the whole item under the "couponsBean"
 * extra.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_coupons;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.common.util.TimeUtils;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class CouponsTypeListAdapter extends BaseQuickAdapter<CouponsListModel.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public CouponsTypeListAdapter(int layoutResId, List<CouponsListModel.DataBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows with status 1, 2 or any other value ignore taps.
        if (mData.get(position).getStatus() == 0){  // 未使用 可跳转详情
            Intent mIntent = new Intent(mContext, CouponsDetailsActivity.class);
            // The item travels as a Serializable extra, matching getSerializableExtra in
            // CouponsDetailsActivity.preInit.
            mIntent.putExtra("couponsBean", mData.get(position));
            mContext.startActivity(mIntent);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsListModel.DataBean item) {
        helper.setText(R.id.coupons_type_list_tv_title, item.getTitle());
        helper.setText(R.id.coupons_type_list_tv_astrict, item.getSubheading());
        helper.setText(R.id.coupons_type_list_tv_content, item.getName());
        helper.setText(R.id.coupons_type_list_tv_time, mContext.getResources().getString(R.string.period_of_validity_) + TimeUtils.extractDate(item.getStartTime())
                + mContext.getResources().getString(R.string.common_time_division) + TimeUtils.extractDate(item.getEndTime()));
        helper.setText(R.id.coupons_type_list_tv_type, getStatusText(item.getStatus()));
        TextView tv = helper.getView(R.id.coupons_type_list_tv_type);
        // The subheading view's visibility follows the description, not the subheading text: a row
        // with a description and an empty subheading still shows the view.
        if (!CommonUtil.isEmpty(item.getDescription())) {
            helper.getView(R.id.coupons_type_list_tv_astrict).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.coupons_type_list_tv_astrict).setVisibility(View.GONE);
        }
        // Status 0 gets white 13 sp text on the themed background, and other statuses get dark 16
        // sp text; setTextSize(float) takes sp units.
        if (item.getStatus() == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white_color));
            tv.setTextSize(13);
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_2radius));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_0D4A45));
            tv.setTextSize(16);
        }
    }

    /**
     * Statuses 0, 1 and 2 map to the unused, used and expired labels, and any other value gives an
     * empty label.
     */
    private String getStatusText(int status) {
        if (status == 0) {
            return mContext.getResources().getString(R.string.no_used_);
        } else if (status == 1) {
            return mContext.getResources().getString(R.string.have_been_used_);
        } else if (status == 2) {
            return mContext.getResources().getString(R.string.have_expired_);
        } else {
            return "";
        }
    }
}
