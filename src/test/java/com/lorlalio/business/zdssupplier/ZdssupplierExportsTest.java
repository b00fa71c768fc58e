/*
 * Hands nine export cases of ejc-zdssupplier-web to assertExportsCarry from
 * ExportTemplateTestSupport in a single call. Each case pairs an export path with a table, a row
 * id and the column values to store in that row.
 */
package com.lorlalio.business.zdssupplier;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-zdssupplier-web: each answers its template filled with a stored row.
 */
class ZdssupplierExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row holds the export path, the table name qualified by the inherited zds, a row id
        // that differs for each row, extra column names, and the matching SQL literals; strings in
        // that last field stay quoted because they are spliced into SQL.
        Object[][] exports = {
                {"/linkerEntrust/excelExport", zds("ejc_supplier_sub_linker_entrust"), 96402601, "entrust_name", "'EXP-entrustName'"},
                {"/matLinker/excelExport", zds("ejc_supplier_material_linker"), 96402602, "date_type, name", "0, 'EXP-name'"},
                {"/matLinkerEntrust/excelExport", zds("ejc_supplier_material_linker_entrust"), 96402603, "entrust_name", "'EXP-entrustName'"},
                {"/matSupplier/excelExport", zds("ejc_supplier_material"), 96402604, "code", "'EXP-code'"},
                {"/matSupplierStrategicAgreement/excelExport", zds("ejc_supplier_material_strategic_agreement"), 96402605, "org_id, company_name", "1, 'EXP-companyName'"},
                {"/supplierMajorScale/excelExport", zds("ejc_supplier_sub_major_scale"), 96402606, "erp_major_code", "'EXP-erpMajorCode'"},
                {"/supplierManager/excelExport", zds("ejc_supplier_sub_project_manager"), 96402607, "project_manager_name", "'EXP-projectManagerName'"},
                {"/supplierState/excelExport", zds("ejc_supplier_sub_state"), 96402608, "bill_code", "'EXP-billCode'"},
                {"/supplierStrategicAgreement/excelExport", zds("ejc_supplier_sub_strategic_agreement"), 96402609, "company_name", "'EXP-companyName'"}
        };
        // All nine cases go through one call, so one test covers every export listed here.
        assertExportsCarry(SERVICE, exports);
    }
}
