/*
 * Checks how ejc-zdssupbusiness-web handles a supplier's sign-up to an inquiry, reading the
 * results directly from the "_zds" schema of the connected database. The first test seeds one
 * notice with two signs at status 1. It then approves one sign, rejects the other with a reason,
 * and knocks the approved one out through updateSupStatus, asserting the status after each call.
 * The other two tests call signPush against a notice and a talk document that share an invite id,
 * and check that the sign-up reaches the supapprove table and that signing up twice leaves one
 * sign for the approval to update.
 */
package com.lorlalio.business.zdssupbusiness.supbid.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/** The project side's review of a supplier's sign-up and its knock-out of a supplier. */
class SignControllerTest extends ServiceTestSupport {

    /**
     * Used for both the client and each request path.
     */
    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void anApprovedSignUpWaitsForItsQuoteARejectedOneKeepsItsReasonAndAKnockedOutOneIsOut() throws Exception {
        // Each test resolves the schema itself, because this class has no shared setup.
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Only this test empties the notice and sign tables; the other two tests write with
        // REPLACE, so rerunning them overwrites their fixed-id rows instead of failing on a
        // duplicate key.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbid_notice");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbid_sign");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbid_notice (id, tenant_id, invite_id, talk_num, new_flag, sup_status, dr) VALUES (20901, 999999, 20901, 1, 0, 1, 0)");
        // Both signs start at status 1 with the same stored register time, which the approval is
        // later checked not to change.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbid_sign (id, tenant_id, notice_id, supplier_tenant_id, sup_user_id, sign_status, register_date, dr) VALUES"
                + " (20911, 1, 20901, 1, 9, 1, '2026-01-02 03:04:05', 0), (20912, 2, 20901, 2, 8, 1, '2026-01-02 03:04:05', 0)");

        // The approval names the sign by the notice's inviteId (20901, which here equals the
        // notice id), the supplier tenant and supUserId.
        mvc(SERVICE).perform(post(SERVICE, "/sign/signApprovePush")
                .content("{\"inviteId\":20901,\"supplierTenantId\":1,\"supUserId\":9,\"supplierName\":\"甲\",\"successFlag\":\"success\"}"));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sign_status FROM " + zds + ".ejc_supbid_sign WHERE supplier_tenant_id = 1 AND dr = 0", Integer.class));
        // DATE_FORMAT turns the column into the same text that was inserted, so the string compare
        // shows the approval left register_date as it was.
        assertEquals("2026-01-02 03:04:05", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(register_date, '%Y-%m-%d %H:%i:%s') FROM " + zds
                + ".ejc_supbid_sign WHERE supplier_tenant_id = 1 AND dr = 0", String.class));

        mvc(SERVICE).perform(post(SERVICE, "/sign/signApprovePush")
                .content("{\"inviteId\":20901,\"supplierTenantId\":2,\"supUserId\":8,\"successFlag\":\"fail\",\"rejectReason\":\"资质不全\"}"));
        // CONCAT joins the three columns into one value; a rejection is expected to leave
        // sign_status 2, sup_sign_status 3 and the reason that was sent.
        assertEquals("2/3/资质不全", jdbcTemplate.queryForObject("SELECT CONCAT(sign_status, '/', sup_sign_status, '/', reject_reason) FROM " + zds
                + ".ejc_supbid_sign WHERE id = 20912", String.class));

        // The knock-out call lists the signs by invite id and round; after it, tenant 1's sign
        // holds status 7.
        mvc(SERVICE).perform(post(SERVICE, "/sign/updateSupStatus")
                .content("{\"inviteId\":20901,\"talkNum\":1,\"signList\":[{\"supplierTenantId\":1,\"supUserId\":9}]}"));
        assertEquals(7, jdbcTemplate.queryForObject("SELECT sign_status FROM " + zds + ".ejc_supbid_sign WHERE supplier_tenant_id = 1 AND dr = 0", Integer.class));
    }

    @Test
    void aSignUpIsPushedToTheInquirysTalkDocumentAndKeptAsSigningUp() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // INSERT IGNORE keeps a prior row with id 170001; its code matches the notice's system_id
        // 'ejc-business'.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // The notice and the talk document share invite id 92168541, and signPush is given only
        // the notice id 92168540.
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supbid_notice (id, tenant_id, invite_id, system_id, dr) VALUES (92168540, 1, 92168541, 'ejc-business', 0)");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_tender_document (id, tenant_id, invite_id, package_name, talk_num, org_id, org_name, dr)"
                + " VALUES (92168542, 1, 92168541, '询价包甲', 1, 92168543, '项目部', 0)");
        // zdstender (openapi/supapprove/signUp) keeps the sign-up on the inquiry's talk document
        mvc(SERVICE).perform(post(SERVICE, "/sign/signPush").content("{\"id\":92168540}"));
        // The supapprove row must carry the talk document's id, package name and org id, which
        // shows the document was found through the notice's invite id.
        assertEquals("92168542/询价包甲/92168543", jdbcTemplate.queryForObject("SELECT CONCAT(document_id, '/', package_name, '/', org_id) FROM " + zds
                + ".ejc_tender_supapprove WHERE invite_id = 92168541", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supbid_sign WHERE notice_id = 92168540 AND dr = 0", Integer.class));
    }

    @Test
    void aSupplierSigningUpAgainKeepsOneSignUpWhichTheApprovalFindsByTheNoticesInviteId() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supbid_notice (id, tenant_id, invite_id, talk_num, system_id, dr) VALUES (92168550, 1, 92168551, 1, 'ejc-business', 0)");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_tender_document (id, tenant_id, invite_id, package_name, talk_num, org_id, org_name, dr)"
                + " VALUES (92168552, 1, 92168551, '询价包乙', 1, 92168543, '项目部', 0)");
        // The same employee signs up twice for the same notice.
        for (int i = 0; i < 2; i++) {
            mvc(SERVICE).perform(post(SERVICE, "/sign/signPush").header("employeeId", 9).content("{\"id\":92168550}"));
        }
        // The approval passes the invite id 92168551 rather than the notice id, so the sign has to
        // be reached through its notice.
        mvc(SERVICE).perform(post(SERVICE, "/sign/signApprovePush")
                .content("{\"inviteId\":92168551,\"supplierTenantId\":1,\"supUserId\":9,\"successFlag\":\"success\"}"));
        // GROUP_CONCAT returns "3" only when exactly one live sign exists for the notice and it
        // was approved; two live signs would give a list with a comma.
        assertEquals("3", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(sign_status) FROM " + zds + ".ejc_supbid_sign WHERE notice_id = 92168550 AND dr = 0", String.class));
    }
}
