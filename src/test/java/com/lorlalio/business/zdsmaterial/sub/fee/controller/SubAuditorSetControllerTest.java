/*
 * Builds a subcontract auditor setting for one project from its subcontracts and saves it with an
 * auditor name. It then adds a second subcontract and reads the setting again, expecting the
 * stored id to be kept and the new contract to be appended. seed empties the three zds tables
 * completely before each test, so list totals count only this test's rows. The project pool row in
 * the current database supplies the project name.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SubAuditorSetControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * The zds database name without backticks, set at the start of each seed and used as a prefix
     * with a dot.
     */
    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_sub_auditor_set");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_sub_auditor_contract_detail");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_sub_contract");
        // INSERT IGNORE keeps this project row across runs, and nothing deletes it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_project_pool_set (id, tenant_id, name, code, project_department_id, org_id, dr)"
                + " VALUES (205101, 1, '分包项目', 'XM205', 205101, 1, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_sub_contract (id, tenant_id, bill_code, contract_name, project_id, supplier_name, dr)"
                + " VALUES (205111, 1, 'FB01', '土方分包', 205101, '甲公司', 0)");
    }

    @Test
    void aStoredSettingGetsTheProjectsNewSubcontracts() throws Exception {
        // On this first read no setting is stored yet, so the response is built from the project
        // row and its single subcontract FB01.
        String built = mvc(SERVICE).perform(get(SERVICE, "/subAuditorSet/auditorSetByProjectId").param("projectId", "205101"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.projectName").value("分包项目"))
                .andExpect(jsonPath("$.data.contractDetailList[0].contractCode").value("FB01"))
                .andReturn().getResponse().getContentAsString();
        JSONObject setting = JSONObject.parseObject(built).getJSONObject("data");
        // The auditor name is written into the returned detail in place, and the whole object is
        // posted back unchanged otherwise as the save body.
        setting.getJSONArray("contractDetailList").getJSONObject(0).put("auditorName", "李四");
        String saved = mvc(SERVICE).perform(post(SERVICE, "/subAuditorSet/saveOrUpdate").content(setting.toJSONString()))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        assertEquals("李四", jdbcTemplate.queryForObject("SELECT auditor_name FROM " + zds
                + ".ejc_material_sub_auditor_contract_detail WHERE contract_id = 205111", String.class));

        // The second subcontract goes straight into the database after the save, so the stored
        // setting does not contain it yet.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_sub_contract (id, tenant_id, bill_code, contract_name, project_id, supplier_name, dr)"
                + " VALUES (205112, 1, 'FB02', '钢筋分包', 205101, '乙公司', 0)");
        // The same id as the save response shows the stored setting is read rather than rebuilt. A
        // length of 2, with FB02 at index 1, shows the new contract is appended after the stored
        // one.
        mvc(SERVICE).perform(get(SERVICE, "/subAuditorSet/auditorSetByProjectId").param("projectId", "205101"))
                .andExpect(jsonPath("$.data.id").value(JSONObject.parseObject(saved).getJSONObject("data").getString("id")))
                .andExpect(jsonPath("$.data.contractDetailList.length()").value(2))
                .andExpect(jsonPath("$.data.contractDetailList[1].contractCode").value("FB02"));
        // An empty body lists every setting, and the total is 1 because seed emptied the table.
        mvc(SERVICE).perform(post(SERVICE, "/subAuditorSet/queryList").content("{}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].auditorName").value("李四"));
    }
}
