/*
 * Exercises the store check (stocktake) bill of ejc-assistrmat-web, with bill type BT25702 and
 * service name storeCheck. Approval turns each detail line's positive inventory into an in-flow
 * and its negative inventory into an out-flow, and the store's surplus rows change to match.
 * Approval must also leave the store's lock free. The beforeAbstaining hook then takes the gains
 * back out. A gain for a material with no stock history must still create both a flow and a
 * surplus row.
 */
package com.lorlalio.business.assist.store.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.assist.store.util.StoreLockUtil;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class StoreCheckBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    /**
     * Reads the current surplus of a material in store 25701. Spring's queryForObject throws when
     * no live row or more than one matches, so the store is assumed to hold one surplus row per
     * material.
     */
    private BigDecimal surplus(long materialId) {
        return jdbcTemplate.queryForObject("SELECT surplus_num FROM ejc_assiststore_surplus WHERE store_id = 25701 AND material_id = ? AND dr = 0",
                BigDecimal.class, materialId);
    }

    @Test
    void anApprovedCheckTakesItsGainsIntoTheStoreAndItsLossesOutAndAbstainingTakesTheGainsBack() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25702, 1, 'BT25702', '盘点单', 'storeCheck', 0)");
        // Two effective in-flows with 5 and 10 pieces at price 10, tax price 11.3 and rate 13,
        // nothing locked or taken out.
        jdbcTemplate.update("INSERT INTO ejc_assiststore_flow (id, tenant_id, store_id, material_id, in_out_flag, effective_state, effective_date,"
                + " out_use_flag, num, surplus_num, net_mny, net_tax_mny, price, tax_price, tax_rate, out_lock_num, out_num, source_id, source_bill_date, dr)"
                + " VALUES (25711, 1, 25701, 25731, 1, 1, '2024-01-01', 0, 5, 5, 50, 56.5, 10, 11.3, 13, 0, 0, 25790, '2024-01-01', 0),"
                + " (25712, 1, 25701, 25732, 1, 1, '2024-01-01', 0, 10, 10, 100, 113, 10, 11.3, 13, 0, 0, 25790, '2024-01-01', 0)");
        // The surplus rows agree with the flows: 5 of material 25731 and 10 of 25732.
        jdbcTemplate.update("INSERT INTO ejc_assiststore_surplus (id, tenant_id, store_id, material_id, surplus_num, surplus_mny, surplus_tax_mny,"
                + " instore_num, instore_mny, instore_tax_mny, out_lock_num, out_lock_mny, out_lock_tax_mny, dr)"
                + " VALUES (25721, 1, 25701, 25731, 5, 50, 56.5, 5, 50, 56.5, 0, 0, 0, 0), (25722, 1, 25701, 25732, 10, 100, 113, 10, 100, 113, 0, 0, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_assiststore_store_check (id, tenant_id, bill_code, bill_state, store_id, check_date, create_time, dr)"
                + " VALUES (25741, 1, 'PD25741', 1, 25701, '2024-03-01', NOW(), 0)");
        // Inventory 2 is a gain for 25731, and -3 is a loss for 25732.
        jdbcTemplate.update("INSERT INTO ejc_assiststore_store_check_detail (id, tenant_id, check_id, material_id, inventory, dr)"
                + " VALUES (25751, 1, 25741, 25731, 2, 0), (25752, 1, 25741, 25732, -3, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT25702&billId=25741&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // 5 + 2 = 7 for the gain, and 10 - 3 = 7 for the loss.
        assertEquals(0, new BigDecimal("7").compareTo(surplus(25731)));
        assertEquals(0, new BigDecimal("7").compareTo(surplus(25732)));
        // The loss appears as one effective out-flow (in_out_flag 2) of 3 pieces sourced from the
        // check.
        assertEquals(0, new BigDecimal("3").compareTo(jdbcTemplate.queryForObject("SELECT num FROM ejc_assiststore_flow WHERE source_id = 25741"
                + " AND in_out_flag = 2 AND effective_state = 1 AND dr = 0", BigDecimal.class)));
        // putting the loss out into force leaves the store unlocked
        assertTrue(StoreLockUtil.getLock(25701L));
        // The lock taken by the assertion is released so it stays free for the abstain call and
        // later tests.
        StoreLockUtil.releaseLock(25701L);

        // Abstaining from the approved check is posted with state=3.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT25702&billId=25741&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The gain is reversed, bringing 25731 back from 7 to 5, and the check's in-flow is gone.
        assertEquals(0, new BigDecimal("5").compareTo(surplus(25731)));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_assiststore_flow WHERE source_id = 25741 AND in_out_flag = 1 AND dr = 0", Integer.class));
    }

    @Test
    void aGainOfAMaterialNeverTakenIntoTheStoreIsPostedWithoutAPrice() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25702, 1, 'BT25702', '盘点单', 'storeCheck', 0)");
        // Store 25703 has no flows and no surplus for material 25733 before this check.
        jdbcTemplate.update("INSERT INTO ejc_assiststore_store_check (id, tenant_id, bill_code, bill_state, store_id, check_date, create_time, dr)"
                + " VALUES (25743, 1, 'PD25743', 1, 25703, '2024-03-01', NOW(), 0)");
        jdbcTemplate.update("INSERT INTO ejc_assiststore_store_check_detail (id, tenant_id, check_id, material_id, inventory, dr)"
                + " VALUES (25753, 1, 25743, 25733, 4, 0)");

        // A gain of 4 must create both an in-flow of 4 and a new surplus row of 4 for that store
        // and material.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT25702&billId=25743&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("4").compareTo(jdbcTemplate.queryForObject("SELECT num FROM ejc_assiststore_flow WHERE source_id = 25743"
                + " AND store_id = 25703 AND material_id = 25733 AND in_out_flag = 1 AND dr = 0", BigDecimal.class)));
        assertEquals(0, new BigDecimal("4").compareTo(jdbcTemplate.queryForObject("SELECT surplus_num FROM ejc_assiststore_surplus"
                + " WHERE store_id = 25703 AND material_id = 25733 AND dr = 0", BigDecimal.class)));
    }
}
