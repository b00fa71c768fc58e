/*
 * Tests the bill state hooks of the other-expense contract in ejc-proother-web, and in one case
 * reads the result back through ejc-contractbase-web. The seed links BT220317000000001 to the
 * contract service and BT220317000000003 to the record service. It then clears the quote rules,
 * the P-00a9W886 param, the contract, its changes and its pool entry, and writes contract 813703
 * with attachment 813704, project 813708 and org 813709. Each test changes only what its case
 * needs: the first adds the param, the second drops the file, the third leaves the param out and
 * the fourth adds a quote rule and a change row.
 */
package com.lorlalio.business.proother.contract.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved offline-signed other expense contract is signed and performing and lies in the contract
 * pool with its code, project, orgs, parties and amount; an online draft without its file is refused;
 * approval needs the watermark param, and a contract that a change refers to cannot be taken back.
 */
class ContractBpmServiceImplTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-proother-web";
    /**
     * Bill type code of the contract; it is also the bill_type of the attachment and the bill_code
     * of the quote rule.
     */
    static final String BILL_TYPE = "BT220317000000001";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (813701, 1, '" + BILL_TYPE + "', 'contract', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (813702, 1, 'BT220317000000003', 'record', 0)");
        // Quote rules of this bill type are cleared here as well as at the end of the last test,
        // so the other tests never see a reference left by an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE bill_code = '" + BILL_TYPE + "'");
        // Deleting the param here means every test starts without it; only the first test inserts
        // it.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id = 813703");
        jdbcTemplate.update("DELETE FROM ejc_proother_change WHERE contract_id = 813703");
        // The pool entry shares the contract's id, so deleting id 813703 removes whatever an
        // earlier approval pooled.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 813703");
        // The attachment points back to the contract through source_id with source_type
        // contractFile, and contract_file_id 813704 on the contract points to it in turn.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (813704, 1, '合同.pdf', '/files/813704.pdf', 813703, '" + BILL_TYPE + "', 'contractFile', 0)");
        // draft_type '3' with signature_status and performance_status both '1' is the starting
        // state that a successful approval moves to '4' and '2'.
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, bill_code, bill_state, draft_type, contract_file_id, signature_status, performance_status,"
                + " contract_name, project_id, org_id, first_party_id, first_party_name, supplier_id, supplier_name, contract_tax_mny, dr)"
                + " VALUES (813703, 1, 'QT-1', 1, '3', 813704, '1', '1', '围挡租赁', 813708, 813710, 1, '一公司', 813711, '围挡公司', 10900, 0)");
        // Project 813708 belongs to org 813709, which the pool reports as parent_org_id, while the
        // contract's own org 813710 stays as org_id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_project_pool_set (id, tenant_id, code, name, org_id, dr) VALUES (813708, 1, 'XM-813708', '八号楼', 813709, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (813709, 1, 'ORG813709', '八分公司', 1, 2, 0)");
    }

    @Test
    void anApprovedOfflineContractIsSignedAndPerforming() throws Exception {
        // With this param present at value '1' the approval passes; the third test leaves it out
        // and gets code 1.
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (813705, 1, 'P-00a9W886', '1', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + BILL_TYPE + "&billId=813703&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // SELECT * returns a map keyed by column name, which the assertions below read one column
        // at a time.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_proother_contract WHERE id = 813703");
        assertEquals("4", row.get("signature_status"));
        assertEquals("2", row.get("performance_status"));
        assertEquals("tester", row.get("commit_user_code"));
        assertNotNull(row.get("effective_date"));
        // the contract pool (ejc-contractbase-web) takes the contract under its id: the push is marked done
        assertEquals(1, row.get("bill_push_flag"));
        // The dr = 0 condition limits the read to the live pool entry, and queryForMap needs
        // exactly one such row.
        Map<String, Object> pooled = jdbcTemplate.queryForMap("SELECT * FROM ejc_conbase_contract_pool WHERE id = 813703 AND dr = 0");
        assertEquals("2", pooled.get("performance_status"));
        assertEquals("QT-1", pooled.get("contract_code"));
        assertEquals("围挡租赁", pooled.get("contract_name"));
        assertEquals("八号楼", pooled.get("project_name"));
        // The id columns come back as Long, so Long literals are needed; an int literal would box
        // to Integer and never equal the Long.
        assertEquals(813710L, pooled.get("org_id"));
        assertEquals(813709L, pooled.get("parent_org_id"));
        assertEquals("一公司", pooled.get("partya_name"));
        assertEquals("围挡公司", pooled.get("partyb_name"));
        // The cast and compareTo make 10900 match regardless of the stored decimal scale.
        assertEquals(0, new BigDecimal("10900").compareTo((BigDecimal) pooled.get("contract_tax_mny")));
        assertEquals(2, pooled.get("contract_property"));
        assertEquals("contractOther", pooled.get("source_type"));
        // The contract pool is listed through its own service with a projectId filter, and the
        // JSONPath filter checks that some record has sourceId 813703.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":50,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":813708}}}"))
                .andExpect(jsonPath("$.data.records[?(@.sourceId == 813703)]").exists());
    }

    @Test
    void anOnlineDraftWithoutItsFileIsRefusedAndNotPooled() throws Exception {
        // Switching to draft_type '1' and clearing contract_file_id gives an online draft with no
        // file, which the hook refuses with this message.
        jdbcTemplate.update("UPDATE ejc_proother_contract SET draft_type = '1', contract_file_id = NULL WHERE id = 813703");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + BILL_TYPE + "&billId=813703&state=1"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        // No pool row under the contract's id may be written when the approval is refused.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 813703", Integer.class));
    }

    @Test
    void approvalWithoutTheWatermarkParamIsRefusedAndStoresNothing() throws Exception {
        // Without the P-00a9W886 param the hook answers with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + BILL_TYPE + "&billId=813703&state=1"))
                .andExpect(jsonPath("$.code").value(1));
        // signature_status is still '1', so the refused approval left the contract unchanged.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_proother_contract WHERE id = 813703", String.class));
    }

    @Test
    void aContractThatAChangeRefersToIsNotTakenBack() throws Exception {
        // Puts the contract in the state that approval leaves it in, so that there is something to
        // take back.
        jdbcTemplate.update("UPDATE ejc_proother_contract SET signature_status = '4', performance_status = '2' WHERE id = 813703");
        // The quote rule names table ejc_proother_change and its contract_id column; with change
        // 813707 pointing at the contract, the before-abstain hook finds a reference and refuses.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (813706, 1, '" + BILL_TYPE + "', '其他合同变更', 'ejc_proother_change', 'contract_id', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proother_change (id, tenant_id, contract_id, dr) VALUES (813707, 1, 813703, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=" + BILL_TYPE + "&billId=813703&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前单据已被下游业务引用，不能弃审！"));
        // signature_status stays '4' after the refusal, so the contract was not taken back.
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_proother_contract WHERE id = 813703", String.class));
        // Removes the quote rule so it cannot affect later tests; the seed also removes quote
        // rules of this bill type if this line is not reached.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE id = 813706");
    }

    @Test
    void aRecordPassesItsHooks() throws Exception {
        // The record bill type routes to the record service; with billId 813703 and state 3 it
        // must answer code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220317000000003&billId=813703&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
