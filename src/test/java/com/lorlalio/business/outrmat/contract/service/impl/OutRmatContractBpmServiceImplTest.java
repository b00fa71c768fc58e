/*
 * Drives the workflow callbacks under /billState for the rent-out contract bill type, whose seeded
 * row maps code BT220322000000101 to service outRmatContract. Each case seeds contracts directly,
 * calls a callback with billTypeCode and billId, then checks its response or the rows it changed.
 * The cases cover the pre-approval file-sync gate, the signature and performance status moves on
 * approval and withdrawal, the push to ejc_prormat_contract, and the priceFlag workflow variable.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anOnlineDraftedContractNotSyncedToItsFileIsHeldAtTheApprovalStep() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25621, 1, 'BT220322000000101', '辅料中心租出合同', 'outRmatContract', 0)");
        // Draft type '1' with contract_file_sync_flag 0 is held by the pre-approval check, while
        // draft type '3' with the same flag passes.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, bill_code, draft_type, contract_file_sync_flag, dr)"
                + " VALUES (25622, 1, 'ZCHT-25622', '1', 0, 0), (25623, 1, 'ZCHT-25623', '3', 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?billTypeCode=BT220322000000101&billId=25622&state=2&sign=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("请重新进行合同编辑，同步单据信息到合同文件！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?billTypeCode=BT220322000000101&billId=25623&state=2&sign=1"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void anOfflineSignedContractIsInForceOnApprovalAndLosesItsWatermarkedCopyWhenWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25621, 1, 'BT220322000000101', '辅料中心租出合同', 'outRmatContract', 0)");
        // Deleting every row of this parameter code first leaves the inserted row with value '1'
        // as the only one the callbacks can read.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (25624, 1, 'P-00a9W886', '1', 0)");
        // The contract points at 25625 as its file and 25627 as its watermarked copy, both
        // attached to source 25626.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, dr)"
                + " VALUES (25625, 1, '合同.pdf', 25626, 0), (25627, 1, '合同-水印.pdf', 25626, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, bill_code, draft_type, contract_file_id, contract_file_sync_flag,"
                + " watermark_contract_file_id, signature_status, performance_status, dr) VALUES (25626, 1, 'ZCHT-25626', '3', 25625, 1, 25627, 1, '1', 0)");

        // Approval (state 1) moves signature_status from 1 to 4 and performance_status from '1' to
        // '2'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220322000000101&billId=25626&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4/2", jdbcTemplate.queryForObject("SELECT CONCAT(signature_status, '/', performance_status) FROM ejc_outrmat_contract WHERE id = 25626", String.class));

        // Withdrawal (state 0) restores 1/1, clears watermark_contract_file_id and leaves
        // attachment 25627 without a dr = 0 row; because of the extra IS NULL condition,
        // queryForObject finds no row and fails if the link remains.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=BT220322000000101&billId=25626&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("1/1", jdbcTemplate.queryForObject("SELECT CONCAT(signature_status, '/', performance_status) FROM ejc_outrmat_contract WHERE id = 25626"
                + " AND watermark_contract_file_id IS NULL", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE id = 25627 AND dr = 0", Integer.class));
    }

    @Test
    void anOfflineSignedContractWithoutAFileIsApprovedAndItsWithdrawalTakesItBackFromTheProjectSide() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25621, 1, 'BT220322000000101', '辅料中心租出合同', 'outRmatContract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (25624, 1, 'P-00a9W886', '1', 0)");
        // This contract has no file fields set; a row under the same id 25629 in
        // ejc_prormat_contract is what approval creates and withdrawal removes.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, bill_code, draft_type, signature_status, performance_status, rent_type, dr)"
                + " VALUES (25629, 1, 'ZCHT-25629', '3', 1, '1', '0', 0)");
        // Counts only live rows (dr = 0), so the same query reads 1 after approval and 0 after
        // withdrawal whether the withdrawal deletes or soft-deletes.
        String pushed = "SELECT COUNT(*) FROM ejc_prormat_contract WHERE id = 25629 AND dr = 0";

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220322000000101&billId=25629&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject(pushed, Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=BT220322000000101&billId=25629&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject(pushed, Integer.class));
    }

    @Test
    void aContractWithARentPriceAboveItsHistoryRangeAsksForThePriceApproval() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25621, 1, 'BT220322000000101', '辅料中心租出合同', 'outRmatContract', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The max-price parameter for org 1 uses control_type 1 here; contract 25982 has a num
        // rent price of 140, above its 80-120 range, and 25983 one of 100, inside it.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr) VALUES (25981, 1, 'OUT_RMAT_HISTORY_MAX_PRICE_CTRL_CON_PRICE', 1, 1, 110, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, org_id, dr) VALUES (25982, 1, 1, 0), (25983, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract_num_rent (id, tenant_id, contract_id, material_name, unit_price, history_price_area, dr)"
                + " VALUES (25984, 1, 25982, '钢管', 140, '80-120', 0), (25985, 1, 25983, '扣件', 100, '80-120', 0)");
        // Only billId is passed, so priceFlag comes from each contract's stored rent rows: 是 for
        // the over-range price and 否 for the in-range one.
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=BT220322000000101&billId=25982")).andExpect(jsonPath("$.data.priceFlag").value("是"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=BT220322000000101&billId=25983")).andExpect(jsonPath("$.data.priceFlag").value("否"));
    }
}
