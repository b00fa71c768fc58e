/*
 * Exercises the /other endpoints of ejc-finance-web: a save with details, the refusal of a bill
 * without them, the cost push and the org-filtered list. Both bill tables are emptied before each
 * test. Org 1 and the OTHER_COST bill code rule with prefix QT are inserted with IGNORE, so
 * repeated runs keep a single copy. After each call, the resulting rows are checked directly in
 * the database.
 */
package com.lorlalio.business.finance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OtherControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_finance_other");
        jdbcTemplate.update("DELETE FROM ejc_finance_other_detail");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (404301, 1, 'OTHER_COST', 'QT', 4, 0)");
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsDetailsAndQueryDetailReadsThemBack() throws Exception {
        // One detail line of 12.5 is sent, and the answer carries relationFlag as the string "0".
        mvc(SERVICE).perform(post(SERVICE, "/other/saveOrUpdate")
                        .content("{\"orgId\":\"1\",\"projectName\":\"一号项目\",\"otherDetailList\":[{\"subjectName\":\"材料\",\"mny\":12.5}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.relationFlag").value("0"));
        // The answer's id is not read here. The bill is found by its project name instead, which
        // is unique because the table was emptied.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_finance_other WHERE project_name = '一号项目'", Long.class);
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_finance_other_detail WHERE other_id = ?", Integer.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/other/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.otherDetailList[0].subjectName").value("材料"));
    }

    @Test
    void saveOrUpdateRefusesABillWithoutDetails() throws Exception {
        // A bill with no otherDetailList is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/other/saveOrUpdate").content("{\"orgId\":\"1\",\"projectName\":\"空\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // The seed emptied the table, so a count of 0 shows the refusal wrote no header row
        // either.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_finance_other", Integer.class));
    }

    @Test
    void pushCostMarksTheBillAndRefusesAnUnknownOne() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_finance_other (id, tenant_id, bill_code, org_id, dr) VALUES (404311, 1, 'QT-1', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/other/pushCost").content("{\"id\":\"404311\"}")).andExpect(jsonPath("$.code").value(0));
        // push_cost_flag becomes 1 on the known bill, while the unknown id 404399 is answered with
        // code 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT push_cost_flag FROM ejc_finance_other WHERE id = 404311", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/other/pushCost").content("{\"id\":\"404399\"}")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgs() throws Exception {
        // QT-3 belongs to org 99 and is left out, so total 1 leaves QT-2 of org 1.
        jdbcTemplate.update("INSERT INTO ejc_finance_other (id, tenant_id, bill_code, project_name, org_id, dr) VALUES (404321, 1, 'QT-2', '甲', 1, 0), (404322, 1, 'QT-3', '乙', 99, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/other/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("QT-2"));
    }
}
