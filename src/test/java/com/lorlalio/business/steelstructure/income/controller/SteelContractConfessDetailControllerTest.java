/*
 * Saves, lists, reads and deletes contract confession lines through /contractConfessDetail. The
 * save draws its code from the rule Invoice_Open_Apply_Code, so hiding that rule first shows the
 * save failing with nothing stored, and restoring it lets the next save through. A row in org 999
 * is added after the save to show that the list is limited to the caller's orgs.
 */
package com.lorlalio.business.steelstructure.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * Contract confession lines: a new one is saved only while the bill code service answers, and
 * the list holds the lines of the caller's orgs.
 */
class SteelContractConfessDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void savesALineOfTheCallersOrgAndListsIt() throws Exception {
        // Org 1 must exist both for the save of orgId 1 and for the org-scoped list.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_confess_detail");
        // the rule other tests share is hidden for the failing call, then given back
        jdbcTemplate.update("UPDATE ejc_support_billcode_rule SET rule_code = 'Invoice_Open_Apply_Code-160' WHERE rule_code = 'Invoice_Open_Apply_Code'");
        mvc(SERVICE).perform(post(SERVICE, "/contractConfessDetail/saveOrUpdate").content("{\"orgId\":1}"))
                .andExpect(jsonPath("$.msg").value("网络异常， 编码生成失败， 请稍后再试"));
        // The failed save left no row behind.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_steel_contract_confess_detail", Integer.class));

        jdbcTemplate.update("UPDATE ejc_support_billcode_rule SET rule_code = 'Invoice_Open_Apply_Code' WHERE rule_code = 'Invoice_Open_Apply_Code-160'");
        // INSERT IGNORE adds the rule with the CGDD prefix only when no row with that id exists
        // yet.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/contractConfessDetail/saveOrUpdate").content("{\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // Org 999 lies outside the caller's orgs, so the list below still totals 1.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_confess_detail (id, tenant_id, org_id, dr) VALUES (160421, 1, 999, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/contractConfessDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value(id));
        mvc(SERVICE).perform(get(SERVICE, "/contractConfessDetail/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.orgId").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/contractConfessDetail/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // After the delete of the saved line, only the org 999 row keeps dr 0.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_steel_contract_confess_detail WHERE dr = 0", Integer.class));
    }
}
