/*
 * Runs one fingerprint identification with FingerprintManager while a BiometricPromptDialog is on
 * screen. authenticate shows the dialog first and then starts the scan. Both share one
 * CancellationSignal, so any way of leaving the dialog stops the scan. Each scan result updates
 * the dialog and is forwarded to the caller's callback.
 */
package com.Solderia.Fresh.common.weight.fingerprint;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;


/**
 * API 23-27的指纹识别：FingerprintManager加BiometricPromptDialog界面
 */
public class BiometricPromptApi23 implements IBiometricPromptImpl {
    private final Activity activity;
    private final String action;
    private final FingerprintManager fingerprintManager;

    public BiometricPromptApi23(Activity activity, String action) {
        this.activity = activity;
        this.action = action;
        // This may be null where the service is absent. The two checks below then report false,
        // and authenticate needs a non-null manager.
        this.fingerprintManager = activity.getSystemService(FingerprintManager.class);
    }

    public boolean hasEnrolledFingerprints() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    @Override
    public void authenticate(CancellationSignal cancel, final BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        // A signal passed in lets the caller stop the scan too; without one, a private signal is
        // made.
        final CancellationSignal cancellationSignal = cancel == null ? new CancellationSignal() : cancel;
        final BiometricPromptDialog dialog = BiometricPromptDialog.newInstance(action);
        dialog.setActionCallback(new BiometricPromptDialog.OnBiometricPromptDialogActionCallback() {
            @Override
            public void onUsePassword() {
                cancellationSignal.cancel();
                callback.onUsePassword();
            }

            @Override
            public void onDismissed() {
                cancellationSignal.cancel();
            }

            @Override
            public void onCancel() {
                cancellationSignal.cancel();
                callback.onCancel();
            }
        });
        dialog.show(activity.getFragmentManager(), "BiometricPromptDialog");
        // No crypto object, no flags and no handler are passed. The dialog gets a state code for
        // each outcome.
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                dialog.updateState(3);
                callback.onError(errorCode, String.valueOf(errString));
            }

            @Override
            public void onAuthenticationFailed() {
                dialog.updateState(2);
                callback.onFailed();
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.updateState(4);
                callback.onSuccess();
            }
        }, null);
    }
}
