/*
 * Runs subcontract bill 13321 through the submit, approval and withdrawal endpoints of the prosub
 * web service. It checks the contract columns and the shared contract pool table directly through
 * SQL. register resets the contract to bill_state 2, with signature and performance status '1' and
 * a contract file. Several tests then rewrite draft_type, the file id or the party columns before
 * approval, which picks a branch: draft type '3', '2' or '1', with or without a file. Pool rows
 * can carry 13321 as id or as source_id, so every cleanup and count checks both columns, and
 * leaveThePool removes them after each test.
 */
package com.lorlalio.business.prosub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";
    /**
     * Query prefix for the subcontract bill type and contract 13321; each call appends its state
     * value.
     */
    private static final String CALL = "billTypeCode=BT220216000000003&billId=13321&state=";

    @BeforeEach
    void register() {
        // INSERT IGNORE keeps bill type 13320 across tests without a duplicate-key failure.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (13320, 1, 'BT220216000000003', 'contract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (13322, 1, 'P-00a9W886', '1', 0)");
        // Only contract 13321 is removed and reinserted, so each test starts from the same row
        // whatever the previous one changed.
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 13321");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 13324");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, online_path, dr) VALUES (13324, 1, '合同.pdf', '/f/13324', 0)");
        // contract_file_id 13324 points at the attachment inserted just above; contract_tax_mny is
        // 110 and both statuses are '1'.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_name, contract_type, add_type, project_id,"
                + " org_id, bill_state, signature_status, performance_status, contract_file_id, contract_mny, contract_tax_mny, dr)"
                + " VALUES (13321, 1, 'FB-21', '幕墙分包', 1, 1, 7, 1, 2, '1', '1', 13324, 100, 110, 0)");
    }

    /** A signed contract left in the pool would count in the pool's yearly figures of org 1. */
    @AfterEach
    void leaveThePool() {
        // Matching on both id and source_id covers either way the approval or the manual push can
        // key the pool row.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 13321 OR source_id = 13321");
    }

    @Test
    void theApprovalSignsAndPoolsTheContractAndItsWithdrawalTakesItBack() throws Exception {
        // Submit runs before approval, as in the real flow; the assertions that follow read what
        // the two steps left together.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?" + CALL + "2")).andExpect(jsonPath("$.code").value(0));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_prosub_contract WHERE id = 13321", String.class));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT commit_user_code FROM ejc_prosub_contract WHERE id = 13321", String.class));
        assertNotNull(jdbcTemplate.queryForObject("SELECT sign_date FROM ejc_prosub_contract WHERE id = 13321", java.util.Date.class));
        // bill_push_flag 1 after approval is the mark of a contract that reached the pool.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_contract WHERE id = 13321", Integer.class));

        // The test itself sets bill_state 3 and performance_status '2', so the withdrawal hook
        // sees an approved, performing contract. The hook is then expected to reset performance to
        // '1' and the push flag to 0.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET bill_state = 3, performance_status = '2' WHERE id = 13321");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?" + CALL + "3")).andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_contract WHERE id = 13321", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_contract WHERE id = 13321", Integer.class));
    }

    @Test
    void anOfflineContractIsSignedInPerformanceAndReachesThePoolWholeAndItsManualPushUpdatesTheSameRow() throws Exception {
        // The pool row is deleted before the test as well as after, so the final count of one
        // shows that the manual push did not add a second row.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 13321 OR source_id = 13321");
        // Draft type '3' selects the offline path. Project 97000650 is unique here, so the pool
        // query below finds exactly this contract. performance_status is cleared so that the '2'
        // read later must come from the approval.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET draft_type = '3', project_id = 97000650, project_name = '滨江项目', parent_org_id = 2,"
                + " first_party_id = 1, first_party_name = '一公司', supplier_id = 13325, supplier_name = '幕墙公司', contract_mny = 10000,"
                + " contract_tax_mny = 10900, performance_status = NULL WHERE id = 13321");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT * FROM ejc_prosub_contract WHERE id = 13321");
        assertEquals("4", contract.get("signature_status"));
        assertEquals("2", contract.get("performance_status"));
        assertNotNull(contract.get("effective_date"));
        // The pool row is found by source_id, and its fields are expected to be copied from the
        // contract: code, name, org, parent org, both parties and the taxed amount.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_conbase_contract_pool WHERE source_id = 13321");
        assertEquals("FB-21", row.get("contract_code"));
        assertEquals("幕墙分包", row.get("contract_name"));
        assertEquals(1L, ((Number) row.get("org_id")).longValue());
        assertEquals(2L, ((Number) row.get("parent_org_id")).longValue());
        assertEquals("一公司", row.get("partya_name"));
        assertEquals(13325L, ((Number) row.get("partyb_id")).longValue());
        assertEquals("幕墙公司", row.get("partyb_name"));
        assertEquals(0, new BigDecimal("10900").compareTo((BigDecimal) row.get("contract_tax_mny")));
        // contract_property 2 and source_type 'proSub' mark where the pool row came from;
        // pc_card_url must be filled as well.
        assertEquals(2, ((Number) row.get("contract_property")).intValue());
        assertEquals("proSub", row.get("source_type"));
        assertEquals("2", row.get("performance_status"));
        assertNotNull(row.get("pc_card_url"));
        // The contract-base service's list endpoint, filtered on projectId eq 97000650, must
        // return this one row. This checks the pool through its own API, not only through SQL.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":97000650}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].contractCode").value("FB-21"));

        // The contract is renamed first, so the push can only be shown to write through if the
        // pool then holds the new name.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET contract_name = '幕墙分包二' WHERE id = 13321");
        // The contract id is sent as the raw request body.
        mvc(SERVICE).perform(post(SERVICE, "/contract/pushContractToPool").content("13321")).andExpect(jsonPath("$.code").value(0));
        assertEquals("幕墙分包二", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_conbase_contract_pool WHERE id = 13321", String.class));
        // Only one row matches either column after the push, so the push updated the pool instead
        // of inserting again.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE source_id = 13321 OR id = 13321", Integer.class));
    }

    @Test
    void anOfflineContractWithoutAContractFileIsApproved() throws Exception {
        // Offline draft with no contract file: approval still succeeds and puts the contract into
        // performance ('2').
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET draft_type = '3', contract_file_id = NULL WHERE id = 13321");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_contract WHERE id = 13321", String.class));
    }

    @Test
    void anUploadedContractWaitsForItsSignatureAndItsLostFileIsFoundAmongTheSubcontractFiles() throws Exception {
        // Two attachments of the contract are seeded with source types 'contractFile' and
        // 'subContractFile'. contract_file_id is then set to 13329, which has no attachment row.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id IN (13326, 13327)");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr) VALUES"
                + " (13326, 1, '合同.pdf', '/f/13326', 13321, 'BT220216000000003', 'contractFile', 0),"
                + " (13327, 1, '分包合同.pdf', '/f/13327', 13321, 'BT220216000000003', 'subContractFile', 0)");
        // Draft type '2' is the uploaded branch: after approval the contract stays unsigned ('1')
        // and not yet performing.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET draft_type = '2', contract_file_id = 13329 WHERE id = 13321");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT * FROM ejc_prosub_contract WHERE id = 13321");
        assertEquals("1", contract.get("signature_status"));
        assertEquals("1", contract.get("performance_status"));
        // The missing file 13329 is expected to be replaced by 13327, the 'subContractFile'
        // attachment, not by the 'contractFile' row 13326.
        assertEquals(13327L, ((Number) contract.get("contract_file_id")).longValue());
    }

    @Test
    void anOnlineDraftWithoutItsFileIsRefusedAndLeavesThePoolAsItWas() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 13321 OR source_id = 13321");
        // Draft type '1' with no file: approval must answer with the refusal message and must not
        // create a pool row.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET draft_type = '1', contract_file_id = NULL WHERE id = 13321");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE source_id = 13321 OR id = 13321", Integer.class));
    }

    @Test
    void aRiskAgentNodeStopsAUserWhoHasNotSeenTheRisks() throws Exception {
        // With sign=agent_flag, the withdrawal during approval is refused with the risk message.
        // The same call without the flag returns code 0, which isolates the flag as the cause.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?" + CALL + "2&sign=agent_flag"))
                .andExpect(jsonPath("$.msg").value("请先查看风险识别"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?" + CALL + "2")).andExpect(jsonPath("$.code").value(0));
    }
}
