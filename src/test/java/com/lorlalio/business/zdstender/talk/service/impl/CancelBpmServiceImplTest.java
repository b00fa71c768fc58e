/*
 * Runs the approval hook for one cancel bill twice against the same invite. The first pass runs
 * with the first-round document's is_cec_zc at 1 and the second with it at 0. Counting push rows
 * for that invite shows that only the second pass notifies.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The inquiry cancel hook (bean "cancel"): an approved cancel closes the invite's talk documents and
 * tells the suppliers' platform, unless the invite went to CEC procurement (its first-round document's
 * isCecZc is 1).
 */
class CancelBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    @Test
    void aCancelOfACecInviteIsNotPushedToTheSuppliers() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Only pushes to the supplier status URL whose data mentions invite 92408572 are counted,
        // so rows for other invites do not affect it.
        String pushes = "SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-zdssupbusiness-web/openapi/notice/updateSupStatus'"
                + " AND data LIKE '%92408572%'";
        // INSERT IGNORE keeps any existing bill type row; the hook finds the cancel handler
        // through this service name.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (92408570, 1, 'ZDS_TALK_CANCEL', 'cancel', 0)");
        // REPLACE INTO resets the cancel bill and the document on every run, including the
        // document's talk_num 1 and talk_status 2.
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_tender_cancel (id, tenant_id, cancel_type_id, invite_id, bill_state, dr)"
                + " VALUES (92408571, 1, 2028764500292718594, 92408572, 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_tender_document (id, tenant_id, invite_id, talk_num, is_cec_zc, talk_status, dr)"
                + " VALUES (92408573, 1, 92408572, 1, 1, 2, 0)");
        // Old push rows for this invite are cleared, so the counts below start from zero.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = '/ejc-zdssupbusiness-web/openapi/notice/updateSupStatus' AND data LIKE '%92408572%'");
        String hook = "/billState/afterApprovalProcessor?billTypeCode=ZDS_TALK_CANCEL&billId=92408571&state=1";

        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
        assertEquals(5, jdbcTemplate.queryForObject("SELECT talk_status FROM " + zds + ".ejc_tender_document WHERE id = 92408573", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject(pushes, Integer.class));

        jdbcTemplate.update("UPDATE " + zds + ".ejc_tender_document SET is_cec_zc = 0 WHERE id = 92408573");
        // The response code is not checked on this call, only the push row. The document's
        // talk_status is already 5 from the first pass.
        mvc(SERVICE).perform(post(SERVICE, hook));
        assertEquals(1, jdbcTemplate.queryForObject(pushes, Integer.class));
    }
}
