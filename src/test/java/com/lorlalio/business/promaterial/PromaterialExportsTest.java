/*
 * Checks the promaterial service's Excel exports and its ledger import template through the shared
 * export helpers. One out-warehouse order line is written before each test and removed after it.
 * The line belongs to ORDER_ID, the order used by both the excelExport and the excelExportCount
 * cases.
 */
package com.lorlalio.business.promaterial;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-promaterial-web: each answers its template filled with a stored row.
 */
class PromaterialExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    /** The out-warehouse order whose line the detailed exports list. */
    private static final int ORDER_ID = 96401306;

    /**
     * The line is deleted before it is inserted, so a row left by a failed run cannot break the
     * insert on its fixed id 96401399.
     */
    @BeforeEach
    void anOrderLine() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_warehouse_order_detail WHERE id = 96401399");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_warehouse_order_detail (id, tenant_id, out_warehouse_id, material_name, dr)"
                + " VALUES (96401399, 1, " + ORDER_ID + ", '钢丝绳', 0)");
    }

    /**
     * Removing the line afterwards keeps it out of any later reads of the same table.
     */
    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_warehouse_order_detail WHERE id = 96401399");
    }

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row is the path, table, id, columns and values given to the helper. excelExportAll
        // gets its own order id, 96401308, while the other two order exports share ORDER_ID and so
        // share its line.
        Object[][] exports = {
                {"/checkImg/excelExport", "ejc_promaterial_check_img", 96401301, "org_id, create_time", "1, '2026-06-04'"},
                {"/declarePlan/excelExport", "ejc_promaterial_declare_plan", 96401302, "parent_org_id, special_purchase, refer_state, bill_state, bill_code", "1, 0, 0, 0, 'EXP-billCode'"},
                {"/declarePlanDetail/excelExport", "ejc_promaterial_declare_plan_detail", 96401303, "org_id, material_category_code", "1, 'EXP-materialCategoryCode'"},
                {"/groupPriceDetail/excelExport", "ejc_promaterial_group_price_detail", 96401304, "org_id, price", "1, 64.5"},
                {"/ledger/excelExport", "ejc_promaterial_surplus_material_ledger", 96401305, "process_state, project_name", "0, 'EXP-projectName'"},
                {"/outWarehouseOrder/excelExport", "ejc_promaterial_out_warehouse_order", ORDER_ID, "org_id, parent_org_id, bill_state, bill_code", "1, 1, 3, 'EXP-billCode'"},
                {"/outWarehouseOrder/excelExportAll", "ejc_promaterial_out_warehouse_order", 96401308, "parent_org_id, bill_state, attr_flag, claim_type, sign_status, bill_code", "1, 3, 0, 0, 0, 'EXP-billCode'"},
                {"/outWarehouseOrder/excelExportCount", "ejc_promaterial_out_warehouse_order", ORDER_ID, "org_id, parent_org_id, bill_state, bill_code", "1, 1, 3, 'EXP-billCode'"},
                {"/pMLaborInsuranceDetail/excelExport", "pm_labor_insurance_detail", 96401310, "labor_material_code", "'EXP-laborMaterialCode'"},
                {"/purchasePlanDetail/excelExport", "ejc_promaterial_purchase_plan_detail", 96401311, "bill_code", "'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void theLedgerImportTemplateDownloads() throws Exception {
        // The header text is handed to assertTemplateDownload together with the download request.
        assertTemplateDownload(SERVICE, get(SERVICE, "/ledger/importDownTemplate"), "项目编码");
    }
}
