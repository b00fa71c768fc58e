/*
 * Seeds two approved check-store bills and one detail row, then drives the approval and
 * un-approval callbacks. After each call it reads back the bill's store flag and the store flow
 * rows. Bill 135701 has store type 1, and only its flag is checked. Bill 135702 has store type 0,
 * so its detail must appear as a flow in store 7 and disappear again after un-approval.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The check-store hook (bean "checkStore"): approval marks the bill booked and pushes it to
 * HT (nothing answers HT here: only logged); a store-type-0 bill's rows go to the store service's
 * stock management (ejc-store-web) as its in-flows, which its un-approval rolls back.
 */
class CheckStoreBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // The bill type row maps the code PROMATERIAL_CHECK_STORE to the bean name checkStore.
        // INSERT IGNORE keeps a rerun from failing on id 135799.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (135799, 1, 'PROMATERIAL_CHECK_STORE', '验收入库', 'checkStore', 0)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_check_store");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_check_store_detail");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check_store (id, tenant_id, bill_code, bill_state, store_type, store_flag, store_id, store_name, dr)"
                + " VALUES (135701, 1, 'YSRK-1', 1, 1, 0, 7, '一号库', 0), (135702, 1, 'YSRK-2', 1, 0, 1, 7, '一号库', 0)");
        // The only detail of 135702: two units of material 9001 at a price of 100, worth 200.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check_store_detail (id, tenant_id, pid, material_id, material_name, num, price, mny, dr)"
                + " VALUES (135703, 1, 135702, 9001, '钢筋', 2, 100, 200, 0)");
    }

    @Test
    void approvalBooksTheBillAndItsStoreTypeZeroRowsGoIntoTheStoreUntilUnapproved() throws Exception {
        // Old flows of this bill are removed first, because the single-value query below fails if
        // a second matching row is left over.
        jdbcTemplate.update("DELETE FROM ejc_store_flow WHERE source_id = 135702");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROMATERIAL_CHECK_STORE&billId=135701&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The flag goes from the seeded 0 to 1.
        assertEquals(1, flag(135701));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROMATERIAL_CHECK_STORE&billId=135702&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The flow's num matches the detail's num of 2, and the flow is tied to both the bill and
        // its detail row.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT num FROM ejc_store_flow WHERE source_id = 135702 AND source_detail_id = 135703"
                + " AND store_id = 7 AND dr = 0", Integer.class));

        // The withdrawal callback is sent with state=0. Afterwards the flag drops from 1 to 0 and
        // no live flow of the bill remains.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=PROMATERIAL_CHECK_STORE&billId=135702&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, flag(135702));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_store_flow WHERE source_id = 135702 AND dr = 0", Integer.class));
    }

    /**
     * Reads store_flag of one bill. queryForObject throws if the id has no row, and unboxing a
     * NULL flag would throw as well.
     */
    private int flag(long id) {
        return jdbcTemplate.queryForObject("SELECT store_flag FROM ejc_promaterial_check_store WHERE id = ?", Integer.class, id);
    }
}
