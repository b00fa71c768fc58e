/*
 * Drives the steel quote detail endpoints over MockMvc and checks the results in responses and
 * tables. A single test saves a quote detail with a measure list and a sub list. It reuses the
 * returned id to read the detail back, read the budget detail, list and delete, so each later step
 * relies on the save.
 */
package com.lorlalio.business.steelstructure.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A steel quote detail is saved with its item trees, read back with them, found and deleted; its
 * budget detail is the row alone.
 */
class SteelQuoteDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Removes earlier quote details for quote 160411 so the list total below is exactly 1.
        jdbcTemplate.update("DELETE FROM ejc_steel_quote_detail WHERE quote_id = 160411");
    }

    @Test
    void savesTheDetailWithItsTreesAndReadsThemBack() throws Exception {
        // subList items carry detailIndex as the string "1" and a leafFlag, and the detail read
        // must return that index unchanged as a string.
        String body = "{\"quoteId\":160411,\"budgetId\":160412,\"budgetCode\":\"YS-2\","
                + "\"measureList\":[{\"measureName\":\"脚手架\",\"quoteNum\":3}],\"subList\":[{\"detailIndex\":\"1\",\"leafFlag\":true}]}";
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/quoteDetail/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // quote_num is read back as an Integer, so the saved value 3 must come through as the
        // whole number 3.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT quote_num FROM ejc_steel_quote_detail_measure WHERE detail_id = ?", Integer.class, Long.valueOf(id)));

        mvc(SERVICE).perform(get(SERVICE, "/quoteDetail/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.measureList[0].measureName").value("脚手架"))
                .andExpect(jsonPath("$.data.subList[0].detailIndex").value("1"));
        // The budget detail returns budgetCode YS-2 from the header but an empty measureList, even
        // though one measure item was saved.
        mvc(SERVICE).perform(get(SERVICE, "/quoteDetail/queryBudgetDetail?id=" + id))
                .andExpect(jsonPath("$.data.budgetCode").value("YS-2"))
                .andExpect(jsonPath("$.data.measureList.length()").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/quoteDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"quoteId\":{\"type\":\"eq\",\"value\":160411}}}"))
                .andExpect(jsonPath("$.data.total").value(1));

        // Delete takes an array of id objects, and the check that follows counts only rows with dr
        // = 0 for quote 160411.
        mvc(SERVICE).perform(post(SERVICE, "/quoteDetail/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_steel_quote_detail WHERE quote_id = 160411 AND dr = 0", Integer.class));
    }
}
