/*
 * Exercises the batch plan detail endpoints in one sequence: save, list, export and delete. The id
 * returned by the save is reused in each later call. The list check asserts that the saved row
 * shows up and that a seeded row under organisation 160599 does not.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Rows of the steel batch plans: saved once a bill code can be had, listed within the caller's
 * organisations.
 */
class SteelBatPlanDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Seeds bill code rule Invoice_Open_Apply_Code with prefix KP. INSERT IGNORE keeps reruns
        // from failing on id 160561.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (160561, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_bat_plan_detail WHERE id = 160562");
        // A row under organisation 160599, which is not seeded in the organisation table. The list
        // must leave it out.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_bat_plan_detail (id, tenant_id, org_id, dr) VALUES (160562, 1, 160599, 0)");
    }

    @Test
    void savesARowAndListsThoseOfTheCallersOrganisations() throws Exception {
        // Saves a row for organisation 1 and keeps the id from the reply.
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/batPlanDetail/saveOrUpdate").content("{\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // The id is read as a string and turned into a Long for the query parameter.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_bat_plan_detail WHERE id = ? AND org_id = 1", Integer.class, Long.valueOf(id)));
        // pageSize 100 makes a larger page, so the new row can be found by its id filter.
        mvc(SERVICE).perform(post(SERVICE, "/batPlanDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":100}"))
                .andExpect(jsonPath("$.data.records[?(@.id == '" + id + "')]").isNotEmpty())
                .andExpect(jsonPath("$.data.records[?(@.id == '160562')]").isEmpty());
        mvc(SERVICE).perform(post(SERVICE, "/batPlanDetail/excelExport").content("{}"))
                .andExpect(content().contentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
        // Delete takes a JSON array of objects that carry ids.
        mvc(SERVICE).perform(post(SERVICE, "/batPlanDetail/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // After the delete, no row with dr = 0 keeps that id.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_bat_plan_detail WHERE id = ? AND dr = 0", Integer.class, Long.valueOf(id)));
    }
}
