package com.lorlalio.business.zdssupbusiness.supbid.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/** The project side's review of a supplier's sign-up and its knock-out of a supplier. */
class SignControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void anApprovedSignUpWaitsForItsQuoteARejectedOneKeepsItsReasonAndAKnockedOutOneIsOut() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbid_notice");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbid_sign");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbid_notice (id, tenant_id, invite_id, talk_num, new_flag, sup_status, dr) VALUES (20901, 999999, 20901, 1, 0, 1, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbid_sign (id, tenant_id, notice_id, supplier_tenant_id, sup_user_id, sign_status, register_date, dr) VALUES"
                + " (20911, 1, 20901, 1, 9, 1, '2026-01-02 03:04:05', 0), (20912, 2, 20901, 2, 8, 1, '2026-01-02 03:04:05', 0)");

        mvc(SERVICE).perform(post(SERVICE, "/sign/signApprovePush")
                .content("{\"inviteId\":20901,\"supplierTenantId\":1,\"supUserId\":9,\"supplierName\":\"甲\",\"successFlag\":\"success\"}"));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sign_status FROM " + zds + ".ejc_supbid_sign WHERE supplier_tenant_id = 1 AND dr = 0", Integer.class));
        assertEquals("2026-01-02 03:04:05", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(register_date, '%Y-%m-%d %H:%i:%s') FROM " + zds
                + ".ejc_supbid_sign WHERE supplier_tenant_id = 1 AND dr = 0", String.class));

        mvc(SERVICE).perform(post(SERVICE, "/sign/signApprovePush")
                .content("{\"inviteId\":20901,\"supplierTenantId\":2,\"supUserId\":8,\"successFlag\":\"fail\",\"rejectReason\":\"资质不全\"}"));
        assertEquals("2/3/资质不全", jdbcTemplate.queryForObject("SELECT CONCAT(sign_status, '/', sup_sign_status, '/', reject_reason) FROM " + zds
                + ".ejc_supbid_sign WHERE id = 20912", String.class));

        mvc(SERVICE).perform(post(SERVICE, "/sign/updateSupStatus")
                .content("{\"inviteId\":20901,\"talkNum\":1,\"signList\":[{\"supplierTenantId\":1,\"supUserId\":9}]}"));
        assertEquals(7, jdbcTemplate.queryForObject("SELECT sign_status FROM " + zds + ".ejc_supbid_sign WHERE supplier_tenant_id = 1 AND dr = 0", Integer.class));
    }
}
