/*
 * Picks an authentication implementation by API level: BiometricPromptApi28 on P and later,
 * BiometricPromptApi23 on M through O, and none below M, where impl stays null. identify starts
 * authentication with a new CancellationSignal. The capability checks combine hardware presence,
 * enrolled fingerprints and a secure keyguard. Since impl exists only on API 23 and above,
 * canAuthenticate should pass before identify is called.
 */
package com.Solderia.Fresh.common.weight.fingerprint;

import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

public class BiometricPromptManager {

    public interface OnBiometricIdentifyCallback {

        void onUsePassword();

        void onSuccess();

        void onFailed();

        void onCancel();

        void onError(int errorCode, String errorMessage);

    }

    private IBiometricPromptImpl impl;

    private Activity activity;

    public BiometricPromptManager(Activity activity, String action) {
        this.activity = activity;

        if (this.isApi28OrAbove()) {
            this.impl = new BiometricPromptApi28(activity, action);
        } else if (this.isApi23OrAbove()) {
            this.impl = new BiometricPromptApi23(activity, action);
        }
    }

    public static BiometricPromptManager create(Activity activity, String action) {
        return new BiometricPromptManager(activity, action);
    }

    private boolean isApi28OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    private boolean isApi23OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void identify( BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // A fresh signal per call lets each prompt be cancelled on its own.
            this.impl.authenticate(new CancellationSignal(), callback);
        }

    }

    public boolean hasEnrolledFingerprints() {
        // On P and later the checks query FingerprintManager directly; on M through O they
        // delegate to the API 23 implementation through a cast.
        if (this.isApi28OrAbove()) {
            FingerprintManager fm = this.activity.getSystemService(FingerprintManager.class);
            return fm != null && fm.hasEnrolledFingerprints();
        } else if (this.isApi23OrAbove()) {
            return ((BiometricPromptApi23) this.impl).hasEnrolledFingerprints();
        } else {
            return false;
        }
    }

    public boolean canAuthenticate() {
        // Evaluation short-circuits in order, so below API 23 neither the implementation casts nor
        // the service lookups run.
        return this.isApi23OrAbove() && this.isHardwareDetected() && this.hasEnrolledFingerprints() && this.isKeyguardSecure();
    }

    public boolean isHardwareDetected() {
        if (this.isApi28OrAbove()) {
            FingerprintManager fm = this.activity.getSystemService(FingerprintManager.class);
            return fm != null && fm.isHardwareDetected();
        } else {
            return this.isApi23OrAbove() ? ((BiometricPromptApi23) this.impl).isHardwareDetected() : false;
        }
    }

    public boolean isKeyguardSecure() {
        KeyguardManager manager = (KeyguardManager) this.activity.getSystemService("keyguard");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && manager.isKeyguardSecure();
    }
}
