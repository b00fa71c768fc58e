/*
 * Checks how the supplier side keeps an order the company's system pushes with two rows of 10 and
 * 4, and what receiving, deleting and closing do to it. Each test starts with the order removed
 * from the supplier database and a fresh company copy of the same id, then pushes ORDER as a
 * multipart post. Later calls are plain posts that name the order by id and, for delete and close,
 * by the systemId that pushed it.
 */
package com.lorlalio.business.supbusiness.proequipment.order.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentOrderControllerTest extends SupplierPushTestSupport {

    /**
     * Ids are sent as JSON strings; systemId is the same value as SYSTEM_ID, which the support
     * class registers for tenant 1.
     */
    static final String ORDER = "{\"id\":\"170801\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"DD-1\",\"contractName\":\"塔吊租赁合同\","
            + "\"rentOrderDetailList\":[{\"id\":\"170811\",\"equipmentName\":\"塔吊\",\"orderNumsSum\":\"10\"},"
            + "{\"id\":\"170812\",\"equipmentName\":\"泵车\",\"orderNumsSum\":\"4\"}]}";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_order WHERE id = 170801");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_order_detail WHERE order_id = 170801");
        // The company's copy carries both rows, since a receipt is written back to them.
        seedCompanyOrder(170801, 170811, 170812);
    }

    @Test
    void saveOrUpdateKeepsThePushedOrderWaitingForReceiptWithItsRows() throws Exception {
        mvc(SERVICE).perform(push("/equipmentOrder/saveOrUpdate", ORDER)).andExpect(jsonPath("$.code").value(0));
        // A freshly pushed order waits for receipt at receive_state 0, and both pushed rows are
        // stored.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT receive_state FROM " + sup + "ejc_proequipment_rent_order WHERE id = 170801", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_rent_order_detail WHERE order_id = 170801", Integer.class));
        // Pushing the same id again under systemId 170002 is refused with code 1, so the order
        // stays with the system that first pushed it.
        mvc(SERVICE).perform(push("/equipmentOrder/saveOrUpdate", ORDER.replace("\"170001\"", "\"170002\"")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("订单来源不匹配"));
    }

    @Test
    void saveOrderDeliveredTakesThePartReceivedQuantitiesOnBothSidesAndTheOrderCanNoLongerBeDeleted() throws Exception {
        mvc(SERVICE).perform(push("/equipmentOrder/saveOrUpdate", ORDER)).andExpect(jsonPath("$.code").value(0));
        // Partial receipt (receiveState 2) names only row 170811 with 6 received; the answer still
        // lists both rows of the order.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentOrder/saveOrderDelivered").content("{\"id\":\"170801\",\"receiveState\":2,\"memo\":\"部分\","
                        + "\"equipmentOrderDetailList\":[{\"id\":\"170811\",\"receiveNumsSum\":\"6\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.rentOrderDetailList.length()").value(2));
        // After 6 of its 10 are received, row 170811 holds 6 as its not-shipped sum.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT not_shipped_num_sum FROM " + sup + "ejc_proequipment_rent_order_detail WHERE id = 170811",
                BigDecimal.class).compareTo(new BigDecimal("6")));
        // Row 170812 was not named in the receipt, so its received sum stays at zero.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT receive_nums_sum FROM " + sup + "ejc_proequipment_rent_order_detail WHERE id = 170812",
                BigDecimal.class).signum());
        assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_state FROM " + sup + "ejc_proequipment_rent_order WHERE id = 170801", Integer.class));
        // The receipt state 2 is written back onto the company's copy of the order.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_proequipment_rent_order WHERE id = 170801", Integer.class));
        // Once the order has been received, even in part, deleting it is refused.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentOrder/deleteOrder").content("{\"id\":\"170801\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.msg").value("订单已被处理，无法删除！"));
    }

    @Test
    void deleteOrderDeletesAnOrderNotYetReceivedWithItsRows() throws Exception {
        mvc(SERVICE).perform(push("/equipmentOrder/saveOrUpdate", ORDER)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/equipmentOrder/deleteOrder").content("{\"id\":\"170801\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Deleting an order that has not been received also removes its rows.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_rent_order_detail WHERE order_id = 170801", Integer.class));
    }

    @Test
    void updateOrderCloseFlagClosesAnOrderWithNoDeliveryWaitingForItsCheck() throws Exception {
        mvc(SERVICE).perform(push("/equipmentOrder/saveOrUpdate", ORDER)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/equipmentOrder/updateOrderCloseFlag").content("{\"id\":\"170801\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Closing an order with no delivery awaiting its check sets order_flag to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT order_flag FROM " + sup + "ejc_proequipment_rent_order WHERE id = 170801", Integer.class));
    }
}
