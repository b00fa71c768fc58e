package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedOrderIsKeptOnceAndItsDeliveryStateFollowsTheDeliveredRows() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_order WHERE source_id = 207871");
        String order = "{\"id\":207871,\"billCode\":\"DD-1\",\"deliveryStatus\":0,\"detailList\":[{\"id\":207872,\"detailNum\":4,\"deliveredNum\":%s}]}";
        mvc(SERVICE).perform(post(SERVICE, "/supOrder/syncOrder").param("transData", String.format(order, 0)))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/supOrder/syncOrder").param("transData", String.format(order, 4)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT delivery_status FROM `" + db + "`.ejc_supbusiness_order WHERE source_id = 207871", Integer.class));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT d.delivered_num FROM `" + db + "`.ejc_supbusiness_order_detail d JOIN `" + db
                + "`.ejc_supbusiness_order o ON d.order_id = o.id WHERE o.source_id = 207871", Integer.class));
    }
}
