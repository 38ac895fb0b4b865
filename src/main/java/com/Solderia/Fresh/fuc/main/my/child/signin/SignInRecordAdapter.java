/*
 * Binds each SignInItemBean to a grid cell. The title has its inner characters enlarged 1.8 times
 * and made bold. The type picks a status icon, which Glide loads from a mipmap resource; the gift
 * types 3 and 4 also set the title to color_F95852.
 */
package com.Solderia.Fresh.fuc.main.my.child.signin;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.bumptech.glide.Glide;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class SignInRecordAdapter extends BaseQuickAdapter<SignInItemBean, BaseViewHolder> {

    public SignInRecordAdapter(int layoutResId, List<SignInItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInItemBean item) {
        ImageView mIvStatus = (ImageView) helper.getView(R.id.item_sign_in_iv_title);
        TextView mTvTitle = (TextView) helper.getView(R.id.item_sign_in_tv_title);
        SpannableString msp = new SpannableString(item.getTitleName());

        //设置字体大小  1.8f表示字体是原来字体大小的多少倍
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        // The span runs from index 1 to length-1, skipping the first and last characters.
        // SigninActivity builds titles as 第, the day number and 日, so for "第12日" (length 4) only
        // "12" is enlarged.
        msp.setSpan(sizeSpan, 1, item.getTitleName().length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //设置字体大小区间大小
        msp.setSpan(styleSpan, 1, item.getTitleName().length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //设置粗体区间
        mTvTitle.setText(msp);
        // A type outside 1 to 4 leaves the icon and text color as they were.
        if (item.getType() == 1) {
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.iv_sign_in_pitch_on)).into(mIvStatus);
        } else if (item.getType() == 2) {
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.iv_sign_in_no)).into(mIvStatus);
        } else if (item.getType() == 3) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_F95852));
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.iv_sign_in_no_gift)).into(mIvStatus);
        } else if (item.getType() == 4) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_F95852));
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.iv_sign_in_yes_gift)).into(mIvStatus);
        }
    }
}
