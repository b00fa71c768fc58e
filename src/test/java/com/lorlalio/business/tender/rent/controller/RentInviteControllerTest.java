/*
 * Drives the rent-invitation endpoints of the tender web service through MockMvc and checks both
 * the JSON replies and the database rows they leave behind. Each test seeds rows with jdbcTemplate
 * under fixed ids in the 9182xxxx range, and the BeforeEach hook clears that range first so that a
 * rerun starts from the same state. The save helper posts saveOrUpdate and hands back the new id.
 * Later checks, list calls and the delete endpoint use that id. The order save, check, delete
 * matters because the final assertions of the first two tests observe the delete reversing what
 * the save changed.
 */
package com.lorlalio.business.tender.rent.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rent invitations: saved with their rows and bidders as a step of the tender, the rent plans
 * of the rows marked in purchase until it is deleted, listed with the names of their stage and signing;
 * an invitation established by other invitations' result taking them up until it is deleted; the
 * contracts signed with its winners found, and the signing closed by the invitation's own handler.
 */
class RentInviteControllerTest extends ServiceTestSupport {

    /**
     * Every request in this class goes to this one service name, which is passed both to mvc and
     * to the request builders.
     */
    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE lets the organisation and the bill-code rule survive reruns without a
        // duplicate-key failure; nothing deletes them, so they stay in place across tests.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (91820001, 1, 'TENDER_RENT', 'ZL', 4, 0)");
        // The name prefix is matched as well as the id range because invitations saved through the
        // endpoint carry ids the test does not choose, so only their tender name ties them back to
        // this class.
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_invite WHERE id BETWEEN 91820000 AND 91829999 OR tender_name LIKE '租赁立项9182%'");
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_picketage_refsupplier WHERE id BETWEEN 91820000 AND 91829999");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_equipment_plan WHERE id = 91820300");
    }

    /**
     * Posts the JSON to saveOrUpdate, requires code 0 in the reply and reads data.id from the
     * body, so a failed save stops the test here rather than at a later query with a null id.
     */
    private Long save(String json) throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/rentInvite/saveOrUpdate").content(json))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void anInvitationIsSavedWithItsRowsAndBiddersAndListedByItsStage() throws Exception {
        // The plan starts with bidding_state 1. Saving an invitation whose row names it as planId
        // is expected to move it to 2, and deleting the invitation is expected to move it back to
        // 1.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_equipment_plan (id, tenant_id, code, bidding_state, dr) VALUES (91820300, 1, 'ZLJH9182', 1, 0)");
        // One row with one bidder. The row is given an explicit id so that the bidder table's
        // invite_detail_id can be compared against it below.
        Long id = save("{\"tenderName\":\"租赁立项9182A\",\"tenderType\":1,\"tenderStage\":1,\"purchaseType\":0,\"establishType\":0,"
                + "\"orgId\":1,\"rentDetailRecord\":[{\"id\":91820011,\"planId\":91820300,\"rate\":9,\"moneyTax\":1000,"
                + "\"rentDetailBidder\":[{\"supplierId\":91820012,\"supplierName\":\"华北租赁\"}]}]}");
        // A bill code must have been generated, which depends on the TENDER_RENT rule seeded in
        // the hook.
        assertNotNull(jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_rent_invite WHERE id = ?", String.class, id));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT sign_status FROM ejc_tender_rent_invite WHERE id = ?", Integer.class, id));
        assertEquals(91820011L, jdbcTemplate.queryForObject("SELECT invite_detail_id FROM ejc_tender_rent_invite_detail_bidder"
                + " WHERE invite_id = ? AND dr = 0", Long.class, id));
        // Saving also writes a process row of type 3 for this bill. Its expected name differs from
        // the one the establishType 1 save in the next test produces.
        assertEquals("招标立项", jdbcTemplate.queryForObject("SELECT bill_name FROM ejc_tender_process WHERE bill_id = ? AND type = 3 AND dr = 0",
                String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/rentInvite/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.rentDetailRecord[0].rentDetailBidder[0].supplierName").value("华北租赁"));
        // The list filters by exact tender name, so exactly one record is expected. Its display
        // names are checked against the saved tenderStage 1, the initial sign status 0 and
        // tenderType 1.
        mvc(SERVICE).perform(post(SERVICE, "/rentInvite/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"tenderName\":{\"type\":\"eq\",\"value\":\"租赁立项9182A\"}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].tenderStageName").value("招标"))
                .andExpect(jsonPath("$.data.records[0].signStatusName").value("未签订"))
                .andExpect(jsonPath("$.data.records[0].tenderTypeName").value("邀请招标"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT bidding_state FROM ejc_proequipmentcorp_rent_equipment_plan WHERE id = 91820300", Integer.class));
        // delete takes a JSON array of objects that carry only an id.
        mvc(SERVICE).perform(post(SERVICE, "/rentInvite/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bidding_state FROM ejc_proequipmentcorp_rent_equipment_plan WHERE id = 91820300", Integer.class));
    }

    @Test
    void anInvitationByResultTakesUpTheInvitationsItNamesUntilItIsDeleted() throws Exception {
        // An existing invitation with occupy_state 0, which the next save names as the planId of
        // its row.
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_invite (id, tenant_id, tender_name, establish_type, occupy_state, dr)"
                + " VALUES (91820100, 1, '被定标立项引用', 0, 0, 0)");
        // With establishType 1 the row's planId points at the seeded invitation rather than a rent
        // plan, which is why occupy_state is checked here instead of a plan's bidding_state.
        Long id = save("{\"tenderName\":\"租赁立项9182B\",\"tenderType\":4,\"purchaseType\":1,\"establishType\":1,\"orgId\":1,"
                + "\"rentDetailRecord\":[{\"planId\":91820100}]}");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT occupy_state FROM ejc_tender_rent_invite WHERE id = 91820100", Integer.class));
        assertEquals("定标立项", jdbcTemplate.queryForObject("SELECT bill_name FROM ejc_tender_process WHERE bill_id = ? AND dr = 0",
                String.class, id));
        mvc(SERVICE).perform(post(SERVICE, "/rentInvite/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT occupy_state FROM ejc_tender_rent_invite WHERE id = 91820100", Integer.class));
        // Deletion is logical: the row stays with dr set to 1, and no process row with dr 0
        // remains for it.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_rent_invite WHERE id = ?", Integer.class, id));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_tender_process WHERE bill_id = ? AND dr = 0", Integer.class, id));
    }

    @Test
    void theContractsOfTheWinnersAreFoundAndOnlyTheHandlerClosesTheSigning() throws Exception {
        // A seeded invitation with bill_state 1, sign_status 0 and handler employee 91820201. The
        // winner row below points at it through picketage_id.
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_invite (id, tenant_id, tender_name, establish_type, bill_state, sign_status, employee_id, dr)"
                + " VALUES (91820200, 1, '租赁立项9182C', 1, 1, 0, 91820201, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_picketage_refsupplier (id, tenant_id, picketage_id, supplier_id, sign_status, dr)"
                + " VALUES (91820202, 1, 91820200, 91820203, 0, 0)");
        // The contract id lies outside the ranges the hook clears, so it is deleted here to keep
        // the insert from hitting a duplicate key on a rerun.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_contract WHERE id = 91820204");
        // The contract reaches the winner row through target_result_id; queryContract starts from
        // the invitation id and must return this contract, whose id comes back as a string.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract (id, tenant_id, target_result_id, bill_state, dr) VALUES (91820204, 1, 91820202, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/rentInvite/queryContract").content("{\"id\":91820200,\"establishType\":1}"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].id").value("91820204"));
        // With an employeeId header other than the handler, judgeEmployee answers false and
        // closeSignStatus refuses with the message that only the tender handler may close.
        mvc(SERVICE).perform(get(SERVICE, "/rentInvite/judgeEmployee").param("inviteId", "91820200").header("employeeId", 91820299))
                .andExpect(jsonPath("$.data").value(false));
        mvc(SERVICE).perform(get(SERVICE, "/rentInvite/closeSignStatus").param("id", "91820200").header("employeeId", 91820299))
                .andExpect(jsonPath("$.msg").value("只有招标经办人才能关闭"));
        // With the handler's header the close succeeds and sets sign_status 3 on both the
        // invitation and its winner row. A second close is then refused because the state no
        // longer meets the closing condition.
        mvc(SERVICE).perform(get(SERVICE, "/rentInvite/closeSignStatus").param("id", "91820200").header("employeeId", 91820201))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sign_status FROM ejc_tender_rent_invite WHERE id = 91820200", Integer.class));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sign_status FROM ejc_tender_rent_picketage_refsupplier WHERE id = 91820202", Integer.class));
        mvc(SERVICE).perform(get(SERVICE, "/rentInvite/closeSignStatus").param("id", "91820200").header("employeeId", 91820201))
                .andExpect(jsonPath("$.msg").value("不符合关闭条件"));
    }
}
