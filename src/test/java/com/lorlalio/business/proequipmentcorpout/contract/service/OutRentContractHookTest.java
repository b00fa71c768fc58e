/*
 * Tests the rent-out contract's bill-state hook endpoints (approval, abstain, bpm-back, submit and
 * the bpm variables) against two seeded contracts. The seed registers the bill type that routes
 * the hook to outRentContract, sets one support parameter, empties the contract table and stores
 * two files and two contracts. Contract 127510 has draft type '3', a synchronised file and
 * bill_state 1; contract 127520 has draft type '1', an unsynchronised file and bill_state 0. Each
 * test changes only the columns it needs on top of that state, then checks the JSON reply or the
 * stored rows.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rent-out contract's bill-state hook: an approved contract signed offline is in performance;
 * withdrawing it puts it back to unsigned and drops its watermarked file; an online draft whose
 * file is not synchronised is not submitted; a signed online draft is not withdrawn, and a withdrawn
 * submitted one is no longer filed.
 */
class OutRentContractHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorpout-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps a bill type row that already exists, so the seed runs before each
        // test without a key clash.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127501, 1, 'OUT_RENT_CONTRACT_HOOK', '租出合同', 'outRentContract', 0)");
        // The parameter is deleted and inserted again, so it holds '1' whatever an earlier test
        // left.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (127502, 1, 'P-00a9W886', '1', 0)");
        // The whole table is emptied, so the later update with no WHERE clause touches only the
        // two seeded contracts.
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id IN (127511, 127512)");
        // 127511 is the contract file; 127512 is used later as the watermarked copy.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_type, dr) VALUES (127511, 1, '合同.pdf', 'proRentContractFile', 0),"
                + " (127512, 1, '合同-水印.pdf', 'proRentContractFile', 0)");
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, code, contract_name, draft_type, signature_state, contract_performance_state,"
                + " contract_file_id, contract_file_sync_flag, bill_state, dr) VALUES (127510, 1, 'WZ-9', '塔吊租出', '3', '1', '1', 127511, 1, 1, 0),"
                + " (127520, 1, 'WZ-10', '吊车租出', '1', '1', '1', 127511, 0, 0, 0)");
    }

    @Test
    void anApprovedOfflineContractIsInPerformanceUntilWithdrawn() throws Exception {
        // Approving 127510 is expected to move signature_state from '1' to '4' and
        // contract_performance_state from '1' to '2'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127510&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", String.class));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", String.class));

        // Gives the contract a watermarked file so that the withdrawal has one to drop.
        jdbcTemplate.update("UPDATE ejc_outequipmentcorp_rent_contract SET watermark_contract_file_id = 127512 WHERE id = 127510");
        // Before-abstain is expected to put both states back to '1', clear the watermark id and
        // leave no live attachment 127512.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127510&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", String.class));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", String.class));
        assertNull(jdbcTemplate.queryForObject("SELECT watermark_contract_file_id FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", Long.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_file_attachment WHERE id = 127512 AND dr = 0", Integer.class));
    }

    @Test
    void anOfflineContractWithoutAFileIsApproved() throws Exception {
        // Approval is expected to put the contract into performance even when it has no contract
        // file.
        jdbcTemplate.update("UPDATE ejc_outequipmentcorp_rent_contract SET contract_file_id = NULL WHERE id = 127510");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127510&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", String.class));
    }

    @Test
    void withdrawingTheLatestFreezeBillPutsTheContractBackInPerformance() throws Exception {
        // A second bill type routes the freeze hook to outRentContractFreeze.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127503, 1, 'OUT_RENT_FREEZE_HOOK', '租出合同冻结', 'outRentContractFreeze', 0)");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract_freeze WHERE contract_id = 127510");
        // The freeze bill is the contract's only one, so it is also its latest; its own
        // performance state is 5.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract_freeze (id, tenant_id, contract_id, contract_performance_state, bill_state, create_time, dr)"
                + " VALUES (127540, 1, 127510, 5, 3, NOW(), 0)");
        // The contract is set to '5' to match the freeze, so the test can see it restored.
        jdbcTemplate.update("UPDATE ejc_outequipmentcorp_rent_contract SET contract_performance_state = '5' WHERE id = 127510");
        // Withdrawing the freeze is expected to bring the contract back to '2' and to keep the
        // contract row.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=OUT_RENT_FREEZE_HOOK&billId=127540&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_outequipmentcorp_rent_contract WHERE id = 127510", Integer.class));
    }

    @Test
    void aSignedOnlineDraftIsNotWithdrawnAndAnUnsignedOneIsNoLongerFiled() throws Exception {
        // 127520 is marked signed; withdrawing it must fail with code 1 and leave the signature
        // state unchanged.
        jdbcTemplate.update("UPDATE ejc_outequipmentcorp_rent_contract SET signature_state = '4' WHERE id = 127520");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127520&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前单据已有签章流程，不能撤回！"));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127520", String.class));

        // Resets the contract to unsigned, submitted and filed, so the bpm-back hook has a filing
        // status to clear.
        jdbcTemplate.update("UPDATE ejc_outequipmentcorp_rent_contract SET signature_state = '1', bill_state = 1, filing_status = 1 WHERE id = 127520");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127520&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT filing_status FROM ejc_outequipmentcorp_rent_contract WHERE id = 127520", Integer.class));
    }

    @Test
    void aRentPriceAboveTheHistoryLimitIsFlagged() throws Exception {
        // The history price bill param below is tied to this org, so both contracts are moved into
        // it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (127530, 1, 'ORG127530', '设备租出分公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_bill_param WHERE code LIKE 'CORP_OUT_RENT_HISTORY_%'");
        jdbcTemplate.update("INSERT INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr)"
                + " VALUES (127531, 1, 'CORP_OUT_RENT_HISTORY_MIN_PRICE_CTRL_CON_PRICE', 127530, 1, 100, 0)");
        // There is no WHERE clause because the seed left only the two contracts, and both must
        // move.
        jdbcTemplate.update("UPDATE ejc_outequipmentcorp_rent_contract SET org_id = 127530");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_month_detailed WHERE pid IN (127510, 127520)");
        // Each contract gets one monthly line with the same history range of 6000-9000: 5000 lies
        // below the range and 7000 lies inside it.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_month_detailed (id, tenant_id, pid, name, month_rent_price, history_price_area, dr) VALUES"
                + " (127532, 1, 127510, '塔吊', 5000, '6000-9000', 0), (127533, 1, 127520, '吊车', 7000, '6000-9000', 0)");
        // getBpmVariable is expected to flag 127510 with "是" and 127520 with "否".
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127510"))
                .andExpect(jsonPath("$.data.priceFlag").value("是"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127520"))
                .andExpect(jsonPath("$.data.priceFlag").value("否"));
    }

    @Test
    void anOnlineDraftWhoseFileIsNotSynchronisedIsNotSubmitted() throws Exception {
        // 127520 has contract_file_sync_flag 0, so submitting it is expected to fail with code 1
        // and the shown message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=OUT_RENT_CONTRACT_HOOK&billId=127520&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请重新进行合同编辑，同步单据信息到合同文件！"));
    }
}
