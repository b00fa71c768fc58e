/*
 * Calls the store check's approval hooks over the billState endpoints, as the bill type mapping to
 * the check service would. The seed gives one store, one in-flow of 10 units at price 2, and a
 * matching surplus. It also adds a check with a loss of 3 on that material and a gain of 5 on a
 * material not yet in store. The tests follow submit, approval, abstain, the material-source
 * cleanup and withdrawal through the surplus and flow rows. They also check pricing a gain from an
 * in-flow, and that a later check blocks an abstain. The rows are compared through assertNumbers.
 */
package com.lorlalio.business.zdsstore.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The check bill's approval hook "check": a loss is locked on submit and taken out on approval, a gain
 * is put in on approval; an abstain takes the gain out and locks the loss again, the withdrawal releases it.
 */
class CheckBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsstore-web";

    /**
     * The first placeholder takes the hook's name and the second its state; the bill id is always
     * the seeded check.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDSSTORE_CHECK_HOOK&billId=92060010&state=%d";

    /**
     * Returns the table unquoted, qualified by the current database name plus "_zds", and asks the
     * database for that name on each call.
     */
    private String zds(String table) {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds." + table;
    }

    @BeforeEach
    void seed() {
        for (String table : new String[]{"ejc_store_flow", "ejc_store_surplus", "ejc_store_in_out"}) {
            // The in-out table keys the store as out_store_id, while the flow and surplus tables
            // use store_id.
            jdbcTemplate.update("DELETE FROM " + zds(table) + " WHERE " + (table.endsWith("in_out") ? "out_store_id" : "store_id") + " = 92060001");
        }
        jdbcTemplate.update("DELETE FROM " + zds("ejc_store_check") + " WHERE store_id = 92060001");
        jdbcTemplate.update("DELETE FROM " + zds("ejc_material_material_source") + " WHERE id = 92060030");
        jdbcTemplate.update("DELETE FROM " + zds("ejc_store_check_detail") + " WHERE check_id = 92060010");
        // Maps the hook's bill type code to the check service, so the billState calls reach it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92060000, 1, 'ZDSSTORE_CHECK_HOOK', '项目仓库盘点', 'check', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO " + zds("ejc_store") + " (id, tenant_id, name, attr_flag, dr) VALUES (92060001, 1, '项目仓', 1, 0)");
        // An effective in-flow of 10 units at price 2 and tax price 2.26, with nothing out or
        // locked; the loss will be priced from it.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_flow") + " (id, tenant_id, store_id, material_id, brand_id, in_out_flag, in_out_type,"
                + " num, price, tax_price, mny, tax_mny, surplus_num, surplus_mny, surplus_tax_mny, out_lock_num, out_num, effective_state,"
                + " out_use_flag, source_id, source_bill_date, effective_date, dr)"
                + " VALUES (92060002, 1, 92060001, 92060003, 92060004, 1, 11, 10, 2, 2.26, 20, 22.6, 10, 20, 22.6, 0, 0, 1, 0, 92060099,"
                + " '2026-11-01', '2026-11-01', 0)");
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_surplus") + " (id, tenant_id, store_id, material_id, brand_id, instore_num, surplus_num,"
                + " surplus_mny, surplus_tax_mny, out_lock_num, out_lock_mny, out_lock_tax_mny, idle_num, dr)"
                + " VALUES (92060005, 1, 92060001, 92060003, 92060004, 10, 10, 20, 22.6, 0, 0, 0, 0, 0)");
        // The check is at bill state 1 and is dated 2026-12-01; the later check in the abstain
        // test is compared against this date.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_check") + " (id, tenant_id, store_id, store_name, store_attr_flag, bill_code, bill_state,"
                + " check_date, create_time, dr) VALUES (92060010, 1, 92060001, '项目仓', '1', 'PD92060010', 1, '2026-12-01', '2026-12-01 10:00:00', 0)");
        // Row 92060011 is a loss of 3 on an in-store material and carries no price. Row 92060012
        // is a gain of 5 on a material with no stock, at price 1 and tax price 1.13.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_check_detail") + " (id, tenant_id, check_id, material_id, brand_id, material_name,"
                + " inventory, store_material_flag, acc_amount, check_num, price, tax_price, rate, dr) VALUES"
                + " (92060011, 1, 92060010, 92060003, 92060004, '钢筋', -3, 1, 10, 7, NULL, NULL, NULL, 0),"
                + " (92060012, 1, 92060010, 92060006, 92060007, '水泥', 5, 0, 0, 5, 1, 1.13, 13, 0)");
    }

    @Test
    void aLossIsLockedOnSubmitAndBothRowsAreBookedOnApprovalAndTakenBackOnAbstain() throws Exception {
        // After submit, the loss moves 3 from surplus into the lock: 10 − 3 = 7 left, 3 locked.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor", 1))).andExpect(jsonPath("$.code").value(0));
        assertNumbers(surplus(92060003), "surplus_num", "7", "out_lock_num", "3");
        // the loss is priced from the in-flow it locks: 3 × 2
        assertNumbers(jdbcTemplate.queryForMap("SELECT cost_mny FROM " + zds("ejc_store_check") + " WHERE id = 92060010"), "cost_mny", "6");

        // Approval books the gain of 5: the surplus amount is 5 × 1 = 5. Its in-flow carries a tax
        // amount of 5 × 1.13 = 5.65 and in-out type 13. The loss's out row turns its lock of 3
        // into an out number of 3.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        assertNumbers(surplus(92060006), "surplus_num", "5", "instore_num", "5", "surplus_mny", "5");
        assertNumbers(jdbcTemplate.queryForMap("SELECT num, tax_mny, in_out_type, effective_state FROM " + zds("ejc_store_flow")
                + " WHERE source_id = 92060010 AND in_out_flag = 1 AND dr = 0"), "num", "5", "tax_mny", "5.65", "in_out_type", "13", "effective_state", "1");
        assertNumbers(jdbcTemplate.queryForMap("SELECT out_num, out_lock_num, effective_state FROM " + zds("ejc_store_in_out")
                + " WHERE out_bill_id = 92060010 AND dr = 0"), "out_num", "3", "out_lock_num", "0", "effective_state", "1");
        assertNumbers(surplus(92060003), "surplus_num", "7", "out_lock_num", "0");

        // Abstaining takes the gain out again, leaving 0 in store for that material.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        assertNumbers(surplus(92060006), "surplus_num", "0", "instore_num", "0");
        // the loss is locked again, and released when the bill is taken back
        assertNumbers(surplus(92060003), "surplus_num", "7", "out_lock_num", "3");
        // the materials the bill pushed to the material library lose this source (over zdsmaterial's /api/zdsMaterial)
        jdbcTemplate.update("INSERT INTO " + zds("ejc_material_material_source") + " (id, tenant_id, material_id, source_pid, dr) VALUES (92060030, 1, 92060006, 92060010, 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + zds("ejc_material_material_source") + " WHERE id = 92060030", Integer.class));
        // The withdrawal releases the lock, so the surplus is back at 10, and no live flow row of
        // the check remains.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterHasBpmBack", 0))).andExpect(jsonPath("$.code").value(0));
        assertNumbers(surplus(92060003), "surplus_num", "10", "out_lock_num", "0");
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds("ejc_store_flow")
                + " WHERE source_id = 92060010 AND dr = 0", Integer.class));
    }

    @Test
    void aGainOfAnInStoreMaterialWithoutBrandIsPricedFromItsInFlowAndTheRowsThatMatchTheBookStay() throws Exception {
        // Removes the loss row, so only gains and an unchanged row remain.
        jdbcTemplate.update("DELETE FROM " + zds("ejc_store_check_detail") + " WHERE id = 92060011");
        // An in-flow with no brand for material 92060008, at price 4.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_flow") + " (id, tenant_id, store_id, material_id, in_out_flag, in_out_type, num, price,"
                + " tax_price, mny, tax_mny, surplus_num, out_lock_num, out_num, effective_state, source_id, source_bill_date, dr)"
                + " VALUES (92060009, 1, 92060001, 92060008, 1, 11, 10, 4, 4.52, 40, 45.2, 10, 0, 0, 1, 92060098, '2026-11-01', 0)");
        // Row 92060013 counts 12 against a book of 10, a gain of 2. Row 92060014 counts 10 against
        // 10, so it has no difference.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_check_detail") + " (id, tenant_id, check_id, material_id, material_name, inventory,"
                + " store_material_flag, acc_amount, check_num, dr) VALUES (92060013, 1, 92060010, 92060008, '砂石', 2, 1, 10, 12, 0),"
                + " (92060014, 1, 92060010, 92060003, '钢筋', 0, 1, 10, 10, 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        // the gain's cost is its own 2 at the in-flow's price 4, and the row without difference is kept
        assertNumbers(jdbcTemplate.queryForMap("SELECT price, cost_mny FROM " + zds("ejc_store_check_detail") + " WHERE id = 92060013"),
                "price", "4", "cost_mny", "-8");
        // All 3 rows remain after approval, including the one with no difference.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds("ejc_store_check_detail") + " WHERE check_id = 92060010", Integer.class));
    }

    @Test
    void aLaterCheckOfTheStoreBlocksTheAbstain() throws Exception {
        // A second check of the same store dated 2026-12-05 comes after the seeded one, so
        // abstaining from the seeded check is refused.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_check") + " (id, tenant_id, store_id, bill_code, bill_state, check_date, create_time, dr)"
                + " VALUES (92060020, 1, 92060001, 'PD92060020', 1, '2026-12-05', '2026-12-05 10:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor", 3)))
                .andExpect(jsonPath("$.msg").value("该盘点单后已存在盘点单，无法弃审！"));
    }

    private Map<String, Object> surplus(long materialId) {
        // Only live rows of the seeded store are read, and queryForMap fails unless exactly one
        // row matches.
        return jdbcTemplate.queryForMap("SELECT * FROM " + zds("ejc_store_surplus") + " WHERE store_id = 92060001 AND material_id = ? AND dr = 0", materialId);
    }

    /** Each named column holds the given number (compared as decimals); the zds store's hook tests share it. */
    static void assertNumbers(Map<String, Object> row, String... columnsAndValues) {
        // The varargs come in pairs of column name and expected value, so an odd count fails on
        // the last name.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            Object value = row.get(columnsAndValues[i]);
            // A missing or null column makes the comparison 1 and fails the assertion. compareTo
            // ignores scale, so "5" matches 5.0000. The message shows the whole row.
            assertEquals(0, value == null ? 1 : new BigDecimal(columnsAndValues[i + 1]).compareTo(new BigDecimal(value.toString())),
                    columnsAndValues[i] + " of " + row);
        }
    }
}
