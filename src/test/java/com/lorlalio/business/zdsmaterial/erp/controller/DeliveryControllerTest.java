/*
 * Posts a delivery for a seeded order whose single line has a quantity of ten, first beyond that
 * quantity and then within it. It checks the order's delivered quantity, the delivery status and
 * the stored delivery, then voids the delivery by its source id. No cleanup runs, so the order
 * rows are written with REPLACE INTO, which resets them on every run.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * The suppliers' side's deliveries (delivery/syncDelivery, billDel): booked on their order, whose delivered
 * quantities and state follow, refused past what the order leaves, removed when voided.
 */
class DeliveryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * The first %s fills deliveryTaxMny and the second fills deliveryNum; sourceDetailId 92168401
     * points the line at the seeded order line.
     */
    private static final String DELIVERY = "{\"id\":92168402,\"orderId\":92168400,\"billCode\":\"FH-92168402\",\"siteAcceptorId\":92168409,"
            + "\"deliveryTaxMny\":%s,\"detailList\":[{\"id\":92168403,\"sourceDetailId\":92168401,\"deliveryNum\":%s}]}";

    @Test
    void aDeliveryIsBookedOnItsOrderWithinTheOrderedQuantityAndVoidedBySourceId() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_order (id, tenant_id, bill_code, order_tax_mny, freeze_status, dr)"
                + " VALUES (92168400, 1, 'DD-92168400', 100, 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_order_detail (id, tenant_id, order_id, material_code, detail_num, dr)"
                + " VALUES (92168401, 1, 92168400, 'M-92168401', 10, 0)");

        // 12 exceeds the line's detail_num of 10, so the sync is refused with the over-quantity
        // message.
        mvc(SERVICE).perform(post(SERVICE, "/delivery/syncDelivery").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("billData", String.format(DELIVERY, 200, 12))).andExpect(jsonPath("$.msg").value("操作失败，物料【M-92168401】累计【发货量+已验收量】超出订单量"));
        mvc(SERVICE).perform(post(SERVICE, "/delivery/syncDelivery").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("billData", String.format(DELIVERY, 40, 4))).andExpect(jsonPath("$.code").value(0));
        // 4 rather than 16 shows that the refused delivery of 12 added nothing before the accepted
        // one.
        assertThat(jdbcTemplate.queryForObject("SELECT delivered_num FROM " + db + ".ejc_material_order_detail WHERE id = 92168401", BigDecimal.class))
                .isEqualByComparingTo("4");
        assertThat(jdbcTemplate.queryForObject("SELECT delivery_status FROM " + db + ".ejc_material_order WHERE id = 92168400", Integer.class))
                .isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + db + ".ejc_material_delivery WHERE source_id = '92168402' AND dr = 0", Integer.class))
                .isEqualTo(1);

        mvc(SERVICE).perform(post(SERVICE, "/delivery/billDel").contentType(MediaType.APPLICATION_FORM_URLENCODED).param("sourceId", "92168402"))
                .andExpect(jsonPath("$.code").value(0));
        // The count covers only rows with dr 0, and the void must leave none of them.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + db + ".ejc_material_delivery WHERE source_id = '92168402' AND dr = 0", Integer.class))
                .isZero();
    }
}
