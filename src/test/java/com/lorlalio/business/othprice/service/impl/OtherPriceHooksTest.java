/*
 * Posts approval and withdrawal events for two seeded bill types to the bill state hooks of
 * ejc-zypms-web and reads back the columns the hooks should change. Every call goes through one
 * helper that builds the hook URL. The seed deletes only the fixed ids the tests insert, so other
 * rows in these shared tables stay untouched.
 */
package com.lorlalio.business.othprice.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The other quote and picketage hooks of ejc-zypms-web: an approved quote is stamped; an approved picketage awards
 * its inquiry and tells its maker, a withdrawn one opens the inquiry again while its quote end date is ahead.
 */
class OtherPriceHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zypms-web";

    /**
     * Builds /billState/{event} with billTypeCode, billId and state as query parameters and
     * returns the result for the caller to assert on.
     */
    private ResultActions hook(String billType, String event, long billId, int state) throws Exception {
        return mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=" + state));
    }

    @BeforeEach
    void seed() {
        // Two bill codes used only by these tests map to the quote and picketage service names.
        // INSERT IGNORE keeps reruns from failing on ids that already exist.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92610101, 1, 'ZY_OTHER_QUOTE_HOOK', '其他报价', 'otherQuote', 0),"
                + " (92610102, 1, 'ZY_OTHER_PICKETAGE_HOOK', '其他定标', 'picketage', 0)");
        jdbcTemplate.update("DELETE FROM ejc_zypms_othprice_quote WHERE id = 92610110");
        jdbcTemplate.update("DELETE FROM ejc_zypms_othprice_inquiry WHERE id = 92610120");
        jdbcTemplate.update("DELETE FROM ejc_zypms_othprice_picketage WHERE id = 92610130");
        // Messages are matched by receiver_id as a string, the picketage maker's id.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id = '92610199'");
    }

    @Test
    void aCommittedQuoteIsStampedAndAMissingOneIsAnError() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_zypms_othprice_quote (id, tenant_id, bill_state, dr) VALUES (92610110, 1, 1, 0)");
        hook("ZY_OTHER_QUOTE_HOOK", "afterApprovalProcessor", 92610110, 1).andExpect(jsonPath("$.code").value(0));
        // Only the presence of quote_time is checked, not its value.
        assertNotNull(jdbcTemplate.queryForObject("SELECT quote_time FROM ejc_zypms_othprice_quote WHERE id = 92610110", Object.class));
        // Quote 92610119 was never inserted, so the hook answers with the not-found message.
        hook("ZY_OTHER_QUOTE_HOOK", "afterApprovalProcessor", 92610119, 1).andExpect(jsonPath("$.msg").value("该报价单不存在！"));
    }

    @Test
    void anApprovedPicketageAwardsItsInquiryAndAWithdrawnOneOpensItAgain() throws Exception {
        // The end date of 2099-01-01 stays ahead of any run date, which the withdrawal case needs.
        // The inquiry starts in state 1.
        jdbcTemplate.update("INSERT INTO ejc_zypms_othprice_inquiry (id, tenant_id, quote_end_date, inquiry_state, dr)"
                + " VALUES (92610120, 1, '2099-01-01', 1, 0)");
        // create_user_id 92610199 is the maker who should receive the pushed message.
        jdbcTemplate.update("INSERT INTO ejc_zypms_othprice_picketage (id, tenant_id, bill_code, create_user_id, inquiry_id, pricing_type, dr)"
                + " VALUES (92610130, 1, 'DB-92610130', 92610199, 92610120, 1, 0)");
        // Approval with state 3 should move the inquiry from 1 to 3 and push exactly one message.
        hook("ZY_OTHER_PICKETAGE_HOOK", "afterApprovalProcessor", 92610130, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT inquiry_state FROM ejc_zypms_othprice_inquiry WHERE id = 92610120", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id = '92610199'", Integer.class));

        // Because the end date is still ahead, the withdrawal returns inquiry_state to 1.
        hook("ZY_OTHER_PICKETAGE_HOOK", "beforeAbstainingProcessor", 92610130, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT inquiry_state FROM ejc_zypms_othprice_inquiry WHERE id = 92610120", Integer.class));
    }
}
