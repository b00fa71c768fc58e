/*
 * Exercises the steel material settlement module over HTTP on three paths: a project query that
 * sums settlements, the before-submit and after-approval hooks, and the target cost data that an
 * approved final settlement emits. seed deletes and re-creates the fixed-id contract and four
 * settlements before every test. The third test adds its own contract, pool and detail rows, and
 * the next seed removes them. The target cost payload is read from captured standard output by
 * parsing the JSON printed after a marker text.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.controller.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Steel material settlements: the no-contract settled sum of a project, the approval hook's
 * contract gate and seal, and the target cost execution of an approved final settlement.
 */
@ExtendWith(OutputCaptureExtension.class)
class SteelProMaterialSettleApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the bill type registration across runs, and no delete here removes
        // it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160571, 1, 'STEEL_PROMATERIAL_SETTLE', 'promaterialSettlement', 0)");
        // The deletes run before the inserts because the class has no AfterEach; they also drop
        // whatever the third test added on an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_settlement WHERE id BETWEEN 160572 AND 160576");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id IN (160579, 160580)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_detail WHERE contract_id = 160580");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_settlement_detail WHERE settlement_id = 160576");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 160580");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 160576");
        // Contract status '5' is the state that the submit hook refuses, and its message reports
        // it as frozen.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, contract_name, performance_status, dr) VALUES (160579, 1, '钢材合同', '5', 0)");
        // Project 160570 has two settlements without a contract (100.5 of type 0 and 20 of type 1)
        // and one bound to contract 160579 (300); project 160578 has one of 7.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement (id, tenant_id, project_id, contract_id, settlement_tax_mny, settlement_type, signature_type, dr) VALUES"
                + " (160572, 1, 160570, NULL, 100.5, 0, 0, 0), (160573, 1, 160570, NULL, 20, 1, 0, 0),"
                + " (160574, 1, 160570, 160579, 300, 0, 1, 0), (160575, 1, 160578, NULL, 7, 0, 0, 0)");
    }

    @Test
    void sumsTheSettlementsWithNoContractOfTheProject() throws Exception {
        // Worked sum: 100.5 + 20 = 120.5. Both settlement types count, while the contract-bound
        // 300 and the other project's 7 are left out.
        mvc(SERVICE).perform(get(SERVICE, "/api/proMaterialSettle/querySettleMnyProjectId?projectId=160570"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.settleTaxMny").value(120.5));
    }

    @Test
    void aSettlementOfAFrozenContractIsRefusedAndAFinalOneSealsItsContract() throws Exception {
        // Submitting contract-bound settlement 160574 while its contract is in status '5' returns
        // code 1 and a message naming the contract.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=STEEL_PROMATERIAL_SETTLE&billId=160574&state=0"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("合同{钢材合同},状态为：已冻结不可进行此操作！"));
        // Moving the contract to status '2' lets the same submit pass.
        jdbcTemplate.update("UPDATE ejc_promaterial_contract SET performance_status = '2' WHERE id = 160579");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=STEEL_PROMATERIAL_SETTLE&billId=160574&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // a settlement without a bill state cannot be pushed to the settle pool, so the approval ends refused after the seal
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROMATERIAL_SETTLE&billId=160574&state=1"))
                .andExpect(jsonPath("$.msg").value("结算单推送结算池异常!"));
        // The contract reached '3' even though the approval ended with the push error, so the seal
        // is written before the push and stays in place after the push fails.
        assertEquals("3", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_promaterial_contract WHERE id = 160579", String.class));
    }

    @Test
    void anApprovedFinalSettlementBuildsItsTargetCostExecutionFromTheContractRows(CapturedOutput output) throws Exception {
        // Contract 160580 is 1000 net and 1130 with tax. Its rows are material 160591 (10, 600,
        // 678) and 160592 (8, 400, 452).
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, contract_name, contract_type, performance_status, contract_property_code,"
                + " contract_mny, contract_tax_mny, dr) VALUES (160580, 1, '耗材合同', 0, '2', 'proMaterial-1', 1000, 1130, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_detail (id, tenant_id, contract_id, material_id, material_type_id, num, money,"
                + " detail_tax_mny, dr) VALUES (160581, 1, 160580, 160591, 160590, 10, 600, 678, 0), (160582, 1, 160580, 160592, 160590, 8, 400, 452, 0)");
        // The contract also sits in the contract pool under the same id before the approval pushes
        // the settlement.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (160580, 1, 0)");
        // Settlement 160576 is type 0 with bill_state 1, unlike 160574 in the previous test, and
        // totals 1100 net and 1243 with tax.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement (id, tenant_id, bill_code, project_id, org_id, contract_id, contract_property_code,"
                + " settlement_mny, settlement_tax_mny, settlement_type, signature_type, sign_status, bill_state, supplier_id, dr)"
                + " VALUES (160576, 1, 'JS-160576', 160570, 1, 160580, 'proMaterial-1', 1100, 1243, 0, 1, 0, 1, 160577, 0)");
        // Settled rows are 160591 at 12, 720, 813.6 and 160592 at 7, 380, 429.4; their differences
        // from the contract rows are what the checks below expect.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement_detail (id, tenant_id, settlement_id, material_id, material_type_id, num, mny,"
                + " tax_mny, dr) VALUES (160583, 1, 160576, 160591, 160590, 12, 720, 813.6, 0), (160584, 1, 160576, 160592, 160590, 7, 380, 429.4, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROMATERIAL_SETTLE&billId=160576&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The settle pool row takes the settlement's id, is flagged ultimate (1) for this type 0
        // settlement and carries its 1243. CONCAT returns NULL if either column is NULL, and that
        // would fail the match.
        assertEquals("1 1243.00", jdbcTemplate.queryForObject("SELECT CONCAT(ultimate_flag, ' ', ROUND(cur_tax_mny, 2)) FROM ejc_conbase_settle_pool"
                + " WHERE id = 160576 AND dr = 0", String.class));

        String log = output.getOut();
        // Takes the text after the first occurrence of the marker, cuts it at the first line break
        // (\R matches any kind), and parses that line as JSON.
        JSONObject execution = JSON.parseObject(log.substring(log.indexOf("目标成本推送数据") + "目标成本推送数据".length()).split("\\R")[0]);
        // The totals are settlement less contract: 1100 − 1000 = 100 net and 1243 − 1130 = 113
        // with tax.
        assertThat(execution.getJSONObject("totalVO").getBigDecimal("money")).isEqualByComparingTo("100");
        assertThat(execution.getJSONObject("totalVO").getBigDecimal("taxMoney")).isEqualByComparingTo("113");
        // each material's settled rows less its contract rows
        JSONObject first = execution.getJSONArray("detailList").getJSONObject(0);
        JSONObject second = execution.getJSONArray("detailList").getJSONObject(1);
        // The checks do not rely on detailList order; the pair is swapped so that docId 160591
        // comes first.
        if (first.getLong("docId") != 160591L) {
            JSONObject swap = first;
            first = second;
            second = swap;
        }
        // For 160591: 12 − 10 = 2 and 720 − 600 = 120.
        assertThat(first.getBigDecimal("num")).isEqualByComparingTo("2");
        assertThat(first.getBigDecimal("money")).isEqualByComparingTo("120");
        // For 160592: 7 − 8 = −1 and 429.4 − 452 = −22.6, so a material settled below its contract
        // yields negative values.
        assertThat(second.getBigDecimal("num")).isEqualByComparingTo("-1");
        assertThat(second.getBigDecimal("taxMoney")).isEqualByComparingTo("-22.6");
    }
}
