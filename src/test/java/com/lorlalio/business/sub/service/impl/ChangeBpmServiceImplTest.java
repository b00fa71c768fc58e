/*
 * Seeds labour-subcontract contract 16510 with one detail and one clause, plus a passed change
 * 16520. The change renames the contract, raises that detail's quantity, adds a child detail and
 * replaces the clause. Tests post approval and abstain callbacks for the change. Approval is
 * expected to copy the contract into the record tables at change_version 1 before writing the
 * change onto it. Abstaining is expected to restore the contract from that copy, and to be refused
 * once the contract's signature status is '4'.
 */
package com.lorlalio.business.sub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-laborsub-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the fixed-id bill type whose code the callbacks send.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (16530, 1, 'LABORSUB_CHANGE', '劳务分包合同变更', 'change', 0)");
        jdbcTemplate.update("DELETE FROM ejc_laborsub_contract WHERE id = 16510");
        // The change clause is inserted without a contract_id, so it is removed by change_id
        // rather than in the loop below.
        jdbcTemplate.update("DELETE FROM ejc_laborsub_contract_change_clause WHERE change_id = 16520");
        // Each suffix names a child table keyed by contract_id, including the record tables that
        // approval fills, so no copy from a previous run survives.
        for (String table : new String[]{"_detail", "_clause", "_other_cost", "_change", "_change_detail", "_change_other_cost",
                "_record", "_record_detail", "_record_clause", "_record_other_cost"}) {
            jdbcTemplate.update("DELETE FROM ejc_laborsub_contract" + table + " WHERE contract_id = 16510");
        }
        // The contract starts at bill_state 3, signature_status '1' and change_status 2, linked to
        // change 16520 and amount 100.
        jdbcTemplate.update("INSERT INTO ejc_laborsub_contract (id, tenant_id, contract_name, contract_amt, bill_state, signature_status,"
                + " change_status, change_id, dr, version) VALUES (16510, 1, '劳务合同', 100, 3, '1', 2, 16520, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_laborsub_contract_detail (id, tenant_id, contract_id, detail_name, detail_num, dr, version)"
                + " VALUES (16511, 1, 16510, '砌筑', 10, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_laborsub_contract_clause (id, tenant_id, contract_id, clause_content, dr, version)"
                + " VALUES (16512, 1, 16510, '旧条款', 0, 0)");
        // The change raises the amount to 150 and renames the contract. Its draft type is '3' and
        // its bill_state is 3.
        jdbcTemplate.update("INSERT INTO ejc_laborsub_contract_change (id, tenant_id, contract_id, contract_name, contract_amt,"
                + " change_draft_type, bill_state, dr, version) VALUES (16520, 1, 16510, '劳务合同（变更）', 150, '3', 3, 0, 0)");
        // 16521 changes the contract's detail 16511 (linked through src_tbl_id) from 10 to 12.
        // 16522 is a new item with no source row.
        jdbcTemplate.update("INSERT INTO ejc_laborsub_contract_change_detail (id, tenant_id, change_id, contract_id, detail_name,"
                + " detail_num, change_type, src_tbl_id, dr, version) VALUES (16521, 1, 16520, 16510, '砌筑', 12, '变更项', 16511, 0, 0),"
                + " (16522, 1, 16520, 16510, '抹灰', 5, '新增项', NULL, 0, 0)");
        // The new item is placed under change detail 16521. After approval, the contract's copy of
        // it is expected to point at 16511, the contract row that 16521 changes.
        jdbcTemplate.update("UPDATE ejc_laborsub_contract_change_detail SET parent_id = 16521 WHERE id = 16522");
        jdbcTemplate.update("INSERT INTO ejc_laborsub_contract_change_clause (id, tenant_id, change_id, clause_content, dr, version)"
                + " VALUES (16523, 1, 16520, '新条款', 0, 0)");
    }

    @Test
    void anApprovedOfflineChangeIsWrittenOntoItsContractAfterASnapshot() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=LABORSUB_CHANGE&billId=16520&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("劳务合同（变更）", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_laborsub_contract WHERE id = 16510", String.class));
        // Approval is expected to set the contract's change_status to 3 and the change's
        // signature_status to '4'.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_laborsub_contract WHERE id = 16510", Integer.class));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_laborsub_contract_change WHERE id = 16520", String.class));
        assertEquals(0, new BigDecimal(12).compareTo(jdbcTemplate.queryForObject("SELECT detail_num FROM ejc_laborsub_contract_detail WHERE id = 16511", BigDecimal.class)));
        // The parent id is mapped from the change detail id (16521) to the contract detail id
        // (16511).
        assertEquals(16511L, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_laborsub_contract_detail WHERE contract_id = 16510 AND detail_name = '抹灰'", Long.class));
        // queryForObject needs exactly one live clause, so the old clause must have been retired
        // and the new one added.
        assertEquals("新条款", jdbcTemplate.queryForObject("SELECT clause_content FROM ejc_laborsub_contract_clause WHERE contract_id = 16510 AND dr = 0", String.class));
        // the snapshot keeps the contract as it was
        assertEquals("劳务合同", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_laborsub_contract_record WHERE contract_id = 16510 AND change_version = 1", String.class));
        // The copied detail keeps the original quantity 10 and links back to the contract detail
        // through src_table_id.
        assertEquals(0, new BigDecimal(10).compareTo(jdbcTemplate.queryForObject("SELECT detail_num FROM ejc_laborsub_contract_record_detail WHERE src_table_id = 16511", BigDecimal.class)));
    }

    @Test
    void anAbstainedChangeRestoresTheContractFromItsSnapshot() throws Exception {
        // The change is approved first, so a copy exists for the abstain step to restore from.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=LABORSUB_CHANGE&billId=16520&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=LABORSUB_CHANGE&billId=16520&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("劳务合同", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_laborsub_contract WHERE id = 16510", String.class));
        assertEquals(0, new BigDecimal(10).compareTo(jdbcTemplate.queryForObject("SELECT detail_num FROM ejc_laborsub_contract_detail WHERE id = 16511", BigDecimal.class)));
        // After the restore, no live record row for the contract remains.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_laborsub_contract_record WHERE contract_id = 16510 AND dr = 0", Integer.class));
        assertEquals("旧条款", jdbcTemplate.queryForObject("SELECT clause_content FROM ejc_laborsub_contract_clause WHERE contract_id = 16510 AND dr = 0", String.class));

        // With the contract's signature_status at '4', a second abstain answers code 1 and a
        // message saying a signing flow exists.
        jdbcTemplate.update("UPDATE ejc_laborsub_contract SET signature_status = '4' WHERE id = 16510");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=LABORSUB_CHANGE&billId=16520&state=0"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前单据已有签章流程，不能撤回！"));
    }
}
