/*
 * Checks that the approval callback for a supplier material delivery commits it, and that the
 * committed delivery updates its order and is pushed to the company side. The test must follow a
 * fixed order. First it saves and receives order 170801 through the order endpoints. Then it
 * inserts an uncommitted delivery straight into the supplier tables and fires the callback. Last
 * it checks both databases, the push stub table, and the company side's delivery lookups. Supplier
 * tables are reached through sup.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class MaterialDeliveryBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    @Test
    void anApprovedDeliveryPartlyDeliversItsOrderAndIsSentToTheConstructionSide() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // Registers the bill type code that the approval callback names, with service name
        // materialDelivery. INSERT IGNORE keeps an existing row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (170801, 1, 'SUP_MATERIAL_DELIVERY', '材料送货单', 'materialDelivery', 0)");
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_order WHERE id = 170801"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_order_detail WHERE order_id = 170801"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_delivery WHERE id = 170821"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_delivery_detail WHERE delivery_id = 170821"));
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url IN ('/ejc-promaterial-web/openapi/delivery/supplierPushDelivery', '/ejc-promaterial-web/openapi/order/updateDeliver')");
        // the construction side's own order of the same id, and no delivery of it yet
        jdbcTemplate.update("DELETE FROM ejc_promaterial_order WHERE id = 170801");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_order_detail WHERE order_id = 170801");
        // Company-side deliveries are keyed by the supplier's delivery id in source_id, so a
        // delivery pushed by an earlier run is removed by that column.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_delivery WHERE source_id = 170821");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_order (id, tenant_id, receive_state, deliver_state, dr) VALUES (170801, 1, 0, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_order_detail (id, tenant_id, order_id, order_nums_sum, dr) VALUES (170811, 1, 170801, 100, 0), (170812, 1, 170801, 40, 0)");
        // A multipart request with no file part, so the order is saved without an attachment.
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/materialOrder/saveOrUpdate");
        save.merge(post(SERVICE, "/materialOrder/saveOrUpdate").param("order", "{\"id\":170801,\"systemId\":\"170001\",\"materialOrderDetailList\":"
                + "[{\"id\":170811,\"orderNumsSum\":100},{\"id\":170812,\"orderNumsSum\":40}]}"));
        mvc(SERVICE).perform(save).andExpect(jsonPath("$.data").value(true));
        mvc(SERVICE).perform(post(SERVICE, "/materialOrder/saveOrderDelivered").content("{\"id\":170801,\"receiveState\":1,\"materialOrderDetailList\":[{\"id\":170811}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // bill_state 0 marks the delivery as not yet committed. system_id 170001 ties it to the
        // registered system.
        jdbcTemplate.update(sup("INSERT INTO ejc_promaterial_delivery (id, tenant_id, dr, order_id, bill_code, bill_state, system_id) VALUES (170821, 1, 0, 170801, 'FH-8', 0, '170001')"));
        jdbcTemplate.update(sup("INSERT INTO ejc_promaterial_delivery_detail (id, tenant_id, dr, delivery_id, order_detail_id, delivery_num) VALUES (170831, 1, 0, 170821, 170811, 60)"));

        // The callback is called with state=3 for bill 170821, and the delivery bill type resolves
        // through the row registered above.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SUP_MATERIAL_DELIVERY&billId=170821&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // After the callback the delivery is committed (bill state 1) but still unchecked (check
        // status 0).
        assertEquals("1,0", jdbcTemplate.queryForObject(sup("SELECT CONCAT(bill_state, ',', check_status) FROM ejc_promaterial_delivery WHERE id = 170821"), String.class));
        assertEquals(1, jdbcTemplate.queryForObject(sup("SELECT deliver_state FROM ejc_promaterial_order WHERE id = 170801"), Integer.class));
        assertEquals(new BigDecimal("40.00000000"), jdbcTemplate.queryForObject(sup("SELECT not_shipped_num_sum FROM ejc_promaterial_order_detail WHERE id = 170811"), BigDecimal.class));
        JSONObject pushed = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/delivery/supplierPushDelivery'", String.class));
        // The pushed delivery carries the supplier's delivery id as sourceId and each supplier
        // detail id as sourceDetailId, which is how the company side finds it later.
        assertEquals(170821L, pushed.getLongValue("sourceId"));
        assertEquals(170831L, pushed.getJSONArray("materialDeliveryDetailList").getJSONObject(0).getLongValue("sourceDetailId"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/order/updateDeliver' AND data LIKE '%\"deliverState\":1%'", Integer.class));
        // the construction side keeps the delivery (the weigh reads it by the supplier's row) and its order is part delivered
        assertEquals(1, jdbcTemplate.queryForObject("SELECT deliver_state FROM ejc_promaterial_order WHERE id = 170801", Integer.class));
        // The company-side API is queried by supplier detail id 170831: the plain lookup finds one
        // detail, while the concrete lookup returns no data.
        mvc("ejc-promaterial-web").perform(get("ejc-promaterial-web", "/api/delivery/queryDeliveryByDetailId?detailId=170831"))
                .andExpect(jsonPath("$.data.deliveryDetailList.length()").value(1));
        mvc("ejc-promaterial-web").perform(get("ejc-promaterial-web", "/api/delivery/queryConcreteDeliveryByDetailId?detailId=170831"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    /** The statement on the suppliers' database, where the supplier-side tables stand. */
    private String sup(String sql) {
        // Same rewrite as elsewhere: every ejc_promaterial_ prefix gets the current database name
        // plus "_sup", quoted with backticks.
        return sql.replace("ejc_promaterial_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.ejc_promaterial_");
    }
}
