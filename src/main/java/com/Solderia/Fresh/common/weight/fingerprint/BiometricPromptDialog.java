/*
 * DialogFragment that shows biometric status text in one of two layouts, chosen by the static
 * layoutType that newInstance sets. With "center" it shows a small overlay with a cancel link;
 * with any other value, a full-screen white page with a use-password link. Both layouts greet the
 * user with a name read through SpCacheUtil under fresh_name_key. Callers report progress through
 * updateState with codes 1 to 4 and receive events through OnBiometricPromptDialogActionCallback.
 * Because the layout choice is static, the last newInstance call decides the layout of every
 * instance created afterwards.
 */
package com.Solderia.Fresh.common.weight.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.Solderia.Fresh.R;
import com.common.frame.common.FrameApplication;
import com.common.frame.common.utils.SpCacheUtil;

public class BiometricPromptDialog extends DialogFragment {

    /**
     * Set in onAttach. updateState needs both this field and stateText, so it should run only
     * after onAttach and onCreateView.
     */
    private Activity activity;
    /**
     * Static, so it is shared by all instances; it is read by onCreateDialog, onCreateView and
     * updateState.
     */
    private static String layoutType;
    private TextView stateText;
    private TextView usePasswordText;
    private OnBiometricPromptDialogActionCallback actionCallback;
    private TextView cancelText;
    private TextView nameText;


    /**
     * The cache builder is prepared before any view exists, because both layouts read the name
     * from it.
     */
    public BiometricPromptDialog() {
        cacheBuilder = new SpCacheUtil.Builder();
        cacheBuilder.setContext(FrameApplication.getInstance());
    }


    @SuppressLint("SetTextI18n")
    private View createCenterView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_layout_biometric_center, container);
        RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.root_view);
        rootView.setClickable(false);

        stateText = (TextView) view.findViewById(R.id.state_tv);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        nameText = (TextView) view.findViewById(R.id.tv_name);

        // The name lookup runs only on API 23 and above; below that, nameText keeps its layout
        // text.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            cacheBuilder.setKey("fresh_name_key");
            // The cached name is placed before the safe_touchid text.
            nameText.setText(cacheBuilder.getString("") + getResources().getString(R.string.safe_touchid));
        }



        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionCallback is optional. The dismissal below still runs and also fires
                // onDismissed through onDismiss.
                if (actionCallback != null) {
                    actionCallback.onCancel();
                }

                dismiss();
            }
        });

        return view;
    }

    /**
     * The action goes into the static field before construction, so onCreateDialog and
     * onCreateView pick the layout from it.
     */
    public static BiometricPromptDialog newInstance(String action) {
        layoutType = action;
        return new BiometricPromptDialog();
    }

    private void setupCenterDialog(Dialog dialog) {
        // A window feature has to be requested before the dialog content is set, which happens
        // after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.black_color_000000);
        }
    }

    private void setupCenterWindow(Window window) {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // A zero dim amount leaves the content behind the window undarkened.
            params.dimAmount = 0;
            params.flags |= 2;
            window.setAttributes(params);
            // setLayout after setAttributes stretches the window to fill the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }


    @SuppressLint("SetTextI18n")
    private View createFullView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_layout_biometric_full, container);

        RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.root_view);
        rootView.setClickable(false);


        stateText = (TextView) view.findViewById(R.id.state_tv);
        nameText = (TextView) view.findViewById(R.id.tv_name);

        // On API 23 and above, the full layout greets the user by the cached name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            cacheBuilder.setKey("fresh_name_key");
            nameText.setText("Hi，"+cacheBuilder.getString("") );
        }


        usePasswordText = (TextView) view.findViewById(R.id.use_password_tv);

        usePasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionCallback != null) {
                    actionCallback.onUsePassword();
                }

                dismiss();
            }
        });


        return view;
    }

    private void setupFullDialog(Dialog dialog) {
        // As in setupCenterDialog, the title feature is requested before any content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Maps a state code to a text and colour. 1 is the normal text, 2 the failed text, 3 the error
     * text (2 and 3 share a colour), and 4 the succeeded text. Any other value changes nothing.
     */
    public void updateState(int state) {
        switch (state) {
            case 1:
                stateText.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                stateText.setText(activity.getString(R.string.biometric_dialog_state_normal));
                break;
            case 2:
                stateText.setTextColor(ContextCompat.getColor(activity, R.color.color_f03933));
                stateText.setText(activity.getString(R.string.biometric_dialog_state_failed));
                break;
            case 3:
                stateText.setTextColor(ContextCompat.getColor(activity, R.color.color_f03933));
                stateText.setText(activity.getString(R.string.biometric_dialog_state_error));
                break;
            case 4:
                stateText.setTextColor(ContextCompat.getColor(activity, R.color.color_0D4A45));
                stateText.setText(activity.getString(R.string.biometric_dialog_state_succeeded));
                     if ("center".equals(layoutType)) {
                         // In the centre layout, success dismisses the dialog after 300 ms with
                         // the success text still showing; the full layout stays open. new
                         // Handler() binds to the calling thread's looper, so this must run on a
                         // looper thread such as the main thread.
                         new Handler().postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 dismiss();
                             }
                         }, 300);
                    }
                break;
            default:
                break;
        }
    }

    public void setActionCallback(OnBiometricPromptDialogActionCallback callback) {
        actionCallback = callback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's window exists at this point. The centred, full-size, undimmed window
        // settings are applied for both layout types.
        setupCenterWindow(getDialog().getWindow());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if ("center".equals(layoutType)) {
            setupCenterDialog(dialog);
        } else {
            setupFullDialog(dialog);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if ("center".equals(layoutType)) {
            return createCenterView(inflater, container);
        } else {
            return createFullView(inflater, container);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onDismissed fires on every dismissal, including those from the cancel and use-password
        // links, so handlers see onCancel or onUsePassword followed by onDismissed.
        super.onDismiss(dialog);
        if (actionCallback != null) {
            actionCallback.onDismissed();
        }

    }

    /**
     * Events from the dialog: the use-password link, any dismissal, and the cancel link.
     */
    public interface OnBiometricPromptDialogActionCallback {
        void onUsePassword();
        void onDismissed();
        void onCancel();
    }


    /**
     * Initialised in the constructor with FrameApplication's instance. setKey selects the entry
     * that the following getString reads.
     */
    protected SpCacheUtil.Builder cacheBuilder;

}
