/*
 * Checks that each listed export of ejc-worklog-web answers its template filled with a stored row,
 * through ExportTemplateTestSupport.
 */
package com.lorlalio.business.worklog;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-worklog-web: each answers its template filled with a stored row.
 */
class WorklogExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-worklog-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each entry gives the export URI, its table, a row id, and the extra columns and values
        // that row is stored with.
        Object[][] exports = {
                {"/orgIndexSubmit/excelExport", "ejc_worklog_org_index_submit", 96402301, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/workPlanTask/excelExport", "ejc_worklog_work_plan_task", 96402302, "org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
