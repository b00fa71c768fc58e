package com.lorlalio.business.appliances;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-appliances-web: each answers its template filled with a stored row.
 */
class AppliancesExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-appliances-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        Object[][] exports = {
                {"/meteringReport/excelExport", "ejc_appliances_metering_report", 96400101, "org_id, bill_code", "1, 'H64-billCode'"},
                {"/testInspection/excelExport", "ejc_appliances_test_inspection", 96400102, "org_id, bill_code", "1, 'H64-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
