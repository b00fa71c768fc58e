/*
 * Checks the assist material delivery bill: the list and detail views, and two cases where
 * closeDelivery refuses. A delivery whose acceptance_state is '2' is refused as fully accepted. A
 * delivery with a cooperating supplier whose close callback fails is refused, and its
 * disable_state stays '0'.
 */
package com.lorlalio.business.assist.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class MaterialDeliveryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void theListShowsTheDeliveriesOfTheCallersOrgsAndAFullyAcceptedOneStaysOpen() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Delivery 25611 sits under parent org 1. Delivery 25612 sits under 25619, which no
        // inserted org row names. Both bill codes match the like filter below.
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_delivery (id, tenant_id, bill_code, parent_org_id, acceptance_state, dr)"
                + " VALUES (25611, 1, 'SHD-25611', 1, '2', 0), (25612, 1, 'SHD-25612', 25619, '0', 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_delivery_detail (id, tenant_id, delivery_id, dr) VALUES (25613, 1, 25611, 0)");
        // The like value SHD-2561 matches both codes, so a total of 1 shows that 25612 is left out
        // by org.
        mvc(SERVICE).perform(post(SERVICE, "/materialDelivery/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                        + "\"params\":{\"billCode\":{\"type\":\"like\",\"value\":\"SHD-2561\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value("SHD-25611"));
        // The detail view must answer the one detail row stored for 25611.
        mvc(SERVICE).perform(get(SERVICE, "/materialDelivery/queryDetail?id=25611"))
                .andExpect(jsonPath("$.data.deliveryDetailList.length()").value(1));
        // acceptance_state '2' must make the close fail with the fully-accepted message.
        mvc(SERVICE).perform(get(SERVICE, "/materialDelivery/closeDelivery?id=25611"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("送货单已全部验收，不能关闭！"));
    }

    @Test
    void aDeliveryStaysOpenWhenTheSupplierDoesNotCloseItsCopy() throws Exception {
        // The supplier is marked cooperating and given supplier tenant 1. INSERT IGNORE lets
        // reruns keep the same row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, supplier_tenant_id, dr)"
                + " VALUES (25615, 1, 'S25615', '材料商', 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_delivery (id, tenant_id, bill_code, supplier_id, acceptance_state, disable_state, dr)"
                + " VALUES (25614, 1, 'SHD-25614', 25615, '0', '0', 0)");
        // acceptance_state '0' gets past the acceptance check, so the refusal comes from the
        // supplier's close callback.
        mvc(SERVICE).perform(get(SERVICE, "/materialDelivery/closeDelivery?id=25614"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("关闭回调处理失败"));
        // disable_state is still '0', so a failed callback leaves the delivery open.
        assertEquals("0", jdbcTemplate.queryForObject("SELECT disable_state FROM ejc_assistmaterial_delivery WHERE id = 25614", String.class));
    }
}
