/*
 * Drives the supplier-side write-back endpoint order/supOrderSync against the zds schema. It seeds
 * one order with one line, posts a signature-only payload, then posts a delivery payload, and
 * checks the rows after each post. The two posts must run in this order, because the second reuses
 * the order the first has signed and unfrozen. A third post names an order id that was never
 * seeded and expects error code 1.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * What the suppliers' side writes back of an order (order/supOrderSync): its signature, else its delivery state and
 * the delivered quantities of the order's lines; the order is no longer frozen.
 */
class OrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    @Test
    void theSuppliersSignatureAndThenItsDeliveriesAreWrittenBackOnTheOrder() throws Exception {
        // The zds tables stand in a sibling schema named after the current database plus _zds; the
        // backticks quote that name for MySQL.
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // REPLACE INTO lets the test rerun without a cleanup step; signature_status starts at 0
        // and freeze_status at 2, so the 1 and 1 checked after the first post can only come from
        // the write-back.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_order (id, tenant_id, bill_code, signature_status, freeze_status, dr)"
                + " VALUES (92168410, 1, 'DD-92168410', 0, 2, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_order_detail (id, tenant_id, order_id, detail_num, dr) VALUES (92168411, 1, 92168410, 10, 0)");

        // billData travels as a form parameter that holds JSON, and its sourceId is this side's
        // order id written as a string.
        mvc(SERVICE).perform(post(SERVICE, "/order/supOrderSync").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("billData", "{\"sourceId\":\"92168410\",\"signatureStatus\":1,\"signUserName\":\"供方签字人\"}")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> order = jdbcTemplate.queryForMap("SELECT signature_status, sign_user_name, freeze_status FROM " + db + ".ejc_material_order WHERE id = 92168410");
        assertThat(order).containsEntry("signature_status", 1).containsEntry("sign_user_name", "供方签字人").containsEntry("freeze_status", 1);

        mvc(SERVICE).perform(post(SERVICE, "/order/supOrderSync").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("billData", "{\"sourceId\":\"92168410\",\"signatureStatus\":1,\"deliveryStatus\":1,\"detailList\":[{\"sourceId\":\"92168411\","
                        + "\"deliveredNum\":6}]}")).andExpect(jsonPath("$.code").value(0));
        // isEqualByComparingTo ignores BigDecimal scale, so a stored 6.00 passes against 6.
        assertThat(jdbcTemplate.queryForObject("SELECT delivered_num FROM " + db + ".ejc_material_order_detail WHERE id = 92168411", BigDecimal.class))
                .isEqualByComparingTo("6");
        assertThat(jdbcTemplate.queryForObject("SELECT delivery_status FROM " + db + ".ejc_material_order WHERE id = 92168410", Integer.class)).isEqualTo(1);

        // a write-back for an order this side does not hold is refused
        mvc(SERVICE).perform(post(SERVICE, "/order/supOrderSync").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("billData", "{\"sourceId\":\"92168419\",\"signatureStatus\":1}")).andExpect(jsonPath("$.code").value(1));
    }
}
