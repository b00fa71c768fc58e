/*
 * Tests the market service's project base-info sync, which maps an external system's project onto
 * tcx_project by source_id. sync() builds each request with the fixed source id SRC-P97, system
 * code SYS97 and organisation source id SRC-O97. seed() supplies the matching third-system and
 * organisation rows and removes any synced SRC-P97 project, so each test starts with no such
 * project.
 */
package com.lorlalio.business.market.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SynchroDataControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-market-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the system and organisation rows from failing on reruns.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (97971, 1, 'SYS97')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, source_id, dr) VALUES (97972, 1, 'O97', '同步公司', 1, 'SRC-O97', 0)");
        // The prefix match removes SRC-P97 and any id that starts with it.
        jdbcTemplate.update("DELETE FROM tcx_project WHERE source_id LIKE 'SRC-P97%'");
    }

    /**
     * syncType selects the action: in these tests 2 adds or updates and 3 disables. The JSON is
     * concatenated, so no argument may contain a quote.
     */
    private String sync(int syncType, String name, String code, String type) {
        return "{\"id\":\"SRC-P97\",\"syncType\":" + syncType + ",\"systemCode\":\"SYS97\",\"name\":\"" + name + "\",\"code\":\"" + code
                + "\",\"type\":\"" + type + "\",\"orgId\":\"SRC-O97\"}";
    }

    @Test
    void aSyncedProjectIsAddedUpdatedAndDisabled() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/sync/project/baseInfo").content(sync(2, "同步项目", "SP-97", "1"))).andExpect(jsonPath("$.code").value(0));
        // org_id 97972 and system_id 97971 are expected to be resolved from SRC-O97 and SYS97.
        // Type 1 is expected to give material_verification 1.
        assertEquals("同步项目/SP-97/97972/1/1/SYS97/97971", jdbcTemplate.queryForObject("SELECT CONCAT(name, '/', code, '/', org_id, '/', type, '/',"
                + " material_verification, '/', system_code, '/', system_id) FROM tcx_project WHERE source_id = 'SRC-P97'", String.class));
        // The same source id updates the existing row; queryForObject below would fail if a second
        // row had been added. Type 2 is expected to set material_verification to 0.
        mvc(SERVICE).perform(post(SERVICE, "/sync/project/baseInfo").content(sync(2, "同步项目二", "SP-97", "2"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("同步项目二/0", jdbcTemplate.queryForObject("SELECT CONCAT(name, '/', material_verification) FROM tcx_project"
                + " WHERE source_id = 'SRC-P97'", String.class));
        // A disable with empty name, code and type is still accepted and sets valid_status to '1'.
        mvc(SERVICE).perform(post(SERVICE, "/sync/project/baseInfo").content(sync(3, "", "", ""))).andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT valid_status FROM tcx_project WHERE source_id = 'SRC-P97'", String.class));
    }

    @Test
    void aSyncOfAnUnknownSystemOrOfANewProjectsDisablingIsRefused() throws Exception {
        // Swapping the system code for NOSYS is expected to fail with code 1 and a message that
        // quotes the unmatched code.
        mvc(SERVICE).perform(post(SERVICE, "/sync/project/baseInfo").content(sync(1, "同步项目", "SP-97", "1").replace("SYS97", "NOSYS")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("同步项目信息失败，编码【systemCode: NOSYS】无匹配的系统信息。"));
        // seed() removed the project, so the disable finds nothing to disable and is refused.
        mvc(SERVICE).perform(post(SERVICE, "/sync/project/baseInfo").content(sync(3, "", "", "")))
                .andExpect(jsonPath("$.msg").value("项目停用失败，项目在系统中不存在或已被删除。"));
    }
}
