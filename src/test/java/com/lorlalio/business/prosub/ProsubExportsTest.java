/*
 * Calls export endpoints of ejc-prosub-web and checks, through the shared export assertions, that
 * each answer carries a value from stored or posted data. One test lists exports as rows. One
 * posts a detail row to the two settlement detail sheets. One seeds an approved inner settle, with
 * its process and finished task, before asking for output statistics by company and by project.
 */
package com.lorlalio.business.prosub;

import com.lorlalio.ExportTemplateTestSupport;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-prosub-web: each answers its template filled with a stored row.
 */
class ProsubExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row gives the path, the table, a row id, then a column list and a value list that
        // pair up one to one, so bill_code gets 'EXP-billCode'.
        Object[][] exports = {
                {"/processSettle/excelExport", "ejc_prosub_settle", 96401601, "org_id, settle_type, signature_status, bill_state, bill_code", "1, 0, 1, 0, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    /** The applied (0) and the first audit's (1) detail sheets keep a detail's id whole, as their imports find it. */
    @Test
    void theSettlementDetailSheetsKeepTheDetailIds() throws Exception {
        // 1790000000000000001 is above 2^53, so passing it through a double would round its last
        // digits. The assertion looks for every digit.
        for (String exportType : new String[]{"0", "1"}) {
            assertExportCarries(SERVICE, post(SERVICE, "/processSettle/excelReportDetail").param("exportType", exportType)
                    .content("[{\"contractDetailId\":1790000000000000001,\"detailName\":\"土方开挖\"}]"), "1790000000000000001");
        }
    }

    /** A company's projects (type 1) and a project's companies (type 2) with an inner settle approved this month. */
    @Test
    void theOutputStatisticsListTheApprovedInnerSettles() throws Exception {
        // Each run removes the previous run's rows first, so the fixed ids can be inserted again.
        jdbcTemplate.update("DELETE FROM ejc_prosub_inner_settle WHERE id = 96450201");
        jdbcTemplate.update("DELETE FROM ejc_bpm_process WHERE id = 96450202");
        jdbcTemplate.update("DELETE FROM ejc_bpm_task WHERE id = 96450202");
        jdbcTemplate.update("INSERT INTO ejc_prosub_inner_settle (id, tenant_id, dr, company_id, project_id, tax_mny, bill_state) VALUES (96450201, 1, 0, 1, 96450203, 100, 3)");
        // A time of 00:00:01 today falls in the current month on whatever day the test runs. The
        // task's 'done' state and end time mark the approval.
        jdbcTemplate.update("INSERT INTO ejc_bpm_process (id, tenant_id, bill_id, start_time) VALUES (96450202, 1, 96450201, ?)", LocalDate.now() + " 00:00:01");
        jdbcTemplate.update("INSERT INTO ejc_bpm_task (id, tenant_id, process_id, state, end_time) VALUES (96450202, 1, 96450202, 'done', ?)", LocalDate.now() + " 00:00:01");
        // The fragment starts with a comma because it is appended after the type field to complete
        // one JSON object.
        String query = ",\"date\":\"" + LocalDate.now() + " 12:00:00\",\"orgVOList\":[{\"id\":1,\"name\":\"EXPB公司\"}],"
                + "\"managerDepartmentList\":[{\"id\":96450203,\"name\":\"EXPB项目部\"}]}";
        // Type 1 lists the company's projects, so the project name must appear. Type 2 lists the
        // project's companies and expects the company name.
        assertExportCarries(SERVICE, post(SERVICE, "/outputStatistics/exportOutputStatistics").content("{\"type\":1" + query), "EXPB项目部");
        assertExportCarries(SERVICE, post(SERVICE, "/outputStatistics/exportOutputStatistics").content("{\"type\":2" + query), "EXPB公司");
    }
}
