/*
 * Calls the bill-state hook endpoints of the rmat web service for start, stop, restitute and
 * opening bills, then checks the quantity flow, the price flow and the price-record rows. seed
 * registers the four bill types and clears their tables. Each test then inserts its own bill rows
 * by SQL and posts the hooks in order: approve or submit, then the pre-withdrawal check, and
 * sometimes the post-withdrawal hook. Rows inserted between calls, such as a later start bill or a
 * foreign flow, set up the condition that makes a withdrawal fail. One test swaps a field on the
 * service bean and restores it.
 */
package com.lorlalio.business.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.rmat.service.CommonSupportService;
import com.lorlalio.framework.skeleton.service.ServiceContexts;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The bill-state hooks of the start, stop, restitute and opening bills: approval makes their
 * quantity flow effective and writes the price flow; a restitute confirmed by the supplier is not
 * withdrawn, nor an opening bill once the contract has other business; a restitute that does not
 * reach the supplier leaves no effective flow.
 */
class RmatBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    @Autowired
    private ServiceContexts.ServiceServlets serviceServlets;

    @BeforeEach
    void seed() {
        // Each row maps a posted billTypeCode to a service name. The tests post only these four
        // codes.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (14480, 1, 'RMAT_START', '启用单', 'start', 0), (14481, 1, 'RMAT_STOP', '停用单', 'stop', 0),"
                + " (14482, 1, 'BT221025000000001', '赔偿单', 'restitute', 0), (14489, 1, 'BT230606000000001', '期初', 'period', 0)");
        // The restitute scrap table is not on this list, which is why the unreachable-supplier
        // test deletes its own scrap row first.
        for (String table : new String[]{"ejc_rmat_start", "ejc_rmat_start_detail", "ejc_rmat_stop", "ejc_rmat_stop_detail",
                "ejc_rmat_restitute", "ejc_rmat_rmat_flow", "ejc_rmat_price_flow", "ejc_rmat_period", "ejc_rmat_period_detail",
                "ejc_rmat_period_price", "ejc_rmat_price_record"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
    }

    @Test
    void approvingAStartBillWritesItsEffectiveFlowAndItsPriceAndWithdrawingRevertsThem() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_rmat_start (id, tenant_id, contract_id, project_id, start_time, dr) VALUES (14483, 1, 'C-1', 701, '2024-06-01', 0)");
        // The start bill has one detail row of 5 units at a unit price of 1.5.
        jdbcTemplate.update("INSERT INTO ejc_rmat_start_detail (id, tenant_id, start_id, material_id, num, unit_price, dr)"
                + " VALUES (14484, 1, 14483, 601, 5, 1.5, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=RMAT_START&billId=14483&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The effective flow of type '5' carries the detail's 5. Its detail_date is the bill's
        // start_time.
        assertEquals(0, new BigDecimal(5).compareTo(jdbcTemplate.queryForObject("SELECT num FROM ejc_rmat_rmat_flow"
                + " WHERE source_id = 14483 AND flow_type = '5' AND effective_state = 1 AND detail_date = '2024-06-01'", BigDecimal.class)));
        // A start bill's price flow is written with use_status '1', and a stop bill's below with
        // '0'.
        assertEquals(0, new BigDecimal("1.5").compareTo(jdbcTemplate.queryForObject("SELECT price FROM ejc_rmat_price_flow"
                + " WHERE source_id = 14483 AND use_status = '1' AND contract_id = 'C-1'", BigDecimal.class)));

        // The post-withdrawal hook removes the price flow and sets the quantity flow to not
        // effective, without deleting it.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=RMAT_START&billId=14483&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_price_flow WHERE source_id = 14483 AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT effective_state FROM ejc_rmat_rmat_flow WHERE source_id = 14483 AND dr = 0", Integer.class));
    }

    @Test
    void aStopBillIsNotWithdrawnBeforeALaterStartOfTheContract() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_rmat_stop (id, tenant_id, contract_id, project_id, stop_time, dr) VALUES (14485, 1, 'C-1', 701, '2024-06-01', 0)");
        // The stop bill has one detail row of 3 at 0.5.
        jdbcTemplate.update("INSERT INTO ejc_rmat_stop_detail (id, tenant_id, stop_id, material_id, num, unit_price, dr) VALUES (14486, 1, 14485, 601, 3, 0.5, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=RMAT_STOP&billId=14485&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("0.5").compareTo(jdbcTemplate.queryForObject("SELECT price FROM ejc_rmat_price_flow"
                + " WHERE source_id = 14485 AND use_status = '0'", BigDecimal.class)));

        // This start bill is inserted directly, without approval, and dated after the stop's
        // 2024-06-01. Its presence alone makes the stop's withdrawal fail.
        jdbcTemplate.update("INSERT INTO ejc_rmat_start (id, tenant_id, contract_id, project_id, start_time, dr) VALUES (14487, 1, 'C-1', 701, '2024-06-05', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=RMAT_STOP&billId=14485&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("撤回失败，该单据已存在下游停租启租单！"));
    }

    @Test
    void submittingARestituteRecordsTheCommitterAndAConfirmedOneIsNotWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_rmat_restitute (id, tenant_id, contract_id, restitute_date, confirm_flag, dr) VALUES (14488, 1, 'C-2', '2024-06-01', 2, 0)");
        // afterSubmit records commit_id 1 and resets confirm_flag from 2 to 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=BT221025000000001&billId=14488&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT commit_id FROM ejc_rmat_restitute WHERE id = 14488", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT confirm_flag FROM ejc_rmat_restitute WHERE id = 14488", Integer.class));

        // Once the supplier has confirmed, with confirm_flag 1, the pre-withdrawal hook refuses.
        jdbcTemplate.update("UPDATE ejc_rmat_restitute SET confirm_flag = 1 WHERE id = 14488");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT221025000000001&billId=14488&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("赔偿单供方已确认不支持撤回!"));
    }

    @Test
    void aRestituteWhoseApprovalCannotReachTheSupplierLeavesNoEffectiveFlow() throws Exception {
        // The scrap table is not cleared in seed, so the row is removed here to keep the insert
        // below from hitting a duplicate key on reruns.
        jdbcTemplate.update("DELETE FROM ejc_rmat_restitute_scrap WHERE id = 14496");
        jdbcTemplate.update("INSERT INTO ejc_rmat_restitute (id, tenant_id, contract_id, restitute_date, confirm_flag, dr) VALUES (14495, 1, 'C-4', '2024-06-01', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_rmat_restitute_scrap (id, tenant_id, restitute_id, material_id, damage_num, dr) VALUES (14496, 1, 14495, 601, 2, 0)");
        // the suppliers' system is not reachable
        CommonSupportService supplier = serviceServlets.getContext(SERVICE).getBean(CommonSupportService.class);
        // The original field value is kept here so the finally block can restore it.
        Object tokenUrl = ReflectionTestUtils.getField(supplier, "tokenUrl");
        ReflectionTestUtils.setField(supplier, "tokenUrl", "");
        try {
            mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT221025000000001&billId=14495&state=3"))
                    .andExpect(jsonPath("$.code").value(1));
        } finally {
            // Restoring the field in finally keeps the shared bean usable by later tests even when
            // the expectation fails.
            ReflectionTestUtils.setField(supplier, "tokenUrl", tokenUrl);
        }
        // The failed approval must leave no effective quantity flow for the restitute.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_rmat_flow WHERE source_id = 14495 AND effective_state = 1", Integer.class));
    }

    @Test
    void approvingAnOpeningBillWritesItsMaterialsAndPricesAndLaterBusinessBlocksItsWithdrawal() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_rmat_period (id, tenant_id, contract_id, project_id, period_date, dr) VALUES (14490, 1, 'C-3', 701, '2024-01-01', 0)");
        // The opening bill has one detail of 8 units with use_status '1' and one price row of 2.5
        // for lease line L-1.
        jdbcTemplate.update("INSERT INTO ejc_rmat_period_detail (id, tenant_id, period_id, material_id, use_status, num, dr) VALUES (14491, 1, 14490, 601, '1', 8, 0)");
        jdbcTemplate.update("INSERT INTO ejc_rmat_period_price (id, tenant_id, period_id, info_id, material_id, price, dr) VALUES (14492, 1, 14490, 'L-1', 601, 2.5, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT230606000000001&billId=14490&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The effective flow of type '1' carries the detail's 8 under the bill's contract.
        assertEquals(0, new BigDecimal(8).compareTo(jdbcTemplate.queryForObject("SELECT num FROM ejc_rmat_rmat_flow"
                + " WHERE source_id = 14490 AND flow_type = '1' AND effective_state = 1 AND contract_id = 'C-3' AND dr = 0", BigDecimal.class)));
        assertEquals(0, new BigDecimal("2.5").compareTo(jdbcTemplate.queryForObject("SELECT price FROM ejc_rmat_price_flow"
                + " WHERE source_id = 14490 AND info_id = 'L-1' AND dr = 0", BigDecimal.class)));
        // The price record copies the price row: pk_contract holds the contract, pk_leaselist the
        // info_id, nhireprice the price, and period_flag is 1.
        assertEquals(0, new BigDecimal("2.5").compareTo(jdbcTemplate.queryForObject("SELECT nhireprice FROM ejc_rmat_price_record"
                + " WHERE pk_contract = 'C-3' AND pk_leaselist = 'L-1' AND period_flag = 1 AND dr = 0", BigDecimal.class)));

        // a start bill of the same project and contract has run since
        jdbcTemplate.update("INSERT INTO ejc_rmat_rmat_flow (id, tenant_id, source_id, bill_type_code, project_id, contract_id, flow_type, dr)"
                + " VALUES (14493, 1, 14494, 'RMAT_START', 701, 'C-3', '5', 0)");
        // The foreign flow row shares project 701 and contract C-3, so the pre-withdrawal check
        // refuses the opening bill.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT230606000000001&billId=14490&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("同一项目的同一合同已发生过业务，不允许做期初撤回！"));

        // The post-withdrawal hook is posted on its own and still runs. It removes the price
        // record and sets the opening bill's flow to not effective, even though the check above
        // refused.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=BT230606000000001&billId=14490&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_price_record WHERE pk_contract = 'C-3' AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT effective_state FROM ejc_rmat_rmat_flow WHERE source_id = 14490 AND dr = 0", Integer.class));
    }
}
