/*
 * Covers the subcontract linker access flow: a synced invite opens one prefilled access bill, the
 * bill is saved with a legal-person file, pushed to the company side with a copy of that file,
 * refused on re-pull, and sent back by a rejection. A second test checks the refusals for unknown,
 * expired and void links. Local invite ids are generated, so localInviteId maps the synced source
 * id to the local one before any lookup by invite.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class LinkerAccessControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    private String zds;

    @BeforeEach
    void clear() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Invites are matched by source_id, since their local ids are not the synced ones.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_sub_linker_invite WHERE source_id BETWEEN 92070000 AND 92079999");
        // Access rows are matched both by invite id and by their own id, covering rows made from
        // an invite and rows inserted directly.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_sub_linker_access WHERE invite_id BETWEEN 92070000 AND 92079999"
                + " OR id BETWEEN 92070000 AND 92079999");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_sub_linker_access WHERE invite_id BETWEEN 92070000 AND 92079999");
    }

    private void syncInvite(long id, String status, String extra) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/linkerInvite/syncBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("transData", "{\"id\":" + id + ",\"status\":\"" + status + "\"" + extra + "}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(String.valueOf(id)));
    }

    /**
     * queryForObject throws unless exactly one local invite has this source id.
     */
    private Long localInviteId(long sourceId) {
        return jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_supbusiness_sub_linker_invite WHERE source_id = ?", Long.class, sourceId);
    }

    @Test
    void anInviteLinkOpensOneAccessBillThatARejectionSendsBack() throws Exception {
        // The invite carries the linker's name and phone, which prefill the access bill.
        syncInvite(92070001L, "1", ",\"inviteCode\":\"INV-92070001\",\"timeValidity\":\"2099-12-31 00:00:00\",\"supplierId\":92070101,"
                + "\"supplierName\":\"分包商\",\"linkerName\":\"张三\",\"linkPhone\":\"13800000001\"");
        Long inviteId = localInviteId(92070001L);

        // inviteId is the local id, and name and phone come from the invite.
        mvc(SERVICE).perform(get(SERVICE, "/linkerAccess/accessDetail").param("inviteCode", "INV-92070001"))
                .andExpect(jsonPath("$.data.inviteId").value(inviteId)).andExpect(jsonPath("$.data.name").value("张三"))
                .andExpect(jsonPath("$.data.mobileLinkPhone").value("13800000001")).andExpect(jsonPath("$.data.sourceType").value("2"));
        // A second open must reuse the bill, checked by the count of one below.
        mvc(SERVICE).perform(get(SERVICE, "/linkerAccess/accessDetail").param("inviteCode", "INV-92070001"));
        String count = "SELECT COUNT(*) FROM " + zds + ".ejc_supbusiness_sub_linker_access WHERE invite_id = ?";
        assertEquals(1, jdbcTemplate.queryForObject(count, Integer.class, inviteId));
        Long accessId = jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_supbusiness_sub_linker_access WHERE invite_id = ?", Long.class, inviteId);

        // An attachment row is seeded so the save below can point at a real file.
        jdbcTemplate.update("REPLACE INTO ejc_file_attachment (id, tenant_id, file_name, file_content, dr) VALUES (92168011, 1, 'legal.pdf', 'pdf', 0)");
        // The body's id selects the access bill; the phone given here replaces the prefilled one
        // and the file id comes back as a string.
        mvc(SERVICE).perform(post(SERVICE, "/linkerAccess/saveOrUpdate").content("{\"id\":" + accessId
                        + ",\"accessId\":92070201,\"userType\":1,\"idCardType\":2,\"idCardId\":\"X1\",\"mobileLinkPhone\":\"13800000002\",\"legalPersonFileId\":\"92168011\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.legalPersonFileId").value("92168011"))
                .andExpect(jsonPath("$.data.mobileLinkPhone").value("13800000002"));
        // the company side (openapi/linkerAccess/saveSyncBill) takes the bill of its invite with a copy of its file; the invite is filled in
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92168002, 1, 'ZDS_SUB_LINKER_ACCESS', 'LA', 4, 0)");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_sub_linker_invite (id, tenant_id, status, dr) VALUES (92070001, 1, '1', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/linkerAccess/pushBill").param("id", accessId.toString())).andExpect(jsonPath("$.code").value(0));
        // The copy holds its own file id; reading that attachment's content as "pdf" shows the
        // file was copied, not only referenced.
        String copied = jdbcTemplate.queryForObject("SELECT legal_person_file_id FROM " + zds + ".ejc_supplier_sub_linker_access"
                + " WHERE invite_id = 92070001 AND code LIKE 'LA%' AND bill_state = 0", String.class);
        assertEquals("pdf", jdbcTemplate.queryForObject("SELECT CAST(file_content AS CHAR) FROM ejc_file_attachment WHERE id = ?", String.class, Long.valueOf(copied)));
        // The push moves the company-side invite from "1" to "2".
        assertEquals("2", jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_supplier_sub_linker_invite WHERE id = 92070001", String.class));
        // a re-pull of a bill that the company side already holds is refused there, and the refusal comes back
        mvc(SERVICE).perform(post(SERVICE, "/linkerAccess/syncDetailBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("inviteId", inviteId.toString())).andExpect(jsonPath("$.msg").value("该邀请链接已生成准入，不允许重复生成！"));
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_sub_linker_access SET bill_state = 1 WHERE id = ?", accessId);

        // Status "4" with no extra members is the rejection.
        syncInvite(92070001L, "4", "");
        // The local invite takes the synced status and the access bill returns to bill_state 0.
        assertEquals("4", jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_supbusiness_sub_linker_invite WHERE id = ?", String.class, inviteId));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM " + zds + ".ejc_supbusiness_sub_linker_access WHERE id = ?", Integer.class, accessId));
        // queryDetail is called with the local id, not the source id.
        mvc(SERVICE).perform(get(SERVICE, "/linkerInvite/queryDetail").param("id", inviteId.toString()))
                .andExpect(jsonPath("$.data.inviteCode").value("INV-92070001"));
    }

    @Test
    void anUnknownVoidOrExpiredLinkIsRefused() throws Exception {
        // A code that matches no invite gets the invalid-link message.
        mvc(SERVICE).perform(get(SERVICE, "/linkerAccess/accessDetail").param("inviteCode", "INV-NONE-9207"))
                .andExpect(jsonPath("$.msg").value("链接无效!"));
        // A validity already in the past makes the link expired.
        syncInvite(92070002L, "1", ",\"inviteCode\":\"INV-92070002\",\"timeValidity\":\"2000-01-01 00:00:00\"");
        mvc(SERVICE).perform(get(SERVICE, "/linkerAccess/accessDetail").param("inviteCode", "INV-92070002"))
                .andExpect(jsonPath("$.msg").value("链接过期!"));
        // The invite is now both expired and void, and the void message wins, so the void check
        // runs before the expiry check.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_sub_linker_invite SET status = '5' WHERE source_id = 92070002");
        mvc(SERVICE).perform(get(SERVICE, "/linkerAccess/accessDetail").param("inviteCode", "INV-92070002"))
                .andExpect(jsonPath("$.msg").value("链接作废!"));
    }
}
