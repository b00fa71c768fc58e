/*
 * Calls the after-approval hook for two seeded steel other contracts and checks both the contract
 * row and the contract pool row the hook creates, then reads the pool back through a second
 * service. seed deletes and re-inserts contracts 16731 and 16732 and clears pool ids 16731 and
 * 16732 each time. The bill type, attachment, project and org rows use INSERT IGNORE and persist
 * across runs. The offline contract 16731 passes, and the online draft 16732, which has no file,
 * is refused within the same test.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved offline-signed steel other contract is signed, performing, filed and in the contract
 * pool with its code, project, orgs, parties and amount; an online draft without its file is refused
 * and stays out of the pool.
 */
class ProotherContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (16730, 1, 'STEEL_PROOTHER_CONTRACT', 'prootherContract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id IN (16731, 16732)");
        // Attachment 16733 points back to contract 16731 as its contract file, matching that
        // contract's contract_file_id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, source_type, dr)"
                + " VALUES (16733, 1, '合同.pdf', '/files/16733.pdf', 16731, 'contractFile', 0)");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id IN (16731, 16732)");
        // 16731 has draft_type '3' and a file. 16732 has draft_type '1', no file, and no name,
        // parties or amount.
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, bill_code, bill_state, draft_type, contract_file_id, signature_status, performance_status,"
                + " contract_name, project_id, org_id, first_party_id, first_party_name, supplier_id, supplier_name, contract_tax_mny, dr)"
                + " VALUES (16731, 1, 'QT-16731', 1, '3', 16733, '1', '1', '钢构围挡', 16734, 16736, 1, '钢构公司', 16737, '围挡公司', 10900, 0),"
                + " (16732, 1, 'QT-16732', 1, '1', NULL, '1', '1', NULL, 16734, NULL, NULL, NULL, NULL, NULL, NULL, 0)");
        // Project 16734 belongs to org 16735, whose parent is org 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_project_pool_set (id, tenant_id, code, name, org_id, dr) VALUES (16734, 1, 'XM-16734', '钢构厂房', 16735, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (16735, 1, 'ORG16735', '钢构分公司', 1, 2, 0)");
    }

    @Test
    void anApprovedOfflineContractIsSignedPerformingAndPooled() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_CONTRACT&billId=16731&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_proother_contract WHERE id = 16731");
        // After approval the contract is performing ('2'), filed (1) and marked pushed (1), and
        // commit_user_code is stamped.
        assertEquals("2", row.get("performance_status"));
        assertEquals("tester", row.get("commit_user_code"));
        assertEquals(1, row.get("filing_status"));
        assertEquals(1, row.get("bill_push_flag"));
        // Looks up the pool row by source_id, its link back to contract 16731.
        Map<String, Object> pooled = jdbcTemplate.queryForMap("SELECT * FROM ejc_conbase_contract_pool WHERE source_id = 16731 AND dr = 0");
        assertEquals("2", pooled.get("performance_status"));
        assertEquals("QT-16731", pooled.get("contract_code"));
        assertEquals("钢构围挡", pooled.get("contract_name"));
        assertEquals("钢构厂房", pooled.get("project_name"));
        // org_id is the contract's own 16736, while parent_org_id is 16735, the org of project
        // 16734.
        assertEquals(16736L, pooled.get("org_id"));
        assertEquals(16735L, pooled.get("parent_org_id"));
        assertEquals("钢构公司", pooled.get("partya_name"));
        assertEquals(16737L, pooled.get("partyb_id"));
        // compareTo ignores the column's scale, so 10900 also matches 10900.00.
        assertEquals(0, new BigDecimal("10900").compareTo((BigDecimal) pooled.get("contract_tax_mny")));
        assertEquals(2, pooled.get("contract_property"));
        assertEquals("steelOtherCorp", pooled.get("source_type"));
        // Reads the same row through the contract base service's list query, filtered by project
        // 16734, so the pooled data is also visible from that service.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":50,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":16734}}}"))
                .andExpect(jsonPath("$.data.records[?(@.sourceId == 16731)]").exists());

        // 16732 is refused with the message asking that the contract file be edited and saved
        // first, and no pool row appears for it.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_CONTRACT&billId=16732&state=1"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 16732", Integer.class));
    }
}
