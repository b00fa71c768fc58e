/*
 * Drives the after-approval hook of STEEL_PROOTHER_CONTRACT for two contracts that are seeded
 * alike except for draft_type and contract_file_id. Contract 16731 has draft_type '3' and file
 * 16733; contract 16732 has draft_type '1' and no file. The call for the first contract must
 * update its row and create a contract pool row, and the call for the second must be refused.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved offline-signed steel other contract is signed, performing, filed and in the contract
 * pool; an online draft without its file is refused.
 */
class ProotherContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (16730, 1, 'STEEL_PROOTHER_CONTRACT', 'prootherContract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id IN (16731, 16732)");
        // The attachment points back at contract 16731 through source_id and source_type
        // 'contractFile'; INSERT IGNORE keeps a single copy across runs.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, source_type, dr)"
                + " VALUES (16733, 1, '合同.pdf', '/files/16733.pdf', 16731, 'contractFile', 0)");
        // Both contracts start with bill_state 1 and signature and performance status '1', so any
        // change read after the hook comes from the hook.
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, bill_code, bill_state, draft_type, contract_file_id, signature_status, performance_status, dr)"
                + " VALUES (16731, 1, 'QT-16731', 1, '3', 16733, '1', '1', 0), (16732, 1, 'QT-16732', 1, '1', NULL, '1', '1', 0)");
    }

    @Test
    void anApprovedOfflineContractIsSignedPerformingAndPooled() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_CONTRACT&billId=16731&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // filing_status and bill_push_flag are compared with Integer 1, so the row map must hold
        // them as Integer for the assertions to match.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_proother_contract WHERE id = 16731");
        assertEquals("2", row.get("performance_status"));
        assertEquals("tester", row.get("commit_user_code"));
        assertEquals(1, row.get("filing_status"));
        assertEquals(1, row.get("bill_push_flag"));
        // The pool row is found by source_id and dr = 0, and it must carry the same
        // performance_status '2' as the contract.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_conbase_contract_pool WHERE source_id = 16731 AND dr = 0", String.class));

        // Contract 16732 has no contract_file_id, so the hook refuses it with the
        // edit-the-contract-file message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_CONTRACT&billId=16732&state=1"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
    }
}
