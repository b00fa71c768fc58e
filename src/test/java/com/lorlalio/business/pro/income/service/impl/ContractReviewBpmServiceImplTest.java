/*
 * Checks the contract review hooks for three reviews: a main contract with a supplement, that
 * supplement, and a main contract without supplements. Withdrawal is refused for the first two,
 * each with its own message, and allowed for the third. Before that, the submit and approval hooks
 * on 114770 must succeed, and its in-approval return with sign agent_flag must be refused.
 */
package com.lorlalio.business.pro.income.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractReviewBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    /**
     * Two placeholders: the hook name, and the bill id as a long for %d.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=PRO_INCOME_REVIEW&billId=%d&state=1";

    @Test
    void aReviewGoesToTheReviewSystemAndAMainContractWithSupplementsIsNotWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114772, 1, 'PRO_INCOME_REVIEW', '合同评审', 'contractReview', 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_contract_review WHERE id IN (114770, 114771, 114773)");
        // 114771 is a supplement whose main_contract_id is 114770; 114770 and 114773 are main
        // contracts and differ in their agent_user lists.
        jdbcTemplate.update("INSERT INTO ejc_income_contract_review (id, tenant_id, supplement_flag, main_contract_id, agent_user, dr) VALUES"
                + " (114770, 1, 0, NULL, '[2]', 0), (114771, 1, 1, 114770, NULL, 0), (114773, 1, 0, NULL, '[1]', 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor", 114770L))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 114770L))).andExpect(jsonPath("$.code").value(0));
        // The agent_flag sign is added to the query, and the return is refused with the expected
        // message.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeInApprovalBack", 114770L) + "&sign=agent_flag")).andExpect(jsonPath("$.msg").value("请先查看风险识别"));

        // 114770 has a live supplement, 114771, so its withdrawal is refused.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114770L))).andExpect(jsonPath("$.msg").value("存在补充协议，暂不支持回退功能!"));
        // 114771 is itself a supplement and gets a different refusal message.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114771L))).andExpect(jsonPath("$.msg").value("补充协议暂不支持回退功能!"));
        // 114773 is a main contract with no supplements, so its withdrawal passes.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 114773L))).andExpect(jsonPath("$.code").value(0));
    }
}
