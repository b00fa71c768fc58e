/*
 * Checks the approval and abstain hooks of a sale bill in ejc-promaterial-web by looking at the
 * store flow rows written for sale 135601. The seed empties both sale tables, deletes earlier
 * flows of this source, and inserts one sale in store 7 with one detail row of 2 × 100 = 200. One
 * test approves the sale and then abstains the same sale. The other test sets an output tax on the
 * row before approving and reads the amount of the resulting flow.
 */
package com.lorlalio.business.promaterial.sale.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The sale hook (bean "sale"): approving a sale books its rows out of the store through the
 * store service's stock management (ejc-store-web's flows), the abstain rolls them back.
 */
class SaleBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves the bill type row in place when it already exists, because the seed
        // never deletes it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (135600, 1, 'PROMATERIAL_SALE', '材料销售', 'sale', 0)");
        // Both sale tables are emptied completely, so only the seeded sale and its one row exist
        // during the test.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_sale");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_sale_detail");
        // Flows are matched by source_id, the sale id, so only the flows of this sale are removed.
        jdbcTemplate.update("DELETE FROM ejc_store_flow WHERE source_id = 135601");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_sale (id, tenant_id, bill_code, bill_state, store_id, store_name, dr)"
                + " VALUES (135601, 1, 'XS-1', 1, 7, '一号库', 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_sale_detail (id, tenant_id, sale_id, material_id, material_name, num, price, money, dr)"
                + " VALUES (135602, 1, 135601, 9001, '钢筋', 2, 100, 200, 0)");
    }

    @Test
    void anApprovedSaleGoesOutOfTheStoreUntilItIsAbstained() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROMATERIAL_SALE&billId=135601&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval must stamp approve_time on the sale row; assertNotNull fails if that column is
        // still null.
        assertNotNull(jdbcTemplate.queryForObject("SELECT approve_time FROM ejc_promaterial_sale WHERE id = 135601", java.util.Date.class));
        assertEquals(1, flows());
        // After the abstain no flow with dr = 0 is left for the sale.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=PROMATERIAL_SALE&billId=135601&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, flows());
    }

    @Test
    void theOutboundFlowCarriesTheRowAmountWithItsTax() throws Exception {
        jdbcTemplate.update("UPDATE ejc_promaterial_sale_detail SET out_tax = 26 WHERE id = 135602");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROMATERIAL_SALE&billId=135601&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The row money of 200 plus out_tax 26 gives 226; compareTo ignores the scale of the
        // stored decimal, and queryForObject requires exactly one live flow.
        assertEquals(0, new BigDecimal("226").compareTo(jdbcTemplate.queryForObject(
                "SELECT tax_mny FROM ejc_store_flow WHERE source_id = 135601 AND dr = 0", BigDecimal.class)));
    }

    /**
     * Counts only the live flows of sale 135601, those with dr = 0.
     */
    private int flows() {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_store_flow WHERE source_id = 135601 AND dr = 0", Integer.class);
    }
}
