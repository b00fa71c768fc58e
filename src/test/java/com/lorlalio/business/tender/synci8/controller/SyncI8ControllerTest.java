/*
 * Posts i8 pushes to the sync endpoints of ejc-tender-web and checks the invitation and process
 * rows they leave. Pushes are matched by i8BillCode: a second push with the same code updates the
 * row the first one made. A delete push by code sets dr to 1 on the invitation and removes its
 * process step, or is refused with a message. Seed clears every row whose code starts with
 * I8-9182, plus the fixed stuff-invitation ids, so the tests can run in any order.
 */
package com.lorlalio.business.tender.synci8.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The i8 pushes: an invitation saved under its i8 bill code (once, then updated) as a step of its
 * tender, a 定标立项 releasing the invitations it took up when deleted, and deletions refused for a bill
 * not in EL or no longer deletable.
 */
class SyncI8ControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_invite WHERE i8_bill_code LIKE 'I8-9182%'");
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_invite WHERE i8_bill_code LIKE 'I8-9182%' OR id = 91821000");
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_invite_detail_record WHERE id = 91821001");
    }

    @Test
    void anInvitationPushedTwiceIsOneStepOfItsTenderUntilItIsDeleted() throws Exception {
        // queryForObject below fails on more than one row, so reading a single row with dr 0 shows
        // that the second push updated the first row instead of inserting another.
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncRentInvite").content("{\"i8BillCode\":\"I8-9182-R\",\"tenderName\":\"塔吊租赁\",\"billState\":0}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncRentInvite").content("{\"i8BillCode\":\"I8-9182-R\",\"tenderName\":\"塔吊租赁二标段\"}"))
                .andExpect(jsonPath("$.code").value(0));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_rent_invite WHERE i8_bill_code = 'I8-9182-R' AND dr = 0", Long.class);
        assertEquals("塔吊租赁二标段", jdbcTemplate.queryForObject("SELECT tender_name FROM ejc_tender_rent_invite WHERE id = ?", String.class, id));
        // A rent invitation gets one live process step of type 3, and its bill_name is checked
        // here.
        assertEquals("招标立项", jdbcTemplate.queryForObject("SELECT bill_name FROM ejc_tender_process WHERE bill_id = ? AND type = 3 AND dr = 0",
                String.class, id));
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncRentInviteDelete").content("[{\"i8BillCode\":\"I8-9182-R\"}]"))
                .andExpect(jsonPath("$.msg").value("删除成功！"));
        // Deleting sets dr to 1 on the invitation and leaves no process row with dr 0 for it.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_rent_invite WHERE id = ?", Integer.class, id));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_tender_process WHERE bill_id = ? AND dr = 0", Integer.class, id));
    }

    @Test
    void aDeletedResultInvitationReleasesTheInvitationsItTookUp() throws Exception {
        // Seeded with occupy_state 1 as the invitation that the pushed bill takes up.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_invite (id, tenant_id, tender_name, occupy_state, dr) VALUES (91821000, 1, '钢筋招标', 1, 0)");
        // A stuff bid push with billState 4 is stored as a stuff invitation with establish_type 1
        // and a process step of type 0.
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncStuffBidInvite").content("{\"i8BillCode\":\"I8-9182-S\",\"tenderName\":\"钢筋定标\",\"billState\":4}"))
                .andExpect(jsonPath("$.code").value(0));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_stuff_invite WHERE i8_bill_code = 'I8-9182-S'", Long.class);
        assertEquals(1, jdbcTemplate.queryForObject("SELECT establish_type FROM ejc_tender_stuff_invite WHERE id = ?", Integer.class, id));
        assertEquals("定标立项", jdbcTemplate.queryForObject("SELECT bill_name FROM ejc_tender_process WHERE bill_id = ? AND type = 0 AND dr = 0",
                String.class, id));
        // The detail record links the pushed bill (invite_id) to the occupied invitation
        // (plan_id), so deleting the bill can find and release it.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_invite_detail_record (id, tenant_id, invite_id, plan_id, dr) VALUES (91821001, 1, ?, 91821000, 0)", id);
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncStuffInviteDelete").content("[{\"i8BillCode\":\"I8-9182-S\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Once the pushed bill is deleted, the invitation it referenced is back to occupy_state 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT occupy_state FROM ejc_tender_stuff_invite WHERE id = 91821000", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_stuff_invite WHERE id = ?", Integer.class, id));
    }

    @Test
    void aBillNotInElOrInApprovalIsNotDeleted() throws Exception {
        // A code with no row in EL is refused with a message saying no row with that i8 code was
        // found.
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncRentInviteDelete").content("[{\"i8BillCode\":\"I8-9182-NONE\"}]"))
                .andExpect(jsonPath("$.msg").value("设备租赁招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！"));
        // A bill pushed with billState 1 is stored, but the delete push below refuses it as not
        // deletable, leaving its dr at 0.
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncRentInvite").content("{\"i8BillCode\":\"I8-9182-A\",\"billState\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/sync/syncRentInviteDelete").content("[{\"i8BillCode\":\"I8-9182-A\"}]"))
                .andExpect(jsonPath("$.msg").value("i8单据编码：I8-9182-A删除失败，EL系统不是可删除状态！"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_rent_invite WHERE i8_bill_code = 'I8-9182-A'", Integer.class));
    }
}
