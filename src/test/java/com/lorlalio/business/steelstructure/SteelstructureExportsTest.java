/*
 * Checks four steel-structure Excel exports in one table-driven test through assertExportsCarry.
 */
package com.lorlalio.business.steelstructure;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-steelstructure-web: each answers its template filled with a stored row.
 */
class SteelstructureExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row pairs an export path with a table, a row id, and a column list with matching
        // SQL literals, for example budget_code with 'EXP-budgetCode'.
        Object[][] exports = {
                {"/contractConfessDetail/excelExport", "ejc_steel_contract_confess_detail", 96401901, "org_id, create_time", "1, '2026-06-04'"},
                {"/filing/excelExport", "ejc_steel_filing", 96401902, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/productionDetail/excelExport", "ejc_steel_production_detail", 96401903, "budget_code", "'EXP-budgetCode'"},
                {"/quoteDetail/excelExport", "ejc_steel_quote_detail", 96401904, "budget_code", "'EXP-budgetCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
