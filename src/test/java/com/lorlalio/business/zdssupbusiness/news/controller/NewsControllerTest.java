/*
 * Walks one news item through the suppliers' service: it is published, listed, opened twice, has
 * its view records read, and is then deleted. Both news tables in the "_zds" schema are emptied
 * first, so the counts cover only this test's rows.
 */
package com.lorlalio.business.zdssupbusiness.news.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/** News of the suppliers' side: published, listed for its suppliers, opened (one view record an account), deleted. */
class NewsControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aNewsItemIsListedForItsSupplierCountsOneViewAnAccountAndIsDeletedWithItsViews() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_news");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_news_b");
        // A news item of supplier '2' stays out of the list, which keeps the total at 1. It also
        // survives the delete, so one row is left at the end.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_news (id, title, pk_supplier, top_flag, dr) VALUES (20702, '他人的公告', '2', 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/news/insert").content("{\"title\":\"招标公告\",\"topFlag\":1}"))
                .andExpect(jsonPath("$.data").value(true));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_news WHERE title = '招标公告'", Long.class);

        mvc(SERVICE).perform(post(SERVICE, "/news/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].title").value("招标公告"));

        mvc(SERVICE).perform(get(SERVICE, "/news/queryDetail?id=" + id)).andExpect(jsonPath("$.data.title").value("招标公告"));
        // A second opening by the same account adds no view. detailPage still reports one user,
        // one supplier, and a record for supplier '1'.
        mvc(SERVICE).perform(get(SERVICE, "/news/queryDetail?id=" + id));
        mvc(SERVICE).perform(post(SERVICE, "/news/detailPage").content("{\"pkNews\":\"" + id + "\"}"))
                .andExpect(jsonPath("$.data.userScanNum").value(1))
                .andExpect(jsonPath("$.data.suppScanNum").value(1))
                .andExpect(jsonPath("$.data.page.records[0].pkSupplier").value("1"));

        // Deleting the item also removes its rows in ejc_news_b, which are keyed by pk_news as a
        // string.
        mvc(SERVICE).perform(get(SERVICE, "/news/delete?id=" + id)).andExpect(jsonPath("$.data").value(true));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_news_b WHERE pk_news = '" + id + "'", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_news", Integer.class));
    }
}
