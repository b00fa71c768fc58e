/*
 * Runs one supplier-side rent order through its whole life as a single inherited test, using the
 * module(), firstId(), bill(), push(), sup(), mvc() and SERVICE members of
 * SupplierBillTestSupport. It seeds a delivery bill-code rule and a company-side order, then
 * pushes the order in. The supplier takes it in part, and a delivery of 4 of the 10 received is
 * saved and pushed. The test then checks that both sides' remaining quantities drop to 6, takes
 * the company's acceptance back and closes the order. The steps must run in this order, because
 * each request checks the state left by the one before it.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * A pushed rent order on the suppliers' side: the supplier takes it in part, delivers against it (the
 * order's delivered quantities and deliver state follow, the delivery goes to the company side's order), the
 * company side's acceptance comes back, and a closed order takes no delivery.
 */
public abstract class OrderDeliveryTestSupport extends SupplierBillTestSupport {

    /**
     * Prefixes a request path with the module, so for a module of "prormat" the uri
     * "/order/billSync" becomes "/prormat/order/billSync".
     */
    private String path(String uri) {
        return "/" + module() + uri;
    }

    @Test
    void anOrderIsTakenInPartDeliveredAndClosed() throws Exception {
        // The order uses firstId() + 800 and its one detail row uses the next id; with a firstId()
        // of 1704000 these are 1704800 and 1704801.
        long id = firstId() + 800;
        // The rule code is the upper-cased module plus "_DELIVERY", for example PRORMAT_DELIVERY,
        // with prefix SH and a 4-digit sequence; IGNORE keeps an existing row with this id on a
        // rerun instead of failing.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (?, 1, ?, 'SH', 4, 0)",
                id, module().toUpperCase() + "_DELIVERY");
        JSONObject row = new JSONObject();
        row.put("id", id + 1);
        row.put("materialName", "钢管");
        // Ten received and ten not yet delivered; after the delivery of 4 below, the asserts
        // expect 6 left on both sides.
        row.put("receiveNumsSum", new BigDecimal("10"));
        row.put("notDeliveredNumsSum", new BigDecimal("10"));
        row.put("rentCalculationType", "0");
        JSONObject order = bill(id, "orderDetailList", row);
        // "0" is the state before the supplier answers; the part-receive below moves it to "2".
        order.put("receiveState", "0");
        // the order of the pushing (company) side, which the supplier's answers and deliveries reach
        jdbcTemplate.update("DELETE FROM ejc_" + module() + "_order WHERE id = ?", id);
        jdbcTemplate.update("DELETE FROM ejc_" + module() + "_order_detail WHERE id = ?", id + 1);
        jdbcTemplate.update("INSERT INTO ejc_" + module() + "_order (id, tenant_id, bill_code, receive_state, link_id, dr, version) VALUES (?, 1, ?, '0', 1, 0, 0)", id, "B" + id);
        jdbcTemplate.update("INSERT INTO ejc_" + module() + "_order_detail (id, tenant_id, order_id, receive_nums_sum, not_delivered_nums_sum, delivered_nums_sum, dr, version)"
                + " VALUES (?, 1, ?, 10, 10, 0, 0, 0)", id + 1, id);
        // The same order and detail ids are pushed to the supplier side, so later updates on
        // either side can be looked up by id.
        mvc(SERVICE).perform(push(path("/order/billSync"), order)).andExpect(jsonPath("$.code").value(0));

        // Refusing an order without a reason must fail, and it fails before any state change, so
        // the part-receive after it still sees state "0".
        mvc(SERVICE).perform(post(SERVICE, path("/order/notReceiveChangeState")).content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.msg").value("原因不能为空！"));
        // After the part-receive the supplier order, the payload last stubbed for the company's
        // supSignSync, and the company order must all read receive state "2".
        mvc(SERVICE).perform(post(SERVICE, path("/order/partReceiveChangeState")).content("{\"id\":" + id + ",\"orderDetailList\":[" + row + "]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT receive_state FROM " + sup("order") + " WHERE id = ?", String.class, id));
        // ORDER BY id DESC LIMIT 1 reads only the newest stubbed push to that URL, so older pushes
        // from earlier runs do not disturb the check.
        String sent = jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE url = ? ORDER BY id DESC LIMIT 1", String.class,
                "/ejc-" + module() + "-web/openapi/order/supSignSync");
        assertEquals("2", JSONObject.parseObject(sent).getString("receiveState"));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_" + module() + "_order WHERE id = ?", String.class, id));
        // Full receipt is refused because the order already left state "0" through the
        // part-receive.
        mvc(SERVICE).perform(post(SERVICE, path("/order/allReceiveChangeState")).content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.msg").value("订单状态已变更，请刷新后重试！"));
        // The detail row was pushed with rentCalculationType "0", and the reference query must
        // answer its name as 日租.
        mvc(SERVICE).perform(get(SERVICE, path("/order/refOrderDetailData")).param("pageNumber", "1").param("pageSize", "10")
                .param("condition", "{\"orderId\":" + id + "}"))
                .andExpect(jsonPath("$.data.records[0].rentCalculationTypeName").value("日租"));

        // The delivery sends 4 against detail row id + 1 and must come back in acceptance state
        // "0"; its generated id is read from the response.
        String saved = mvc(SERVICE).perform(post(SERVICE, path("/delivery/saveOrUpdate")).content("{\"orderId\":" + id
                + ",\"orderSourceSystemId\":\"88\",\"linkId\":1,\"billState\":0,\"projectId\":1700,\"deliveryDetailList\":[{\"orderDetailId\":" + (id + 1) + ",\"deliveredNumsSum\":4}]}"))
                .andExpect(jsonPath("$.data.acceptanceState").value("0")).andReturn().getResponse().getContentAsString();
        long deliveryId = Long.parseLong(JsonPath.read(saved, "$.data.id").toString());
        // While this unsubmitted delivery exists, a second delivery for the order is refused.
        mvc(SERVICE).perform(get(SERVICE, path("/order/deliveryValidate?orderId=" + id)))
                .andExpect(jsonPath("$.msg").value("一个订单只能存在一个自由态或审批中的单据！"));
        // Pushing the delivery cuts the supplier detail's not-delivered quantity from 10 to 10 - 4
        // = 6 and sets deliver state "3". It also stubs exactly one company-side delivery billSync
        // carrying the delivery id, and leaves the company detail at 6 with one delivery row.
        mvc(SERVICE).perform(get(SERVICE, path("/delivery/pushDeliveryInfo?id=" + deliveryId))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("6").compareTo(jdbcTemplate.queryForObject("SELECT not_delivered_nums_sum FROM " + sup("order_detail")
                + " WHERE id = ?", BigDecimal.class, id + 1)));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT deliver_state FROM " + sup("order") + " WHERE id = ?", String.class, id));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = ? AND data LIKE ?", Integer.class,
                "/ejc-" + module() + "-web/openapi/delivery/billSync", "%" + deliveryId + "%"));
        assertEquals(0, new BigDecimal("6").compareTo(jdbcTemplate.queryForObject("SELECT not_delivered_nums_sum FROM ejc_" + module()
                + "_order_detail WHERE id = ?", BigDecimal.class, id + 1)));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_" + module() + "_delivery_detail WHERE delivery_id = ?", Integer.class, deliveryId));
        // a pushed delivery is neither pushed (and counted) again nor deleted
        mvc(SERVICE).perform(get(SERVICE, path("/delivery/pushDeliveryInfo?id=" + deliveryId))).andExpect(jsonPath("$.code").value(1));
        assertEquals(0, new BigDecimal("6").compareTo(jdbcTemplate.queryForObject("SELECT not_delivered_nums_sum FROM " + sup("order_detail")
                + " WHERE id = ?", BigDecimal.class, id + 1)));
        // Delete is refused once the delivery has been pushed.
        mvc(SERVICE).perform(post(SERVICE, path("/delivery/delete")).content("[{\"id\":" + deliveryId + "}]"))
                .andExpect(jsonPath("$.msg").value("已提交或已审批的单据不能删除！"));

        // The company side's acceptance comes back as a form post with operator fields and
        // acceptanceState "2", which is stored on the supplier's delivery.
        mvc(SERVICE).perform(post(SERVICE, path("/delivery/supSignSync")).param("billId", String.valueOf(deliveryId))
                .param("supOperatorName", "甲方").param("supOperatorPhone", "1").param("supOperatorUserCode", "a")
                .param("supOperateTime", "1700000000000").param("acceptanceState", "2")).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT acceptance_state FROM " + sup("delivery") + " WHERE id = ?", String.class, deliveryId));

        // Closing the order makes any further delivery check fail with the closed-order message.
        mvc(SERVICE).perform(post(SERVICE, path("/order/changeCloseState")).param("billId", String.valueOf(id))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, path("/order/deliveryValidate?orderId=" + id))).andExpect(jsonPath("$.msg").value("订单已关闭，不允许送货！"));
    }
}
