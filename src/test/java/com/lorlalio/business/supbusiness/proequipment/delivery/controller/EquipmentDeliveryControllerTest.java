/*
 * Drives the supplier side's delivery bills against one order that the company's system pushes
 * with a single row of 10. Each test first pushes order 170901 and has it received in full, then
 * works on deliveries built on it. A draft delivering 4 of the 10 is saved and, in one test,
 * committed. The tests then read the supplier database (through sup) and the company's main
 * database to check the quantities and states each side keeps. The order push has to come before
 * saveOrderDelivered, since receipt names rows the push created.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentDeliveryControllerTest extends SupplierPushTestSupport {

    private static final String ORDER = "{\"id\":\"170901\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"DD-9\","
            + "\"rentOrderDetailList\":[{\"id\":\"170911\",\"equipmentName\":\"塔吊\",\"orderNumsSum\":\"10\"}]}";

    @BeforeEach
    void seed() throws Exception {
        // INSERT IGNORE lets the bill code rule survive repeated runs; delivery bill codes are
        // expected to begin with its prefix SH.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (170990, 1, 'EQUIPMENT_DELIVERY', 'SH', 4, 0)");
        // Clears what earlier runs left in both databases, including the company's delivery
        // notices, so the notice count in the commit test starts from zero.
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_order WHERE id = 170901");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_order_detail WHERE order_id = 170901");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_delivery_detail WHERE order_id = 170901");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_delivery WHERE order_id = 170901");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_delivery WHERE order_id = 170901");
        // The company's copy of the order must exist in the main database, because receiving and
        // delivering update its states there.
        seedCompanyOrder(170901, 170911);
        mvc(SERVICE).perform(push("/equipmentOrder/saveOrUpdate", ORDER)).andExpect(jsonPath("$.code").value(0));
        // Receipt in full (receiveState 1) of the order's only row, which leaves all 10 available
        // to deliver.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentOrder/saveOrderDelivered").content("{\"id\":\"170901\",\"receiveState\":1,"
                + "\"equipmentOrderDetailList\":[{\"id\":\"170911\"}]}")).andExpect(jsonPath("$.code").value(0));
    }

    /**
     * Saves a draft (billState 0) delivering deliveryNum of row 170911, fails the test unless code
     * is 0, and returns the new bill's id from data.id of the answer.
     */
    private Long saveDelivery(String deliveryNum) throws Exception {
        String answer = mvc(SERVICE).perform(post(SERVICE, "/equipmentDelivery/saveOrUpdate").content("{\"orderId\":\"170901\",\"billState\":0,\"systemId\":\"170001\","
                        + "\"equipmentDeliveryDetailList\":[{\"orderId\":\"170901\",\"orderDetailId\":\"170911\",\"deliveryNum\":\"" + deliveryNum + "\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        return JSONObject.parseObject(answer).getJSONObject("data").getLong("id");
    }

    @Test
    void queryInitDeliveryOffersTheOrdersRowsWithTheirRemainingQuantity() throws Exception {
        // With nothing delivered yet, the initial bill carries the order's code and offers the row
        // with its whole 10 as deliveryNum.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentDelivery/queryInitDelivery").param("orderId", "170901"))
                .andExpect(jsonPath("$.data.orderBillCode").value("DD-9"))
                .andExpect(jsonPath("$.data.equipmentDeliveryDetailList[0].orderDetailId").value(170911))
                .andExpect(jsonPath("$.data.equipmentDeliveryDetailList[0].deliveryNum").value(10));
    }

    @Test
    void saveOrUpdateCountsTheShippedQuantityAndRefusesASecondUnfinishedBill() throws Exception {
        Long id = saveDelivery("4");
        // 10 ordered minus the 4 shipped leaves 6 not shipped; compareTo is used so a stored scale
        // such as 6.00 still matches.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT not_shipped_num_sum FROM " + sup + "ejc_proequipment_delivery_detail WHERE delivery_id = ?",
                BigDecimal.class, id).compareTo(new BigDecimal("6")));
        assertEquals("SH", jdbcTemplate.queryForObject("SELECT bill_code FROM " + sup + "ejc_proequipment_delivery WHERE id = ?", String.class, id).substring(0, 2));
        // A second draft for the same order is refused while the first is still unfinished
        // (billState 0).
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDelivery/saveOrUpdate").content("{\"orderId\":\"170901\",\"billState\":0,"
                        + "\"equipmentDeliveryDetailList\":[{\"orderDetailId\":\"170911\",\"deliveryNum\":\"1\"}]}"))
                .andExpect(jsonPath("$.msg").value("当前订单存在未生效的送货单！"));
    }

    @Test
    void saveCommitAfterCommitsTheBillAndMarksTheOrderPartDeliveredOnBothSides() throws Exception {
        Long id = saveDelivery("4");
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDelivery/saveCommitAfter").content("{\"id\":\"" + id + "\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Commit turns the bill's state from 0 to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_state FROM " + sup + "ejc_proequipment_delivery WHERE id = ?", Integer.class, id));
        // Because 4 of 10 were delivered, the order shows deliver_state 1 on the supplier side and
        // on the company's copy alike.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT deliver_state FROM " + sup + "ejc_proequipment_rent_order WHERE id = 170901", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT deliver_state FROM ejc_proequipment_rent_order WHERE id = 170901", Integer.class));
        // the company received the delivery notice of its order
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_rent_delivery WHERE order_id = 170901 AND source_id = ?", Integer.class, id));
        // The supplier's order row now adds up the 4 delivered by the committed bill.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT deliver_nums_sum FROM " + sup + "ejc_proequipment_rent_order_detail WHERE id = 170911",
                BigDecimal.class).compareTo(new BigDecimal("4")));
    }
}
