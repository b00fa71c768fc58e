/*
 * Checks the Excel exports of one service by handing a table of export cases and the service name
 * to the shared assertExportsCarry helper.
 */
package com.lorlalio.business.projectmanage;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-projectmanage-web: each answers its template filled with a stored row.
 */
class ProjectmanageExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-projectmanage-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row gives the export path, the table, a row id, a column list and the values for
        // those columns. All six rows use org_id 1 and the bill code 'EXP-billCode'. The
        // projectConfess row also sets service_type.
        Object[][] exports = {
                {"/customerFile/excelExport", "ejc_projectmanage_customer_file", 96401201, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/projectConfess/excelExport", "ejc_projectmanage_project_confess", 96401202, "org_id, service_type, bill_code", "1, '一级交底', 'EXP-billCode'"},
                {"/returnVisitHandle/excelExport", "ejc_projectmanage_return_visit_handle", 96401203, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/returnVisitHandleDetail/excelExport", "ejc_projectmanage_return_visit_handle_detail", 96401204, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/returnVisitPlan/excelExport", "ejc_projectmanage_return_visit_plan", 96401205, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/returnVisitRecord/excelExport", "ejc_projectmanage_return_visit_record", 96401206, "org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
