package com.lorlalio.business.prosub;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-prosub-web: each answers its template filled with a stored row.
 */
class ProsubExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        Object[][] exports = {
                {"/processSettle/excelExport", "ejc_prosub_settle", 96401601, "org_id, settle_type, signature_status, bill_state, bill_code", "1, 0, 1, 0, 'H64-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
