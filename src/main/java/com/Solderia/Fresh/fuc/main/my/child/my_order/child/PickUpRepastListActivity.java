/*
 * Shows the repast pick-up bills of one order in a list and lets the user open a dialog for each
 * bill, with its QR code and a confirm action. Data comes either from a model passed in the
 * launching Intent or from the list presenter. Both paths fill productList and hand that same list
 * to the adapter. Tapping a row's get button opens the dialog, which encodes the bill's QR content
 * on an IO thread. A successful confirmation response shows its message, posts a refresh event on
 * AppBus and closes the screen.
 */
package com.Solderia.Fresh.fuc.main.my.child.my_order.child;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.CustomDialog;
import com.common.frame.common.adapter.BaseQuickAdapter;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.common.frame.common.bus.AppBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PickUpRepastListActivity extends BaseDrawRequestActivity<PickUpRepastListPresenter, BaseResponseModel> {
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.pick_up_repast_tv_title)
    TextView mTvRepastTitle;
    @BindView(R.id.rv_pick_up_repast_list)
    RecyclerView mRlPickUp;

    private PickUpRepastApadter repastAdapter;
    private CustomDialog dialog;
    /**
     * Points at the QR image of the dialog built most recently. createQrCode writes into whatever
     * this field holds when the bitmap arrives.
     */
    private ImageView qrCodeView;
    private String orderNo;
    private String type;
    private QueryRepastStatusModel statusModel;
    /**
     * This is the same instance the adapter received through setNewData, so a row position maps
     * directly to an index here. It stays null until a non-empty list arrives.
     */
    private List<QueryRepastBean> productList;
    private String titleMsg;

    /**
     * A new CustomDialog is built for the bill each time this is called, and it replaces the
     * dialog field.
     */
    private void showRepastDialog(QueryRepastBean bean) {
        dialog = new CustomDialog(PickUpRepastListActivity.this.getActivityContext(),
                R.layout.dialog_pick_up_repast_view);

        TextView tvBack = (TextView) dialog.getView(R.id.pick_up_repast_tv_back);
        TextView tvEnd = (TextView) dialog.getView(R.id.pick_up_repast_tv_end);
        ImageView ivLl = (ImageView) dialog.getView(R.id.pick_up_repast_iv_ll);
        // i holds the visibility applied to ivLl. It starts at 8 and becomes View.VISIBLE only for
        // a bill that is already picked up.
        int i = 8;
        if (bean.isBillNoStatus()) {
            tvEnd.setBackground(getResources().getDrawable(R.drawable.bg_black_radius));
            i = View.VISIBLE;
        } else {
            tvEnd.setBackground(getResources().getDrawable(R.drawable.bg_theme_4radius));
        }

        ivLl.setVisibility(i);
        ((TextView) dialog.getView(R.id.pick_up_repast_tv_shopname)).setText(bean.getStoreName());
        ((TextView) dialog.getView(R.id.pick_up_repast_tv_no)).setText(bean.getBillNo());
        // This must be assigned before createQrCode runs, because the asynchronous callback reads
        // this field to place the bitmap.
        qrCodeView = (ImageView) dialog.getView(R.id.pick_up_repast_iv_qrcode);

        createQrCode(bean.getPickUpOrderQRCode());

        dialog.setOnViewClickListener(R.id.pick_up_repast_tv_back, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                // This dismisses through the activity's dialog field, which is the dialog just
                // built unless another one has been opened since.
                PickUpRepastListActivity.this.dialog.dismiss();
            }
        });
        dialog.setOnViewClickListener(R.id.pick_up_repast_tv_end, new CustomDialog.OnDialogListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                // Only bills that have not been picked up yet can be confirmed
                if (!bean.isBillNoStatus()) {
                    presenter.pickUpRepast(orderNo, bean.getPickUpOrderQRCode());
                }
            }
        });
        dialog.show();
    }

    /**
     * Encodes content into a square QR bitmap 150 dp wide, converted to pixels for the device.
     * subscribeOn runs the encoding on the IO scheduler, and observeOn delivers the result on the
     * main thread, where the ImageView may be updated.
     */
    private void createQrCode(String content) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                int px = BGAQRCodeUtil.dp2px(PickUpRepastListActivity.this.getActivityContext(), 150);

                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, px);

                emitter.onNext(bitmap);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap value) {
                        qrCodeView.setImageBitmap(value);
                    }

                    // Encoding errors are ignored here, so the dialog just shows no QR image.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_pick_up_repast_list;
    }

    /**
     * "type" picks the data source. "1" reads a QueryRepastStatusModel from the "PickUpRepast"
     * extra. "2" loads the list by orderNo. Any other value leaves the list empty. orderNo is also
     * sent when a bill is confirmed.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.pick_up_list_));
        // equals is called on type directly, so the launching Intent has to supply it.
        type = getIntent().getStringExtra("type");
        titleMsg = getIntent().getStringExtra("titleMsg");
        mTvRepastTitle.setText(titleMsg);

        // The adapter has to exist before either branch runs, because refreshProductList and later
        // responses call setNewData on it.
        initRecyclerView();
        orderNo = getIntent().getStringExtra("orderNo");
        if (type.equals("1")) {
            statusModel = (QueryRepastStatusModel) getIntent().getSerializableExtra("PickUpRepast");
            refreshProductList();
        } else if (type.equals("2")) {
            presenter.loadRepastList(orderNo);
        }
    }


    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        // This listener is registered after init, so the adapter already exists. Only the get
        // button is a child click target, and the id is checked again inside.
        repastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes productList directly, which works because the adapter holds
                // this same list.
                QueryRepastBean bean = productList.get(position);
                if (view.getId() == R.id.item_pick_up_repast_tv_get) {
                    showRepastDialog(bean);
                }
            }
        });
    }

    private void initRecyclerView() {
        mRlPickUp.setLayoutManager(new LinearLayoutManager(PickUpRepastListActivity.this.getActivityContext()));
        repastAdapter = new PickUpRepastApadter(R.layout.item_pick_up_repast_view, new ArrayList<QueryRepastBean>());
        mRlPickUp.setAdapter(repastAdapter);
    }

    private void refreshProductList() {
        // A missing model or an empty list leaves the adapter on its initial empty list. getData
        // is read without a null check once statusModel is present.
        if (statusModel != null && statusModel.getData().getProductList().size() > 0) {
            productList = statusModel.getData().getProductList();
            repastAdapter.setNewData(productList);
        }
    }

    /**
     * The presenter forwards every response here unchanged, so this branches on the runtime type.
     * A list model fills the list, and a PickupQRCodeModel means a confirmation succeeded.
     */
    @Override
    public void onRequestSuccess(BaseResponseModel responseModel, BasePresenter.RequestMode mode) {
        if (responseModel instanceof QueryRepastListModel) {
            QueryRepastListModel model = (QueryRepastListModel) responseModel;
            // As in refreshProductList, only a non-empty list replaces the rows, so an empty reply
            // keeps whatever is shown.
            if (model.getData() != null && model.getData().getProductList().size() > 0) {
                productList = model.getData().getProductList();
                repastAdapter.setNewData(productList);
            }
        } else if (responseModel instanceof PickupQRCodeModel) {
            Toast.makeText(PickUpRepastListActivity.this, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
            // The event is posted before finish runs, while this screen is still alive.
            AppBus.getInstance().post("good_refresh");
            finish();
        }
    }
}
