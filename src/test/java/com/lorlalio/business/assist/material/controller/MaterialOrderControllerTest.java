/*
 * Saves a material order with two detail lines through the controller and reads its generated id
 * back from the response. It then checks the detail rows both in the database and in the detail
 * response. Last, it tries to close the order while its receive state is still 0.
 */
package com.lorlalio.business.assist.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class MaterialOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void aSavedOrderKeepsItsRowsAndCannotBeClosedBeforeTheSupplierTakesIt() throws Exception {
        // The rule supplies the prefix and length from which the saved order's bill code is built;
        // INSERT IGNORE keeps an existing rule row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (25561, 1, 'MATERIAL_ORDER', 'CGDD', 4, 0)");
        // Two detail objects must become two order_detail rows. receiveState "0" is the state that
        // the close below refuses.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/materialOrder/saveOrUpdate").content("{\"supplierId\":25562,\"receiveState\":\"0\","
                        + "\"orderDetailList\":[{\"notDeliveredNumsSum\":10},{\"notDeliveredNumsSum\":5}]}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        // The id is generated on save, so it is parsed out of the response JSON and used by every
        // later step.
        long id = JSONObject.parseObject(saved).getJSONObject("data").getLongValue("id");
        // The rows are counted straight from the table, so the check of what was stored does not
        // rest on the response.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_assistmaterial_order_detail WHERE order_id = ?",
                Integer.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/materialOrder/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.disableState").value("0"))
                .andExpect(jsonPath("$.data.orderDetailList.length()").value(2));

        // With receive state 0 the order counts as awaiting receipt, so the close is refused with
        // code 1.
        mvc(SERVICE).perform(get(SERVICE, "/materialOrder/closeOrder?id=" + id))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("订单状态为待接收或不予接收，订单不可关闭！"));
    }
}
