/*
 * Each test starts with a two-line concrete order pushed through saveOrUpdate and received by the
 * supplier. The construction side keeps its own copy of the order in the plain database, and the
 * supplier keeps its copy in `<db>_sup`; sup(sql) rewrites statements onto the supplier tables.
 * Pushes back to the construction side are read from data_push_stub by url. One test shows that a
 * delivery mixing automatically weighed and non-weighed lines is refused. The other test delivers
 * the whole non-weighed line and commits, checks both sides and the captured pushes, and shows
 * that the order closes only after the delivery is checked.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * A concrete order the construction side pushes, received by the supplier, delivered and sent back.
 */
class ConcreteDeliveryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    @BeforeEach
    void receiveOrder() throws Exception {
        // Registers system 170001, which the pushed order names as its systemId.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_concrete_order WHERE id = 170501"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_concrete_order_detail WHERE order_id = 170501"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_concrete_delivery_detail WHERE order_id = 170501"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_concrete_delivery WHERE order_id = 170501"));
        // Captured concrete pushes of earlier runs are removed. queryForObject below fails on zero
        // or several rows, so each url must hold exactly this run's push.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url LIKE '/ejc-promaterial-web/openapi/concrete%'");
        // the construction side's own order of the same id, which the supplier's answers update
        jdbcTemplate.update("DELETE FROM ejc_promaterial_concrete_order WHERE id = 170501");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_concrete_order_detail WHERE order_id = 170501");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_delivery WHERE source_id IN (SELECT id FROM " + sup("ejc_promaterial_concrete_delivery") + " WHERE order_id = 170501)");
        // The construction side's order starts undelivered (deliver_state 0) and open; the
        // supplier's answers must move it.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_concrete_order (id, tenant_id, bill_code, receive_state, deliver_state, order_flag, dr) VALUES (170501, 1, 'HD-1', 0, 0, 0, 0)");
        // Two lines of 10 and 4 units, matching the ids in the pushed order.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_concrete_order_detail (id, tenant_id, order_id, order_nums_sum, dr) VALUES (170511, 1, 170501, 10, 0), (170512, 1, 170501, 4, 0)");
        // INSERT IGNORE keeps an existing rule. Its prefix HNT- is what the saved delivery's bill
        // code must start with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (170501, 1, 'CONCRETE_DELIVERY', 'HNT-', 4, 0)");
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/concreteOrder/saveOrUpdate");
        // The second line is pushed with detailAutomaticWeigh 1 and the first with 0, which the
        // mixing check below depends on.
        save.merge(post(SERVICE, "/concreteOrder/saveOrUpdate").param("transData", "{\"id\":170501,\"billCode\":\"HD-1\",\"systemId\":\"170001\","
                + "\"linkName\":\"李四\",\"concreteOrderDetailList\":[{\"id\":170511,\"materialName\":\"C30\",\"orderNumsSum\":10,\"detailAutomaticWeigh\":0},"
                + "{\"id\":170512,\"materialName\":\"C35\",\"orderNumsSum\":4,\"detailAutomaticWeigh\":1}]}"));
        mvc(SERVICE).perform(save)
                .andExpect(jsonPath("$.data").value(true));
        mvc(SERVICE).perform(post(SERVICE, "/concreteOrder/saveOrderDelivered").content("{\"id\":170501,\"receiveState\":1,\"concreteOrderDetailList\":[{\"id\":170511}]}"))
                .andExpect(jsonPath("$.data.receiveState").value(1));
        // The subquery yields no row unless the construction order is marked received, so this one
        // query checks both the order and its line's 10 received.
        assertEquals(10, jdbcTemplate.queryForObject("SELECT receive_nums_sum FROM ejc_promaterial_concrete_order_detail WHERE id = 170511"
                + " AND order_id = (SELECT id FROM ejc_promaterial_concrete_order WHERE id = 170501 AND receive_state = 1)", Integer.class));
    }

    @Test
    void saveOrUpdateRefusesADeliveryThatMixesAutomaticallyWeighedMaterials() throws Exception {
        // The proposed delivery keeps both lines, one weighed automatically and one not, so saving
        // it unchanged must be refused with the mixing message.
        JSONObject delivery = initDelivery();
        mvc(SERVICE).perform(post(SERVICE, "/concreteDelivery/saveOrUpdate").content(delivery.toJSONString()))
                .andExpect(jsonPath("$.msg").value("送货单明细必须全部是自动称重或全部不是自动称重的材料，不能两者混合发货！"));
    }

    @Test
    void aDeliveryOfTheWholeOrderDeliversItIsSentToTheConstructionSideAndLetsTheOrderCloseOnceChecked() throws Exception {
        JSONObject delivery = initDelivery();
        // Marking the second line rowState del drops the automatically weighed line, so only
        // 170511 remains and automaticWeigh comes back 0.
        delivery.getJSONArray("concreteDeliveryDetailList").getJSONObject(1).put("rowState", "del");
        String saved = mvc(SERVICE).perform(post(SERVICE, "/concreteDelivery/saveOrUpdate").content(delivery.toJSONString()))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("HNT-")))
                .andExpect(jsonPath("$.data.automaticWeigh").value(0))
                .andReturn().getResponse().getContentAsString();
        // The new delivery's id is needed for the list check, the commit, the push lookup and the
        // check status.
        Long id = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // Setup removed every other delivery of order 170501, so the filtered list's first record
        // must be the one just saved.
        mvc(SERVICE).perform(post(SERVICE, "/concreteDelivery/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orderId\":{\"type\":\"eq\",\"value\":170501}}}"))
                .andExpect(jsonPath("$.data.records[0].id").value(id));
        // the order's other line asks for nothing more once received as zero
        jdbcTemplate.update(sup("UPDATE ejc_promaterial_concrete_order_detail SET receive_nums_sum = 0 WHERE id = 170512"));
        // Commit sets billState 1, and this is the step that triggers the deliver-state change and
        // the pushes checked below.
        mvc(SERVICE).perform(post(SERVICE, "/concreteDelivery/saveCommitAfter").content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.data.billState").value(1));
        // The supplier order reads deliver_state 2 once its lines ask for nothing more.
        assertEquals(2, jdbcTemplate.queryForObject(sup("SELECT deliver_state FROM ejc_promaterial_concrete_order WHERE id = 170501"), Integer.class));
        // assertEquals on BigDecimal compares scale too, so the expected zero is given scale 8 to
        // match the value as read from the column.
        assertEquals(BigDecimal.ZERO.setScale(8), jdbcTemplate.queryForObject(sup("SELECT not_shipped_num_sum FROM ejc_promaterial_concrete_order_detail WHERE id = 170511"), BigDecimal.class));
        // The captured delivery push must carry the supplier delivery's id as its sourceId.
        String pushed = jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/concreteDelivery/supplierPushDelivery'", String.class);
        assertEquals(id, JSONObject.parseObject(pushed).getLong("sourceId"));
        // Exactly one updateDeliverState push containing deliverState 2 was captured.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/concreteOrder/updateDeliverState' AND data LIKE '%\"deliverState\":2%'", Integer.class));
        // the construction side keeps the delivery with its row and its order is delivered
        assertEquals("1 1", jdbcTemplate.queryForObject("SELECT CONCAT(d.delivery_type, ' ', COUNT(r.id)) FROM ejc_promaterial_delivery d"
                + " JOIN ejc_promaterial_delivery_detail r ON r.delivery_id = d.id AND r.dr = 0 WHERE d.source_id = ? AND d.dr = 0 GROUP BY d.id", String.class, id));
        // The construction side's own order reaches deliver_state 2 as well.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT deliver_state FROM ejc_promaterial_concrete_order WHERE id = 170501", Integer.class));
        // the order closes once the construction side has checked the delivery
        String close = "{\"id\":170501,\"systemId\":\"170001\"}";
        // Before the check, closing is refused with a message that names the open delivery by its
        // HNT- bill code.
        mvc(SERVICE).perform(post(SERVICE, "/concreteOrder/updateOrderCloseFlag").content(close)).andExpect(jsonPath("$.msg").value(startsWith("发货单[HNT-")));
        // The check is addressed by sourceId, the supplier delivery's id, with checkStatus 2.
        mvc(SERVICE).perform(post(SERVICE, "/concreteDelivery/saveConcreteDeliveryState").content("{\"sourceId\":" + id + ",\"checkStatus\":2}"))
                .andExpect(jsonPath("$.data").value(true));
        // The same close request now succeeds.
        mvc(SERVICE).perform(post(SERVICE, "/concreteOrder/updateOrderCloseFlag").content(close)).andExpect(jsonPath("$.data").value(true));
    }

    /**
     * Fetches the proposed delivery for order 170501 and checks that it carries the pushed
     * linkName and 10 units on its first line. It returns the data object for the caller to edit
     * and save.
     */
    private JSONObject initDelivery() throws Exception {
        String init = mvc(SERVICE).perform(get(SERVICE, "/concreteDelivery/queryInitDelivery").param("orderId", "170501"))
                .andExpect(jsonPath("$.data.linkName").value("李四"))
                .andExpect(jsonPath("$.data.concreteDeliveryDetailList[0].deliveryNum").value(10))
                .andReturn().getResponse().getContentAsString();
        return JSONObject.parseObject(init).getJSONObject("data");
    }

    /** The statement on the suppliers' database, where the supplier-side tables stand. */
    private String sup(String sql) {
        // Puts the `<db>_sup`. schema before every ejc_promaterial_ table name in the statement.
        // For example, DELETE FROM ejc_promaterial_check becomes DELETE FROM
        // `test_sup`.ejc_promaterial_check when the database is test. Names without that prefix
        // stay as they are.
        return sql.replace("ejc_promaterial_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.ejc_promaterial_");
    }
}
