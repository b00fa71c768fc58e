package com.lorlalio.business.proequipmentcorppur;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-proequipmentp-web: each answers its template filled with a stored row.
 */
class ProequipmentcorppurExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        Object[][] exports = {
                {"/purchaseContractFreeze/excelExport", "ejc_proequipmentcorp_purchase_contract_freeze", 96401001, "org_id, bill_code", "1, 'H64-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
