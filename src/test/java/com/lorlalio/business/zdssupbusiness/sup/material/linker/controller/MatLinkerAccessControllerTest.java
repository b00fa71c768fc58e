/*
 * Follows a material linker invite from sync to its access bill. syncInvite pushes an invite with
 * a status and extra fields. accessDetail opens the access bill for an invite code, pushBill sends
 * it to the company side, and a later sync with status "4" sends it back. Before each test, rows
 * for invite ids 92076000 to 92076999 are cleared from three tables. A second test checks that
 * unknown, expired and void links are refused.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class MatLinkerAccessControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    /**
     * Set before each test by clear. Unlike the other tests' schema names, it is used without
     * back-quotes.
     */
    private String zds;

    @BeforeEach
    void clear() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // The id range covers every invite these tests push, so each test starts with no invite,
        // access or linker rows for them.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_linker_invite WHERE id BETWEEN 92076000 AND 92076999");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_linker_access WHERE invite_id BETWEEN 92076000 AND 92076999");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_material_access_linker WHERE invite_id BETWEEN 92076000 AND 92076999");
    }

    /**
     * extra is pasted raw into the JSON object, so it must be empty or start with a comma. Each
     * push must answer code 0 with data equal to the invite id as a string.
     */
    private void syncInvite(long id, String status, String extra) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerInvite/syncBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("transData", "{\"id\":" + id + ",\"status\":\"" + status + "\"" + extra + "}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(String.valueOf(id)));
    }

    @Test
    void anInviteLinkOpensOneAccessBillThatARejectionSendsBack() throws Exception {
        // A validity date far ahead keeps the link live. The linker name and phone come back on
        // the access bill below.
        syncInvite(92076001L, "1", ",\"inviteCode\":\"MATINV-92076001\",\"timeValidity\":\"2099-12-31 00:00:00\",\"supplierId\":92076101,"
                + "\"supplierName\":\"物资供应商\",\"linkerName\":\"王五\",\"linkPhone\":\"13800000061\"");
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerAccess/accessDetail").param("inviteCode", "MATINV-92076001"))
                .andExpect(jsonPath("$.data.inviteId").value(92076001L)).andExpect(jsonPath("$.data.name").value("王五"))
                .andExpect(jsonPath("$.data.mobileLinkPhone").value("13800000061")).andExpect(jsonPath("$.data.sourceType").value("2"));
        // The link is opened a second time and the reply is not checked. The count below then
        // shows this did not create a second bill.
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerAccess/accessDetail").param("inviteCode", "MATINV-92076001"));
        String idSql = "SELECT id FROM " + zds + ".ejc_supbusiness_mat_linker_access WHERE invite_id = 92076001";
        // One row after two opens: opening an invite's link again reuses its access bill.
        assertEquals(1, jdbcTemplate.queryForList(idSql).size());
        Long accessId = jdbcTemplate.queryForObject(idSql, Long.class);

        // the company side (openapi/matLinkerAccess/saveSyncBill) takes the bill of its invite; the invite is filled in
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_material_linker_invite (id, tenant_id, status, dr) VALUES (92076001, 1, '1', 0)");
        // pushBill takes the access bill's id, not the invite id.
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerAccess/pushBill").param("id", accessId.toString())).andExpect(jsonPath("$.code").value(0));
        // The company side now holds a linker row with bill_state 0 and the pushed phone.
        assertEquals("13800000061", jdbcTemplate.queryForObject("SELECT mobile_link_phone FROM " + zds + ".ejc_supplier_material_access_linker"
                + " WHERE invite_id = 92076001 AND bill_state = 0", String.class));
        // The company-side invite, seeded with status "1", moves to "2" once the bill is taken.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_supplier_material_linker_invite WHERE id = 92076001", String.class));
        // a re-pull of a bill that the company side already holds is refused there, and the refusal comes back
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerAccess/syncDetailBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("inviteId", "92076001")).andExpect(jsonPath("$.msg").value("该邀请链接已生成准入，不允许重复生成！"));
        // The bill is set to bill_state 1 so the status "4" sync below has a submitted bill to
        // send back.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_mat_linker_access SET bill_state = 1 WHERE id = ?", accessId);

        syncInvite(92076001L, "4", "");
        assertEquals("4", jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_supbusiness_mat_linker_invite WHERE id = 92076001", String.class));
        // The status "4" sync returns the access bill to bill_state 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM " + zds + ".ejc_supbusiness_mat_linker_access WHERE id = ?", Integer.class, accessId));
    }

    @Test
    void anUnknownVoidOrExpiredLinkIsRefused() throws Exception {
        // A code with no synced invite gets the invalid-link message.
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerAccess/accessDetail").param("inviteCode", "MATINV-NONE-9207"))
                .andExpect(jsonPath("$.msg").value("链接无效!"));
        // A validity date in the past makes the link expired.
        syncInvite(92076002L, "1", ",\"inviteCode\":\"MATINV-92076002\",\"timeValidity\":\"2000-01-01 00:00:00\"");
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerAccess/accessDetail").param("inviteCode", "MATINV-92076002"))
                .andExpect(jsonPath("$.msg").value("链接过期!"));
        // Re-syncing the same invite with status "5" makes it void, and the void message comes
        // back rather than the expiry one.
        syncInvite(92076002L, "5", "");
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerAccess/accessDetail").param("inviteCode", "MATINV-92076002"))
                .andExpect(jsonPath("$.msg").value("链接作废!"));
    }
}
