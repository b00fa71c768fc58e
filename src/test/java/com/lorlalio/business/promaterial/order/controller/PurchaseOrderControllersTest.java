/*
 * Drives the purchase order endpoints of the ejc-promaterial-web service through MockMvc, against
 * tables reset before each test. Saving an order is expected to draw its row quantities off
 * purchase_order_surplus_num on the linked plan detail row and to raise the plan's
 * purchase_refer_state. Deleting the order is expected to restore both. A save whose money passes
 * the contract, or whose quantity passes the plan row's surplus, must fail and write nothing. The
 * bill-state hook calls must pass until a check detail points at an order row, and must refuse a
 * withdrawal after that.
 */
package com.lorlalio.business.promaterial.order.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The purchase orders (purchaseOrder, purchaseOrderDetail and their bill-state hook): an
 * order takes its quantities from material plan rows and its amount from its contract.
 */
class PurchaseOrderControllersTest extends ServiceTestSupport {

    /**
     * Passed to every mvc, get and post call inherited from ServiceTestSupport, so all requests
     * here go to the same service.
     */
    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // Both order tables are emptied outright, so each test starts with no orders; the
        // single-row id lookup and the COUNT(*) check below rely on this.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_purchase_order");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_purchase_order_detail");
        // The other tables are cleared only by the fixed ids used here, so the inserts that follow
        // cannot collide with rows left by an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id = 135701");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_check WHERE id = 135705");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_check_detail WHERE id = 135706");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_plan WHERE id = 135710");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_plan_detail WHERE plan_id = 135710");
        // Contract 135701 on lot 9 with contract_tax_mny 1000 sets the ceiling the refusal test
        // crosses: 300 passes and 1200 fails. The same 1000 is part of the lot total of 1350.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, bill_code, contract_name, contract_tax_mny, lot_id, bill_state, dr)"
                + " VALUES (135701, 1, 'HT-7', '钢材合同', 1000, 9, 3, 0)");
        // Check 135705 adds 50 to the lot 9 total. It is also the check_id of the check detail
        // that later blocks the withdrawal.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check (id, tenant_id, check_all_tax_mny, lot_id, dr) VALUES (135705, 1, 50, 9, 0)");
        // The plan starts at purchase_refer_state 0; the first test expects 1 after a partial
        // order and 0 again after the delete.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_plan (id, tenant_id, purchase_refer_state, dr) VALUES (135710, 1, 0, 0)");
        // nums equals purchase_order_surplus_num on both rows (10 and 5), so nothing has been
        // ordered yet; only row 135711 is ever ordered from.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_plan_detail (id, tenant_id, plan_id, material_name, nums, purchase_order_surplus_num, dr)"
                + " VALUES (135711, 1, 135710, '钢筋', 10, 10, 0), (135712, 1, 135710, '水泥', 5, 5, 0)");
        // INSERT IGNORE leaves an existing row with this id untouched, because these support
        // tables are never cleared here. The rule is seeded for the save, whose billCode is
        // asserted non-empty.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (135702, 1, 'PURCHASE_ORDER', 'CGDD', 4, 0)");
        // Its bill_code matches the billTypeCode passed in the bill-state hook URL below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (135703, 1, 'PURCHASE_ORDER_BILL', '物资采购订单', 'purchaseOrder', 0)");
    }

    /**
     * Builds an order on contract 135701 and lot 9 with one row taken from plan row 135711. Both
     * arguments are spliced into the JSON unquoted, so they must be valid JSON numbers.
     */
    private String order(String moneySum, String num) {
        return "{\"contractId\":135701,\"contractCode\":\"HT-7\",\"lotId\":9,\"moneySum\":" + moneySum + ","
                + "\"purchaseOrderDetailList\":[{\"materialName\":\"钢筋\",\"requirePlanDetailId\":135711,\"num\":" + num + "}]}";
    }

    /**
     * Callers compare this value with compareTo rather than equals, so a stored scale such as 6.00
     * still matches 6.
     */
    private BigDecimal orderSurplus() {
        return jdbcTemplate.queryForObject("SELECT purchase_order_surplus_num FROM ejc_promaterial_plan_detail WHERE id = 135711", BigDecimal.class);
    }

    /**
     * The Integer result is unboxed to int, so a NULL column would throw a NullPointerException
     * here rather than fail an assertion.
     */
    private int referState() {
        return jdbcTemplate.queryForObject("SELECT purchase_refer_state FROM ejc_promaterial_plan WHERE id = 135710", Integer.class);
    }

    @Test
    void anOrderTakesFromItsPlanRowsAndADeleteGivesItBack() throws Exception {
        // Ordering 4 of the row's 10 leaves 10 - 4 = 6, which the response is expected to echo as
        // planSurplusNums.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/saveOrUpdate").content(order("300", "4")))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.purchaseOrderDetailList[0].planSurplusNums").value(6));
        assertEquals(0, new BigDecimal(6).compareTo(orderSurplus()));
        // A partly ordered plan is expected to sit at state 1.
        assertEquals(1, referState());
        // The seed emptied the order table, so this one-row query finds exactly the order just
        // saved.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_promaterial_purchase_order", Long.class);

        // Reading the order back must report the same remaining 6, not the original 10.
        mvc(SERVICE).perform(get(SERVICE, "/purchaseOrder/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.purchaseOrderDetailList[0].planSurplusNums").value(6));
        // the lot's orders, contracts and checks: 300 + 1000 + 50
        mvc(SERVICE).perform(get(SERVICE, "/purchaseOrder/selectMnyByLotId").param("lotId", "9"))
                .andExpect(jsonPath("$.data").value(1350));
        // The list query is sent with an orgId "eq" filter whose value is null; only a zero code
        // is checked.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orgId\":"
                        + "{\"type\":\"eq\",\"value\":null}}}"))
                .andExpect(jsonPath("$.code").value(0));

        // delete takes a JSON array of objects that carry an id.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The 4 taken is given back (6 + 4 = 10), and the plan drops back to state 0.
        assertEquals(0, new BigDecimal(10).compareTo(orderSurplus()));
        assertEquals(0, referState());
    }

    @Test
    void anOrderPastItsContractOrItsPlanRowIsRefused() throws Exception {
        // 1200 passes the contract's 1000, so the save is refused with code 1 and the
        // over-contract message.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/saveOrUpdate").content(order("1200", "4")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("已超过合同金额无法保存，需要增加此合同的补充协议。"));
        // 11 passes the plan row's surplus of 10, so this save is refused too, although its money
        // is within the contract.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/saveOrUpdate").content(order("300", "11")))
                .andExpect(jsonPath("$.code").value(1));
        // Neither refused save may leave an order behind or touch the plan row's surplus.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_promaterial_purchase_order", Integer.class));
        assertEquals(0, new BigDecimal(10).compareTo(orderSurplus()));
    }

    @Test
    void anOrderRowTakenFromNoPlanRowCanBeDeleted() throws Exception {
        // The row has no require_plan_detail_id, and its purchase_order_id 135720 has no order row
        // in this test.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_purchase_order_detail (id, tenant_id, purchase_order_id, material_name, num, dr)"
                + " VALUES (135723, 1, 135720, '砂石', 2, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrderDetail/delete").content("[{\"id\":135723}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The row is still present after the delete and now carries dr 1; it is marked, not
        // removed.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_promaterial_purchase_order_detail WHERE id = 135723", Integer.class));
    }

    @Test
    void approvedOrderRowsAreReferredByContractAndCannotBeWithdrawnOnceChecked() throws Exception {
        // Order 135720 holds 200 of contract 135701's 1000 and is seeded with bill_state 3.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_purchase_order (id, tenant_id, bill_code, bill_state, contract_id, contract_code, money_sum, dr)"
                + " VALUES (135720, 1, 'CGDD-1', 3, 135701, 'HT-7', 200, 0)");
        // Row 135721 still has surplus_nums 4, while row 135722 has 0. The reference query is
        // expected to return only 135721, so rows with nothing left are left out.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_purchase_order_detail (id, tenant_id, purchase_order_id, require_plan_detail_id,"
                + " material_name, num, surplus_nums, dr) VALUES (135721, 1, 135720, 135711, '钢筋', 4, 4, 0), (135722, 1, 135720, 135712, '水泥', 5, 0, 0)");
        // The filter travels as a JSON string in the condition parameter.
        mvc(SERVICE).perform(get(SERVICE, "/purchaseOrderDetail/refPurchaseOrderDetailData").param("condition", "{\"contractId\":135701}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].materialName").value("钢筋"))
                .andExpect(jsonPath("$.data.records[0].purchaseOrderVO.billCode").value("CGDD-1"));

        // The hook name fills the %s. Bill type, bill id and state stay the same for every call.
        String hook = "/billState/%s?billTypeCode=PURCHASE_ORDER_BILL&billId=135720&state=3";
        // Submit and then approve. After the approval, approve_time must be set on the order.
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertNotNull(jdbcTemplate.queryForObject("SELECT approve_time FROM ejc_promaterial_purchase_order WHERE id = 135720", java.util.Date.class));
        // With no check detail yet pointing at the order, the withdrawal hook passes.
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        // source_id 135721 ties the check detail to the order row. After this insert, the same
        // hook call must be refused.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check_detail (id, tenant_id, check_id, source_id, dr) VALUES (135706, 1, 135705, 135721, 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "beforeAbstainingProcessor")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("订单已被验收单引用,不允许弃审"));
    }
}
