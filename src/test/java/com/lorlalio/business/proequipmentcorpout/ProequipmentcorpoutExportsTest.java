package com.lorlalio.business.proequipmentcorpout;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-proequipmentcorpout-web: each answers its template filled with a stored row.
 */
class ProequipmentcorpoutExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorpout-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        Object[][] exports = {
                {"/outRentContractFreeze/excelExport", "ejc_outequipmentcorp_rent_contract_freeze", 96400901, "org_id, code", "1, 'H64-code'"},
                {"/outRentContractRelieve/excelExport", "ejc_outequipmentcorp_rent_contract_relieve", 96400902, "org_id, code", "1, 'H64-code'"},
                {"/outRentSettlement/excelExport", "ejc_outequipmentcorp_rent_settlement", 96400903, "org_id, rent_harbor_type, settlement_type, sign_status, bill_state, bill_code", "1, 0, 0, 0, 0, 'H64-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
