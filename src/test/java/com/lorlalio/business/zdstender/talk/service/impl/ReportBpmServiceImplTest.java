/*
 * Applies the same two-pass pattern to a report bill. With is_cec_zc at 1, the approved report
 * sets the document's talk_status to 4 and adds no win push. After the flag is set to 0, the same
 * hook adds exactly one push. The fixed bill-type, report and document rows are reinserted on each
 * run.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The inquiry report hook (bean "report"): an approved report closes the invite's talk documents
 * (status 4) and sends the win notice to the suppliers' platform, unless the invite went to CEC
 * procurement (its first-round document's isCecZc is 1).
 */
class ReportBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    @Test
    void theWinOfACecInviteIsNotPushedToTheSuppliers() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // This count covers every push to the win URL, not only this invite's, so the test
        // compares against a count taken before the hook instead of clearing rows.
        String pushes = "SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-zdssupbusiness-web/openapi/notice/pushWinBid'";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (92408580, 1, 'ZDS_TALK_REPORT', 'report', 0)");
        // The report and its first-round document share invite 92408582 and talk_num 1; REPLACE
        // INTO restores both on each run.
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_tender_report (id, tenant_id, invite_id, talk_num, bill_state, dr)"
                + " VALUES (92408581, 1, 92408582, 1, 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_tender_document (id, tenant_id, invite_id, talk_num, is_cec_zc, talk_status, dr)"
                + " VALUES (92408583, 1, 92408582, 1, 1, 2, 0)");
        String hook = "/billState/afterApprovalProcessor?billTypeCode=ZDS_TALK_REPORT&billId=92408581&state=1";

        Integer before = jdbcTemplate.queryForObject(pushes, Integer.class);
        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT talk_status FROM " + zds + ".ejc_tender_document WHERE id = 92408583", Integer.class));
        // An unchanged count shows that the first pass sent nothing.
        assertEquals(before, jdbcTemplate.queryForObject(pushes, Integer.class));

        jdbcTemplate.update("UPDATE " + zds + ".ejc_tender_document SET is_cec_zc = 0 WHERE id = 92408583");
        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
        // The second pass runs against a document whose talk_status is already 4, and it still
        // adds exactly one push.
        assertEquals(before + 1, jdbcTemplate.queryForObject(pushes, Integer.class));
    }
}
