package com.lorlalio.business.rmat;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-rmat-web: each answers its template filled with a stored row.
 */
class RmatExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        Object[][] exports = {
                {"/transfer/excelExport", "ejc_rmat_transfer", 96401801, "parent_org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
