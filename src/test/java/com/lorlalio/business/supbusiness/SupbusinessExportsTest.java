/*
 * Checks that each supplier-side export endpoint of ejc-supbusiness-web answers with its export
 * filled from a row stored for the test. The test lists one row per export and hands the whole
 * table, together with the service name, to assertExportsCarry from ExportTemplateTestSupport.
 */
package com.lorlalio.business.supbusiness;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-supbusiness-web: each answers its template filled with a stored row.
 */
class SupbusinessExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row holds the export path, the table named through sup(...), a row id that differs
        // per export (96402001 to 96402008), the columns to fill and their values. The two detail
        // exports fill material_code where the others fill bill_code.
        Object[][] exports = {
                {"/concreteDelivery/excelExport", sup("ejc_promaterial_concrete_delivery"), 96402001, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/concreteOrder/excelExport", sup("ejc_promaterial_concrete_order"), 96402002, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/concreteOrderDetail/excelExport", sup("ejc_promaterial_concrete_order_detail"), 96402003, "org_id, material_code", "1, 'EXP-materialCode'"},
                {"/materialCheck/excelExport", sup("ejc_promaterial_check"), 96402004, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/materialOrder/excelExport", sup("ejc_promaterial_order"), 96402005, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/materialOrderDetail/excelExport", sup("ejc_promaterial_order_detail"), 96402006, "org_id, material_code", "1, 'EXP-materialCode'"},
                {"/reconciliation/excelExport", sup("ejc_promaterial_reconciliation"), 96402007, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/settlement/excelExport", sup("ejc_promaterial_settlement"), 96402008, "org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
