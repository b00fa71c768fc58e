/*
 * Hands the shared export checks a table of cases and one template download; the seeding and
 * assertions live in ExportTemplateTestSupport.
 */
package com.lorlalio.business.zdstender;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-zdstender-web: each answers its template filled with a stored row.
 */
class ZdstenderExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row holds the export path, its _zds table, a fixed row id, a column list, and SQL
        // literals in the same order. The requirementSubmit and requirementSummary rows need extra
        // columns such as parent_org_id beside their EXP- value.
        Object[][] exports = {
                {"/addsup/excelExport", zds("ejc_tender_addsup"), 96402701, "bill_code", "'EXP-billCode'"},
                {"/cancel/excelExport", zds("ejc_tender_cancel"), 96402702, "bill_code", "'EXP-billCode'"},
                {"/centralPurType/excelExport", zds("ejc_tender_central_pur_type"), 96402703, "code", "'EXP-code'"},
                {"/reportSign/excelExport", zds("ejc_tender_report_sign"), 96402704, "supplier_code", "'EXP-supplierCode'"},
                {"/requirementSubmit/excelExport", zds("ejc_tender_requirement_submit"), 96402706, "parent_org_id, appr_status, bill_state, bill_code", "1, 0, 0, 'EXP-billCode'"},
                {"/requirementSummary/excelExport", zds("ejc_tender_requirement_summary"), 96402707, "parent_org_id, require_num, ref_bill_code", "1, 2, 'EXP-refBillCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void theRequirementImportTemplateDownloads() throws Exception {
        // Passes the download request together with the text that the downloaded template is
        // checked for.
        assertTemplateDownload(SERVICE, get(SERVICE, "/requirementSubmit/download"), "物资名称");
    }
}
