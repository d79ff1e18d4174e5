// Stand-in for czxing's BarcodeFormat.
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    QR_CODE, DATA_MATRIX, AZTEC, PDF_417, CODE_128, CODE_39, CODE_93, EAN_13, EAN_8, UPC_A, UPC_E, CODABAR, ITF;

    /** The matching format name from zxing core, QR_CODE when unknown. */
    public static BarcodeFormat of(com.google.zxing.BarcodeFormat f) {
        try {
            return valueOf(f.name());
        } catch (RuntimeException e) {
            return QR_CODE;
        }
    }
}
