/*
 * Checks the install contract's bill-state hook in the corp service from end to end. seed
 * registers the bill type, resets the parameter and writes one contract with bill_push_flag 0. The
 * test approves it, reads the pool row and the pool service's list, then withdraws it and checks
 * that the push is undone. Both callbacks are posted with state 1.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The install contract's bill-state hook: an approved offline contract is pushed to the contract
 * pool and marked pushed; withdrawing it takes it out of the pool again.
 */
class InstallContractHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127901, 1, 'CORP_AC_CONTRACT_HOOK', '安拆合同', 'contract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (127902, 1, 'P-00a9W886', '1', 0)");
        // Deleting the contract and pool rows by the fixed id 127910 means each test starts with
        // no pool row and a freshly inserted contract.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_ac_contract WHERE id = 127910");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 127910");
        // The contract starts at performance status 1, while its pool row is expected to carry 2.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_ac_contract (id, tenant_id, bill_code, contract_name, draft_type, signature_status,"
                + " performance_status, bill_push_flag, contract_tax_mny, project_id, org_id, parent_org_id, first_party_id, supplier_id, supplier_name, dr)"
                + " VALUES (127910, 1, 'AC-1', '塔吊安拆', '3', '1', '1', 0, 5000, 127911, 127912, 127913, 127914, 127915, '安拆队', 0)");
    }

    @Test
    void anApprovedContractIsPooledUntilWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_AC_CONTRACT_HOOK&billId=127910&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // After approval the contract's push flag turns to 1, and a pool row exists under the
        // contract's own id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_proequipmentcorp_ac_contract WHERE id = 127910", Integer.class));
        assertEquals("塔吊安拆", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_conbase_contract_pool WHERE id = 127910", String.class));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_conbase_contract_pool WHERE id = 127910", String.class));
        // Expected mapping: bill_code to contract_code, first_party_id to partya_id, supplier_id
        // and supplier_name to partyb. It also expects tax amount 5000, contract_property 2,
        // source_type contractAC, and a card URL ending in the contract id.
        assertEquals("AC-1 127911 127912 127913 127914 127915 安拆队 5000 2 contractAC /ejc-proequipment-frontend/#/otherSubList/card?id=127910&cardType=otherSubDirectCard",
                jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', contract_code, project_id, org_id, parent_org_id, partya_id, partyb_id, partyb_name,"
                + " ROUND(contract_tax_mny), contract_property, source_type, pc_card_url) FROM ejc_conbase_contract_pool WHERE id = 127910", String.class));
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":127911}}}"))
                .andExpect(jsonPath("$.data.records[0].contractName").value("塔吊安拆"));

        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=CORP_AC_CONTRACT_HOOK&billId=127910&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Counting only rows with dr 0 accepts a pool row that is either removed or marked deleted
        // after withdrawal.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_proequipmentcorp_ac_contract WHERE id = 127910", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_conbase_contract_pool WHERE id = 127910 AND dr = 0", Integer.class));
    }
}
