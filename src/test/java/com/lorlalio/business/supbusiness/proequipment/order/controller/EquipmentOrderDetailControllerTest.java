/*
 * Checks the supplier side's reference query of order rows. Three rows under two orders are
 * written straight into the supplier database, and a paged query whose condition JSON names order
 * 170851 must count only that order's two rows.
 */
package com.lorlalio.business.supbusiness.proequipment.order.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import org.junit.jupiter.api.Test;

class EquipmentOrderDetailControllerTest extends SupplierPushTestSupport {

    @Test
    void refEquipmentOrderDetailDataAnswersTheRowsOfTheOrderTheConditionNames() throws Exception {
        // Deleting first lets the fixed ids be inserted again on every run.
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_order_detail WHERE order_id IN (170851, 170852)");
        jdbcTemplate.update("INSERT INTO " + sup + "ejc_proequipment_rent_order_detail (id, tenant_id, order_id, equipment_name, dr) VALUES"
                + " (170861, 1, 170851, '塔吊', 0), (170862, 1, 170851, '泵车', 0), (170863, 1, 170852, '吊篮', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/equipmentOrderDetail/refEquipmentOrderDetailData").param("pageNumber", "1").param("pageSize", "10")
                        .param("condition", "{\"orderId\":\"170851\"}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }
}
