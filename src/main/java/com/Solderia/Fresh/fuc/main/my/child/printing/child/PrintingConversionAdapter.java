/*
 * Binds redemption history records to list rows. Each row shows the record's title, its creation
 * time and its stamp count with a sign. The creation time text is parsed with the pattern
 * "yyyy-MM-dd HH:mm:ss" and then re-formatted with "yyyy年MM月dd日 HH:mm". Type 1 rows get "- " and a
 * visible arrow, and every other type gets "+ " and no arrow.
 */
package com.Solderia.Fresh.fuc.main.my.child.printing.child;

import android.view.View;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrintingConversionAdapter extends BaseQuickAdapter<PrintingConversionModel.DataBean, BaseViewHolder> {


    public PrintingConversionAdapter(int layoutResId, List<PrintingConversionModel.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * 时间戳转换为人性化yyyy年MM月dd日 HH:mm
     */
    public static String formatTimestamp(long cc_time) {
        // Stays null if formatting throws, so callers can get null back instead of text.
        String retStrFormatNowDate = null;
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        try {
            // The long is turned into a string and parsed back, so the Date gets the same
            // millisecond value that was passed in; formatting uses the device's default time
            // zone.
            retStrFormatNowDate = sdFormatter.format(new Date(Long.parseLong(String.valueOf(cc_time))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStrFormatNowDate;

    }

    /**
     * 字符串转日期Date ("yyyy-MM-dd HH:mm:ss")
     */
    public static Date parseDate(String formatDate) {
        // Returns null when the text is missing or does not match the pattern.
        Date date = null;
        // A new formatter is created on every call, so no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = formater.parse(formatDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintingConversionModel.DataBean item) {
        helper.setText(R.id.converson_item_tv_name, item.getRedemptionTitle());
        // A null or unparseable time makes parseDate return null, and the row then shows an empty
        // string instead of calling formatTimestamp.
        Date credate = parseDate(item.getCredateTime());
        helper.setText(R.id.converson_item_tv_time, credate != null ? formatTimestamp(credate.getTime()) : "");

        TextView tvNum = helper.getView(R.id.converson_item_tv_num);

        // Type 1 selects the minus sign and the arrow. For example, type 1 with stamp count "3"
        // shows "- 3", and type 2 shows "+ 3".
        if (item.getRedemptionType() == 1) {
            helper.getView(R.id.converson_item_iv_arrow).setVisibility(View.VISIBLE);
            tvNum.setText("- " + item.getRedemptionStampNum());
        } else {
            helper.getView(R.id.converson_item_iv_arrow).setVisibility(View.GONE);
            tvNum.setText("+ " + item.getRedemptionStampNum());
        }

    }
}
