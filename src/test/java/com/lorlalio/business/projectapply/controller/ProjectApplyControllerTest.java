/*
 * Tests the project application endpoints of one service: save with executive agents, paged
 * listing with filters and sorting, and delete. The seed empties the applications and agents and
 * adds org 1 and the XMSB rule. It stores four applications, A1 to A4, that vary in bill state,
 * org and create time, so each list query can be checked by which rows it keeps.
 */
package com.lorlalio.business.projectapply.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 项目申报: applications with their executive agents.
 */
class ProjectApplyControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-projectapply-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_sddjsproject_prj_apply");
        jdbcTemplate.update("DELETE FROM ejc_sddjsproject_prj_executive_agent");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (13301, 1, 'PRJ-APPLY-01', 'XMSB', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_sddjsproject_prj_apply (id, tenant_id, bill_code, bill_state, cn_name, project_split, org_id, create_time, dr)"
                + " VALUES (13311, 1, 'A1', 0, '滨江大桥', 1, 1, '2024-03-01 10:00:00', 0), (13312, 1, 'A2', 1, '东湖隧道', 0, 1, '2024-04-01 10:00:00', 0),"
                + " (13313, 1, 'A3', 0, '西站', 0, 99, '2024-04-02 10:00:00', 0), (13314, 1, 'A4', 2, '北环', 0, 1, '2024-04-03 10:00:00', 0)");
    }

    @Test
    void saveOrUpdateStoresTheApplicationWithItsAgents() throws Exception {
        // The agent names are joined with a comma on the saved bill, and each agent becomes a row
        // linked by project_id.
        mvc(SERVICE).perform(post(SERVICE, "/projectApply/saveOrUpdate").content("{\"cnName\":\"南湖公园\",\"projectSplit\":true,"
                + "\"executiveAgentList\":[{\"executiveAgentId\":5,\"executiveAgentName\":\"一分公司\"},{\"executiveAgentId\":6,\"executiveAgentName\":\"二分公司\"}]}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("XMSB")))
                .andExpect(jsonPath("$.data.executiveAgentNames").value("一分公司,二分公司"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_sddjsproject_prj_executive_agent a"
                + " JOIN ejc_sddjsproject_prj_apply p ON p.id = a.project_id WHERE p.cn_name = '南湖公园'", Integer.class));
        // 滨江大桥 is A1's name, so saving another application with it is refused.
        mvc(SERVICE).perform(post(SERVICE, "/projectApply/saveOrUpdate").content("{\"cnName\":\"滨江大桥\",\"executiveAgentList\":[{\"executiveAgentName\":\"一分公司\"}]}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void pageListFiltersByStateAndTimeAndPages() throws Exception {
        // States 0 and 1 drop A4, and the time range keeps A1 and A2 but not A3. A2 was created at
        // 10:00 on the range's last day, so the end bound covers that whole day. Ascending create
        // time puts A1 first.
        mvc(SERVICE).perform(post(SERVICE, "/projectApply/pageList").content("{\"pageIndex\":1,\"pageSize\":2,\"orderMap\":{\"createTime\":\"asc\"},"
                + "\"params\":{\"range\":{\"type\":\"eq\",\"value\":\"selfAndBelow\"},\"billState\":{\"type\":\"eq\",\"value\":\"0,1\"},\"createTime\":{\"type\":\"eq\",\"value\":\"2024-03-01,2024-04-01\"}}}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].cnName").value("滨江大桥"));
    }

    @Test
    void pageListSortsOnTwoFields() throws Exception {
        // Descending bill state puts A4, the only one in state 2, first.
        mvc(SERVICE).perform(post(SERVICE, "/projectApply/pageList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"orderMap\":{\"billState\":\"desc\",\"billCode\":\"desc\"},\"params\":{}}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.records[0].cnName").value("北环"));
    }

    @Test
    void pageListWithoutRangeShowsTheCurrentOrg() throws Exception {
        // With no range the list keeps org 1's A1, A2 and A4 and drops A3 of org 99.
        mvc(SERVICE).perform(post(SERVICE, "/projectApply/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{}}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.total").value(3));
    }

    @Test
    void anApprovingApplicationIsNotDeleted() throws Exception {
        // A4 in state 2 is refused; A1 in state 0 is soft-deleted.
        mvc(SERVICE).perform(post(SERVICE, "/projectApply/delete").content("[{\"id\":13314}]")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/projectApply/delete").content("[{\"id\":13311}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_sddjsproject_prj_apply WHERE id = 13311", Integer.class));
    }
}
