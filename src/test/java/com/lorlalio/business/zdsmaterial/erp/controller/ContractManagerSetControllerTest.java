/*
 * Exercises the contract manager endpoints. Each project has one setting row. Its lines each tie a
 * contract to an operator, and those lines are what /contractManager/queryList returns. The seed
 * writes a setting for project 92042002 with one line for contract 92042004, plus two contracts of
 * that project. Reading the setting therefore shows the stored line and a line built for the
 * contract that has none. A setting saved for project 92042010 is checked through set_id in the
 * database and then through queryDetail.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The contract manager setting of a project (a line a contract and its operator, the lines
 * stored as contract managers) and the list of the contract managers.
 */
class ContractManagerSetControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /** The statement on the zds database, where the zds material tables stand. */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_manager_set (id, tenant_id, project_id, project_code, project_name, dr)"
                + " VALUES (92042001, 1, 92042002, 'XM-92042002', '一号楼', 0)"));
        // The only stored line: contract 92042004 with operator 92042007; contract 92042005 has no
        // line.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_manager (id, tenant_id, set_id, contract_type, contract_id, contract_name, operator_id, operator_name, dr)"
                + " VALUES (92042003, 1, 92042001, '1', 92042004, '钢材采购合同', 92042007, '王经办', 0)"));
        // Both contracts belong to project 92042002; employee_id and employee_name give the
        // operator expected for a contract with no stored line.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract (id, tenant_id, contract_name, project_id, employee_id, employee_name, dr)"
                + " VALUES (92042004, 1, '钢材采购合同', 92042002, 92042007, '王经办', 0), (92042005, 1, '水泥采购合同', 92042002, 92042006, '李采购', 0)"));
    }

    @AfterEach
    void cleanUp() {
        // Deletes by project and by contract id, because the setting and line saved by the second
        // test get their ids from the service.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_contract_manager_set WHERE project_id IN (92042002, 92042010)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_contract_manager WHERE id = 92042003 OR contract_id = 92042011"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_contract WHERE id IN (92042004, 92042005)"));
    }

    @Test
    void aProjectsSettingGainsALineForEachNewContract() throws Exception {
        // Two lines come back, the stored one first, then one for contract 92042005 whose operator
        // is that contract's employee and whose contractType is 1.
        mvc(SERVICE).perform(get(SERVICE, "/contractManagerSet/contractManagerSetByProjectId?projectId=92042002"))
                .andExpect(jsonPath("$.data.projectName").value("一号楼"))
                .andExpect(jsonPath("$.data.contractDetailList.length()").value(2))
                .andExpect(jsonPath("$.data.contractDetailList[0].operatorName").value("王经办"))
                .andExpect(jsonPath("$.data.contractDetailList[1].contractId").value(92042005))
                .andExpect(jsonPath("$.data.contractDetailList[1].contractType").value("1"))
                .andExpect(jsonPath("$.data.contractDetailList[1].operatorName").value("李采购"));
        mvc(SERVICE).perform(post(SERVICE, "/contractManager/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":92042004}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].operatorName").value("王经办"));
    }

    @Test
    void aSavedSettingStoresItsLinesAsContractManagers() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/contractManagerSet/saveOrUpdate")
                .content("{\"projectId\":92042010,\"projectName\":\"二号楼\",\"contractDetailList\":[{\"contractType\":\"1\","
                        + "\"contractId\":92042011,\"contractName\":\"砂石采购合同\",\"operatorId\":92042012,\"operatorName\":\"赵经办\"}]}"))
                .andExpect(jsonPath("$.data.projectName").value("二号楼"));
        // The setting is found by project, and its id must equal the set_id of the line for
        // contract 92042011, which ties the line to the setting.
        Long setId = jdbcTemplate.queryForObject(zds("SELECT id FROM ejc_material_contract_manager_set WHERE project_id = 92042010"), Long.class);
        assertEquals(setId, jdbcTemplate.queryForObject(zds("SELECT set_id FROM ejc_material_contract_manager WHERE contract_id = 92042011"), Long.class));
        mvc(SERVICE).perform(get(SERVICE, "/contractManagerSet/queryDetail?id=" + setId))
                .andExpect(jsonPath("$.data.contractDetailList[0].operatorName").value("赵经办"));
    }
}
