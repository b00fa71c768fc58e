/*
 * Calls the supplier-bidding service's notice API for source_id 16701 and checks the ejc_supbid_
 * tables. Before each test, rows with that source_id are deleted from all six tables the tests
 * touch, so counts and single-row reads see only the current run. The three tests cover a notice's
 * upsert, files and deadline; offers, statuses and a failed bid for signed suppliers; and award
 * records.
 */
package com.lorlalio.business.supbid.notice.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupNoticeApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbid-web";

    @BeforeEach
    void clean() {
        // Each name is appended to "ejc_supbid_", and every table in the list is cleared by
        // source_id.
        for (String table : new String[]{"notice", "notice_file", "sign", "bid", "win", "winbid"}) {
            jdbcTemplate.update("DELETE FROM ejc_supbid_" + table + " WHERE source_id = 16701");
        }
    }

    @Test
    void aPushedNoticeKeepsItsFilesAndItsLaterDeadline() throws Exception {
        // The first save creates the notice and answers data true.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/saveOrUpdate").content("{\"sourceId\":16701,\"noticeName\":\"钢筋采购\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(true));
        // A second save with the same sourceId renames the notice rather than adding a row. The
        // single-row read below fails if there are two live rows.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/saveOrUpdate").content("{\"sourceId\":16701,\"noticeName\":\"钢筋采购（二次）\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("钢筋采购（二次）", jdbcTemplate.queryForObject("SELECT notice_name FROM ejc_supbid_notice WHERE source_id = 16701 AND dr = 0", String.class));

        // Two files are stored, and then a.pdf is removed by name, so b.pdf is the only live file.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/saveWj").content("{\"sourceId\":16701,\"fileList\":[{\"fileName\":\"a.pdf\"},{\"fileName\":\"b.pdf\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/delFile").content("{\"sourceId\":16701,\"fileNames\":[\"a.pdf\"]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("b.pdf", jdbcTemplate.queryForObject("SELECT file_name FROM ejc_supbid_notice_file WHERE source_id = 16701 AND dr = 0", String.class));
        // addFile appends c.pdf alongside the remaining file.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/addFile").content("{\"sourceId\":16701,\"fileName\":\"c.pdf\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supbid_notice_file WHERE source_id = 16701 AND file_name = 'c.pdf'", Integer.class));

        // The deadline is sent as "yyyy-MM-dd HH:mm:ss" and read back in that same layout.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/updateTime").content("{\"sourceId\":16701,\"endTime\":\"2026-12-31 18:00:00\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2026-12-31 18:00:00", jdbcTemplate.queryForObject(
                "SELECT DATE_FORMAT(end_time, '%Y-%m-%d %H:%i:%s') FROM ejc_supbid_notice WHERE source_id = 16701", String.class));
        // A sourceId with no notice (16799) answers code 1 even for an empty file list.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/saveWj").content("{\"sourceId\":16799,\"fileList\":[]}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void signedSuppliersTakeOffersAndAreOutWhenTheBidFails() throws Exception {
        // A notice plus two suppliers, 501 and 502, both signed with status 1.
        jdbcTemplate.update("INSERT INTO ejc_supbid_notice (id, tenant_id, source_id, notice_name, dr) VALUES (16702, 1, 16701, '钢筋采购', 0)");
        jdbcTemplate.update("INSERT INTO ejc_supbid_sign (id, tenant_id, source_id, supplier_id, sign_status, dr)"
                + " VALUES (16703, 1, 16701, 501, 1, 0), (16704, 1, 16701, 502, 1, 0)");
        // The batch names the signed supplier 501 and the unsigned supplier 503. It answers data
        // false, yet the next line expects 501's offer of 9800 to be stored.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/updateSupOffer")
                        .content("[{\"sourceId\":16701,\"supplierId\":501,\"offerMny\":9800},{\"sourceId\":16701,\"supplierId\":503,\"offerMny\":1}]"))
                .andExpect(jsonPath("$.data").value(false));
        assertEquals(0, new BigDecimal(9800).compareTo(jdbcTemplate.queryForObject("SELECT offer_mny FROM ejc_supbid_sign WHERE id = 16703", BigDecimal.class)));
        // Sets supplier 502's sign status to 3 and answers true.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/updateSupStatus").content("[{\"sourceId\":16701,\"supplierId\":502,\"signStatus\":3}]"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sign_status FROM ejc_supbid_sign WHERE id = 16704", Integer.class));

        // A failed bid (type 1) is expected to set the notice's bid_state to 1 and to mark both
        // sign rows status 2 with the reason, including 502, which was at 3.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/updateBidOut").content("{\"sourceId\":16701,\"type\":1,\"outReason\":\"有效报价不足三家\"}"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bid_state FROM ejc_supbid_notice WHERE id = 16702", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supbid_sign WHERE source_id = 16701 AND sign_status = 2"
                + " AND out_reason = '有效报价不足三家'", Integer.class));
    }

    @Test
    void theAwardIsStoredOncePerSupplier() throws Exception {
        // Stores the award notice with its title for supplier 501.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/saveWin").content("{\"sourceId\":16701,\"title\":\"中标公告\",\"supplierId\":501}"))
                .andExpect(jsonPath("$.data").value(true));
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/saveBid").content("{\"sourceId\":16701,\"supplierId\":501,\"bidMny\":9800}"))
                .andExpect(jsonPath("$.data").value(true));
        // Stores 501 as winner and 502 as not winning.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/winbidSave")
                        .content("[{\"sourceId\":16701,\"supplierId\":501,\"type\":1,\"winFlag\":1},{\"sourceId\":16701,\"supplierId\":502,\"type\":1,\"winFlag\":0}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Resending 502 with winFlag 1 must leave exactly two winning rows, so 502 gets no second
        // winning row.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/winbidSave").content("[{\"sourceId\":16701,\"supplierId\":502,\"type\":1,\"winFlag\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supbid_winbid WHERE source_id = 16701 AND win_flag = 1", Integer.class));
        // Only the single award notice saved above exists for the source.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supbid_win WHERE source_id = 16701", Integer.class));
        assertEquals("中标公告", jdbcTemplate.queryForObject("SELECT title FROM ejc_supbid_win WHERE source_id = 16701", String.class));
        // An empty list answers code 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/notice/winbidSave").content("[]")).andExpect(jsonPath("$.code").value(1));
    }
}
