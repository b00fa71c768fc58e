/*
 * Tests the supplier side of company equipment rent orders. Before each test, the company's order
 * and its two lines are seeded in the default schema and the supplier copies in the sup() schema
 * are cleared. The order is then pushed through corpRentOrder/saveOrUpdate. Each test receives,
 * closes, withdraws or lists that copy and checks one or both schemas.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class CorpRentOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    /**
     * Order 1701001 from system 1701800 with two lines: 3 units of one equipment and 2 of another.
     * The order and line ids match the company rows seeded below.
     */
    private static final String ORDER = "{\"id\":1701001,\"systemId\":\"1701800\",\"billCode\":\"ZLDD-1701\",\"supplierId\":1701090,"
            + "\"projectName\":\"一号楼\",\"rentOrderDetailList\":[{\"id\":1701011,\"equipmentName\":\"塔吊\",\"orderNumsSum\":3},"
            + "{\"id\":1701012,\"equipmentName\":\"升降机\",\"orderNumsSum\":2}]}";

    /** The company pushes its order (the one it keeps in its own database) to the supplier. */
    @BeforeEach
    void pushOrder() throws Exception {
        // The third-system row with id 1701800 matches the order's systemId.
        jdbcTemplate.update("REPLACE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (1701800, 1, 'ejc-company')");
        jdbcTemplate.update("REPLACE INTO ejc_proequipmentcorp_rent_order (id, tenant_id, bill_code, receive_state, dr) VALUES (1701001, 1, 'ZLDD-1701', 0, 0)");
        jdbcTemplate.update("REPLACE INTO ejc_proequipmentcorp_rent_order_detail (id, tenant_id, pid, order_nums_sum, dr) VALUES (1701011, 1, 1701001, 3, 0), (1701012, 1, 1701001, 2, 0)");
        // The supplier copies are deleted, with lines keyed by order_id, so the push inserts them
        // afresh.
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_proequipmentcorp_rent_order WHERE id = 1701001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_proequipmentcorp_rent_order_detail WHERE order_id = 1701001");
        // The push is multipart with transData alone, and a data value of true means the order was
        // stored.
        MockMultipartHttpServletRequestBuilder push = MockMvcRequestBuilders.multipart("/" + SERVICE + "/corpRentOrder/saveOrUpdate");
        push.param("transData", ORDER).merge(post(SERVICE, "/corpRentOrder/saveOrUpdate"));
        mvc(SERVICE).perform(push).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void aPushedOrderIsPartlyReceivedAndShowsWhatIsLeftToDeliver() throws Exception {
        // A pushed order starts unreceived on the supplier side (receive_state 0).
        assertEquals(0, jdbcTemplate.queryForObject("SELECT receive_state FROM " + sup() + "ejc_proequipmentcorp_rent_order WHERE id = 1701001", Integer.class));
        // The filter selects the order by id, so other orders on the page do not affect the check.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 1701001)].billCode").value("ZLDD-1701"));

        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/saveOrderDelivered").content("{\"id\":1701001,\"receiveState\":2,"
                        + "\"receiveReason\":\"只要一台\",\"equipmentOrderDetailList\":[{\"id\":1701011,\"receiveNumsSum\":1}]}"))
                .andExpect(jsonPath("$.data.rentOrderDetailList.length()").value(2));
        assertEquals(0, new BigDecimal(1).compareTo(jdbcTemplate.queryForObject(
                "SELECT not_shipped_num_sum FROM " + sup() + "ejc_proequipmentcorp_rent_order_detail WHERE id = 1701011", BigDecimal.class)));
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject(
                "SELECT receive_nums_sum FROM " + sup() + "ejc_proequipmentcorp_rent_order_detail WHERE id = 1701012", BigDecimal.class)));
        // the company was told: its own order and line show what the supplier took
        assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_proequipmentcorp_rent_order WHERE id = 1701001", Integer.class));
        assertEquals(0, BigDecimal.ONE.compareTo(jdbcTemplate.queryForObject(
                "SELECT receive_nums_sum FROM ejc_proequipmentcorp_rent_order_detail WHERE id = 1701011", BigDecimal.class)));

        // The detail shows receipt state 2, nothing delivered yet (deliverState 0), and the
        // outstanding 1 as a decimal.
        mvc(SERVICE).perform(get(SERVICE, "/corpRentOrder/queryDetail?id=1701001"))
                .andExpect(jsonPath("$.data.receiveState").value(2))
                .andExpect(jsonPath("$.data.deliverState").value(0))
                .andExpect(jsonPath("$.data.equipmentOrderDetailList[?(@.id == 1701011)].notShippedNumSum").value(1.0));
        // A received order appears in the list of orders open for delivery.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/queryOrderDeliveredList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 1701001)]").isNotEmpty());
    }

    @Test
    void onlyTheSystemThatPushedTheOrderMayCloseOrWithdrawIt() throws Exception {
        // A withdrawal that names another system is refused.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/deleteOrder").content("{\"id\":1701001,\"systemId\":\"other\"}"))
                .andExpect(jsonPath("$.msg").value("订单来源不匹配"));
        // Closing by the pushing system sets order_flag 1 on the supplier copy.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/updateOrderCloseFlag").content("{\"id\":1701001,\"systemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT order_flag FROM " + sup() + "ejc_proequipmentcorp_rent_order WHERE id = 1701001", Integer.class));
        // A closed order can still be withdrawn by its system, and the withdrawal removes its
        // lines.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/deleteOrder").content("{\"id\":1701001,\"systemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_proequipmentcorp_rent_order_detail WHERE order_id = 1701001", Integer.class));
    }

    @Test
    void aClosedOrderIsNoLongerReceived() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/updateOrderCloseFlag").content("{\"id\":1701001,\"systemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.data").value(true));
        // Once the order is closed, a receipt is refused and receive_state stays 0.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentOrder/saveOrderDelivered").content("{\"id\":1701001,\"receiveState\":1,"
                        + "\"equipmentOrderDetailList\":[{\"id\":1701011}]}"))
                .andExpect(jsonPath("$.msg").value("订单已被处理，无法接收！"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT receive_state FROM " + sup() + "ejc_proequipmentcorp_rent_order WHERE id = 1701001", Integer.class));
    }

    @Test
    void theOrderLinesAreReferencedPageByPage() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/corpRentOrderDetail/refEquipmentOrderDetailData?pageNumber=1&pageSize=100"))
                .andExpect(jsonPath("$.data.records[?(@.id == 1701012)].equipmentName").value("升降机"));
    }

    /** The suppliers' side database ("`<db>_sup`."), where the supplier's bills are kept. */
    private String sup() {
        // Each call asks for the current database name again. With database ejc the result is
        // `ejc_sup`., ready for a table name to be appended.
        return "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.";
    }
}
