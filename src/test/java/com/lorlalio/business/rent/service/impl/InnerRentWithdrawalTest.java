/*
 * Seeds one equipment start bill and one rental, both with rent type '1', and inserts their two
 * bill-type rows. It then calls the before-withdrawal hook for the start bill and the
 * after-withdrawal hook for the rental. Each hook must answer code 1 with its own message, and the
 * rental's relation_flag must stay as it was.
 */
package com.lorlalio.business.rent.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * An inner-rent bill (rent type "1") cannot be withdrawn: the equipment start hook refuses before
 * its withdrawal, the rental hook after it, and neither changes the bill.
 */
class InnerRentWithdrawalTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    @Test
    void anInnerRentStartBillOrRentalIsNotWithdrawn() throws Exception {
        // One INSERT IGNORE adds both bill types, keeping any that already exist.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (611981, 1, 'INNER_RENT_START', '设备启用单', 'rentEquipmentStart', 0), (611982, 1, 'INNER_RENT_RENTAL', '租金计算', 'rentRental', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_equipment_start WHERE id = 611911");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_rental WHERE id = 611921");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_equipment_start (id, tenant_id, rent_type, bill_state, dr) VALUES (611911, 1, '1', 1, 0)");
        // relation_flag starts at '1', so the later check shows the refused hook left it
        // untouched.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_rental (id, tenant_id, rent_type, relation_flag, bill_state, dr) VALUES (611921, 1, '1', '1', 1, 0)");

        // state=1 is passed to the before-hook, and the after-hook below gets state=0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=INNER_RENT_START&billId=611911&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("内租合同不支持撤回"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=INNER_RENT_RENTAL&billId=611921&state=0"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("内租合同无法撤回！"));
        // The bill still has relation_flag '1' after the refusal.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT relation_flag FROM ejc_proequipment_rent_rental WHERE id = 611921", String.class));
    }
}
