/*
 * Drives the supplier-side inquiry flow of the ejc-zdssupbusiness-web service through HTTP calls
 * and checks the effects directly in the schema named after the connected database plus "_zds".
 * Before each test, clean resolves that schema into zds and empties the seven inquiry tables. The
 * first test follows one inquiry in order: it is pushed, then one supplier quotes twice, the quote
 * is ranked against a seeded rival, and the inquiry is awarded and listed. The second test seeds
 * two inquiries and checks that an award changes only the signs of the inquiry matching its invite
 * id and round.
 */
package com.lorlalio.business.zdssupbusiness.supbid.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** An inquiry on the suppliers' side: the project side pushes it, the supplier quotes, the project side awards it. */
class NoticeControllerTest extends ServiceTestSupport {

    /**
     * Passed both to mvc and to every post or get call, so all requests go to the same service.
     */
    private static final String SERVICE = "ejc-zdssupbusiness-web";

    /**
     * Resolved anew in clean before each test; every SQL string below builds its qualified table
     * names by prefixing them with this value.
     */
    private String zds;

    @BeforeEach
    void clean() {
        // The schema follows the connected database at run time, so a database named "app" gives
        // "app_zds".
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Emptying all seven tables lets both tests reuse fixed ids such as 20801 without key
        // clashes, and lets the COUNT asserts start from zero.
        for (String table : new String[]{"notice", "notice_file", "sign", "sign_file", "sign_detail", "notice_winbid", "notice_winbid_detail"}) {
            jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbid_" + table);
        }
    }

    @Test
    void aPushedInquiryIsQuotedRankedAndAwarded() throws Exception {
        String notice = "{\"id\":20801,\"inviteId\":20801,\"talkNum\":1,\"packageName\":\"钢筋询价\",\"offerEndTime\":\"2099-01-01 00:00:00\","
                + "\"noticeFileList\":[{\"fileId\":5,\"fileName\":\"询价书.pdf\"}],"
                + "\"signList\":[{\"supplierTenantId\":1,\"supUserId\":9,\"talkNum\":1,\"supplierId\":71,\"supplierName\":\"甲\"},"
                + "{\"supplierTenantId\":2,\"supUserId\":8,\"talkNum\":1,\"supplierId\":72,\"supplierName\":\"乙\"}]}";
        // One push stores the notice, its file and one sign per listed supplier; the two asserts
        // then read back status 3 for supplier tenant 1 and exactly one file row.
        mvc(SERVICE).perform(post(SERVICE, "/notice/pushNotice").content(notice)).andExpect(jsonPath("$.data").value(true));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sign_status FROM " + zds + ".ejc_supbid_sign WHERE supplier_tenant_id = 1", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supbid_notice_file WHERE notice_id = 20801", Integer.class));

        // A rival current quote (new_flag 0) of 100 tax-inclusive for supplier tenant 2 gives the
        // ranking calls below a second row to compare against.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbid_sign_detail (id, notice_id, supplier_tenant_id, supplier_id, sup_user_id, money_tax, new_flag, dr)"
                + " VALUES (20811, 20801, 2, 72, 8, 100, 0, 0)");
        // Employee 9 equals supUserId 9 of supplier tenant 1, so the quote is recorded for that
        // supplier; the answer shows status 4 and only that caller's one sign.
        mvc(SERVICE).perform(post(SERVICE, "/notice/saveOrUpdate").header("employeeId", 9)
                        .content("{\"id\":20801,\"signList\":[{\"supplierId\":71,\"money\":100,\"moneyTax\":113}]}"))
                .andExpect(jsonPath("$.data.signStatus").value(4))
                .andExpect(jsonPath("$.data.signList.length()").value(1));
        // A second quote by the same supplier, lowering the tax-inclusive amount from 113 to
        // 101.7.
        mvc(SERVICE).perform(post(SERVICE, "/notice/saveOrUpdate").header("employeeId", 9)
                .content("{\"id\":20801,\"signList\":[{\"supplierId\":71,\"money\":90,\"moneyTax\":101.7}]}"));
        // After two quotes, tenant 1 has exactly one detail row with new_flag 0, so a re-quote
        // must leave a single current row rather than adding a second one.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supbid_sign_detail WHERE supplier_tenant_id = 1 AND new_flag = 0", Integer.class));
        // Tenant 1's 101.7 is above the rival's 100, so the expected rank is 2.
        mvc(SERVICE).perform(get(SERVICE, "/notice/queryBiddingDetail?id=20801").header("employeeId", 9)).andExpect(jsonPath("$.data.rankNum").value(2));
        // A trial amount of 99 via newMoney is below the rival's 100, so the answered rank is 1.
        mvc(SERVICE).perform(get(SERVICE, "/notice/queryBiddingRank?id=20801&supplierId=71&supUserId=9&newMoney=99").header("employeeId", 9))
                .andExpect(jsonPath("$.data.rankNum").value(1));
        // The caller's sign-up list must carry the package name from the push and the status
        // reached by the quote.
        mvc(SERVICE).perform(post(SERVICE, "/notice/querySignList").header("employeeId", 9).content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].packageName").value("钢筋询价"))
                .andExpect(jsonPath("$.data.records[0].signStatus").value(4));

        // The award names its inquiry by inviteId and talkNum rather than by notice id; the winner
        // is supplier tenant 1.
        String award = "{\"inviteId\":20801,\"talkNum\":1,\"winbidList\":[{\"supplierTenantId\":1,\"supUserId\":9,\"supplierName\":\"甲\",\"moneyTax\":101.7}],"
                + "\"winbidDetailList\":[{\"supplierTenantId\":1,\"detailName\":\"钢筋\",\"moneyTax\":101.7}]}";
        mvc(SERVICE).perform(post(SERVICE, "/notice/pushWinBid").content(award));
        // After the award the notice holds sup_status 2 and the winner's sign holds 5; the join
        // counts award details through winbid_id to reach the notice.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT sup_status FROM " + zds + ".ejc_supbid_notice WHERE id = 20801", Integer.class));
        assertEquals(5, jdbcTemplate.queryForObject("SELECT sign_status FROM " + zds + ".ejc_supbid_sign WHERE supplier_tenant_id = 1", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supbid_notice_winbid_detail d JOIN " + zds
                + ".ejc_supbid_notice_winbid w ON d.winbid_id = w.id WHERE w.notice_id = 20801", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/notice/queryHomeWinBidList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }

    /**
     * Two notices with different invite ids (20803 and 20805) in the same round 1, each with two
     * signs at status 4, so only the invite id tells them apart.
     */
    @Test
    void anAwardFindsItsNoticeByInviteAndRoundAndLeavesTheSignsOfOtherInquiriesAlone() throws Exception {
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbid_notice (id, tenant_id, invite_id, talk_num, new_flag, sup_status, dr)"
                + " VALUES (20802, 999999, 20803, 1, 0, 1, 0), (20804, 999999, 20805, 1, 0, 1, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbid_sign (id, tenant_id, notice_id, supplier_tenant_id, sup_user_id, talk_num, sign_status, dr)"
                + " VALUES (20821, 1, 20802, 1, 9, 1, 4, 0), (20822, 2, 20802, 2, 8, 1, 4, 0), (20823, 1, 20804, 1, 9, 1, 4, 0), (20824, 2, 20804, 2, 8, 1, 4, 0)");
        String award = "{\"inviteId\":20803,\"talkNum\":1,\"winbidList\":[{\"supplierTenantId\":1,\"supUserId\":9}],"
                + "\"winbidDetailList\":[{\"supplierTenantId\":1,\"detailName\":\"钢筋\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/notice/pushWinBid").content(award)).andExpect(jsonPath("$.data").value(true));
        // GROUP_CONCAT ordered by id folds all four signs into one string: the winner of invite
        // 20803 reaches 5, its other sign reaches 6, and both signs of notice 20804 stay at 4.
        assertEquals("20821:5,20822:6,20823:4,20824:4", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(id, ':', sign_status ORDER BY id) FROM "
                + zds + ".ejc_supbid_sign", String.class));
    }
}
