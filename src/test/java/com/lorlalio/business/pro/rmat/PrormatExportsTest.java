/*
 * Lists one row per export and hands them all to assertExportsCarry in a single call.
 */
package com.lorlalio.business.pro.rmat;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-prormat-web: each answers its template filled with a stored row.
 */
class PrormatExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row gives the export path, its table, a row id, a column list and the matching SQL
        // values. Each text value is EXP- followed by its column's name in camel case.
        Object[][] exports = {
                {"/contractDailyRent/excelExport", "ejc_prormat_contract_daily_rent", 96401501, "org_id, material_code", "1, 'EXP-materialCode'"},
                {"/contractMonthRent/excelExport", "ejc_prormat_contract_month_rent", 96401502, "org_id, material_code", "1, 'EXP-materialCode'"},
                {"/contractNumRent/excelExport", "ejc_prormat_contract_num_rent", 96401503, "org_id, material_code", "1, 'EXP-materialCode'"},
                {"/priceHistory/excelExport", "ejc_prormat_price_history", 96401504, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/totalPlanDetail/excelExport", "ejc_prormat_total_plan_detail", 96401505, "org_id, tree_index", "1, 'EXP-treeIndex'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
