/*
 * Drives the bill-state callbacks of the ejc-zypms-web service through MockMvc and checks the rows
 * they change by reading the shared database through jdbcTemplate. seed runs before every test: it
 * registers the bill types and a bill-code rule, then deletes test-owned rows in the
 * 92610300–92610399 id range together with the rows that hooks derive from the test bills. Each
 * test then inserts its own bill and line rows, posts events through hook and asserts on
 * store_state, flags or created rows. Within a test the order of events matters, because the
 * withdrawal hooks act on what approval left behind.
 */
package com.lorlalio.business.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The material store hooks of ejc-zypms-web: an in-store bill's lines are stored on approval and storing again on
 * withdrawal ("instore"); an approved allocation out-store makes the in-store bill of the receiving org and tells its
 * receiver ("allocationOut"); an approved straight in/out bill goes out again at once ("straightInout") or is listed
 * among the store management's direct in-store bills ("straightInoutBill"); a withdrawn use apply is no longer
 * purchased ("useApply"); an out-store bill's lines go out on approval and are taken again on un-approval, and an
 * approved allocation is not taken back ("outStore"); a pick-return's lines are stored on approval and storing again
 * on un-approval ("pickReturn").
 */
class MaterialStoreHooksTest extends ServiceTestSupport {

    /**
     * Service name used both to pick the MockMvc instance and to prefix the request path.
     */
    private static final String SERVICE = "ejc-zypms-web";

    /**
     * Posts /billState/{event} with billTypeCode, billId and state as query parameters; billType
     * must be one of the bill_code values seeded in seed, which ties it to a service_name. The
     * tests pass state 3 for approval and before-abstain events, 0 for after-abstain and 2 for
     * afterInApprovalBack.
     */
    private ResultActions hook(String billType, String event, long billId, int state) throws Exception {
        return mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=" + state));
    }

    /**
     * Reads one in-store material line's store_state; queryForObject throws if the id has no row,
     * so a hook that removed the line fails the assertion loudly rather than returning null.
     */
    private Integer lineState(long id) {
        return jdbcTemplate.queryForObject("SELECT store_state FROM ejc_zypms_material_instore_material WHERE id = " + id, Integer.class);
    }

    @BeforeEach
    void seed() {
        // INSERT IGNORE because these fixed-id rows are never deleted, so seed must not fail when
        // a previous test or run already inserted them.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92610304, 1, 'ZY_MATERIAL_INSTORE_HOOK', '材料入库', 'instore', 0),"
                + " (92610305, 1, 'ZY_MATERIAL_ALLOCATION_OUT_HOOK', '调拨出库', 'allocationOut', 0),"
                + " (92610306, 1, 'ZY_MATERIAL_STRAIGHT_INOUT_HOOK', '直入直出', 'straightInout', 0),"
                + " (92610307, 1, 'ZY_MATERIAL_STRAIGHT_INOUT_BILL_HOOK', '直入直出单', 'straightInoutBill', 0),"
                + " (92610308, 1, 'ZY_MATERIAL_USE_APPLY_HOOK', '用料申请', 'useApply', 0),"
                + " (92610309, 1, 'ZY_MATERIAL_OUTSTORE_HOOK', '材料出库', 'outStore', 0),"
                + " (92610303, 1, 'ZY_MATERIAL_PICK_RETURN_HOOK', '领料退库', 'pickReturn', 0)");
        // The allocation test asserts that the in-store bill code generated on approval starts
        // with this rule's DR prefix.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92610302, 1, 'ZYDX_MATERIAL-INSTORE', 'DR', 4, 0)");
        // The first test inserts this quote row with a plain INSERT, so it must be gone before
        // that test runs again.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE id = 92610301");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore_material WHERE instore_id IN (SELECT id FROM ejc_zypms_material_instore"
                + " WHERE out_id = 92610320) OR id BETWEEN 92610300 AND 92610399");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore WHERE out_id = 92610320 OR id BETWEEN 92610300 AND 92610399");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_outstore_sub WHERE out_store_id IN (SELECT id FROM ejc_zypms_material_outstore"
                + " WHERE straight_in_id = 92610330) OR id BETWEEN 92610300 AND 92610399");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_outstore WHERE straight_in_id = 92610330 OR id BETWEEN 92610300 AND 92610399");
        // The straight in/out bill hook writes a listing row keyed by source_bill_id with an id of
        // its own, so it is cleared by that key.
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore_bill WHERE source_bill_id = 92610340");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_use_apply WHERE id = 92610350");
        // The allocation hook pushes a message to the notice_to_receive id 92610399; clearing it
        // keeps that test's count of exactly 1 true across runs.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id = '92610399'");
    }

    @Test
    void anInStoreBillsLinesAreStoredOnApprovalAndStoringAgainOnceItIsNoLongerTaken() throws Exception {
        // Bill 92610310 with two lines at store_state 1; approval (state 3) is expected to move
        // both to 2.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore (id, tenant_id, bill_code, dr) VALUES (92610310, 1, 'RK-92610310', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore_material (id, tenant_id, instore_id, store_state, dr)"
                + " VALUES (92610311, 1, 92610310, 1, 0), (92610312, 1, 92610310, 1, 0)");
        hook("ZY_MATERIAL_INSTORE_HOOK", "afterApprovalProcessor", 92610310, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, lineState(92610311));
        assertEquals(2, lineState(92610312));
        // a step of the approval only logs the task's start and comment, which the engine sends (or none)
        hook("ZY_MATERIAL_INSTORE_HOOK", "afterInApprovalBack", 92610310, 2).andExpect(jsonPath("$.code").value(0));

        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (92610301, 1, 'ZY_MATERIAL_INSTORE_HOOK', '材料出库', 'ejc_zypms_material_outstore_sub', 'source_main_id', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_outstore_sub (id, tenant_id, source_main_id, dr) VALUES (92610313, 1, 92610310, 0)");
        hook("ZY_MATERIAL_INSTORE_HOOK", "afterAbstainingProcessor", 92610310, 0).andExpect(jsonPath("$.msg").value("单据已被材料出库引用"));
        // The refused withdrawal leaves the line stored at 2.
        assertEquals(2, lineState(92610311));

        // With the quoting line removed, the same withdrawal succeeds and returns the line to 1.
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_outstore_sub WHERE id = 92610313");
        hook("ZY_MATERIAL_INSTORE_HOOK", "afterAbstainingProcessor", 92610310, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, lineState(92610311));
    }

    @Test
    void anApprovedAllocationMakesTheReceivingOrgsInStoreBillAndCannotBeAbstained() throws Exception {
        // store_type 2 allocation out of org 1 into org 92610322 ('二公司'), with auto_store_flag 0
        // and notice_to_receive 92610399; material_names, out_money and out_num are fields the
        // hook can copy into the in-store bill it makes.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_outstore (id, tenant_id, bill_code, store_type, out_date, org_id, org_name, store_id,"
                + " store_name, in_org_id, in_org_name, in_project_id, in_project_name, auto_store_flag, notice_to_receive, material_names,"
                + " out_money, out_num, dr) VALUES (92610320, 1, 'DB-92610320', 2, '2026-12-01', 1, '一公司', 92610321, '调出仓', 92610322,"
                + " '二公司', 92610323, '二号项目', 0, 92610399, '钢筋', 20, 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_outstore_sub (id, tenant_id, out_store_id, material_name, out_store_number, store_state, dr)"
                + " VALUES (92610324, 1, 92610320, '钢筋', 4, 3, 0)");
        // Approval moves the out line from 3 to 4, sets the out bill's receive_state to 1 and
        // creates an in-store bill whose out_id is 92610320.
        hook("ZY_MATERIAL_ALLOCATION_OUT_HOOK", "afterApprovalProcessor", 92610320, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT store_state FROM ejc_zypms_material_outstore_sub WHERE id = 92610324", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_zypms_material_outstore WHERE id = 92610320", Integer.class));
        Map<String, Object> in = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_instore WHERE out_id = 92610320");
        // The generated bill is instore_type 4 and belongs to in_org_id 92610322, not to the
        // sending org 1.
        assertEquals(4, in.get("instore_type"));
        assertEquals(92610322L, ((Number) in.get("org_id")).longValue());
        assertEquals(1, in.get("receive_state"));
        assertTrue(((String) in.get("bill_code")).startsWith("DR"));
        // Its line copies material_name and takes out_store_number 4 as instore_number, starting
        // at store_state 1.
        Map<String, Object> line = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_instore_material WHERE instore_id = ?", in.get("id"));
        assertEquals("钢筋", line.get("material_name"));
        assertEquals(4, ((Number) line.get("instore_number")).intValue());
        assertEquals(1, line.get("store_state"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id = '92610399'", Integer.class));

        // Once approved, an allocation refuses withdrawal before it starts, naming the in_org_name
        // in the message.
        hook("ZY_MATERIAL_ALLOCATION_OUT_HOOK", "beforeAbstainingProcessor", 92610320, 3).andExpect(jsonPath("$.msg").value("已调入【二公司】，无法弃审！"));
    }

    @Test
    void anApprovedStraightInOutGoesOutAtOnceAndIsNotWithdrawnWhileAPickReturnTakesIt() throws Exception {
        // Straight in/out bill 92610330 whose labour_army '劳务队' is expected to become the
        // generated out-store bill's supplier_name.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore (id, tenant_id, bill_code, instore_date, material_name, total_amount, total_count,"
                + " labour_army_id, labour_army, dr) VALUES (92610330, 1, 'ZR-92610330', '2026-12-01', '水泥', 30, 3, 92610331, '劳务队', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore_material (id, tenant_id, instore_id, material_name, instore_number, store_state, dr)"
                + " VALUES (92610333, 1, 92610330, '水泥', 3, 1, 0)");
        hook("ZY_MATERIAL_STRAIGHT_INOUT_HOOK", "afterApprovalProcessor", 92610330, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, lineState(92610333));
        // Filtered on dr = 0 because withdrawal later marks this bill dr = 1 rather than deleting
        // it.
        Map<String, Object> out = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_outstore WHERE straight_in_id = 92610330 AND dr = 0");
        assertEquals(3, out.get("store_type"));
        assertEquals("劳务队", out.get("supplier_name"));
        Map<String, Object> outLine = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_outstore_sub WHERE out_store_id = ?", out.get("id"));
        assertEquals(3, ((Number) outLine.get("out_store_number")).intValue());
        assertEquals(4, outLine.get("store_state"));
        assertEquals(92610333L, ((Number) outLine.get("source_sub_id")).longValue());

        // A pick-return line whose source_main_id is the generated out-store bill; instore_id
        // 92610339 is not a seeded bill, as only the source columns are checked, and while it
        // exists the withdrawal is refused.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore_material (id, tenant_id, instore_id, source_type, source_main_id, dr)"
                + " VALUES (92610334, 1, 92610339, 'pickReturn', ?, 0)", out.get("id"));
        hook("ZY_MATERIAL_STRAIGHT_INOUT_HOOK", "afterAbstainingProcessor", 92610330, 0).andExpect(jsonPath("$.msg").value("该单据已被下游单据（领料退库引用）"));

        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore_material WHERE id = 92610334");
        // After the pick-return line is gone the withdrawal succeeds: the line returns to 1 and
        // the generated out-store bill is marked dr = 1.
        hook("ZY_MATERIAL_STRAIGHT_INOUT_HOOK", "afterAbstainingProcessor", 92610330, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, lineState(92610333));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_zypms_material_outstore WHERE id = ?", Integer.class, out.get("id")));
    }

    @Test
    void anApprovedStraightInOutBillIsListedUntilItIsWithdrawnAndIsKeptWhileItsMaterialsAreOut() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore (id, tenant_id, bill_code, store_name, total_count, dr)"
                + " VALUES (92610340, 1, 'ZR-92610340', '直入仓', 5, 0)");
        // Approval copies the bill into ejc_zypms_material_instore_bill with source_bill_id
        // 92610340 and the same bill_code.
        hook("ZY_MATERIAL_STRAIGHT_INOUT_BILL_HOOK", "afterApprovalProcessor", 92610340, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals("ZR-92610340", jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_zypms_material_instore_bill WHERE source_bill_id = 92610340"
                + " AND dr = 0", String.class));

        // An out-store sub row whose source_main_id is this bill makes the before-abstain check
        // refuse; removing it lets the same check pass.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_outstore_sub (id, tenant_id, source_main_id, dr) VALUES (92610341, 1, 92610340, 0)");
        hook("ZY_MATERIAL_STRAIGHT_INOUT_BILL_HOOK", "beforeAbstainingProcessor", 92610340, 3).andExpect(jsonPath("$.msg").value("该单据无法弃审！"));
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_outstore_sub WHERE id = 92610341");
        hook("ZY_MATERIAL_STRAIGHT_INOUT_BILL_HOOK", "beforeAbstainingProcessor", 92610340, 3).andExpect(jsonPath("$.code").value(0));

        // Withdrawal leaves no live listing row for the bill, so the count with dr = 0 is 0.
        hook("ZY_MATERIAL_STRAIGHT_INOUT_BILL_HOOK", "afterAbstainingProcessor", 92610340, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zypms_material_instore_bill WHERE source_bill_id = 92610340 AND dr = 0",
                Integer.class));
    }

    @Test
    void aWithdrawnUseApplyIsNoLongerPurchased() throws Exception {
        // purchase_flag starts at 1 and the after-abstain hook sets it to 0.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_use_apply (id, tenant_id, purchase_flag, dr) VALUES (92610350, 1, 1, 0)");
        hook("ZY_MATERIAL_USE_APPLY_HOOK", "afterAbstainingProcessor", 92610350, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT purchase_flag FROM ejc_zypms_material_use_apply WHERE id = 92610350", Integer.class));
    }

    @Test
    void anOutStoreBillsLinesGoOutOnApprovalAndAnApprovedAllocationIsNotTakenBack() throws Exception {
        // Bill 92610360 is store_type 3 with one line at 3; bill 92610365 is a store_type 2
        // allocation into '二公司' and needs no lines, as only its before-abstain refusal is checked.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_outstore (id, tenant_id, bill_code, store_type, in_org_name, dr) VALUES"
                + " (92610360, 1, 'CK-92610360', 3, null, 0), (92610365, 1, 'CK-92610365', 2, '二公司', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_outstore_sub (id, tenant_id, out_store_id, store_state, dr)"
                + " VALUES (92610361, 1, 92610360, 3, 0)");
        // Approval moves the line from 3 to 4, and withdrawal moves it back to 3.
        hook("ZY_MATERIAL_OUTSTORE_HOOK", "afterApprovalProcessor", 92610360, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(4, outLineState(92610361));
        hook("ZY_MATERIAL_OUTSTORE_HOOK", "afterAbstainingProcessor", 92610360, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(3, outLineState(92610361));

        hook("ZY_MATERIAL_OUTSTORE_HOOK", "beforeAbstainingProcessor", 92610365, 3).andExpect(jsonPath("$.msg").value("已调入【二公司】，无法弃审！"));
    }

    @Test
    void aPickReturnsLinesAreStoredOnApprovalAndStoringAgainOnUnapproval() throws Exception {
        // Pick-return bill 92610370 with one line at 1: approval stores it (2), withdrawal returns
        // it to 1.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore (id, tenant_id, bill_code, dr) VALUES (92610370, 1, 'TK-92610370', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore_material (id, tenant_id, instore_id, store_state, dr)"
                + " VALUES (92610371, 1, 92610370, 1, 0)");
        hook("ZY_MATERIAL_PICK_RETURN_HOOK", "afterApprovalProcessor", 92610370, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, lineState(92610371));
        hook("ZY_MATERIAL_PICK_RETURN_HOOK", "afterAbstainingProcessor", 92610370, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, lineState(92610371));
    }

    /**
     * Out-store counterpart of lineState, reading store_state of one
     * ejc_zypms_material_outstore_sub row.
     */
    private Integer outLineState(long id) {
        return jdbcTemplate.queryForObject("SELECT store_state FROM ejc_zypms_material_outstore_sub WHERE id = " + id, Integer.class);
    }
}
