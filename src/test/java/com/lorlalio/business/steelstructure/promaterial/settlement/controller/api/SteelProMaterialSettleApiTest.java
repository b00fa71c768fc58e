/*
 * Exercises steel material settlements under bill type STEEL_PROMATERIAL_SETTLE. Seed resets one
 * contract and four settlements. The sum test reads those settlements through the project query.
 * The approval test takes one contract-bound settlement through the submit gate and then final
 * approval, changing the contract's performance_status in between and reading it back at the end.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Steel material settlements: the no-contract settled sum of a project, and the approval hook's
 * contract gate and seal.
 */
class SteelProMaterialSettleApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps one bill type registration across runs, while the settlement and
        // contract rows below are deleted and re-inserted so their values start fresh every time.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160571, 1, 'STEEL_PROMATERIAL_SETTLE', 'promaterialSettlement', 0)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_settlement WHERE id BETWEEN 160572 AND 160576");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id = 160579");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, contract_name, performance_status, dr) VALUES (160579, 1, '钢材合同', '5', 0)");
        // Project 160570 has 100.5 and 20 with no contract, and 300 tied to contract 160579;
        // settlement 160575 belongs to project 160578.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement (id, tenant_id, project_id, contract_id, settlement_tax_mny, settlement_type, signature_type, dr) VALUES"
                + " (160572, 1, 160570, NULL, 100.5, 0, 0, 0), (160573, 1, 160570, NULL, 20, 1, 0, 0),"
                + " (160574, 1, 160570, 160579, 300, 0, 1, 0), (160575, 1, 160578, NULL, 7, 0, 0, 0)");
    }

    @Test
    void sumsTheSettlementsWithNoContractOfTheProject() throws Exception {
        // Expected 120.5 = 100.5 + 20: the 300 row is left out by its contract and the 7 row by
        // its project, and settlement_type 0 and 1 both count.
        mvc(SERVICE).perform(get(SERVICE, "/api/proMaterialSettle/querySettleMnyProjectId?projectId=160570"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.settleTaxMny").value(120.5));
    }

    @Test
    void aSettlementOfAFrozenContractIsRefusedAndAFinalOneSealsItsContract() throws Exception {
        // With the contract at performance_status '5', the submit gate answers code 1 with a
        // message that names the contract.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=STEEL_PROMATERIAL_SETTLE&billId=160574&state=0"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("合同{钢材合同},状态为：已冻结不可进行此操作！"));
        // Setting the status to '2' lets the same submit pass, so the gate turns on this column
        // alone.
        jdbcTemplate.update("UPDATE ejc_promaterial_contract SET performance_status = '2' WHERE id = 160579");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=STEEL_PROMATERIAL_SETTLE&billId=160574&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // the settle pool refuses a settlement whose contract is not in the contract pool, so the approval ends refused after the seal
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROMATERIAL_SETTLE&billId=160574&state=1"))
                .andExpect(jsonPath("$.msg").value("结算单推送结算池异常!"));
        // The contract reads '3' afterwards, so the seal is written even though the approval call
        // reports the push failure.
        assertEquals("3", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_promaterial_contract WHERE id = 160579", String.class));
    }
}
