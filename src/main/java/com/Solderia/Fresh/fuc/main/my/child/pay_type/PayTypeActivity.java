/*
 * Lets the user pick a single default payment method among two fixed options (the zfb and wxpay
 * rows with their checkboxes) and a server-loaded list of bound cards, and lets them add or edit
 * cards. The choice lives in one preference key, card_default_key, whose value is "zfb", "wxpay",
 * a card id, or empty. Each selection handler rewrites that key so at most one option is stored.
 * init builds the list and asks the presenter for cards, and each response comes back through
 * onRequestSuccess, which puts the stored choice back onto the checkboxes and card flags.
 */
package com.Solderia.Fresh.fuc.main.my.child.pay_type;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.util.CommonUtil;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.AddVisaMasterCardActivity;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

import java.util.ArrayList;
import java.util.List;

public class PayTypeActivity extends BaseDrawRequestActivity<PayTypePresenter, BaseResponseModel> {
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.pay_type_item_cb_zfb)
    CheckBox mCbZfb;
    @BindView(R.id.pay_type_item_cb_wxpay)
    CheckBox mCbWxpay;
    @BindView(R.id.pay_type_rv)
    RecyclerView mRvPayType;

    /**
     * Adapter created in initRecycler with an empty list; later list responses replace its rows
     * via setNewData.
     */
    private PayTypeAdapter cardAdapter;
    /**
     * Cards from the last successful list response; null until one arrives, which is why
     * clearCardChecks checks for null.
     */
    private List<CardListModel.DataBean> cardList;


    /**
     * Position in cardList of the checked card, or -1 when no card has been checked; the tap
     * handler uses it to uncheck the previous card when another is tapped.
     */
    private int selectedIndex = -1;

    @Override
    protected Object getContentView() {
        return R.layout.activity_pay_type;
    }

    /**
     * Attaches the row listeners; it dereferences cardAdapter, so initRecycler must already have
     * run.
     */
    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a card makes it the only choice, so both fixed options are unchecked
                // first.
                mCbZfb.setChecked(false);
                mCbWxpay.setChecked(false);
                CardListModel.DataBean listModel = (CardListModel.DataBean) adapter.getData().get(position);
                if (selectedIndex != -1) {
                    //判断选择对象是否已有数据 防止adpater刷新时项目被删除
                    try {
                        CardListModel.DataBean temp = (CardListModel.DataBean) adapter.getData().get(selectedIndex);
                        //将刷新前的选择值删除。保证只有一个被选中
                        spCacheBuilder.setKey("card_default_key");
                        spCacheBuilder.setValue("");
                        spCacheBuilder.commit();
                        temp.setCheck(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("PayTypeActivity", "数据被删除");
                    }
                }
                // Example: with card 0 checked, tapping card 2 unchecks card 0, sets selectedIndex
                // to 2, flags card 2 and stores its id, so the redraw shows only card 2 checked.
                selectedIndex = position;
                listModel.setCheck(true);
                //将当前选中值保存
                spCacheBuilder.setKey("card_default_key");
                spCacheBuilder.setValue(listModel.getId());
                spCacheBuilder.commit();
                // Rebinds the adapter to cardList so the changed check flags are redrawn.
                cardAdapter.setNewData(cardList);

            }
        });
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit link inside a row is handled here; the whole card bean goes to the
                // edit screen, so putExtra needs the bean to be Serializable or Parcelable.
                CardListModel.DataBean bean = (CardListModel.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.pay_type_tv_edit:
                        Intent intent = new Intent(getActivityContext(), EditCreditCardDetailsActivity.class);
                        intent.putExtra("cardDetails", bean);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Single entry point for fetching cards, reused by init, onRestart and after a successful
     * delete.
     */
    @Override
    protected void onRetry() {
        presenter.loadCardList();
    }

    @Override
    public void onRequestSuccess(BaseResponseModel xRxWebEntity, BasePresenter.RequestMode requestMode) {
        // Responses are told apart by type: a card list refreshes the screen, while a delete
        // result shows a toast and reloads the list.
        if (xRxWebEntity instanceof CardListModel) {
            CardListModel listModel = (CardListModel) xRxWebEntity;
            if (listModel.getData() != null) {
                cardList = listModel.getData();
                //显示默认选中
                spCacheBuilder.setKey("card_default_key");
                String defult = spCacheBuilder.getString("");
                // Checkboxes are only turned on here, never off, so a stored card id leaves them
                // as they were.
                if (!CommonUtil.isEmpty(defult) && defult.equals("zfb")) {
                    mCbZfb.setChecked(true);
                } else if (!CommonUtil.isEmpty(defult) && defult.equals("wxpay")) {
                    mCbWxpay.setChecked(true);
                }
                // Example: a stored value "42" with cards whose ids are "17" and "42" gives
                // selectedIndex 1 and flags only the second card, while "zfb" or "wxpay" flags no
                // card; selectedIndex changes only on a match.
                for (int i = 0; i < cardList.size(); i++) {
                    CardListModel.DataBean listModel1 = cardList.get(i);
                    if (!CommonUtil.isEmpty(defult) && defult.equals(listModel1.getId())) {
                        selectedIndex = i;
                        listModel1.setCheck(true);
                    } else {
                        listModel1.setCheck(false);
                    }
                }
                cardAdapter.setNewData(cardList);
            }
        } else if (xRxWebEntity instanceof DelCardModel) {
            showToast(getResources().getString(R.string.del_card_success));
            // Reloading after the delete drops the removed card from the list.
            onRetry();
        }
    }

    @Override
    protected void init(Bundle bundle) {
        // Title and list are set up before the first request so the response has an adapter to
        // fill.
        initTitle();
        initRecycler();
        onRetry();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    /**
     * 解除绑定dialog
     */
    private void showRelieveDialog(CardListModel.DataBean listModel) {
        // The first listener only closes the dialog; the second closes it and asks the presenter
        // to delete this card, and the result later reaches onRequestSuccess.
        commonDialog.showDialog(getResources().getString(R.string.relieve_binding_hint)
                , getResources().getString(R.string.remind_)
                , getResources().getString(R.string.common_cancel)
                , getResources().getString(R.string.common_ensure)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        //删除操作
                        presenter.deleteCard(listModel.getId());
                    }
                }, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        commonDialog.dismiss();
                    }
                });
    }

    /**
     * 清空卡列表选中状态
     */
    private void clearCardChecks() {
        // Nothing to clear before the first list has loaded.
        if (cardList == null) {
            return;
        }
        for (int i = 0; i < cardList.size(); i++) {
            CardListModel.DataBean listModel1 = cardList.get(i);
            listModel1.setCheck(false);
        }
        cardAdapter.setNewData(cardList);
    }


    private void initRecycler() {
        mRvPayType.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Starts empty; rows appear once the first card list response calls setNewData.
        cardAdapter = new PayTypeAdapter(R.layout.item_edit_pay_type_list, new ArrayList<CardListModel.DataBean>());
        mRvPayType.setAdapter(cardAdapter);
    }

    /**
     * 标题栏设置
     */
    private void initTitle() {
        mTvTitle.setText(getResources().getString(R.string.pay_type));
    }

    /**
     * 选择添加卡类型dialog
     */
    private void showCardTypeDialog() {
        String data[] = {"Master Card", "Visa Card"};
        CircleDialog.Builder builder = new CircleDialog.Builder(this);
        builder.configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.animStyle = R.style.DialogDefaultAnimation;
            }

        });
        // The tapped row's position picks the brand passed as titleMsg to the add-card screen:
        // position 0 gives MasterCard and position 1 gives Visa.
        builder.setItems(data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if (position == 0) {
                    intent = new Intent(getActivityContext(), AddVisaMasterCardActivity.class);
                    intent.putExtra("titleMsg", "MasterCard");
                    startActivity(intent);
                } else if (position == 1) {
                    intent = new Intent(getActivityContext(), AddVisaMasterCardActivity.class);
                    intent.putExtra("titleMsg", "Visa");
                    startActivity(intent);
                } else if (position == 2) {
                    intent = new Intent(getActivityContext(), AddVisaMasterCardActivity.class);
                    intent.putExtra("titleMsg", "Jcb");
                    startActivity(intent);
                }
            }
        });
        // The cancel button gets no click listener of its own; configNegative only colours its
        // text red.
        builder.setNegative(getResources().getString(R.string.common_cancel), (View.OnClickListener) null);
        builder.configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = Color.RED;
            }
        });
        builder.show();
    }

    @OnClick({R.id.pay_type_btn_binding, R.id.pay_type_rl_zfb, R.id.pay_type_rl_wxpay})
    public void onClick(View view) {
        switch (view.getId()) {
            //绑定按钮
            case R.id.pay_type_btn_binding:
                showCardTypeDialog();
                break;
            //选中支付宝
            case R.id.pay_type_rl_zfb:
                // Choosing a fixed option first unchecks every card and the other fixed option, so
                // at most one choice stays checked.
                clearCardChecks();
                mCbWxpay.setChecked(false);
                // Tapping a row that is already checked turns it off and stores an empty value,
                // leaving no default; otherwise the row is checked and "zfb" is stored.
                if (mCbZfb.isChecked()) {
                    mCbZfb.setChecked(false);
                    spCacheBuilder.setKey("card_default_key");
                    spCacheBuilder.setValue("");
                    spCacheBuilder.commit();
                } else {
                    mCbZfb.setChecked(true);
                    spCacheBuilder.setKey("card_default_key");
                    spCacheBuilder.setValue("zfb");
                    spCacheBuilder.commit();
                }
                break;
            //选中微信
            case R.id.pay_type_rl_wxpay:
                clearCardChecks();
                mCbZfb.setChecked(false);
                // Same toggle as the zfb row, storing "wxpay" when turned on.
                if (mCbWxpay.isChecked()) {
                    mCbWxpay.setChecked(false);
                    spCacheBuilder.setKey("card_default_key");
                    spCacheBuilder.setValue("");
                    spCacheBuilder.commit();
                } else {
                    mCbWxpay.setChecked(true);
                    spCacheBuilder.setKey("card_default_key");
                    spCacheBuilder.setValue("wxpay");
                    spCacheBuilder.commit();
                }
                break;
        }
    }

    /**
     * Reloads each time the activity comes back to the foreground, such as after adding or editing
     * a card in another screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRetry();
    }
}
