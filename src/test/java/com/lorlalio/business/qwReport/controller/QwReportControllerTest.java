/*
 * Checks that processing work reports turns each line of a report stored in a PostgreSQL log table
 * into a work record in the main database, with the hours scaled so that one report totals at most
 * 10. The test first writes two log rows into PostgreSQL: a profile row and the report row. It
 * then seeds a stage, a project, a work breakdown item and a bill code rule in the main database.
 * Finally it calls the endpoint with a cutoff taken just before the inserts.
 */
package com.lorlalio.business.qwReport.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.util.StreamUtils;

/**
 * The work reports of the data-exchange platform's PostgreSQL database (PgSqlUtil's default
 * address on this machine) become work records, at most 10 hours a report.
 */
class QwReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    /**
     * The report as stored in the log has two lines. The first names P1_W1 with 6 hours and a task
     * value. The second names P1_W2 with 6.5 hours and no task.
     */
    private static final String REPORT = "{\"name\":\"张三\",\"userid\":\"zs\",\"date\":\"2024-05-06\",\"on_work_time\":\"08:00\","
            + "\"report_detail\":{\"apply_time\":1714953600,\"apply_data\":{\"contents\":[{\"title\":[{\"text\":\"报工项目\"}],"
            + "\"value\":{\"children\":[{\"list\":[{\"value\":{\"selector\":{\"options\":[{\"key\":\"P1_W1\"}]}}},{\"value\":{\"new_number\":6}},"
            + "{},{\"value\":{\"selector\":{\"options\":[{\"value\":[{\"text\":\"焊接\"}]}]}}}]},"
            + "{\"list\":[{\"value\":{\"selector\":{\"options\":[{\"key\":\"P1_W2\"}]}}},{\"value\":{\"new_number\":6.5}}]}]}}]}}}";

    @Test
    void processQwReportStoresTheReportedHoursCappedAtTen() throws Exception {
        String since;
        long reportId;
        try (Connection pg = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/ejc", "ejc", "ejc");
             Statement st = pg.createStatement()) {
            // Runs the bundled cjc_pull2push_log.sql script from the classpath before any
            // statement touches that table.
            st.execute(StreamUtils.copyToString(getClass().getResourceAsStream("/pgsql/cjc_pull2push_log.sql"), StandardCharsets.UTF_8));
            // Rows with source number T012B left by earlier runs are removed, so the two inserted
            // below are the only ones with it.
            st.execute("DELETE FROM cjc_pull2push_log WHERE source_no = 'T012B'");
            // The cutoff comes from the PostgreSQL clock minus one second, so it is earlier than
            // the rows inserted next.
            ResultSet now = st.executeQuery("SELECT to_char(now() - interval '1 second', 'YYYY-MM-DD HH24:MI:SS')");
            now.next();
            since = now.getString(1);
            // The job 74 row carries the person's profile; its level value is expected on the work
            // record later.
            st.execute("INSERT INTO cjc_pull2push_log (job_id, source_no, push_status, deleted, source_detail) VALUES"
                    + " (74, 'T012B', 1, 0, '{\"name\":\"张三\",\"level\":\"中级\"}')");
            // The job 9999 row carries the report, cast to jsonb. RETURNING id gives the id that
            // begins the work records' source ids.
            try (PreparedStatement ps = pg.prepareStatement("INSERT INTO cjc_pull2push_log (job_id, source_no, push_status, deleted, source_detail)"
                    + " VALUES (9999, 'T012B', 1, 0, CAST(? AS jsonb)) RETURNING id")) {
                ps.setString(1, REPORT);
                ResultSet id = ps.executeQuery();
                id.next();
                reportId = id.getLong(1);
            }
        }
        // The work record, project and WBS tables are emptied, so each record can be fetched by
        // its source id alone.
        jdbcTemplate.update("DELETE FROM tcx_work_record");
        jdbcTemplate.update("DELETE FROM tcx_project");
        jdbcTemplate.update("DELETE FROM tcx_project_wbs");
        // a stage to match work tasks against: the second line reports none
        jdbcTemplate.update("DELETE FROM tcx_budget_stage");
        jdbcTemplate.update("INSERT INTO tcx_budget_stage (id, tenant_id, code, name, type, enabled, task_contrast, dr) VALUES (8521, 1, 'S1', '焊接', 1, 1, '焊接', 0)");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, dr) VALUES (8501, 1, 'P1', '项目一', 0)");
        jdbcTemplate.update("INSERT INTO tcx_project_wbs (id, tenant_id, project_id, code, name, dr) VALUES (8511, 1, 8501, 'W1', '工位一', 0)");
        // Bill codes for work records need the TCX_WORK_REDCORD rule, and INSERT IGNORE keeps a
        // row from an earlier run.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8351, 1, 'TCX_WORK_REDCORD', 'GS', 4, 0)");

        // 12.5 hours reported: scaled by 0.8, the last line takes what is left of 10
        mvc(SERVICE).perform(get(SERVICE, "/qwReport/processQwReport").param("time", since))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].workHour").value(4.8)).andExpect(jsonPath("$.data[1].workHour").value(5.2));
        // Each source id joins the log row id, the project code, the WBS code and the user id with
        // plus signs.
        Map<String, Object> first = jdbcTemplate.queryForMap("SELECT * FROM tcx_work_record WHERE source_id = ?", reportId + "+P1+W1+zs");
        // The first line gets 6 × 0.8 = 4.8. compareTo is used because it ignores the scale of the
        // decimal column, which equals would not.
        assertEquals(0, new BigDecimal("4.8").compareTo((BigDecimal) first.get("work_hour")));
        // The level is taken from the job 74 profile row, not from the report.
        assertEquals("中级", first.get("level"));
        // The work task is the stage matched through task_contrast against the line's task value.
        assertEquals("焊接", first.get("work_task"));
        // wbs_id resolves to item W1 under project P1.
        assertEquals(8511L, ((Number) first.get("wbs_id")).longValue());
        Map<String, Object> second = jdbcTemplate.queryForMap("SELECT * FROM tcx_work_record WHERE source_id = ?", reportId + "+P1+W2+zs");
        // 5.2 equals both 10 − 4.8 and 6.5 × 0.8, so this value alone cannot tell the two ways of
        // deriving it apart.
        assertEquals(0, new BigDecimal("5.2").compareTo((BigDecimal) second.get("work_hour")));
        assertEquals("1", second.get("success_flag"));
    }
}
