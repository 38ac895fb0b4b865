/*
 * Renders one reward button per PrintingBtnBean and routes clicks back to the owning
 * PrintingListFragment. Enabled items show black text and the remote image from their url, and
 * disabled items show gray text and a local placeholder. Clicks reach the fragment only for
 * enabled items.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * Rewards - button list adapter, shows a clickable gift/coupon button per reward.
 */
public class PrintingBtnListAdapter extends BaseQuickAdapter<PrintingBtnBean, BaseViewHolder> {

    /**
     * Receives onRewardSelected when an enabled button is tapped; it is set once in the
     * constructor and used by every bound row.
     */
    protected PrintingListFragment fragment;

    public PrintingBtnListAdapter(int layoutResId, List<PrintingBtnBean> data, PrintingListFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrintingBtnBean item) {
        TextView tvInvestName = helper.getView(R.id.printing_fragment_tv_gift_coupons);
        ImageView ivInvest = helper.getView(R.id.printing_fragment_iv_gift_coupons);

        tvInvestName.setText(item.getName());
        // isShow drives both the text colour and the image source, so a row never mixes enabled
        // text with the disabled image.
        if (item.isShow()) {
            tvInvestName.setTextColor(mContext.getResources().getColor(R.color.black_color_000000));
            Glide.with(mContext).load(item.getUrl()).into(ivInvest);
        } else {
            tvInvestName.setTextColor(mContext.getResources().getColor(R.color.gray_color_bdbebf));
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.iv_stamp_btn_bg_no)).into(ivInvest);
        }

        // The listener is installed on every bind and reads the bound item, so a recycled row
        // never acts on a previous item; disabled items are ignored here rather than made
        // unclickable.
        helper.getView(R.id.printing_btn_cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isShow()) {
                    fragment.onRewardSelected(item.getId(), item.getName(), item.getGoUrl());
                }
            }
        });
    }
}
