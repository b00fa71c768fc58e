/*
 * Exercises the check (acceptance) bill hooks of ejc-assistrmat-web, with bill type
 * BT220322000000002 and service name check, through its billState endpoints. Approval is expected
 * to write one effective material flow per detail line, tied to the check's contract, and to push
 * the bill to its supplier. A withdrawal is refused when another bill on the same contract has a
 * later date. Submitting is refused when the delivery the check came from is closed.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CheckBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anApprovedCheckWritesTheEffectiveFlowsOfItsLinesAndIsPushedToTheSupplier() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25401, 1, 'BT220322000000002', '验收单', 'check', 0)");
        // The supplier the approved check is pushed to. Its id is later matched as the string
        // '25402' in data_push_stub.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, dr) VALUES (25402, 1, 'S25402', '租赁站', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_check (id, tenant_id, bill_code, bill_state, contract_id, supplier_id, store_id,"
                + " check_date, dr) VALUES (25411, 1, 'YS25411', 3, 25412, 25402, 25413, '2024-03-05', 0)");
        // Two lines with 10 and 3 pieces and trans_scale 2 and 6. The flows must total 13 pieces
        // and 10×2 + 3×6 = 38 assist units.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_check_detail (id, tenant_id, check_id, material_id, check_nums_sum, trans_scale, dr)"
                + " VALUES (25421, 1, 25411, 25431, 10, 2, 0), (25422, 1, 25411, 25432, 3, 6, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220322000000002&billId=25411&state=3"))
                .andExpect(jsonPath("$.code").value(0));

        // One aggregate query over the check's live flows: row count, totals, lowest
        // effective_state and highest contract_id.
        Map<String, Object> flows = jdbcTemplate.queryForMap("SELECT COUNT(*) n, SUM(num) num, SUM(assist_num) assist, MIN(effective_state) state,"
                + " MAX(contract_id) contract FROM ejc_assistrmat_rmat_flow WHERE source_id = 25411 AND bill_type_code = 'BT220322000000002' AND dr = 0");
        assertEquals(2L, ((Number) flows.get("n")).longValue());
        assertEquals(0, new BigDecimal("13").compareTo((BigDecimal) flows.get("num")));
        assertEquals(0, new BigDecimal("38").compareTo((BigDecimal) flows.get("assist")));
        // The lowest effective_state is 1, so no flow of this check was left below 1.
        assertEquals(1, ((Number) flows.get("state")).intValue());
        assertEquals(25412L, ((Number) flows.get("contract")).longValue());
        // bill_push_flag is set to 1 on the check, and exactly one push record goes to the
        // supplier's billSync URL.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_assistrmat_check WHERE id = 25411", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE supplier_id = '25402'"
                + " AND url = '/ejc-supbusiness-web/openapi/assistrmat/check/billSync'", Integer.class));
    }

    @Test
    void aCheckDatedBeforeTheContractsLatestBillIsNotWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25401, 1, 'BT220322000000002', '验收单', 'check', 0)");
        // The check is dated 2024-03-01. The loss bill below, on the same contract 25952, is dated
        // 2024-03-05.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_check (id, tenant_id, bill_code, bill_state, contract_id, check_date, rmat_date, create_time, dr)"
                + " VALUES (25951, 1, 'YS25951', 1, 25952, '2024-03-01', '2024-03-01', NOW(), 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_lose (id, tenant_id, contract_id, bill_state, bill_date, create_time, dr)"
                + " VALUES (25953, 1, 25952, 1, '2024-03-05', NOW(), 0)");
        // Withdrawal is refused with code 1, and the message quotes both the check date and the
        // latest bill date.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT220322000000002&billId=25951&state=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("2024-03-01验收日期小于最大单据日期【2024-03-05】，不允许弃审!"));
    }

    @Test
    void aCheckOfAClosedDeliveryIsNotSubmitted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25401, 1, 'BT220322000000002', '验收单', 'check', 0)");
        // Delivery 812011 has disable_state '1' and 812012 has '0'. Each check below, with
        // check_source '1', points at one of them.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_delivery (id, tenant_id, disable_state, dr) VALUES (812011, 1, '1', 0), (812012, 1, '0', 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_check (id, tenant_id, bill_code, bill_state, check_source, delivery_id, dr)"
                + " VALUES (812001, 1, 'YS812001', 0, '1', 812011, 0), (812002, 1, 'YS812002', 0, '1', 812012, 0)");
        // The check from delivery 812011 is refused on submit with 待验收单已经关闭，当前单据无法提交。.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=BT220322000000002&billId=812001&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("待验收单已经关闭，当前单据无法提交。"));
        // The check from the delivery with disable_state '0' submits with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=BT220322000000002&billId=812002&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
