/*
 * Checks that the Excel exports of ejc-zdssupbusiness-web carry rows written into the zds schema.
 * The first test hands a table of endpoint, table, id, columns and values to assertExportsCarry
 * from ExportTemplateTestSupport. The other two tests write their rows directly and post a
 * billCode or contractId filter to assertExportCarries. Rows the tests write themselves are
 * deleted in finally blocks, so a failing assertion does not leave them for the next run.
 */
package com.lorlalio.business.zdssupbusiness;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-zdssupbusiness-web: each answers its template filled with a stored row.
 */
class ZdssupbusinessExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each entry is path, table, row id, a comma-separated column list and SQL literals in the
        // same order, with strings quoted, as in org_id, notice_code against 1, 'EXP-noticeCode'.
        Object[][] exports = {
                {"/matInvoice/excelExport", zds("ejc_supbusiness_mat_invoice"), 96402501, "bill_code", "'EXP-billCode'"},
                {"/news/excelExport", zds("ejc_news"), 96402502, "title", "'EXP-title'"},
                {"/notice/excelExport", zds("ejc_supbid_notice"), 96402503, "org_id, notice_code", "1, 'EXP-noticeCode'"},
                {"/outRecord/excelExport", zds("ejc_supbusiness_out_record"), 96402504, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/sign/excelExport", zds("ejc_supbid_sign"), 96402505, "supplier_code", "'EXP-supplierCode'"},
                {"/subInvoice/excelExport", zds("ejc_supbusiness_sub_invoice"), 96402506, "bill_code", "'EXP-billCode'"},
                {"/supDelivery/excelExport", zds("ejc_supbusiness_delivery"), 96402507, "bill_code", "'EXP-billCode'"},
                {"/supOrder/excelExport", zds("ejc_supbusiness_order"), 96402508, "supplier_linker_id, bill_code", "96402512, 'EXP-billCode'"},
                {"/supOutStore/excelExport", zds("ejc_supbusiness_out_store"), 96402509, "bill_code", "'EXP-billCode'"},
                {"/supReturnGoods/excelExport", zds("ejc_supbusiness_return_goods"), 96402510, "sign_status, out_date", "1, '2026-06-04'"},
                {"/taxCotegory/excelExport", zds("ejc_supbusiness_tax_cotegory"), 96402511, "category_code", "'EXP-categoryCode'"}
        };
        // the orders export for the account's linker, whom the company side (matLinkerApi/getEntrustUserIdAndTenant) answers
        jdbcTemplate.update("REPLACE INTO " + zds("ejc_supplier_material_linker") + " (id, tenant_id, name, tenant, sup_user_id, date_type, dr)"
                + " VALUES (96402512, 1, '经办人', 1, 1, 0, 0)");
        // The linker must outlive every export in the table, so it is removed only after all of
        // them ran, whatever their outcome.
        try {
            assertExportsCarry(SERVICE, exports);
        } finally {
            jdbcTemplate.update("DELETE FROM " + zds("ejc_supplier_material_linker") + " WHERE id = 96402512");
        }
    }

    /** The other acceptances (source 2) and the rest (here one made by hand, source 1) have templates of their own. */
    @Test
    void theAcceptancesExportBySource() throws Exception {
        String table = zds("ejc_supbusiness_accept");
        // Deleting first lets the plain INSERT succeed even if an earlier run stopped before its
        // finally.
        jdbcTemplate.update("DELETE FROM " + table + " WHERE id IN (96450401, 96450402)");
        // The two acceptances differ in source_type, 1 for the hand-made one and 2 for the other,
        // and in signature_status.
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, dr, accept_type, store_type, source_type, signature_status, bill_state, bill_code)"
                + " VALUES (96450401, 1, 0, 0, 1, 1, 1, 0, 'EXPB-own'), (96450402, 1, 0, 0, 1, 2, 0, 0, 'EXPB-other')");
        try {
            // Each bill code is exported alone through an eq filter on billCode and must appear in
            // that export.
            for (String billCode : new String[]{"EXPB-own", "EXPB-other"}) {
                assertExportCarries(SERVICE, post(SERVICE, "/accept/excelExport")
                        .content("{\"params\":{\"billCode\":{\"type\":\"eq\",\"value\":\"" + billCode + "\"}}}"), billCode);
            }
        } finally {
            jdbcTemplate.update("DELETE FROM " + table + " WHERE id IN (96450401, 96450402)");
        }
    }

    /** A subcontract's lines, which the material side answers, export as its detail sheet. */
    @Test
    void aSubcontractsLinesExport() throws Exception {
        String table = zds("ejc_material_sub_contract_detail");
        // INSERT IGNORE registers the third system code 'ejc-business' once per database.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // One detail row of contract 96450412, the id the export's contractId filter asks for.
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, dr, contract_id, source_type, sort_id, project_content)"
                + " VALUES (96450411, 1, 0, 96450412, 1, 1, 'EXPB-土方开挖')");
        try {
            assertExportCarries(SERVICE, post(SERVICE, "/instructionSet/excelExportDetail")
                    .content("{\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":96450412}}}"), "EXPB-土方开挖");
        } finally {
            jdbcTemplate.update("DELETE FROM " + table + " WHERE id = 96450411");
        }
    }
}
