/*
 * Seeds purchase contracts across three tenants and checks, through MockMvc, the per-project sums
 * answered for tenants 1 and 2.
 */
package com.lorlalio.business.rmat.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The equipment purchase contracts' spending per project of the tenants asked for: only committed
 * and approved contracts count.
 */
class EquipmentWarnApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-equipment-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_equipment_purchase_contract");
        // Project 14310 counts 100 (state 1) plus 50.5 (state 3) = 150.5, leaving out the 70 in
        // state 0 and the 30 marked deleted; tenant 3's project 14330 is not asked for, so two
        // projects come back.
        jdbcTemplate.update("INSERT INTO ejc_equipment_purchase_contract (id, tenant_id, project_id, project_name, contract_tax_mny, bill_state, dr)"
                + " VALUES (14301, 1, 14310, '一号楼', 100, 1, 0), (14302, 1, 14310, '一号楼', 50.5, 3, 0), (14303, 1, 14310, '一号楼', 70, 0, 0),"
                + " (14304, 1, 14310, '一号楼', 30, 3, 1), (14305, 2, 14320, '二号楼', 20, 3, 0), (14306, 3, 14330, '三号楼', 9, 3, 0)");
    }

    @Test
    void equipmentProjectOutMnySumsTheEffectiveContractsOfEachProject() throws Exception {
        // tenantIds go as one comma-separated query parameter, and the two projects are expected
        // in the order 14310, 14320.
        mvc(SERVICE).perform(post(SERVICE, "/api/equipmentApi/equipmentProjectOutMny?tenantIds=1,2"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].projectId").value("14310")).andExpect(jsonPath("$.data[0].projectName").value("一号楼"))
                .andExpect(jsonPath("$.data[0].outMny").value(150.5))
                .andExpect(jsonPath("$.data[1].projectId").value("14320")).andExpect(jsonPath("$.data[1].outMny").value(20));
    }
}
