package com.lorlalio.business.assist.rmat;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-assistrmat-web: each answers its template filled with a stored row.
 */
class AssistrmatExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        Object[][] exports = {
                {"/otherIn/excelExport", "ejc_assiststore_other_in", 96400301, "org_id, source_type, bill_state, bill_code", "1, 0, 0, 'H64-billCode'"},
                {"/outRmatContract/excelExport", "ejc_outrmat_contract", 96400302, "org_id, bill_state, contract_code", "1, 0, 'H64-contractCode'"},
                {"/outRmatLose/excelExport", "ejc_outrmat_lose", 96400303, "supplier_sign_status, bill_state, bill_code", "0, 0, 'H64-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
