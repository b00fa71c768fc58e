/*
 * Covers save, detail, delete and list for cost share details. The seed gives three details of
 * share 7: two under tenant 1 and one under tenant 2.
 */
package com.lorlalio.business.procost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 成本归集明细: the source bills' costs of a cost record.
 */
class ShareDetailControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-procost-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_procost_share_detail");
        jdbcTemplate.update("INSERT INTO ejc_procost_share_detail (id, tenant_id, share_id, bill_type, source_id, happen_mny, dr)"
                + " VALUES (11911, 1, 7, 'BT1', 70, 100.50, 0), (11912, 1, 7, 'BT2', 71, 20, 0), (11913, 2, 7, 'BT1', 72, 5, 0)");
    }

    @Test
    void saveOrUpdateStoresTheDetail() throws Exception {
        // compareTo is used instead of equals because the stored happen_mny may come back with a
        // different scale than 12.5, such as 12.50.
        mvc(SERVICE).perform(post(SERVICE, "/shareDetail/saveOrUpdate").content("{\"shareId\":8,\"billType\":\"BT3\",\"happenMny\":12.5}"))
                .andExpect(jsonPath("$.data.id").isNotEmpty());
        assertEquals(0, jdbcTemplate.queryForObject("SELECT happen_mny FROM ejc_procost_share_detail WHERE share_id = 8",
                java.math.BigDecimal.class).compareTo(new java.math.BigDecimal("12.5")));
    }

    @Test
    void queryDetailAndDeleteWorkOnOneDetail() throws Exception {
        // The detail answers sourceId as the string "70", so this long value is serialized as
        // text.
        mvc(SERVICE).perform(get(SERVICE, "/shareDetail/queryDetail?id=11911")).andExpect(jsonPath("$.data.sourceId").value("70"));
        mvc(SERVICE).perform(post(SERVICE, "/shareDetail/delete").content("[{\"id\":\"11911\"}]")).andExpect(jsonPath("$.code").value(0));
        // Delete sets dr to 1 and leaves the row in place.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procost_share_detail WHERE id = 11911", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantOnly() throws Exception {
        // Detail 11913 belongs to tenant 2, so the expected total of 2 leaves it out.
        mvc(SERVICE).perform(post(SERVICE, "/shareDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }
}
