/*
 * Exercises relieve bills of material contracts. One test saves a bill, reads it, exports, then
 * tries a resave while a freeze bill is pending, and finally deletes. The other drives the
 * approval hook and the withdrawal hook on the same bill, and asserts the contract's and the
 * bill's statuses after each call. Every run starts from contract 160530 with performance_status
 * '2', and with no relieve or freeze bills.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Relieve bills of the steel material contracts: the save, and an approval that relieves the
 * contract, which a withdrawal takes back.
 */
class SteelPromaterialContractRelieveControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE because organisation row 1 may already exist from other test classes.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Rule CONTRACT_RELIEVE with prefix JC. The saved bill code is asserted to start with JC.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (160521, 1, 'CONTRACT_RELIEVE', 'JC', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160522, 1, 'STEEL_PROMATERIAL_RELIEVE', 'promaterialcontractRelieve', 0)");
        // Freeze bills are cleared as well as relieve bills, because a pending freeze bill on this
        // contract makes the relieve save fail.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id = 160530");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_relieve WHERE contract_id = 160530");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_freeze WHERE contract_id = 160530");
        // Contract 160530 is seeded with performance_status '2', the value the withdrawal must
        // restore.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, contract_type, performance_status, purchase_type, dr)"
                + " VALUES (160530, 1, 0, '2', '1', 0)");
    }

    @Test
    void savesARelieveBillOfAContractWithNoOtherPendingBill() throws Exception {
        // draftType 2 is saved and must come back unchanged from the detail endpoint.
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractRelieve/saveOrUpdate")
                        .content("{\"contractId\":160530,\"billState\":0,\"draftType\":2}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("JC")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        mvc(SERVICE).perform(get(SERVICE, "/promaterialcontractRelieve/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.draftType").value(2));
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractRelieve/excelExport").content("{}"))
                .andExpect(content().contentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
        // A freeze bill with bill_state 2 is added after the first save. The resave of the same
        // relieve bill is then refused.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_freeze (id, tenant_id, contract_id, bill_state, dr) VALUES (160531, 1, 160530, 2, 0)");
        // The resave sends the existing id. The pending-bill check still applies to an update, not
        // only to a first save.
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractRelieve/saveOrUpdate").content("{\"id\":" + id + ",\"contractId\":160530}"))
                .andExpect(jsonPath("$.msg").value("当前合同存在未生效的冻结/解冻或解除单据，不能操作！"));
        mvc(SERVICE).perform(post(SERVICE, "/promaterialcontractRelieve/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // After the delete, no relieve row with dr = 0 remains for the contract.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_contract_relieve WHERE contract_id = 160530 AND dr = 0", Integer.class));
    }

    @Test
    void anApprovedRelieveBillRelievesItsContractAndAWithdrawalTakesItBack() throws Exception {
        // The bill is seeded with bill_state 1 directly, skipping the save endpoint.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_relieve (id, tenant_id, contract_id, draft_type, bill_state, dr)"
                + " VALUES (160532, 1, 160530, 2, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROMATERIAL_RELIEVE&billId=160532&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval sets the contract's performance_status from '2' to '4' and the bill's
        // signature_status to '4'.
        assertEquals("4", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_promaterial_contract WHERE id = 160530", String.class));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_promaterial_contract_relieve WHERE id = 160532", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_PROMATERIAL_RELIEVE&billId=160532&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawal restores performance_status '2' on the contract and sets the bill's
        // signature_status to '1'.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_promaterial_contract WHERE id = 160530", String.class));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_promaterial_contract_relieve WHERE id = 160532", String.class));
    }
}
