package com.Solderia.Fresh.fuc.main.common.qrcode;

/**
 * Event carrying a scanned code.
 */
public class QrCodeSuccessModel {

    private String result;

    public String getResult() {
        return result;
    }
}
