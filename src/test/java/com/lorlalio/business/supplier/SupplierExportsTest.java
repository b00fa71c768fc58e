/*
 * Checks that each export of the supplier service answers its template filled with the stored row
 * named for it, through assertExportsCarry.
 */
package com.lorlalio.business.supplier;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-supplier-web: each answers its template filled with a stored row.
 */
class SupplierExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-supplier-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each entry gives the export path, the table, the row id, the column and the SQL literal
        // stored in that column, which the filled template must carry.
        Object[][] exports = {
                {"/supplierCourseMisconductEvaluate/excelExport", "ejc_supplier_course_misconduct", 96402101, "supplier_name", "'EXP-supplierName'"},
                {"/supplierCourseReviewEvaluate/excelExport", "ejc_supplier_course_evaluate_review", 96402102, "evaluation_content", "'EXP-evaluationContent'"},
                {"/supplierYearCourseEvaluate/excelExport", "ejc_supplier_year_evaluate_course", 96402103, "supplier_name", "'EXP-supplierName'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
