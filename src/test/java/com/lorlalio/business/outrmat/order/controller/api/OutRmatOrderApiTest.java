/*
 * Covers the order API of the assistrmat service: saving a pushed order together with its detail
 * rows, and closing an order, which is refused when it is already closed or while a linked
 * delivery is unfinished.
 */
package com.lorlalio.business.outrmat.order.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatOrderApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void aPushedOrderTakesItsContractsOrgAndIsClosedOnce() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, bill_code, org_id, org_name, dr)"
                + " VALUES (25592, 1, 'ZCHT-25592', 25599, '租出公司', 0)");
        // The order arrives with its own id 25591 and only a contractId; org_name is filled from
        // contract 25592.
        mvc(SERVICE).perform(post(SERVICE, "/api/OutRmatOrder/saveOrder").content("{\"id\":25591,\"contractId\":25592,"
                        + "\"orderDetailList\":[{\"materialId\":25593,\"planNumsSum\":6}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("租出公司", jdbcTemplate.queryForObject("SELECT org_name FROM ejc_outrmat_order WHERE id = 25591", String.class));
        assertEquals(6, jdbcTemplate.queryForObject("SELECT plan_nums_sum FROM ejc_outrmat_order_detail WHERE order_id = 25591", Integer.class));

        // A first close sets disable_state '1' and returns an empty data string; a second close of
        // the same order is refused.
        mvc(SERVICE).perform(post(SERVICE, "/api/OutRmatOrder/updateOrderCloseFlag").content("{\"id\":25591}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(""));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT disable_state FROM ejc_outrmat_order WHERE id = 25591", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/api/OutRmatOrder/updateOrderCloseFlag").content("{\"id\":25591}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("订单已被关闭！"));
    }

    @Test
    void anOrderWithAnUnfinishedDeliveryStaysOpen() throws Exception {
        // Open order 25594 is linked through ejc_outrmat_order_delivery to delivery FH-25596,
        // whose bill_state 0 makes the close fail and name that bill code, leaving disable_state
        // at '0'.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_order (id, tenant_id, disable_state, dr) VALUES (25594, 1, '0', 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_order_delivery (id, tenant_id, order_id, delivery_id, dr) VALUES (25595, 1, 25594, 25596, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_delivery (id, tenant_id, bill_code, bill_state, dr) VALUES (25596, 1, 'FH-25596', 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/api/OutRmatOrder/updateOrderCloseFlag").content("{\"id\":25594}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("发货单[FH-25596]还未完成验收或关闭，不能关闭订单"));
        assertEquals("0", jdbcTemplate.queryForObject("SELECT disable_state FROM ejc_outrmat_order WHERE id = 25594", String.class));
    }
}
