/*
 * Checks the Excel exports of the appliances service. A table-driven test checks that each export
 * carries a stored row. A second test checks that every test type reaches a template. A third
 * checks that an org filter keeps the row of that org. The last two tests insert their own row and
 * delete it in finally, so the row is gone even when an assertion fails.
 */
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
        // Each entry gives an export URI, its table, a row id, a column list and literal SQL
        // values for those columns, in that order. assertExportsCarry receives them as they are.
        Object[][] exports = {
                {"/meteringReport/excelExport", "ejc_appliances_metering_report", 96400101, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/testInspection/excelExport", "ejc_appliances_test_inspection", 96400102, "org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void eachTestTypeExportsThroughItsOwnTemplate() throws Exception {
        // The row is deleted before it is inserted, so a run that stopped early cannot make the
        // insert fail.
        jdbcTemplate.update("DELETE FROM ejc_appliances_test_inspection WHERE id = 96450101");
        jdbcTemplate.update("INSERT INTO ejc_appliances_test_inspection (id, tenant_id, dr, org_id, bill_code) VALUES (96450101, 1, 0, 1, 'EXPB-billCode')");
        try {
            // Each id is sent as an eq filter on test_type. The inserted row sets no test_type,
            // yet the export must carry EXPB-billCode under every one of the five.
            for (String testType : new String[]{"1667052302743113729", "1667058098876977154", "1667058143818944514", "1667058230167080961", "1667058267043401729"}) {
                assertExportCarries(SERVICE, post(SERVICE, "/testInspection/excelExport")
                        .content("{\"params\":{\"test_type\":{\"type\":\"eq\",\"value\":\"" + testType + "\"}}}"), "EXPB-billCode");
            }
        } finally {
            // This runs in finally, so the row is removed even when one of the five exports fails
            // its check.
            jdbcTemplate.update("DELETE FROM ejc_appliances_test_inspection WHERE id = 96450101");
        }
    }

    @Test
    void inspectionExportKeepsTheChosenOrg() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_appliances_test_inspection WHERE id = 96450102");
        // The row's org_id 96450700 differs from org 1 used elsewhere. The orgId filter below
        // sends the same value, so the export must answer this row.
        jdbcTemplate.update("INSERT INTO ejc_appliances_test_inspection (id, tenant_id, dr, org_id, bill_code) VALUES (96450102, 1, 0, 96450700, 'EXPC-billCode')");
        try {
            assertExportCarries(SERVICE, post(SERVICE, "/testInspection/excelExport")
                    .content("{\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":96450700}}}"), "EXPC-billCode");
        } finally {
            jdbcTemplate.update("DELETE FROM ejc_appliances_test_inspection WHERE id = 96450102");
        }
    }
}
