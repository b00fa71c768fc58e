/*
 * Checks the Excel exports and two import-template downloads of the zdsmaterial web service, using
 * the helpers of ExportTemplateTestSupport. Each export entry names an endpoint, a zds table, a
 * fixed row id, and the columns and SQL values to store for that row. The material template test
 * adds one category property for the duration of the call and removes it afterwards.
 */
package com.lorlalio.business.zdsmaterial;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-zdsmaterial-web: each answers its template filled with a stored row.
 */
class ZdsmaterialExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each entry holds the path, the qualified table, the id, a comma-separated column list
        // and matching SQL literals in the same order and count. For example, material stores
        // enabled 1, blocked_flag 0 and name 'EXP-name'.
        Object[][] exports = {
                {"/contractManager/excelExport", zds("ejc_material_contract_manager"), 96402401, "contract_name", "'EXP-contractName'"},
                {"/erpInvoice/excelExport", zds("ejc_zdsmaterial_erp_invoice"), 96402402, "type_name", "'EXP-typeName'"},
                {"/matInvoice/excelExport", zds("ejc_zdsmaterial_mat_invoice"), 96402403, "bill_code", "'EXP-billCode'"},
                {"/matInvoiceInvalid/excelExport", zds("ejc_zdsmaterial_mat_invoice_invalid"), 96402404, "bill_code", "'EXP-billCode'"},
                {"/material/excelExport", zds("ejc_material_material"), 96402405, "enabled, blocked_flag, name", "1, 0, 'EXP-name'"},
                {"/priceHistory/excelExport", zds("ejc_promaterial_price_history"), 96402407, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/priceSettlement/excelExport", zds("ejc_promaterial_price_settlement"), 96402408, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/subInvoice/excelExport", zds("ejc_zdsmaterial_sub_invoice"), 96402409, "bill_code", "'EXP-billCode'"},
                {"/subInvoiceInvalid/excelExport", zds("ejc_zdsmaterial_sub_invoice_invalid"), 96402410, "bill_code", "'EXP-billCode'"},
                {"/subSettle/excelExport", zds("ejc_material_sub_settle"), 96402411, "parent_org_id, fill_status, bill_code", "1, 1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void theCategoryImportTemplateDownloads() throws Exception {
        assertTemplateDownload(SERVICE, get(SERVICE, "/materialCategory/download"), "分类编码");
    }

    /** A category's import template: the fixed columns, then its enabled properties. */
    @Test
    void theMaterialImportTemplateDownloads() throws Exception {
        String table = zds("ejc_material_category_property");
        // Deletes first, so a row left by an aborted run cannot break the insert with a duplicate
        // key.
        jdbcTemplate.update("DELETE FROM " + table + " WHERE id = 96450301");
        // Adds one enabled, required property to category 96450302, which the download request
        // below names.
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, dr, category_id, name, sequence, enabled, required_flag)"
                + " VALUES (96450301, 1, 0, 96450302, '牌号', 1, 1, 1)");
        // finally removes the property even when the download assertion fails.
        try {
            assertTemplateDownload(SERVICE, get(SERVICE, "/material/download").param("categoryId", "96450302"), "物料编码");
        } finally {
            jdbcTemplate.update("DELETE FROM " + table + " WHERE id = 96450301");
        }
    }
}
