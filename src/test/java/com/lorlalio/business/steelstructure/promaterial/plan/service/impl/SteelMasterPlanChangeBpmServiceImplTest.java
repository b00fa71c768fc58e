/*
 * Drives the steel master plan change hook through the bill state endpoints, then reads the tables
 * directly to check what the hook wrote. Each test starts from plan 160570, which has root row
 * 160574 and leaf 160571 under it, and from pending change 160572. That change raises the leaf
 * from 10 to 12.5 and the total from 200 to 250. In the withdrawal test the approval call must
 * come first, because withdrawal restores from the history rows that the approval writes. cleanUp
 * runs both before seeding and after each test, so rows left by a run that stopped early cannot
 * clash on the fixed ids.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 160's steel master plan change hook (bean "promaterialMasterPlanChange"): an approved change
 * rewrites its plan and keeps the plan as it stood; withdrawn, it puts the plan's rows back as that
 * copy kept them.
 */
class SteelMasterPlanChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // Clears leftovers first, so the plain INSERTs below do not fail on duplicate keys when an
        // earlier run stopped before its AfterEach.
        cleanUp();
        // Ties the billTypeCode used in the URLs to the service name; INSERT IGNORE lets reruns
        // pass, and cleanUp never removes this row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160579, 1, 'STEEL_MASTER_PLAN_CHANGE', 'promaterialMasterPlanChange', 0)");
        // The plan starts at total 200 with change_state 1; after approval the test expects
        // change_state 2 and the change's total of 250.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan (id, tenant_id, bill_state, plan_type, total_plan_amt, change_state, dr)"
                + " VALUES (160570, 1, 1, 0, 200, 1, 0)");
        // Root 160574 has no material and leaf_flag 0; leaf 160571 (num 10 × price 20 = amount
        // 200) hangs under it through parent_id.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan_detail (id, tenant_id, material_master_plan_id, material_id,"
                + " material_category_id, num, price, amount, leaf_flag, parent_id, dr) VALUES"
                + " (160574, 1, 160570, NULL, 9, NULL, NULL, NULL, 0, NULL, 0),"
                + " (160571, 1, 160570, 8, 9, 10, 20, 200, 1, 160574, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan_change (id, tenant_id, bill_state, source_plan_id, plan_type,"
                + " total_plan_amt, change_version, change_reason, dr) VALUES (160572, 1, 1, 160570, 0, 250, 1, '加量', 0)");
        // Each change row names the plan row it edits through target_id: 160573 edits the leaf to
        // 12.5 × 20 = 250, and 160575 stands for the root. Their tree_index values '2.7' and '9'
        // differ from the plan's layout, so the approval test's '1.1' shows the plan does not take
        // them over.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan_detail_change (id, tenant_id, material_master_plan_id, material_id,"
                + " material_category_id, num, price, amount, change_type, target_id, tree_index, dr) VALUES (160573, 1, 160572, 8, 9, 12.5, 20, 250, '1', 160571, '2.7', 0),"
                + " (160575, 1, 160572, NULL, 9, NULL, NULL, NULL, '0', 160574, '9', 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan WHERE id = 160570");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan_detail WHERE material_master_plan_id = 160570");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan_change WHERE id = 160572");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan_detail_change WHERE material_master_plan_id = 160572");
        // Detail history rows are reached only through their history header, so they must be
        // deleted before the headers on the next statement; in the other order they would be left
        // with nothing to find them by.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan_detail_change_his WHERE material_master_plan_id IN"
                + " (SELECT id FROM ejc_promaterial_master_plan_change_his WHERE change_plan_id = 160572)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan_change_his WHERE change_plan_id = 160572");
    }

    @Test
    void anApprovedChangeRewritesItsPlanAndKeepsTheOldOne() throws Exception {
        // state=3 on afterApprovalProcessor; code 0 in the response is the success case that the
        // checks below rely on.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_MASTER_PLAN_CHANGE&billId=160572&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Expected: total_plan_amt becomes the change's 250, change_state moves from 1 to 2, and
        // change_version takes the change's version 1.
        Map<String, Object> plan = jdbcTemplate.queryForMap("SELECT total_plan_amt, change_state, change_version FROM ejc_promaterial_master_plan WHERE id = 160570");
        assertThat((BigDecimal) plan.get("total_plan_amt")).isEqualByComparingTo("250");
        assertThat(plan.get("change_state")).isEqualTo(2);
        assertThat(plan.get("change_version")).isEqualTo(1);
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT num, amount, tree_index FROM ejc_promaterial_master_plan_detail WHERE id = 160571");
        assertThat((BigDecimal) row.get("num")).isEqualByComparingTo("12.5");
        // Expected '1.1' rather than the '2.7' that the change row carried, so the approved plan
        // does not copy tree_index from the change.
        assertThat(row.get("tree_index")).isEqualTo("1.1");
        // The history header keeps the plan as it stood: original 200, change_amount 250 − 200 =
        // 50, change_ratio 50 / 200 × 100 = 25.0, and the change's reason.
        Map<String, Object> his = jdbcTemplate.queryForMap("SELECT id, source_plan_id, original_plan_amt, change_amount, change_ratio, change_reason"
                + " FROM ejc_promaterial_master_plan_change_his WHERE change_plan_id = 160572");
        assertThat((BigDecimal) his.get("original_plan_amt")).isEqualByComparingTo("200");
        assertThat((BigDecimal) his.get("change_amount")).isEqualByComparingTo("50");
        assertThat(his.get("change_ratio")).isEqualTo(25.0);
        assertThat(his.get("change_reason")).isEqualTo("加量");
        // The history copies of the detail rows get ids of their own. The leaf copy's parent_id
        // must be the root copy's id, not the live root 160574, so the kept tree refers only to
        // its own rows.
        Long leafParent = jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_promaterial_master_plan_detail_change_his"
                + " WHERE material_master_plan_id = ? AND material_id = 8", Long.class, his.get("id"));
        Long rootCopy = jdbcTemplate.queryForObject("SELECT id FROM ejc_promaterial_master_plan_detail_change_his"
                + " WHERE material_master_plan_id = ? AND material_id IS NULL", Long.class, his.get("id"));
        assertThat(leafParent).isEqualTo(rootCopy);
    }

    @Test
    void aWithdrawnChangePutsThePlanRowsBackAsTheHistoryKeptThem() throws Exception {
        // Adds a second leaf 160576 (5 × 4 = 20) under the same root, with a change row of type
        // '2' aimed at it, so the withdrawal also has to deal with a row other than the edited
        // leaf.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan_detail (id, tenant_id, material_master_plan_id, material_id,"
                + " material_category_id, num, price, amount, leaf_flag, parent_id, dr) VALUES (160576, 1, 160570, 7, 9, 5, 4, 20, 1, 160574, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan_detail_change (id, tenant_id, material_master_plan_id, material_id,"
                + " material_category_id, num, price, amount, change_type, target_id, dr) VALUES (160577, 1, 160572, 7, 9, 5, 4, 20, '2', 160576, 0)");
        // The approval runs first because it writes the history that the withdrawal below reads.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_MASTER_PLAN_CHANGE&billId=160572&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The withdrawal goes through afterAbstainingProcessor with state=0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=STEEL_MASTER_PLAN_CHANGE&billId=160572&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // The edited leaf is back at num 10 and amount 200, still under root 160574, which are the
        // values the history copy kept before approval.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT num, amount, parent_id FROM ejc_promaterial_master_plan_detail WHERE id = 160571");
        assertThat((BigDecimal) row.get("num")).isEqualByComparingTo("10");
        assertThat((BigDecimal) row.get("amount")).isEqualByComparingTo("200");
        assertThat(((Number) row.get("parent_id")).longValue()).isEqualTo(160574L);
        // Whatever the approval did to 160576, after withdrawal it is a live row (dr = 0) with num
        // 5 again.
        assertThat(jdbcTemplate.queryForObject("SELECT num FROM ejc_promaterial_master_plan_detail WHERE id = 160576 AND dr = 0", BigDecimal.class))
                .isEqualByComparingTo("5");
    }
}
