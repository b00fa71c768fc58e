/*
 * Drives the steel-structure service's bill-state callbacks for one subcontract (bill 16861) over
 * HTTP and checks the rows they leave behind. The @BeforeEach method seeds a bill type, a
 * parameter, an attachment and an offline-drafted contract, and it clears that contract's pool
 * rows so each test starts from the same state. The first test follows an offline contract through
 * submit, approval and withdrawal. The second test checks the refusals for an online draft with no
 * file, for a file not synced to the bill, and for a contract already in signing. Assertions read
 * the tables with jdbcTemplate, apart from one list query through the contract-base service.
 */
package com.lorlalio.business.steelstructure.prosub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SteelProsubContractBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Service name handed to both mvc(...) and post(...), so the request goes to the
     * steel-structure web module.
     */
    private static final String SERVICE = "ejc-steelstructure-web";
    /**
     * The query string ends in "state=", so each call appends its state value: CALL + "2" sends
     * state=2. The bill type code and billId match the rows seeded in register.
     */
    private static final String CALL = "billTypeCode=BT-STEEL-16860&billId=16861&state=";

    @BeforeEach
    void register() {
        // INSERT IGNORE keeps the bill-type row if an earlier run already created it, because its
        // id is fixed.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (16860, 1, 'BT-STEEL-16860', 'contract', 0)");
        // The parameter is deleted and inserted again, so value_data is '1' in every test whatever
        // a previous run left.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (16862, 1, 'P-00a9W886', '1', 0)");
        // The contract is deleted before it is inserted again, because the tests change its
        // draft_type, file, bill_state and statuses.
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 16861");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 16864");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, online_path, dr) VALUES (16864, 1, '合同.pdf', '/f/16864', 0)");
        // Seeded state: bill_state 2, signature_status '1', performance_status '1', draft_type
        // '3', file 16864 and tax amount 110. Project 97000660, parent org 2 and the supplier name
        // are the values the pool assertions read back later.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_name, contract_type, add_type, project_id,"
                + " org_id, parent_org_id, supplier_id, supplier_name, bill_state, signature_status, performance_status, draft_type, contract_file_id,"
                + " contract_mny, contract_tax_mny, dr) VALUES (16861, 1, 'GGFB-21', '幕墙分包', 1, 1, 97000660, 1, 2, 16865, '钢构幕墙公司', 2, '1', '1', '3',"
                + " 16864, 100, 110, 0)");
        // Pool rows are removed both by id and by source_id, so the later COUNT and queryForMap
        // see only rows this run creates.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 16861 OR source_id = 16861");
    }

    @Test
    void theApprovalSignsAnOfflineContractPoolsItAndItsWithdrawalTakesItBack() throws Exception {
        // The submit callback with state 2 must answer code 0 before the approval callback is
        // posted.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?" + CALL + "2")).andExpect(jsonPath("$.code").value(0));

        // After approval with state 1, the contract is expected to hold committer 'tester', push
        // flag 1, signature status '4', performance status '2' and an effective date.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT * FROM ejc_prosub_contract WHERE id = 16861");
        assertEquals("tester", contract.get("commit_user_code"));
        assertEquals(1, ((Number) contract.get("bill_push_flag")).intValue());
        assertEquals("4", contract.get("signature_status"));
        assertEquals("2", contract.get("performance_status"));
        assertNotNull(contract.get("effective_date"));
        // queryForMap throws unless exactly one pool row has source_id 16861, so this also checks
        // that approval pooled the contract once.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_conbase_contract_pool WHERE source_id = 16861");
        assertEquals("GGFB-21", row.get("contract_code"));
        assertEquals("幕墙分包", row.get("contract_name"));
        assertEquals(2L, ((Number) row.get("parent_org_id")).longValue());
        assertEquals("钢构幕墙公司", row.get("partyb_name"));
        // compareTo ignores scale, so a stored 110.00 still equals 110.
        assertEquals(0, new BigDecimal("110").compareTo((BigDecimal) row.get("contract_tax_mny")));
        assertEquals(2, ((Number) row.get("contract_property")).intValue());
        assertEquals("steelProsubCorp", row.get("source_type"));
        assertEquals("2", row.get("performance_status"));
        // The same pool row must also be visible through the contract-base service when filtered
        // by the seeded project id, with a total of exactly 1.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":97000660}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].contractCode").value("GGFB-21"));

        // The bill is moved to state 3 directly, so the withdrawal below runs against a passed
        // bill.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET bill_state = 3, performance_status = '2' WHERE id = 16861");
        // Withdrawing the passed bill is expected to set performance status back to '1' and
        // bill_push_flag to 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?" + CALL + "3")).andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_contract WHERE id = 16861", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_contract WHERE id = 16861", Integer.class));
    }

    @Test
    void anOnlineDraftWithoutItsFileIsRefusedAndOneInSigningIsNotWithdrawn() throws Exception {
        // Switches the contract to an online draft ('1') with no contract file.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET draft_type = '1', contract_file_id = NULL WHERE id = 16861");
        // Submit is refused with a message asking the user to edit and save the contract file
        // first.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?" + CALL + "2"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        // Approval is refused with the same message while HTTP status stays 200, so the refusal is
        // carried only in the JSON body.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(status().isOk())
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        // The refused approval must not create a pool row.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE source_id = 16861", Integer.class));

        // with its file not yet synced to the bill, no node is passed
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET contract_file_id = 16864, contract_file_sync_flag = 0 WHERE id = 16861");
        // The file id is now set but the sync flag is 0. That separates this refusal from the
        // missing-file case, and the message here asks for the bill data to be synced into the
        // file.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?" + CALL + "2"))
                .andExpect(jsonPath("$.msg").value("请重新进行合同编辑，同步单据信息到合同文件！"));

        // With signature_status '2' on a passed bill, withdrawal is refused because a signing flow
        // already exists.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET bill_state = 3, signature_status = '2' WHERE id = 16861");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?" + CALL + "3"))
                .andExpect(jsonPath("$.msg").value("当前单据已有签章流程，不能撤回！"));
    }
}
