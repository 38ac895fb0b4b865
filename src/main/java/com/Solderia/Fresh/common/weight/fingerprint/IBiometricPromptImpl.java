/*
 * Contract for one fingerprint identification run, whose results go to the callback.
 */
package com.Solderia.Fresh.common.weight.fingerprint;

import android.os.CancellationSignal;

/**
 * 指纹识别实现接口
 */
public interface IBiometricPromptImpl {

    void authenticate(CancellationSignal cancel, BiometricPromptManager.OnBiometricIdentifyCallback callback);
}
