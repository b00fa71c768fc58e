/*
 * Drives the bill-state hooks of ejc-zdsstore-web for an allot-in bill and a return-goods bill
 * through MockMvc posts, then reads the current database's "_zds" schema directly to check
 * surplus, flow, in/out and header rows. The @BeforeEach seed deletes every row keyed by this
 * class's fixed ids, registers both hook bill types and inserts a fresh allot-in header, so each
 * test starts from the same state whatever an earlier run left. The return-goods tests first call
 * seedLockedReturn to write stock already locked for the bill. Within a test the hook phases are
 * posted in the order a bill moves: approval, then the abstain's before and after phases.
 */
package com.lorlalio.business.zdsstore.service.impl;

import static com.lorlalio.business.zdsstore.service.impl.CheckBpmServiceImplTest.assertNumbers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The allot-in bill's approval hook "allotIn": approval receives each row into its store (an allot-in flow, the
 * stock grows) and marks the bill received, after which the abstain is refused; a row without a store stops it.
 * The return-goods bill's hook "returnGoods": approval makes the stock the saved bill locked go out, the abstain
 * locks it again; a bill the supplier signed is not taken back.
 */
class StoreBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsstore-web";

    /**
     * The %s takes the processor phase and the %d the state; the billTypeCode matches the bill
     * type seeded with service name allotIn, and billId is the seeded allot-in header.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDSSTORE_ALLOTIN_HOOK&billId=92065010&state=%d";

    /**
     * Same shape as HOOK, but the bill type is the one seeded with service name returnGoods and
     * billId is the return bill written by seedLockedReturn.
     */
    private static final String RETURN_HOOK = "/billState/%s?billTypeCode=ZDSSTORE_RETURNGOODS_HOOK&billId=92065040&state=%d";

    /**
     * The store tables sit in a sibling schema named after the current database plus "_zds", so a
     * database "ejc" gives "ejc_zds.ejc_store"; DATABASE() is queried on every call.
     */
    private String zds(String table) {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds." + table;
    }

    @BeforeEach
    void seed() {
        // Clears the test store's flows and surplus so the sums the approval writes are checked
        // from zero, not added onto rows from an earlier run.
        for (String table : new String[]{"ejc_store_flow", "ejc_store_surplus"}) {
            jdbcTemplate.update("DELETE FROM " + zds(table) + " WHERE store_id = 92065001");
        }
        // The return bill's in/out link and header are removed before seedLockedReturn inserts
        // them again with plain INSERTs that would fail on a duplicate id.
        jdbcTemplate.update("DELETE FROM " + zds("ejc_store_in_out") + " WHERE out_bill_id = 92065040");
        jdbcTemplate.update("DELETE FROM " + zds("ejc_store_return_goods") + " WHERE id = 92065040");
        // INSERT IGNORE keeps an existing bill-type row on re-runs instead of failing on its id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92065020, 1, 'ZDSSTORE_RETURNGOODS_HOOK', '材料退货', 'returnGoods', 0)");
        // Header and details go first because the header is reinserted below with a plain INSERT.
        jdbcTemplate.update("DELETE FROM " + zds("ejc_store_allot_in") + " WHERE id = 92065010");
        jdbcTemplate.update("DELETE FROM " + zds("ejc_store_allot_in_detail") + " WHERE allocat_id = 92065010");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92065000, 1, 'ZDSSTORE_ALLOTIN_HOOK', '调拨入库', 'allotIn', 0)");
        // The receiving store the allot-in rows point at, with attr_flag 1.
        jdbcTemplate.update("INSERT IGNORE INTO " + zds("ejc_store") + " (id, tenant_id, name, attr_flag, dr) VALUES (92065001, 1, '调入仓', 1, 0)");
        // Header starts with receive_state 1; the approval test expects 2 after approval and the
        // failing test expects it still at 1.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_allot_in") + " (id, tenant_id, bill_code, bill_state, receive_state, dr)"
                + " VALUES (92065010, 1, 'DB92065010', 1, 1, 0)");
    }

    @Test
    void approvalReceivesTheRowsIntoTheirStoreAndAReceivedBillCannotBeTakenBack() throws Exception {
        // One row of 4 at price 2 and tax price 2.26, so money 8 and tax money 4 × 2.26 = 9.04,
        // received into store 92065001.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_allot_in_detail") + " (id, tenant_id, allocat_id, material_id, brand_id, material_name,"
                + " allocat_num, allocat_price, allocat_tax_price, allocat_mny, allocat_tax_mny, detail_store_id, dr)"
                + " VALUES (92065011, 1, 92065010, 92065003, 92065004, '钢筋', 4, 2, 2.26, 8, 9.04, 92065001, 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        // The single row leaves surplus with instore 4, surplus 4 and tax money 9.04.
        assertNumbers(jdbcTemplate.queryForMap("SELECT * FROM " + zds("ejc_store_surplus") + " WHERE store_id = 92065001 AND material_id = 92065003"
                + " AND dr = 0"), "instore_num", "4", "surplus_num", "4", "surplus_tax_mny", "9.04");
        // Exactly one live flow has the bill as its source (queryForMap needs one row), with the
        // in/out type and effective state the approval writes.
        assertNumbers(jdbcTemplate.queryForMap("SELECT num, in_out_type, effective_state FROM " + zds("ejc_store_flow")
                + " WHERE source_id = 92065010 AND dr = 0"), "num", "4", "in_out_type", "12", "effective_state", "1");
        // Approval moved receive_state from 1 to 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_state FROM " + zds("ejc_store_allot_in") + " WHERE id = 92065010", Integer.class));

        // Once received, the abstain's before phase answers the refusal message instead of code 0.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 3))).andExpect(jsonPath("$.msg").value("已收料无法测回！"));
    }

    @Test
    void aRowWithoutItsStoreStopsTheApproval() throws Exception {
        // No detail_store_id is given, so the row names no receiving store.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_allot_in_detail") + " (id, tenant_id, allocat_id, material_id, material_name, allocat_num, dr)"
                + " VALUES (92065012, 1, 92065010, 92065003, '钢筋', 4, 0)");
        // The refusal message names the row's material.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.msg").value("请填写物资：钢筋调入仓库！"));
        // receive_state is still 1, so the failed approval did not mark the bill received.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT receive_state FROM " + zds("ejc_store_allot_in") + " WHERE id = 92065010", Integer.class));
    }

    /** A return of 3 of the 10 in store, locked when the bill was saved (flows, in/out row and surplus as the out handler writes them). */
    private void seedLockedReturn(int signStatus) {
        // signStatus goes straight into sign_status: 0 in the approval test, 2 in the signed one.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_return_goods") + " (id, tenant_id, bill_code, bill_state, business_type, store_id,"
                + " out_date, supplier_id, sign_status, dr) VALUES (92065040, 1, 'TH92065040', 1, 1, 92065001, '2026-12-01', 92065050, ?, 0)", signStatus);
        // the supplier cooperates, so the approval's push and the abstain's delete reach its side
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, dr) VALUES (92065050, 1, 'S-92065050', '退货供方', 1, 0)");
        // One detail row returning 3 units of material 92065005 under brand 92065006.
        jdbcTemplate.update("INSERT IGNORE INTO " + zds("ejc_store_return_goods_detail") + " (id, tenant_id, pid, material_id, brand_id, return_num, dr)"
                + " VALUES (92065041, 1, 92065040, 92065005, 92065006, 3, 0)");
        // The in-flow of 10 keeps surplus 7 and out-locks 3 (7 + 3 = 10; 14 = 7 × 2; 15.82 = 7 ×
        // 2.26); the out-flow of 3 is sourced from the return bill and its detail and is not yet
        // effective.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_flow") + " (id, tenant_id, store_id, material_id, brand_id, in_out_flag, in_out_type,"
                + " num, price, tax_price, mny, tax_mny, surplus_num, surplus_mny, surplus_tax_mny, out_lock_num, out_num, effective_state,"
                + " out_use_flag, source_id, source_detail_id, dr) VALUES"
                + " (92065030, 1, 92065001, 92065005, 92065006, 1, 11, 10, 2, 2.26, 20, 22.6, 7, 14, 15.82, 3, 0, 1, 1, 92065099, NULL, 0),"
                + " (92065032, 1, 92065001, 92065005, 92065006, 2, 25, 3, 2, 2.26, 6, 6.78, 0, 0, 0, 0, 0, 0, NULL, 92065040, 92065041, 0)");
        // Surplus mirrors the in-flow: 10 in, 7 left, 3 locked worth 6 (3 × 2) and 6.78 (3 ×
        // 2.26).
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_surplus") + " (id, tenant_id, store_id, material_id, brand_id, instore_num, surplus_num,"
                + " surplus_mny, surplus_tax_mny, out_lock_num, out_lock_mny, out_lock_tax_mny, idle_num, dr)"
                + " VALUES (92065033, 1, 92065001, 92065005, 92065006, 10, 7, 14, 15.82, 3, 6, 6.78, 0, 0)");
        // Links in-flow 92065030 to out-flow 92065032 for the bill and detail, with 3 locked, none
        // out and effective_state 0.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_in_out") + " (id, tenant_id, in_flow_id, in_bill_id, in_store_id, material_id, brand_id,"
                + " out_flow_id, out_bill_id, out_bill_detail_id, out_store_id, out_lock_num, out_num, price, tax_price, in_out_type,"
                + " effective_state, out_use_flag, dr) VALUES (92065031, 1, 92065030, 92065099, 92065001, 92065005, 92065006, 92065032,"
                + " 92065040, 92065041, 92065001, 3, 0, 2, 2.26, 25, 0, 1, 0)");
    }

    @Test
    void approvalTakesTheLockedReturnOutAndTheAbstainLocksItAgain() throws Exception {
        // Sign status 0, so nothing on the supplier side blocks the abstain later.
        seedLockedReturn(0);
        mvc(SERVICE).perform(post(SERVICE, String.format(RETURN_HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        // surplus_num stays 7 because the 3 already left it when locked; only out_lock_num drops
        // to 0.
        assertNumbers(returnSurplus(), "surplus_num", "7", "out_lock_num", "0");
        // The link's lock of 3 turns into 3 out and the link becomes effective.
        assertNumbers(returnInOut(), "out_num", "3", "out_lock_num", "0", "effective_state", "1");
        // The in-flow's lock moves to out_num as well.
        assertNumbers(jdbcTemplate.queryForMap("SELECT out_num, out_lock_num FROM " + zds("ejc_store_flow") + " WHERE id = 92065030"),
                "out_num", "3", "out_lock_num", "0");

        // Both abstain phases are posted in order and each must answer code 0; the stock is read
        // only after the second.
        mvc(SERVICE).perform(post(SERVICE, String.format(RETURN_HOOK, "beforeAbstainingProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(RETURN_HOOK, "afterAbstainingProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        // The 3 are locked again while surplus stays 7.
        assertNumbers(returnSurplus(), "surplus_num", "7", "out_lock_num", "3");
        // The link is back to 3 locked, none out and not effective.
        assertNumbers(returnInOut(), "out_num", "0", "out_lock_num", "3", "effective_state", "0");
    }

    @Test
    void aReturnTheSupplierSignedIsNotTakenBack() throws Exception {
        // Sign status 2 is the signed case; no approval is posted because the before phase refuses
        // on the seeded state alone.
        seedLockedReturn(2);
        mvc(SERVICE).perform(post(SERVICE, String.format(RETURN_HOOK, "beforeAbstainingProcessor", 3))).andExpect(jsonPath("$.msg").value("供方已签字,不能撤回"));
    }

    /**
     * queryForMap expects exactly one live surplus row for the return's material in the test
     * store.
     */
    private Map<String, Object> returnSurplus() {
        return jdbcTemplate.queryForMap("SELECT * FROM " + zds("ejc_store_surplus") + " WHERE store_id = 92065001 AND material_id = 92065005 AND dr = 0");
    }

    /**
     * The in/out link is read by its fixed id, dr not filtered.
     */
    private Map<String, Object> returnInOut() {
        return jdbcTemplate.queryForMap("SELECT * FROM " + zds("ejc_store_in_out") + " WHERE id = 92065031");
    }
}
