/*
 * Shows an invite-friends screen whose button opens a bottom popup for sharing an invite message
 * by clipboard, Facebook or WhatsApp. init requests the share address through the presenter.
 * onRequestSuccess stores the returned URL and message in static fields, and every share action
 * reads those fields later. The popup is built once in init and dims the activity to alpha 0.6
 * while it is open; its dismiss listener restores full alpha. A share pressed before the response
 * arrives uses whatever the static fields hold at that moment, which may be null or a value left
 * by an earlier instance.
 */
package com.Solderia.Fresh.fuc.main.common.draw.memberplan;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.common.base.BaseDrawRequestActivity;
import com.Solderia.Fresh.common.weight.CommonPopupWindow;
import com.Solderia.Fresh.common.weight.verticaltablayout.util.DisplayUtil;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class InviteFriendsActivity extends BaseDrawRequestActivity<InviteFriendsPresenter, BaseResponseModel> {

    @BindView(R.id.iv_activity_back_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_back_title)
    TextView mTvTitle;
    @BindView(R.id.invite_friends_btn_go)
    Button mBtnGo;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    /**
     * Created once in initInvitePopup. showInvitePopup reuses it and assumes it already exists.
     */
    private CommonPopupWindow invitePopup;//invite friends popup

    /**
     * Static, so the value outlives this activity instance and is shared by every instance. Each
     * successful address response overwrites it.
     */
    private static String shareUrl;
    private static String shareMessage;

    //fbShare使用到的句柄-变量，使回调知道回调来自于哪一次分享
    private CallbackManager callbackManager;
    /**
     * shareToFacebook calls show on this dialog, so initFacebookShare must have created it and
     * registered the callback first.
     */
    private ShareDialog shareDialog;


    /**
     * Dim the activity behind the popup
     */
    private void dimBackground() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // At alpha 0.6 the window is 60% opaque. The popup's dismiss listener sets alpha back to 1
        // and clears FLAG_DIM_BEHIND, so the two steps must stay paired.
        params.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * Facebook share initial
     */
    private void initFacebookShare() {
        // Must run before the popup's Facebook action can be used, because that action depends on
        // the dialog created here.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });
    }

    /**
     * Initialize the invite_friends popup
     */
    private void initInvitePopup() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup is full width, and its height is 191 dp converted by DisplayUtil.dp2px. On a
        // screen with 3 pixels per dp that is 573 px.
        invitePopup = new CommonPopupWindow(InviteFriendsActivity.this, R.layout.dialog_popup_invite, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(InviteFriendsActivity.this, 191)) {

            private ImageView urlImage;
            private TextView urlText;

            private ImageView facebookImage;
            private TextView facebookText;
            private ImageView whatsappImage;
            private TextView whatsappText;

            private TextView cancelText;

            @Override
            protected void initEvent() {
                // Each target has an icon and a label wired to the same action. Every action then
                // dismisses the popup, so the dismiss listener always restores the background
                // afterwards.
                urlImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyInviteUrl();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                urlText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyInviteUrl();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                facebookImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToFacebook();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                facebookText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToFacebook();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                whatsappImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sharetoWhatsapp();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                whatsappText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sharetoWhatsapp();
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only dismisses the popup. Nothing is shared, and the background
                        // is restored through the dismiss listener.
                        invitePopup.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initView() {
                // initEvent attaches listeners to the views found here, so initView must run
                // before initEvent.
                View view = getContentView();

                urlImage = view.findViewById(R.id.iv_invite_url);
                urlText = view.findViewById(R.id.tv_invite_url);
                facebookImage = view.findViewById(R.id.iv_invite_facebook);
                facebookText = view.findViewById(R.id.tv_invite_facebook);
                whatsappImage = view.findViewById(R.id.iv_invite_whatsapp);
                whatsappText = view.findViewById(R.id.tv_invite_whatsapp);

                cancelText = view.findViewById(R.id.tv_cancel);
            }

            @Override
            protected void initWindow() {
                // Keeps the base window setup and then adds the dismiss listener on top of it.
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss () {
                        // Undoes dimBackground by setting alpha back to 1 and clearing
                        // FLAG_DIM_BEHIND. Any dismissal goes through here, including one not
                        // started by these buttons.
                        final WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }

            /**
             * copy the invite message to the clipboard
             */
            private void copyInviteUrl(){
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // Copies the invite message, not shareUrl, under the clip label "url". The toast
                // then confirms the copy.
                ClipData clip = ClipData.newPlainText("url", shareMessage);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, getResources().getString(R.string.share_url), Toast.LENGTH_SHORT).show();
            }

            /**
             * use facebook SDK to share url
             */
            private void shareToFacebook(){
                // When the share dialog cannot show link content, the method returns without
                // showing anything or telling the user.
                if(ShareDialog.canShow(ShareLinkContent.class)) {
                    // The message becomes the quote and shareUrl becomes the link. Both are read
                    // from the static fields as they are at the moment of the tap.
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setQuote(shareMessage)
                            .setContentUrl(Uri.parse(shareUrl))
                            .build();

                    shareDialog.show(linkContent);
                }
            }

            /**
             * send the invite message to the WhatsApp app
             */
            private void sharetoWhatsapp() {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // Setting the package limits the send intent to WhatsApp. When WhatsApp is not
                // installed, startActivity throws ActivityNotFoundException, which is caught below
                // and shown as a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, getResources().getString(R.string.share_whatsapp), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * show the invite friends popup and dim the background
     */
    private void showInvitePopup() {
        PopupWindow popupWindow = invitePopup.getPopupWindow();
        // The animation style is set again before every show. The popup is anchored to the drawer
        // at the bottom with no offset, and the background is dimmed only after it is shown.
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.showAtLocation(drawer, Gravity.BOTTOM, 0, 0);
        dimBackground();
    }


    @Override
    protected Object getContentView() {
        return R.layout.activity_invite_friends;
    }

    @OnClick(R.id.invite_friends_btn_go)
    public void onClick(View view) {
        switch (view.getId()) {
            // Only this id is handled. Any other id matches no case and does nothing.
            case R.id.invite_friends_btn_go: {
                showInvitePopup();
                break;
            }
        }
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    /**
     * Also overrides the base onRetry, so any retry the base activity triggers reloads the address
     * the same way: with a progress indicator and in FIRST mode.
     */
    @Override
    protected void onRetry() {
        presenter.loadInviteUrl(BasePresenter.ProgressStyle.PROGRESS, BasePresenter.RequestMode.FIRST);
    }

    @Override
    public void onRequestSuccess(BaseResponseModel model, BasePresenter.RequestMode mode) {

        // Other model types are ignored. Both static fields are replaced together from the same
        // response.
        if (model instanceof ShareaddressModel) {
            ShareaddressModel shareaddressModel = (ShareaddressModel) model;
            shareUrl = shareaddressModel.getData().getGoogleAddress();
            shareMessage = shareaddressModel.getData().getMessage();
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.invite_friends));
        // The address request is sent before the share dialog and popup exist. Nothing reads the
        // static fields until a share button in the popup is pressed, so this order is harmless.
        onRetry();
        initFacebookShare();
        initInvitePopup();
    }
}
