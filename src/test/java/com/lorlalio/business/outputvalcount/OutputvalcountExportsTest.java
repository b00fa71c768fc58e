/*
 * Drives the inherited assertExportsCarry over the two export endpoints of the outputvalcount
 * service, with one row of seed data per export.
 */
package com.lorlalio.business.outputvalcount;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-outputvalcount-web: each answers its template filled with a stored row.
 */
class OutputvalcountExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-outputvalcount-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row holds the export path, the table to seed, a row id, the column list and the SQL
        // values for those columns.
        Object[][] exports = {
                {"/meetingMinutes/excelExport", "t_outputvalcount_meeting_minutes", 96400601, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/projectInfoRegister/excelExport", "t_project_info_register", 96400602, "org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
