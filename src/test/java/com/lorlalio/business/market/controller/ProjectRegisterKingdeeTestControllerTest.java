/*
 * Pushes a market project to an ERP through the kingdeeTest endpoints and reads the result from
 * erp_stub_bill, where the test expects form UNW_XMLXD bills to land. One test creates, updates
 * and deletes bill KD-979 in sequence, and each step relies on the one before it. The other test
 * checks the refusals when the ERP holds no such bill or the project does not exist.
 */
package com.lorlalio.business.market.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProjectRegisterKingdeeTestControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-market-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (97901, 1, 'O979', '金蝶公司', 1, 0)");
        // REPLACE rewrites the project row in full, restoring the name that the update step
        // changes, so each run starts from the same data.
        jdbcTemplate.update("REPLACE INTO tcx_project (id, tenant_id, code, name, org_id, status, planned_commencement_date, dr)"
                + " VALUES (97902, 1, 'KD-979', '金蝶项目', 97901, '2', '2026-03-01', 0)");
        // The stub bill is deleted so that the update-only test finds the ERP without it.
        jdbcTemplate.update("DELETE FROM erp_stub_bill WHERE form_id = 'UNW_XMLXD' AND number = 'KD-979'");
    }

    /**
     * Reads the stored model JSON of bill KD-979; queryForObject fails unless exactly one such
     * bill exists.
     */
    private JSONObject model() {
        return JSON.parseObject(jdbcTemplate.queryForObject("SELECT model FROM erp_stub_bill WHERE form_id = 'UNW_XMLXD' AND number = 'KD-979'", String.class));
    }

    @Test
    void aProjectIsCreatedUpdatedAndDeletedInTheErp() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/projectRegister/kingdeeTest/pushSaveOrUpdate").param("projectId", "97902").param("createOperation", "true"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("推送成功"));
        JSONObject model = model();
        // One joined string checks the name, status '2', the creating org's code O979 from org
        // 97901, and the planned start date.
        assertEquals("金蝶项目/2/O979/2026-03-01", model.getString("FName") + "/" + model.getString("FProjectStatus") + "/"
                + model.getJSONObject("FCreateOrgId").getString("FNumber") + "/" + model.getString("FPlannedSstartDate"));

        // The name is changed only in the database, so the update push is expected to read it
        // afresh from the project.
        jdbcTemplate.update("UPDATE tcx_project SET name = '金蝶项目二' WHERE id = 97902");
        mvc(SERVICE).perform(get(SERVICE, "/projectRegister/kingdeeTest/pushSaveOrUpdate").param("projectId", "97902").param("createOperation", "false"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("金蝶项目二", model().getString("FName"));

        mvc(SERVICE).perform(get(SERVICE, "/projectRegister/kingdeeTest/deleteProjectRegisterDetail").param("projectId", "97902"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("删除成功"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM erp_stub_bill WHERE form_id = 'UNW_XMLXD' AND number = 'KD-979'", Integer.class));
    }

    @Test
    void aProjectTheErpDoesNotHoldCannotBeUpdatedOrDeleted() throws Exception {
        // A createOperation of false for a project never pushed is expected to fail with a message
        // naming code KD-979.
        mvc(SERVICE).perform(get(SERVICE, "/projectRegister/kingdeeTest/pushSaveOrUpdate").param("projectId", "97902").param("createOperation", "false"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("金蝶中没有编码为KD-979的项目"));
        // 97903 was never seeded, so the delete is refused for a missing project.
        mvc(SERVICE).perform(get(SERVICE, "/projectRegister/kingdeeTest/deleteProjectRegisterDetail").param("projectId", "97903"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("项目不存在或已被删除。"));
    }
}
