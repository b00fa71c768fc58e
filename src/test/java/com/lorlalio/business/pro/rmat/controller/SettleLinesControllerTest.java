/*
 * Each test saves a settlement line through saveOrUpdate with a settleId and sourceId, then lists
 * it by settleId. The lease test also takes the generated id from the response to check the stored
 * row, read the detail and delete it.
 */
package com.lorlalio.business.pro.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The lease, scrap and daily rent lines of a rent settlement: stored, read back, listed and deleted.
 */
class SettleLinesControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @BeforeEach
    void billCodeRule() {
        // Seeded before every test with INSERT IGNORE, so repeated runs leave the one rule row in
        // place.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
    }

    @Test
    void aLeaseLineIsStoredReadListedAndDeleted() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/settleLease/saveOrUpdate").content("{\"settleId\":20101,\"sourceId\":20102}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // JsonPath may hand back an Integer or a Long for the id, so it goes through toString
        // before being parsed.
        long id = Long.parseLong(JsonPath.read(body, "$.data.id").toString());
        // Filtering on tenant_id 1 and dr = 0 shows the row was stored live under tenant 1.
        assertEquals(20102L, jdbcTemplate.queryForObject("SELECT source_id FROM ejc_prormat_settle_lease WHERE id = ? AND tenant_id = 1 AND dr = 0",
                Long.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/settleLease/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.settleId").value(20101));
        mvc(SERVICE).perform(post(SERVICE, "/settleLease/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"settleId\":{\"type\":\"eq\",\"value\":20101}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].sourceId").value(20102));
        // delete takes a JSON array of objects carrying ids.
        mvc(SERVICE).perform(post(SERVICE, "/settleLease/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // After deletion the row still exists with dr = 1, so deletion flags the row instead of
        // removing it.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prormat_settle_lease WHERE id = ?", Integer.class, id));
    }

    @Test
    void aScrapLineIsStoredAndListedByItsSettlement() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/settleScrap/saveOrUpdate").content("{\"settleId\":20111,\"sourceId\":20112}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/settleScrap/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"settleId\":{\"type\":\"eq\",\"value\":20111}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].sourceId").value(20112));
    }

    @Test
    void aDailyRentLineIsStoredAndListedByItsSettlement() throws Exception {
        // The path segment settleDailyRentEntuty is used exactly as the endpoint spells it.
        mvc(SERVICE).perform(post(SERVICE, "/settleDailyRentEntuty/saveOrUpdate").content("{\"settleId\":20121,\"sourceId\":20122}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/settleDailyRentEntuty/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"settleId\":{\"type\":\"eq\",\"value\":20121}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].sourceId").value(20122));
    }
}
