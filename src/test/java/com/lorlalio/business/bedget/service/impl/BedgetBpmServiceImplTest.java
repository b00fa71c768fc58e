/*
 * Calls the billState endpoints of the budget service the way the workflow engine does, passing
 * billTypeCode, billId and state as query parameters. Each test first seeds, through jdbcTemplate,
 * a billtype row whose bill_code is the billTypeCode it later sends, together with the bills
 * involved. Two tests approve a quota analysis change and check what is copied into the record
 * tables and what replaces the live detail rows. The third checks that a payment may be withdrawn
 * only while it is the latest one of its project.
 */
package com.lorlalio.business.bedget.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The bill-state hooks of the budget service (ejc-bedget-web) as the workflow engine calls them.
 */
class BedgetBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Passed to every mvc and post call to select the service under test.
     */
    private static final String SERVICE = "ejc-bedget-web";

    @Test
    void anApprovedQuotaAnalysisChangeRecordsTheBillAndReplacesItsRows() throws Exception {
        // INSERT IGNORE because both quota analysis tests seed the same billtype id 22101.
        // Whichever runs second must not fail on it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (22101, 1, 'BT202202000007', '限额设计分析变更', 'changeQuotaanalysis', 0)");
        // The live bill is marked as under change (change_state '2'), and its change_id points at
        // change bill 22121. Its one detail row is named 'old'.
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_quotaanalysis (id, tenant_id, bill_code, bill_state, change_state, change_id, dr)"
                + " VALUES (22111, 1, 'XA-01', 2, '2', 22121, 0)");
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_quotaanalysisdetail (id, tenant_id, quotaanalysis_id, name, dr) VALUES (22112, 1, 22111, 'old', 0)");
        // The change bill links back to the live bill through quotaanalysis_id and carries the
        // change reason. Its one detail row is named 'new'.
        jdbcTemplate.update("INSERT INTO ejc_change_budgetmanage_quotaanalysis (id, tenant_id, quotaanalysis_id, bill_code, change_reason, dr)"
                + " VALUES (22121, 1, 22111, 'XA-01', 'price', 0)");
        jdbcTemplate.update("INSERT INTO ejc_change_budgetmanage_quotaanalysisdetail (id, tenant_id, change_quotaanalysis_id, name, dr)"
                + " VALUES (22122, 1, 22121, 'new', 0)");

        // The request passes the change bill's id, not the live bill's, together with state 3.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT202202000007&billId=22121&state=3"))
                .andExpect(jsonPath("$.code").value(0));

        // Exactly one live record row is expected for the bill. Its quotaanalysis_code is the bill
        // code with "-1" appended, and it keeps the bill code and the change reason.
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT id, quotaanalysis_code, bill_code, change_reason FROM"
                + " ejc_record_budgetmanage_quotaanalysis WHERE quotaanalysis_id = 22111 AND dr = 0");
        assertEquals(Arrays.asList("XA-01-1", "XA-01", "price"),
                Arrays.asList(record.get("quotaanalysis_code"), record.get("bill_code"), record.get("change_reason")));
        // The record keeps the rows from before the change ('old'). Its detail rows hang off the
        // record's own id, not the bill's id.
        assertEquals(Arrays.asList("old"), jdbcTemplate.queryForList("SELECT name FROM ejc_record_budgetmanage_quotaanalysisdetail"
                + " WHERE quotaanalysis_id = ? AND dr = 0", String.class, record.get("id")));
        // change_state is stored as text, so the expected value is the string "3".
        assertEquals("3", jdbcTemplate.queryForObject("SELECT change_state FROM ejc_budgetmanage_quotaanalysis WHERE id = 22111", String.class));
        // After approval, the live bill holds only the rows of the change.
        assertEquals(Arrays.asList("new"), jdbcTemplate.queryForList("SELECT name FROM ejc_budgetmanage_quotaanalysisdetail"
                + " WHERE quotaanalysis_id = 22111 AND dr = 0", String.class));
    }

    @Test
    void anApprovedQuotaAnalysisChangeWithoutRowsRemovesTheOldRows() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (22101, 1, 'BT202202000007', '限额设计分析变更', 'changeQuotaanalysis', 0)");
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_quotaanalysis (id, tenant_id, bill_code, bill_state, change_state, change_id, dr)"
                + " VALUES (22141, 1, 'XA-02', 2, '2', 22151, 0)");
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_quotaanalysisdetail (id, tenant_id, quotaanalysis_id, name, dr) VALUES (22142, 1, 22141, 'old', 0)");
        // This change bill has no detail rows at all.
        jdbcTemplate.update("INSERT INTO ejc_change_budgetmanage_quotaanalysis (id, tenant_id, quotaanalysis_id, bill_code, change_reason, dr)"
                + " VALUES (22151, 1, 22141, 'XA-02', 'none', 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT202202000007&billId=22151&state=3"))
                .andExpect(jsonPath("$.code").value(0));

        // An approved change with no rows still clears the old live rows, leaving none with dr 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_budgetmanage_quotaanalysisdetail"
                + " WHERE quotaanalysis_id = 22141 AND dr = 0", Integer.class));
    }

    @Test
    void aPaymentIsWithdrawnOnlyWhileNoLaterOneOfItsProjectExists() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (22102, 1, 'BUDGET_PAYMENT', '付款登记', 'payment', 0)");
        // Two payments of the same project 22130. The second has the later register date and
        // create time.
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_payment (id, tenant_id, project_id, register_date, create_time, dr) VALUES"
                + " (22131, 1, 22130, '2026-01-05', '2026-01-05 10:00:00', 0), (22132, 1, 22130, '2026-02-05', '2026-02-05 10:00:00', 0)");

        // The earlier payment is refused with code 1 and that message because a later one exists.
        // The later payment passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=BUDGET_PAYMENT&billId=22131&state=2"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("已有下期付款登记，本期不允许撤回！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=BUDGET_PAYMENT&billId=22132&state=2"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
