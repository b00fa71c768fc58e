/*
 * Exercises the cost-closing and company safety report endpoints of one service. The seed empties
 * both tables, adds org 1 and two code rules, and stores three cost bills that differ only in
 * tenant and parent org, so the list test can show which of them a caller sees. Each save is
 * checked for a code with its rule's prefix, the list for its scope, and delete for a soft delete.
 */
package com.lorlalio.business.profillreport.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The fill-in reports of ejc-profillreport-web: cost closing and the safety report of the company.
 */
class CostCloseControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-profillreport-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_profillreport_cost_close");
        jdbcTemplate.update("DELETE FROM ejc_profillreport_security_gs");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (13001, 1, 'COST_CLOSE_CODE', 'CBGB', 4, 0), (13002, 1, 'SECURITY_GS', 'AQGS', 4, 0)");
        // Only C1 is tenant 1 under org 1; C2 sits under org 99, which is not seeded as an org,
        // and C3 belongs to tenant 2.
        jdbcTemplate.update("INSERT INTO ejc_profillreport_cost_close (id, tenant_id, bill_code, bill_state, parent_org_id, project_name, dr)"
                + " VALUES (13011, 1, 'C1', 0, 1, '一号楼', 0), (13012, 1, 'C2', 0, 99, '二号楼', 0), (13013, 2, 'C3', 0, 1, '三号楼', 0)");
    }

    @Test
    void saveOrUpdateGivesTheNewBillItsCode() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/costClose/saveOrUpdate").content("{\"projectName\":\"四号楼\",\"parentOrgId\":1}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("CBGB")));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_profillreport_cost_close WHERE project_name = '四号楼' AND tenant_id = 1", Integer.class));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgsAndTenant() throws Exception {
        // A total of 1 means C2 and C3 are filtered out, leaving 一号楼.
        mvc(SERVICE).perform(post(SERVICE, "/costClose/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].projectName").value("一号楼"));
        // The id is sent as a string, and delete only sets dr to 1, leaving the row in place.
        mvc(SERVICE).perform(post(SERVICE, "/costClose/delete").content("[{\"id\":\"13011\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_profillreport_cost_close WHERE id = 13011", Integer.class));
    }

    @Test
    void securityGsIsSavedAndReadBack() throws Exception {
        // The saved bill's id is read from the save response so the bill can be queried back.
        String id = com.jayway.jsonpath.JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/securityGs/saveOrUpdate")
                .content("{\"parentOrgName\":\"一公司\",\"generalHazards\":7}")).andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        mvc(SERVICE).perform(get(SERVICE, "/securityGs/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.generalHazards").value(7)).andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("AQGS")));
    }
}
