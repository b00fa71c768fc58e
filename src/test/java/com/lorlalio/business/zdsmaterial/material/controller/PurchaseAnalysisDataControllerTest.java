/*
 * Seeds one project's control plan sums, change bills, an order, a purchase plan line, two stores
 * with flows and stock, and two dispose bills, plus a stale analysis row. The test then calls the
 * reload endpoint and reads the rebuilt ejc_material_purchase_analysis rows straight from the
 * database. setUp runs cleanUp first, and cleanUp removes analysis rows by project, so the rows
 * the reload writes are removed too. Each source holds both a counted and an excluded case, so
 * every expected figure also shows which rows the reload skips.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The purchase analysis reload: the analysis table is rebuilt from the control plan sums and change bills,
 * purchase plan lines, orders, main store flows and stock, and dispose bills.
 */
class PurchaseAnalysisDataControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Prefixes each "ejc_" table with the current database's name plus "_zds", so all SQL here
     * reaches the material schema.
     */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void setUp() {
        cleanUp();
        // A stale row for material 92105099, which no source holds; the count of 2 after the
        // reload shows the rebuild drops it.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_purchase_analysis (tenant_id, project_id, material_id, num, dr)"
                + " VALUES (1, 92105001, 92105099, 1, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_sum (id, tenant_id, project_id, dr)"
                + " VALUES (92105000, 1, 92105001, 0)"));
        // Two sum lines for the same steel must merge into one row: num 10 + 5 = 15, plan_num 4 +
        // 1 = 5.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_sum_detail (id, tenant_id, plan_id, project_id,"
                + " project_name, org_id, material_id, material_code, material_name, num, plan_num, price, dr) VALUES"
                + " (92105002, 1, 92105000, 92105001, '分析项目', 92105003, 92105020, 'M-1', '钢筋', 10, 4, 3, 0),"
                + " (92105004, 1, 92105000, 92105001, '分析项目', 92105003, 92105020, 'M-1', '钢筋', 5, 1, 3, 0)"));
        // Change bills in states 3 and 0 carrying 4 and 100; change_num expects only the 4.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan (id, tenant_id, project_id, bill_type, bill_state, dr)"
                + " VALUES (92105040, 1, 92105001, 2, 3, 0), (92105041, 1, 92105001, 2, 0, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_detail (id, tenant_id, plan_id, material_id, num, dr)"
                + " VALUES (92105042, 1, 92105040, 92105020, 4, 0), (92105043, 1, 92105041, 92105020, 100, 0)"));
        // This order has bill_state 1, and its 12 ordered and 9 delivered are still expected to
        // count.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_order (id, tenant_id, project_id, bill_state, dr)"
                + " VALUES (92105050, 1, 92105001, 1, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_order_detail (id, tenant_id, order_id, material_id, detail_num,"
                + " delivered_num, dr) VALUES (92105051, 1, 92105050, 92105020, 12, 9, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_purchase_plan_detail (id, tenant_id, pid, project_id, material_id,"
                + " num, dr) VALUES (92105005, 1, 92105006, 92105001, 92105020, 7, 0)"));
        // Store 92105010 has attr_flag 1 and 92105011 has attr_flag 2; only flows of the first are
        // expected to count.
        jdbcTemplate.update(zds("INSERT INTO ejc_store (id, tenant_id, project_id, attr_flag, dr) VALUES"
                + " (92105010, 1, 92105001, 1, 0), (92105011, 1, 92105001, 2, 0)"));
        // Counted for steel are 8 in for 800 and 2 out for 200. Left out are 50 in with
        // effective_state 0 and 50 in at the attr_flag 2 store. For cement, 3 in for 90 counts and
        // 9 dated two days ahead does not.
        jdbcTemplate.update(zds("INSERT INTO ejc_store_flow (id, tenant_id, store_id, project_id, org_id, material_id,"
                + " material_name, in_out_flag, effective_state, effective_date, num, tax_mny, dr) VALUES"
                + " (92105012, 1, 92105010, 92105001, 92105003, 92105020, '钢筋', 1, 1, NOW(), 8, 800, 0),"
                + " (92105013, 1, 92105010, 92105001, 92105003, 92105020, '钢筋', 2, 1, NOW(), 2, 200, 0),"
                + " (92105014, 1, 92105010, 92105001, 92105003, 92105020, '钢筋', 1, 0, NOW(), 50, 5000, 0),"
                + " (92105015, 1, 92105011, 92105001, 92105003, 92105020, '钢筋', 1, 1, NOW(), 50, 5000, 0),"
                + " (92105016, 1, 92105010, 92105001, 92105003, 92105021, '水泥', 1, 1, NOW(), 3, 90, 0),"
                + " (92105017, 1, 92105010, 92105001, 92105003, 92105021, '水泥', 1, 1, DATE_ADD(NOW(), INTERVAL 2 DAY), 9, 9, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_store_surplus (id, tenant_id, store_id, project_id, material_id,"
                + " surplus_num, surplus_mny, dr) VALUES (92105018, 1, 92105010, 92105001, 92105020, 6, 600, 0)"));
        // Dispose details of 120 on the state 3 bill and 999 on the state 0 bill; dispose_mny
        // expects 120.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_dispose (id, tenant_id, project_id, bill_state, bill_date, dr) VALUES"
                + " (92105030, 1, 92105001, 3, NOW(), 0), (92105031, 1, 92105001, 0, NOW(), 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_dispose_detail (id, tenant_id, dispose_id, material_id,"
                + " actual_tax_mny, dr) VALUES (92105032, 1, 92105030, 92105020, 120, 0), (92105033, 1, 92105031, 92105020, 999, 0)"));
    }

    @AfterEach
    void cleanUp() {
        // Removes by project, which also takes the rows the reload wrote, whatever ids they got.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_purchase_analysis WHERE project_id = 92105001"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan_sum WHERE id = 92105000"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan_sum_detail WHERE plan_id = 92105000"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan WHERE id IN (92105040, 92105041)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan_detail WHERE id IN (92105042, 92105043)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_order WHERE id = 92105050"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_order_detail WHERE id = 92105051"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_purchase_plan_detail WHERE id = 92105005"));
        jdbcTemplate.update(zds("DELETE FROM ejc_store WHERE id IN (92105010, 92105011)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_store_flow WHERE id BETWEEN 92105012 AND 92105017"));
        jdbcTemplate.update(zds("DELETE FROM ejc_store_surplus WHERE id = 92105018"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_dispose WHERE id IN (92105030, 92105031)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_dispose_detail WHERE id IN (92105032, 92105033)"));
    }

    @Test
    void theReloadRebuildsTheAnalysisTable() throws Exception {
        // The reload takes no parameters and reports success in msg.
        mvc(SERVICE).perform(get(SERVICE, "/purchaseAnalysisData/reloadMaterialData"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.msg").value("任务执行成功！"));

        assertThat(jdbcTemplate.queryForObject(zds("SELECT count(*) FROM ejc_material_purchase_analysis WHERE project_id = 92105001"),
                Integer.class)).isEqualTo(2);
        Map<String, Object> steel = jdbcTemplate.queryForMap(zds("SELECT * FROM ejc_material_purchase_analysis"
                + " WHERE project_id = 92105001 AND material_id = 92105020"));
        // Name fields are copied from the sum line; org_id comes back as a Long.
        assertThat(steel).containsEntry("material_name", "钢筋").containsEntry("project_name", "分析项目")
                .containsEntry("org_id", 92105003L);
        // purchase_rate 12 / 15 × 100 = 80; out_rate 2 / 8 × 100 = 25; excess_amount 6 =
        // excess_num 2 × price 3; unarchived_quantity_num 4 = 12 ordered less 8 entered.
        assertNumbers(steel, "num", "15", "plan_num", "5", "change_num", "4", "excess_num", "2", "excess_amount", "6",
                "order_num", "12", "delivery_num", "9", "purchase_rate", "80", "already_entry_num", "8", "entry_mny", "800",
                "unarchived_quantity_num", "4", "already_out_num", "2", "out_mny", "200", "out_rate", "25",
                "inventory_num", "6", "inventory_mny", "600", "dispose_mny", "120");
        Map<String, Object> cement = jdbcTemplate.queryForMap(zds("SELECT * FROM ejc_material_purchase_analysis"
                + " WHERE project_id = 92105001 AND material_id = 92105021"));
        // Cement has flows but no sum line, so its row exists with a NULL num.
        assertThat(cement).containsEntry("material_name", "水泥").containsEntry("num", null);
        assertNumbers(cement, "already_entry_num", "3", "entry_mny", "90", "already_out_num", "0");
    }

    /**
     * Reads alternating column names and expected values. Each value goes through toString into a
     * BigDecimal, so Integer, Long and decimal columns compare alike, and compareTo ignores scale.
     * A NULL column throws NullPointerException, and an odd number of arguments runs past the
     * array end.
     */
    private static void assertNumbers(Map<String, Object> row, String... columnsAndValues) {
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            assertThat(new java.math.BigDecimal(row.get(columnsAndValues[i]).toString()))
                    .as(columnsAndValues[i]).isEqualByComparingTo(columnsAndValues[i + 1]);
        }
    }
}
