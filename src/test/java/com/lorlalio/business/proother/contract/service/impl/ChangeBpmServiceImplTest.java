/*
 * Posts the approval and take-back callbacks of the change bill type to ejc-proother-web and
 * checks the contract, record and change rows. seed deletes and reinserts contract 813714 and its
 * change 813715, which point at each other through change_id and contract_id, plus a change file
 * attachment. The bill type, param and attachment use INSERT IGNORE, so they persist between runs.
 * Each test then alters one column to reach its case.
 */
package com.lorlalio.business.proother.contract.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved offline-signed change is written into its contract, which leaves a record of the
 * contract as it was; a change of a contract that is not performing is refused, and an effective
 * offline change is not taken back.
 */
class ChangeBpmServiceImplTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-proother-web";
    static final String BILL_TYPE = "BT220317000000002";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (813711, 1, '" + BILL_TYPE + "', 'change', 0)");
        // Param row with value '1' under the code the contract tests delete by code, so it has to
        // be seeded again each time; INSERT IGNORE leaves a row that already has id 813712 as it
        // is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (813712, 1, 'P-00a9W886', '1', 0)");
        // Attachment with source_id 813715 and source_type 'contractChangeFile'; the change points
        // back at it through change_file_id 813713.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (813713, 1, '变更.pdf', '/files/813713.pdf', 813715, '" + BILL_TYPE + "', 'contractChangeFile', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id = 813714");
        jdbcTemplate.update("DELETE FROM ejc_proother_change WHERE id = 813715");
        jdbcTemplate.update("DELETE FROM ejc_proother_record WHERE contract_id = 813714");
        // Contract before the change: name '保洁合同', 100 and 113 with tax, change_status 2,
        // signature_status '4' and performance_status '2'.
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, bill_code, bill_state, contract_name, contract_mny, contract_tax_mny,"
                + " change_id, change_status, signature_status, performance_status, dr) VALUES (813714, 1, 'QT-2', 3, '保洁合同', 100, 113, 813715, 2, '4', '2', 0)");
        // The change carries the new name, 200 and 226 with tax, change_draft_type '3',
        // change_version 1 and signature_status '1'.
        jdbcTemplate.update("INSERT INTO ejc_proother_change (id, tenant_id, bill_code, bill_state, contract_id, contract_name, contract_mny, contract_tax_mny,"
                + " change_draft_type, change_file_id, change_version, signature_status, dr) VALUES (813715, 1, 'QT-2-1-01', 1, 813714, '保洁合同（变更）', 200, 226, '3', 813713, 1, '1', 0)");
    }

    @Test
    void anApprovedOfflineChangeIsWrittenIntoItsContract() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + BILL_TYPE + "&billId=813715&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT * FROM ejc_proother_contract WHERE id = 813714");
        assertEquals("保洁合同（变更）", contract.get("contract_name"));
        // compareTo ignores scale, so a decimal column read back as 226.00 still equals 226, which
        // BigDecimal.equals would not accept.
        assertEquals(0, new BigDecimal("226").compareTo((BigDecimal) contract.get("contract_tax_mny")));
        assertEquals(3, contract.get("change_status"));
        // queryForMap requires exactly one record row; seed deletes earlier ones, so a second
        // record from this approval would fail here.
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT * FROM ejc_proother_record WHERE contract_id = 813714");
        assertEquals("保洁合同", record.get("contract_name"));
        // The record keeps the old tax amount 113 and the old name, along with the change_version
        // 1.
        assertEquals(0, new BigDecimal("113").compareTo((BigDecimal) record.get("contract_tax_mny")));
        assertEquals(1, record.get("change_version"));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_proother_change WHERE id = 813715", String.class));
    }

    @Test
    void aChangeOfAContractThatIsNotPerformingIsRefused() throws Exception {
        // Only performance_status differs from the first test, '4' instead of '2', so the refusal
        // is tied to it.
        jdbcTemplate.update("UPDATE ejc_proother_contract SET performance_status = '4' WHERE id = 813714");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + BILL_TYPE + "&billId=813715&state=1"))
                .andExpect(jsonPath("$.code").value(1));
        // The contract name keeps its seeded value, so nothing was written before the refusal.
        assertEquals("保洁合同", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_proother_contract WHERE id = 813714", String.class));
    }

    @Test
    void anEffectiveOfflineChangeIsNotTakenBack() throws Exception {
        // Puts the change in the state the first test leaves it in: bill_state 3 and
        // signature_status '4'.
        jdbcTemplate.update("UPDATE ejc_proother_change SET bill_state = 3, signature_status = '4' WHERE id = 813715");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterHasBpmBack?billTypeCode=" + BILL_TYPE + "&billId=813715&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        // signature_status stays '4' after the refused take-back.
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_proother_change WHERE id = 813715", String.class));
    }
}
