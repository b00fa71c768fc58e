/*
 * One table drives a single call to assertExportsCarry, and each row is one export of the service.
 * Each row gives the export path, the table, a row id of its own, a column list, and SQL literals
 * for those columns in the same order. A second test downloads the claim records import template.
 */
package com.lorlalio.business.pro.income;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-proincome-web: each answers its template filled with a stored row.
 */
class ProincomeExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row has a distinct id, so seeding one row cannot clash with another. Rows whose
        // lists start with org_id, bill_state, quote_status or parent_org_id give those columns
        // values next to the EXP- marker column.
        Object[][] exports = {
                {"/architect/excelExport", "ejc_income_architect", 96401101, "name", "'EXP-name'"},
                {"/budgetCost/excelExport", "ejc_income_budget_cost", 96401102, "detail_index", "'EXP-detailIndex'"},
                {"/budgetDetail/excelExport", "ejc_income_budget_detail", 96401103, "detail_index", "'EXP-detailIndex'"},
                {"/budgetFee/excelExport", "ejc_income_budget_fee", 96401104, "detail_index", "'EXP-detailIndex'"},
                {"/budgetMeasure/excelExport", "ejc_income_budget_measure", 96401105, "detail_index", "'EXP-detailIndex'"},
                {"/budgetOther/excelExport", "ejc_income_budget_other", 96401106, "detail_index", "'EXP-detailIndex'"},
                {"/budgetSub/excelExport", "ejc_income_budget_sub", 96401107, "detail_index", "'EXP-detailIndex'"},
                {"/claimRecords/excelExport", "ejc_income_claim_records", 96401109, "org_id, bill_state, quote_status, bill_code", "1, 0, 0, 'EXP-billCode'"},
                {"/hisContractAgent/excelExport", "ejc_income_his_contract_agent", 96401110, "his_contract_name", "'EXP-hisContractName'"},
                {"/invoiceApply/excelExport", "ejc_income_invoice_apply", 96401111, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/outPut/excelExport", "ejc_income_out_put", 96401112, "org_id, bill_state, bill_code", "1, 0, 'EXP-billCode'"},
                {"/productionDetail/excelExport", "ejc_income_production_detail", 96401113, "org_id, production_tax_mny", "1, 64.5"},
                {"/quote/excelExport", "ejc_income_quote", 96401114, "org_id, parent_org_id, bill_state, bill_code", "1, 1, 0, 'EXP-billCode'"},
                {"/riskIdentifi/excelExport", "ejc_income_risk_identifi", 96401115, "risk_description", "'EXP-riskDescription'"},
                {"/settleReportDetail/excelExport", "ejc_income_settle_report_detail", 96401116, "org_id, create_time", "1, '2026-06-04'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void theClaimRecordsImportTemplateDownloads() throws Exception {
        // The expected text, 单据编号, is the same header that starts the sheet built in the claim
        // records import test.
        assertTemplateDownload(SERVICE, get(SERVICE, "/claimRecords/downloadClaimRecordsTemplate"), "单据编号");
    }
}
