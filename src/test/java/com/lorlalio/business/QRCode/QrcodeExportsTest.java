package com.lorlalio.business.QRCode;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-qrcode-web: each answers its template filled with a stored row.
 */
class QrcodeExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-qrcode-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        Object[][] exports = {
                {"/qrCode/excelExport", "ejc_qrcode", 96401701, "org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
