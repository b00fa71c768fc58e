/*
 * Checks the approval and withdrawal hooks of a contract change. Approving the change must move
 * the parent contract's change_status from 2 to 4, and withdrawing it must bring the status back
 * to 2. Each test seeds a support parameter, the contract and the change, and deletes them
 * afterwards.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 160's steel material contract change hook (bean "promaterialContractChange"): an approved change
 * drafted online flags its contract, and a withdrawn one puts the contract back to changing.
 */
class SteelPromaterialContractChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // Cleanup runs first so the plain INSERTs below can reuse the fixed ids after an aborted
        // run.
        cleanUp();
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160599, 1, 'STEEL_CONTRACT_CHANGE', 'promaterialContractChange', 0)");
        // Seeds support parameter P-00a9W886 with value '1'. The cleanup removes it by code.
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (160598, 1, 'P-00a9W886', '1', 0)");
        // Contract 160590 starts with change_status 2, the value the withdrawal must restore.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, bill_code, change_status, dr) VALUES (160590, 1, 'HT-9', 2, 0)");
        // The change has change_draft_type '1' and signature_status '1', and points at contract
        // 160590.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_change (id, tenant_id, contract_id, bill_code, change_draft_type,"
                + " signature_status, dr) VALUES (160591, 1, 160590, 'HT-9-1-01', '1', '1', 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id = 160590");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_change WHERE id = 160591");
    }

    @Test
    void anApprovedOnlineChangeFlagsItsContract() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_CONTRACT_CHANGE&billId=160591&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval sets the contract's change_status to 4.
        assertThat(jdbcTemplate.queryForObject("SELECT change_status FROM ejc_promaterial_contract WHERE id = 160590", Integer.class)).isEqualTo(4);
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_CONTRACT_CHANGE&billId=160591&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawal of the same change puts change_status back to 2.
        assertThat(jdbcTemplate.queryForObject("SELECT change_status FROM ejc_promaterial_contract WHERE id = 160590", Integer.class)).isEqualTo(2);
    }
}
