/*
 * Checks five export endpoints of the labour-subcontract service through one shared helper.
 */
package com.lorlalio.business.sub.controller;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-laborsub-web: each answers its template filled with a stored row.
 */
class LaborsubExportsTest extends ExportTemplateTestSupport {

    /**
     * Service name used to route the export requests.
     */
    private static final String SERVICE = "ejc-laborsub-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row gives an export path, the table it reads, a fixed row id, a column and the SQL
        // string literal stored in it. The quotes inside the literal are part of the SQL.
        Object[][] exports = {
                {"/contractPayment/excelExport", "ejc_laborsub_contract_payment", 96400501, "payment_memo", "'EXP-paymentMemo'"},
                {"/recordClause/excelExport", "ejc_laborsub_contract_record_clause", 96400502, "clause_content", "'EXP-clauseContent'"},
                {"/recordDetail/excelExport", "ejc_laborsub_contract_record_detail", 96400503, "tree_index", "'EXP-treeIndex'"},
                {"/recordOtherCost/excelExport", "ejc_laborsub_contract_record_other_cost", 96400504, "tree_index", "'EXP-treeIndex'"},
                {"/recordPayment/excelExport", "ejc_laborsub_contract_record_payment", 96400505, "payment_memo", "'EXP-paymentMemo'"}
        };
        // assertExportsCarry receives the service and every row, and performs the checks for each
        // one.
        assertExportsCarry(SERVICE, exports);
    }
}
