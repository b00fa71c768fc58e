/*
 * Seeds a budget with a two-level cost tree and one labour column, plus a pending change of it,
 * then approves the budget and then the change through the bill-state endpoint. It then reads the
 * database directly. The record tables must hold the budget as it stood, with fresh ids and parent
 * links re-pointed inside the copy. The live tables must hold the change's rows, each cost row
 * carrying its increase over the first record.
 */
package com.lorlalio.business.budget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A budget is approved, then a change of it: the budget as it stood is kept as a record bill and
 * takes the change's rows, each cost row with its increase over the first record.
 */
class BudgetApprovalTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    @Test
    void approvingAChangeKeepsARecordAndReplacesTheBudgetRows() throws Exception {
        // Empties all twelve tables: live, change and record budgets, each with its cost, manual
        // and manual-config children. This lets the single-row queryForMap lookups below find
        // exactly one match.
        for (String table : new String[] {"tcx_budget", "tcx_budget_cost", "tcx_budget_manual", "tcx_budget_manual_config",
                "tcx_change_budget", "tcx_change_budget_cost", "tcx_change_budget_manual", "tcx_change_budget_manual_config",
                "tcx_record_budget", "tcx_record_budget_cost", "tcx_record_budget_manual", "tcx_record_budget_manual_config"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // The two bill types are deleted and re-inserted rather than inserted with IGNORE, so
        // their service names are exactly these whatever an earlier run left.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code IN ('TCX_BUDGET', 'TCX_BUDGET_CHANGE')");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (7201, 1, 'TCX_BUDGET', '预算', 'budget', 0), (7202, 1, 'TCX_BUDGET_CHANGE', '预算变更', 'changeBudget', 0)");
        jdbcTemplate.update("INSERT INTO tcx_budget (id, tenant_id, bill_code, bill_state, project_id, dr) VALUES (9001, 1, 'YS-1', 1, 77, 0)");
        // The cost tree has parent 9101 (code '1', amount 100) and child 9102 (code '1.1', pid
        // 9101, amount 60). These amounts are what the record's initial_amount values are checked
        // against.
        jdbcTemplate.update("INSERT INTO tcx_budget_cost (id, tenant_id, budget_id, pid, code, cost_name, cost_amount, dr) VALUES"
                + " (9101, 1, 9001, NULL, '1', '设备材料成本', 100, 0), (9102, 1, 9001, 9101, '1.1', '钢材', 60, 0)");
        jdbcTemplate.update("INSERT INTO tcx_budget_manual (id, tenant_id, budget_id, work_num, dr) VALUES (9111, 1, 9001, 'W1', 0)");
        // The config row points at the labour row 9111 through budget_manual_id, and holds value
        // 10 for column budgetA.
        jdbcTemplate.update("INSERT INTO tcx_budget_manual_config (id, tenant_id, budget_id, budget_manual_id, field_key, field_value, sequence, dr)"
                + " VALUES (9121, 1, 9001, 9111, 'budgetA', 10, 1, 0)");
        // The change points back to budget 9001 through budget_id and keeps the same bill code.
        // Its reason is expected to reappear on the record.
        jdbcTemplate.update("INSERT INTO tcx_change_budget (id, tenant_id, budget_id, bill_code, bill_state, project_id, change_reason, dr)"
                + " VALUES (9201, 1, 9001, 'YS-1', 3, 77, '增加钢材', 0)");
        // The change raises the parent to 130 and the child to 90, and adds a root '2' of 5 with
        // no counterpart in the budget. The expected increases are therefore 130 - 100 = 30, 90 -
        // 60 = 30, and 5 with no initial amount.
        jdbcTemplate.update("INSERT INTO tcx_change_budget_cost (id, tenant_id, change_budget_id, pid, code, cost_name, cost_amount, dr) VALUES"
                + " (9301, 1, 9201, NULL, '1', '设备材料成本', 130, 0), (9302, 1, 9201, 9301, '1.1', '钢材', 90, 0),"
                + " (9303, 1, 9201, NULL, '2', '运费', 5, 0)");
        jdbcTemplate.update("INSERT INTO tcx_change_budget_manual (id, tenant_id, change_budget_id, work_num, dr) VALUES (9311, 1, 9201, 'W1', 0)");
        // The change's labour column budgetA holds 12, replacing the budget's 10 once the change
        // is approved.
        jdbcTemplate.update("INSERT INTO tcx_change_budget_manual_config (id, tenant_id, change_budget_id, change_budget_manual_id, field_key,"
                + " field_value, sequence, dr) VALUES (9321, 1, 9201, 9311, 'budgetA', 12, 1, 0)");

        // State 3 is sent for both bills, the budget's approval first and then the change's. Each
        // call must answer code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TCX_BUDGET&billId=9001&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TCX_BUDGET_CHANGE&billId=9201&state=3"))
                .andExpect(jsonPath("$.code").value(0));

        // the budget as it stood, with its tree and its labour columns, is the record
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT * FROM tcx_record_budget WHERE budget_id = 9001 AND dr = 0");
        assertEquals("增加钢材", record.get("change_reason"));
        Object recordId = record.get("id");
        // Record cost rows get new ids, so parent and child are found by code within the record.
        // The child's pid must equal the new parent id and not 9101, which shows the tree was
        // re-linked inside the copy.
        Long recordParent = jdbcTemplate.queryForObject("SELECT id FROM tcx_record_budget_cost WHERE record_budget_id = ? AND code = '1'",
                Long.class, recordId);
        Map<String, Object> recordChild = jdbcTemplate.queryForMap("SELECT * FROM tcx_record_budget_cost WHERE record_budget_id = ? AND code = '1.1'",
                recordId);
        assertEquals(recordParent, recordChild.get("pid"));
        assertNotEquals(9101L, recordParent);
        // The child's initial amount is the budget's original 60. compareTo is used so that 60 and
        // 60.00 count as equal.
        assertEquals(0, new BigDecimal("60").compareTo((BigDecimal) recordChild.get("initial_amount")));
        // The record's config row must point at the record's own labour row, not at the budget's
        // 9111.
        Long recordManual = jdbcTemplate.queryForObject("SELECT id FROM tcx_record_budget_manual WHERE record_budget_id = ?", Long.class, recordId);
        assertEquals(recordManual, jdbcTemplate.queryForObject("SELECT record_budget_manual_id FROM tcx_record_budget_manual_config"
                + " WHERE record_budget_id = ?", Long.class, recordId));

        // the budget now holds the change's rows: increase over the first record, initial amount kept by name
        List<Map<String, Object>> costs = jdbcTemplate.queryForList(
                "SELECT * FROM tcx_budget_cost WHERE budget_id = 9001 AND dr = 0 ORDER BY id");
        // Three rows remain, and they carry the change's ids. ORDER BY id therefore puts 9301,
        // 9302 and 9303 at indexes 0, 1 and 2.
        assertEquals(3, costs.size());
        assertEquals(9301L, ((Number) costs.get(0).get("id")).longValue());
        // The parent's increase is 130 - 100 = 30, and its initial amount is the first record's
        // 100.
        assertAmount("30", costs.get(0).get("change_amount"));
        assertAmount("100", costs.get(0).get("initial_amount"));
        assertAmount("30", costs.get(1).get("change_amount"));
        assertAmount("60", costs.get(1).get("initial_amount"));
        // Root '2' (amount 5) has no row of the same name in the first record. Its whole amount is
        // the increase, and it has no initial amount.
        assertAmount("5", costs.get(2).get("change_amount"));
        assertNull(costs.get(2).get("initial_amount"));
        Map<String, Object> budget = jdbcTemplate.queryForMap("SELECT * FROM tcx_budget WHERE id = 9001");
        // After approval the change state is '3', the change link is cleared, and the budget keeps
        // its own bill code.
        assertEquals("3", budget.get("change_state"));
        assertNull(budget.get("change_id"));
        assertEquals("YS-1", budget.get("bill_code"));
        List<Map<String, Object>> configs = jdbcTemplate.queryForList(
                "SELECT * FROM tcx_budget_manual_config WHERE budget_id = 9001 AND dr = 0");
        // Only the change's config survives: it points at the change's labour row 9311 and holds
        // 12.
        assertEquals(1, configs.size());
        assertEquals(9311L, ((Number) configs.get(0).get("budget_manual_id")).longValue());
        assertAmount("12", configs.get(0).get("field_value"));
    }

    /**
     * Compares with compareTo so that scale does not matter (30 equals 30.00). The failure message
     * is built only when the assertion fails. actual must be a BigDecimal, otherwise the cast
     * throws.
     */
    private static void assertAmount(String expected, Object actual) {
        assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), () -> expected + " != " + actual);
    }
}
