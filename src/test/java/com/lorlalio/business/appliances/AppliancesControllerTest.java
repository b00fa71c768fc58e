/*
 * Exercises the measuring-instrument and test-inspection endpoints of one service. Each test
 * empties the three appliance tables, stores its own rows through jdbcTemplate, posts JSON through
 * mvc(SERVICE), then checks the JSON answer and sometimes rereads the tables. The org row and the
 * bill-code rule are stored with INSERT IGNORE, so they stay between tests and a rerun does not
 * fail on duplicate keys.
 */
package com.lorlalio.business.appliances;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Measuring instruments and test inspections of ejc-appliances-web.
 */
class AppliancesControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-appliances-web";

    @BeforeEach
    void seed() {
        // Clearing every appliance table before each test keeps the totals and single-row reads
        // below exact, since rows left by earlier tests would otherwise be counted.
        for (String table : new String[] {"metering_report", "metering_records", "test_inspection"}) {
            jdbcTemplate.update("DELETE FROM ejc_appliances_" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (35001, 1, 'Invoice_Open_Apply_Code', 'KP', 3, 0)");
    }

    @Test
    void instrumentListShowsItsChangesButNotItsRegistration() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_appliances_metering_report (id, tenant_id, org_id, metering_name, dr) VALUES (35301, 1, 1, '全站仪', 0)");
        // The instrument gets two change rows: a registration and a later change. Only the later
        // one may appear as a child of the listed instrument.
        jdbcTemplate.update("INSERT INTO ejc_appliances_metering_records (id, tenant_id, metering_id, change_type, bill_code, create_time, dr) VALUES"
                + " (35311, 1, 35301, '登记', 'R1', '2026-01-02 08:00:00', 0), (35312, 1, 35301, '检定', 'R2', '2026-02-03 08:00:00', 0)");
        // The child carries the change type in meteringName and only the date part of its
        // create_time in meteringCode, so the time of day is dropped.
        mvc(SERVICE).perform(post(SERVICE, "/meteringReport/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].children.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].children[0].meteringName").value("检定"))
                .andExpect(jsonPath("$.data.records[0].children[0].meteringCode").value("2026-02-03"));
    }

    @Test
    void savedInspectionTakesACodeAndIsFoundByItsReport() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/testInspection/saveOrUpdate")
                .content("{\"testName\":\"钢筋拉伸\",\"reportCode\":\"BG-7\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject throws unless exactly one row exists, so this also shows that the save
        // stored a single row, and that row got a bill code.
        assertNotNull(jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_appliances_test_inspection", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/testInspection/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"BG-7\"}"))
                .andExpect(jsonPath("$.data.records[0].testName").value("钢筋拉伸"));
        // Counting again after the search shows that queryList read the row without adding one.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_appliances_test_inspection", Integer.class));
    }
}
