/*
 * Runs a fingerprint prompt through the platform BiometricPrompt on Android P and later, bound to
 * a signing key in the Android Keystore. The constructor builds the prompt, and its negative
 * button depends on the action. With "center" the button only cancels; with any other value it
 * reports onUsePassword first. authenticate stores the callback and the cancellation signal,
 * generates a fresh EC key pair, prepares a SHA256withECDSA Signature from it, and starts the
 * prompt with that Signature as the crypto object. Results arrive on the main executor in the
 * inner callback, which forwards them to the caller's callback and cancels the signal on success
 * or error.
 */
package com.Solderia.Fresh.common.weight.fingerprint;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.Solderia.Fresh.FreshApplication;
import com.Solderia.Fresh.R;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

@RequiresApi(api = Build.VERSION_CODES.P)
public class BiometricPromptApi28 implements IBiometricPromptImpl {

    private BiometricPrompt biometricPrompt;
    private Activity activity;
    private String publicKeyInfo;
    private BiometricPromptManager.OnBiometricIdentifyCallback callback;
    private Signature signature;
    /**
     * This signal is shared by the negative button, the result callback and authenticate, which
     * replaces it when the caller passes null.
     */
    private CancellationSignal cancellationSignal;

    @RequiresApi(api = Build.VERSION_CODES.P)
    public BiometricPromptApi28(Activity activity, String action) {
        this.activity = activity;

        if ("center".equals(action)) {
            biometricPrompt = new BiometricPrompt.Builder(activity)
                    .setTitle("Touch ID")
                    .setDescription("請驗證已有手機指紋")
                    .setSubtitle("")
                    .setNegativeButton(FreshApplication.getInstance2().getResources().getString(R.string.common_cancel),
                            activity.getMainExecutor(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The prompt is only shown from authenticate, which assigns
                                    // this field, so it is set by the time the button can be
                                    // pressed.
                                    cancellationSignal.cancel();
                                }
                            }
                    ).build();
        } else {
            biometricPrompt = new BiometricPrompt.Builder(activity)
                    .setTitle("Touch ID")
                    .setDescription("請驗證已有手機指紋")
                    .setSubtitle("")
                    .setNegativeButton("使用密碼登錄",
                            activity.getMainExecutor(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The callback is checked for null before onUsePassword is
                                    // forwarded.
                                    if (callback != null) {
                                        callback.onUsePassword();
                                    }
                                    cancellationSignal.cancel();
                                }
                            }
                    ).build();
        }

    }

    /**
     * Opens the Android Keystore and returns the public and private key stored under the alias, or
     * null when the alias is absent. Calling load(null) is how this provider is initialised.
     */
    private KeyPair loadKeyPair(@NonNull String keyName) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(keyName)) {
            PublicKey publicKey = keyStore.getCertificate(keyName).getPublicKey();
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyName, null);
            return new KeyPair(publicKey, privateKey);
        }
        return null;
    }

    /**
     * Generates an EC signing key inside the Keystore that can be used only after user
     * authentication. When the flag is true, enrolling a new fingerprint invalidates the key.
     */
    private KeyPair generateKeyPair(@NonNull String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec
                .Builder(keyName, KeyProperties.PURPOSE_SIGN)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))//P-256 curve
                .setDigests(KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384,
                        KeyProperties.DIGEST_SHA512)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
        keyPairGenerator.initialize(builder.build());
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * Reads the key back by alias and initialises a signer with its private key, or returns null
     * when no key exists. Because the key requires authentication, the signer is passed through
     * the prompt as a CryptoObject before it can sign.
     */
    private Signature initSignature(@NonNull String keyName) throws Exception {
        KeyPair keyPair = loadKeyPair(keyName);
        if (keyPair != null) {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());
            return signature;
        }
        return null;
    }

    @Override
    public void authenticate(@Nullable CancellationSignal cancel, final BiometricPromptManager.OnBiometricIdentifyCallback callback) {

        // The callback and signal are kept in fields so the button listeners and
        // BiometricPromptCallbackImpl can reach them after this method returns.
        this.callback = callback;
        this.cancellationSignal = cancel;

        // A key pair is generated under this alias on every prompt, once canAuthenticate has
        // passed. Any failure here aborts the prompt as a RuntimeException.
        try {
            KeyPair keyPair = generateKeyPair("BiometricPromptApi28", true);
            // Joins the URL-safe Base64 public key, the alias and a fixed suffix, separated by
            // colons.
            publicKeyInfo = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.URL_SAFE) + ":BiometricPromptApi28:" + "12345";
            signature = initSignature("BiometricPromptApi28");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Replacing a null argument guarantees the prompt and its callbacks have a signal to
        // cancel.
        if (cancel == null) {
            cancellationSignal = new CancellationSignal();
        }

        cancellationSignal.setOnCancelListener(
                new CancellationSignal.OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }
        );
        // Results are delivered on the activity's main executor.
        biometricPrompt.authenticate(
                new BiometricPrompt.CryptoObject(signature),
                cancellationSignal,
                activity.getMainExecutor(),
                new BiometricPromptCallbackImpl());
    }

    /**
     * Forwards prompt results to the stored callback. Error and success cancel the signal to end
     * the session. A failed attempt only reports onFailed, because the system prompt stays open
     * for a retry, and help messages are not forwarded.
     */
    private class BiometricPromptCallbackImpl extends BiometricPrompt.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            callback.onError(errorCode, String.valueOf(errString));
            cancellationSignal.cancel();
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            callback.onFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            callback.onSuccess();
            cancellationSignal.cancel();
        }

    }
}
