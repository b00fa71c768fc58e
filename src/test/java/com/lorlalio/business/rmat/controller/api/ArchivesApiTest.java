/*
 * Seeds three archives, two in org 1 and one in org 2, and asks the archive api for ids 14451 and
 * 14452 in org 1.
 */
package com.lorlalio.business.rmat.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * 周转材档案: the archives asked for by id, of the org given.
 */
class ArchivesApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    @Test
    void queryIdsAnswersTheArchivesOfTheIdsAndOrg() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_rmat_archives");
        jdbcTemplate.update("INSERT INTO ejc_rmat_archives (id, tenant_id, org_id, code, name, dr) VALUES"
                + " (14451, 1, 1, 'A1', '钢管', 0), (14452, 1, 2, 'A2', '扣件', 0), (14453, 1, 1, 'A3', '模板', 0)");
        // 14452 is asked for but sits in org 2, and 14453 is in org 1 but not asked for, so only
        // 14451 comes back.
        mvc(SERVICE).perform(post(SERVICE, "/api/archives/queryIds").content("{\"ids\":[\"14451\",\"14452\"],\"orgId\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].name").value("钢管"));
    }
}
