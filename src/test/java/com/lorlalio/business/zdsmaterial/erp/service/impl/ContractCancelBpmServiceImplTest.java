/*
 * Walks one cancel bill, 92107102 for contract 92107101, through the submit check of
 * ZDS_CONTRACT_CANCEL, clearing one refusal at a time, and then approves it. While the contract is
 * both sealed and signed, only the seal message comes back, so that check is met first.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The contract cancel hook (bean "contractCancel"): a sealed or signed contract, or one with a cancel bill already, is
 * refused at submit; the approval marks the contract cancelled.
 */
class ContractCancelBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * %s takes the hook name, and billId is the cancel bill, not the contract.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_CONTRACT_CANCEL&billId=92107102&state=1";

    private String zds(String sql) {
        // Only ejc_material_ names are rewritten to the zds schema; ejc_support_billtype stays in
        // the current one.
        return sql.replace("ejc_material_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material_");
    }

    @Test
    void aContractIsCancelledOnlyUnsealedAndUnsigned() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92107100, 1, 'ZDS_CONTRACT_CANCEL', '合同作废', 'contractCancel', 0)");
        // The contract starts sealed ('1') with sign_status 3, so both the seal and the sign
        // checks would refuse it.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract (id, tenant_id, bill_code, is_official_seal, sign_status, dr)"
                + " VALUES (92107101, 1, 'HT-92107101', '1', 3, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_cancel (id, tenant_id, contract_bill_id, dr) VALUES (92107102, 1, 92107101, 0)"));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("合同已盖章，不能作废！"));
        // Unsealing leaves only the sign status to refuse the bill.
        jdbcTemplate.update(zds("UPDATE ejc_material_contract SET is_official_seal = '0' WHERE id = 92107101"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("合同签章状态为已签署，不能作废！"));
        // sign_status 5 passes the check that refused 3.
        jdbcTemplate.update(zds("UPDATE ejc_material_contract SET sign_status = 5 WHERE id = 92107101"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));

        // A second cancel bill for the same contract now makes submit of 92107102 fail. The bill
        // itself did not count as a duplicate on the earlier passing submit.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_cancel (id, tenant_id, contract_bill_id, dr) VALUES (92107103, 1, 92107101, 0)"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该合同作废记录已存在，不能保存！"));

        // Approval is called directly and succeeds even though the last submit was refused, and it
        // sets the contract's cancel_status to 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT cancel_status FROM ejc_material_contract WHERE id = 92107101"), Integer.class));
    }
}
