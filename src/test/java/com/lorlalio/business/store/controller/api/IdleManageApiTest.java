/*
 * Books two idle-stock flows for one source through the store API and checks their quantities add
 * up. It then rolls the source back and checks that no live row for it remains.
 */
package com.lorlalio.business.store.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class IdleManageApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-store-web";

    /**
     * Sums num over the source's rows with dr = 0. SQL SUM over no rows gives NULL, so a source
     * with no live flows yields null, not zero.
     */
    private BigDecimal idleNum(long sourceId) {
        return jdbcTemplate.queryForObject("SELECT SUM(num) FROM ejc_store_idle_flow WHERE source_id = ? AND dr = 0",
                BigDecimal.class, sourceId);
    }

    @Test
    void flowsAreStoredAndTheirRollbackRemovesThemAllForTheSource() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/idleManage/inOutStore").content("["
                        + "{\"storeId\":16101,\"sourceId\":16111,\"sourceDetailId\":16121,\"materialId\":16131,\"num\":-4},"
                        + "{\"storeId\":16101,\"sourceId\":16111,\"sourceDetailId\":16122,\"materialId\":16132,\"num\":-2.5}]"))
                .andExpect(jsonPath("$.code").value(0));
        // -4 + -2.5 = -6.5, compared with compareTo so the column's scale does not matter.
        assertEquals(0, new BigDecimal("-6.5").compareTo(idleNum(16111)));

        mvc(SERVICE).perform(get(SERVICE, "/api/idleManage/inOutStoreRollback?sourceId=16111"))
                .andExpect(jsonPath("$.code").value(0));
        // null means no row with dr = 0 is left for the source, whether the rollback deleted the
        // rows or only marked them.
        assertEquals(null, idleNum(16111));
    }
}
