/*
 * Binds location entries to rows that show a name and an address, then adjusts the address after
 * layout. A one-shot global layout listener measures the address's single-line width with the
 * view's own paint and compares it with the view's width. Text wider than the view stays as it is;
 * text that fits gets a trailing newline, so it takes up an extra line. The check must wait for
 * layout because the view's width is not known before it.
 */
package com.Solderia.Fresh.fuc.main.home;

import android.text.TextPaint;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.bean.LocationListModel;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.adapter.BaseViewHolder;

import java.util.List;

public class HomeSelectMarketAdapter extends BaseQuickAdapter<LocationListModel.DataBean, BaseViewHolder> {

    public HomeSelectMarketAdapter(int layoutResId, List<LocationListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationListModel.DataBean item) {
        final TextView addressView = helper.getView(R.id.item_home_location_address);
        helper.setText(R.id.item_home_location_name, item.getName());
        // The address is set first so there is text to measure; the listener below may then
        // rewrite it.
        addressView.setText(item.getAddress());
        // This listener is added on every bind and removes itself after its first layout pass.
        ViewTreeObserver vto = addressView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                addressView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TextPaint tp = addressView.getPaint();
                // Keeps the paint's size equal to the view's so measureText matches what is drawn.
                // For example, 300 px of text in a 400 px view gets a newline, while in a 250 px
                // view it does not.
                tp.setTextSize(addressView.getTextSize());
                int textWidth = (int) tp.measureText(addressView.getText().toString());
                int viewWidth = addressView.getWidth();
                if (textWidth > viewWidth) {
                    addressView.setText(item.getAddress());
                } else {
                    addressView.setText(item.getAddress() + "\n");
                }
            }
        });
    }
}
