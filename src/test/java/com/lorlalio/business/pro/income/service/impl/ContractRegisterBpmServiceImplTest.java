/*
 * Runs the approval hooks of the income contract register through the billState endpoints of
 * ejc-proincome-web. It checks the register row and the contract pool row that the hooks write.
 * HOOK fills in the hook name for bill 114720, and the steps run in order: before approval, after
 * approval, then before abstaining. Each step sees the state the previous one left.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractRegisterBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    /**
     * billTypeCode picks the hook's service through the bill type row inserted below.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_REGISTER&billId=114720&state=1";

    @Test
    void anApprovedContractGoesIntoTheContractPoolAndComesOutOnAbstaining() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114721, 1, 'PRO_INCOME_REGISTER', '合同登记', 'contractRegister', 0)");
        // The rows are deleted before the insert, so a rerun starts from the same state.
        jdbcTemplate.update("DELETE FROM ejc_income_contract_register WHERE id IN (114720, 114722)");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114720");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, bill_code, contract_name, project_id, org_id, parent_org_id,"
                + " contract_tax_mny, customer_name, supplier_name, contract_status, supplement_flag, dr)"
                + " VALUES (114720, 1, 'HT-114720', '收入合同', 114723, 114724, 114725, 1000, '甲方', '乙方', '1', 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_status FROM ejc_income_contract_register WHERE id = 114720", String.class));

        // After approval the register is marked sucPushed, and the pool row copies it: bill_code
        // becomes contract_code, and the customer and supplier become parties A and B. The row
        // also gets performance_status 2, contract_property 1 and source_type contraction.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("sucPushed", jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_income_contract_register WHERE id = 114720", String.class));
        assertEquals("HT-114720 收入合同 114723 114724 114725 2 甲方 乙方 1000.00 1 contraction", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', contract_code,"
                + " contract_name, project_id, org_id, parent_org_id, performance_status, partya_name, partyb_name, ROUND(contract_tax_mny, 2), contract_property, source_type)"
                + " FROM ejc_conbase_contract_pool WHERE id = 114720 AND dr = 0", String.class));
        // The pushed row can also be found through the contract pool list of ejc-contractbase-web,
        // by its project id.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":114723}}}")).andExpect(jsonPath("$.data.records[0].contractCode").value("HT-114720"));

        // Abstaining undoes both steps: the status goes back to 1, the push flag becomes
        // unSucPush, and no pool row stays live.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("1 unSucPush", jdbcTemplate.queryForObject("SELECT CONCAT(contract_status, ' ', bill_push_flag) FROM ejc_income_contract_register WHERE id = 114720", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 114720 AND dr = 0", Integer.class));

        // A supplement (supplement_flag 1) that is already in status 2 is refused at abstaining
        // with this message.
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, contract_status, supplement_flag, dr) VALUES (114722, 1, '2', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PRO_INCOME_REGISTER&billId=114722&state=1"))
                .andExpect(jsonPath("$.msg").value("补充协议暂不支持回退功能!"));
    }
}
