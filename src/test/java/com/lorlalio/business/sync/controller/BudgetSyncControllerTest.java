/*
 * Posts bills to the budgetSync endpoints of ejc-tcx-web and reads the tcx tables back to check
 * how their lines are stored. Every test starts from project P1 with work station W1, one material
 * type, and an approved budget that gives W1 a steel amount of 2 ten-thousands. The purchase-order
 * and out-store tests show that a bill code sent again replaces its earlier lines, and that a bill
 * pushing the station's material spend past 20000 is refused with nothing stored. The work-record
 * tests show records matched by sourceId and given generated bill codes, and a record with an
 * unknown post name is flagged rather than refused.
 */
package com.lorlalio.business.sync.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Purchase orders, out-store bills and work records pushed by outside systems: lines matched to
 * projects and work stations by code, and material lines kept within the project's budget.
 */
class BudgetSyncControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    @BeforeEach
    void seed() {
        // All nine tables are emptied so sums and counts see only the rows each test inserts.
        for (String table : new String[] {"tcx_project", "tcx_project_wbs", "tcx_purchase_order", "tcx_out_store", "tcx_work_record",
                "tcx_material_type", "tcx_budget", "tcx_budget_material", "tcx_budget_stage"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, project_department_id, dr) VALUES (8301, 1, 'P1', '项目一', 11, 0)");
        jdbcTemplate.update("INSERT INTO tcx_project_wbs (id, tenant_id, project_id, code, name, dr) VALUES (8311, 1, 8301, 'W1', '工位一', 0)");
        jdbcTemplate.update("INSERT INTO tcx_material_type (id, tenant_id, code, name, first_relation, dr) VALUES (8321, 1, 'M1', '钢材', 'G', 0)");
        // budget of the steel of W1: 2 (ten thousands)
        jdbcTemplate.update("INSERT INTO tcx_budget (id, tenant_id, bill_state, project_id, dr) VALUES (8331, 1, 1, 8301, 0)");
        // material_tax_total_price 2 is in ten-thousands, so the tests below treat this row as a
        // 20000 ceiling for W1's steel.
        jdbcTemplate.update("INSERT INTO tcx_budget_material (id, tenant_id, budget_id, work_num, material_type, material_tax_total_price, dr)"
                + " VALUES (8332, 1, 8331, 'W1', 8321, 2, 0)");
    }

    /**
     * Builds a one-line bill for project P1 and station W1 with num 1 and with price and mny both
     * set to the given amount, so the line's amount equals mny.
     */
    private String bill(String billCode, String mny) {
        return "{\"billCode\":\"" + billCode + "\",\"billDate\":\"2025-03-01 00:00:00\",\"purchaseType\":\"1\",\"state\":\"1\",\"employeeName\":\"王五\","
                + "\"detailList\":[{\"projectCode\":\"P1\",\"wbsCode\":\"W1\",\"materialCode\":\"G001\",\"materialName\":\"角钢\",\"num\":1,\"price\":"
                + mny + ",\"mny\":" + mny + "}]}";
    }

    @Test
    void syncPurchaseOrderStoresTheLinesAndRefusesAnOverBudgetBill() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncPurchaseOrder").content(bill("CG-1", "9000"))).andExpect(jsonPath("$.code").value(0));
        // sent again, the bill replaces its lines
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncPurchaseOrder").content(bill("CG-1", "15000"))).andExpect(jsonPath("$.code").value(0));
        // After two sends only one live row is left for CG-1, and it holds 15000, the second
        // amount, not 9000 plus 15000.
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("SELECT * FROM tcx_purchase_order WHERE bill_code = 'CG-1' AND dr = 0");
        assertEquals(1, rows.size());
        // The line's codes P1 and W1 are resolved to ids 8301 and 8311, and the bill code is kept
        // as source_id.
        assertEquals(8311L, ((Number) rows.get(0).get("wbs_id")).longValue());
        assertEquals(8301L, ((Number) rows.get(0).get("project_id")).longValue());
        assertEquals("CG-1", rows.get(0).get("source_id"));
        assertEquals(0, new BigDecimal("15000").compareTo((BigDecimal) rows.get(0).get("mny")));

        // CG-2 adds 6000 to the 15000 already stored, which gives 21000 against the 20000 ceiling.
        // The message therefore reports 1000.00 over, and no CG-2 row is written.
        String msg = com.jayway.jsonpath.JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncPurchaseOrder")
                .content(bill("CG-2", "6000"))).andExpect(jsonPath("$.code").value(1)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
        assertTrue(msg.contains("超出金额：1000.00"), msg);
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tcx_purchase_order WHERE bill_code = 'CG-2'", Integer.class));

        // Swapping W1 for W9 gives a station code that is not found under P1, and the bill is
        // refused with a message that names the code.
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncPurchaseOrder").content(bill("CG-3", "1").replace("\"W1\"", "\"W9\"")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("未查询到项目下工位【W9】！请确认工位编码是否正确"));
    }

    @Test
    void syncOutStoreStoresTheLinesAndCountsThemAgainstTheBudget() throws Exception {
        // A G002 purchase line of 15000 is inserted directly, and the later refusal shows it
        // counts against the same steel budget as the out-store lines.
        jdbcTemplate.update("INSERT INTO tcx_purchase_order (id, tenant_id, bill_code, purchase_type, state, project_code, wbs_code, material_code, mny, dr)"
                + " VALUES (8341, 1, 'CG-9', '1', '1', 'P1', 'W1', 'G002', 15000, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncOutStore").content(bill("CK-1", "4000"))).andExpect(jsonPath("$.code").value(0));
        // The second send of CK-1 is accepted. Had the 4000 line been kept beside the 5000 one,
        // the total of 15000 + 9000 would have passed 20000.
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncOutStore").content(bill("CK-1", "5000"))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM tcx_out_store WHERE bill_code = 'CK-1'");
        assertEquals(0, new BigDecimal("5000").compareTo((BigDecimal) row.get("mny")));
        assertEquals(8311L, ((Number) row.get("wbs_id")).longValue());

        // 15000 + 5000 already fills the 20000 budget, so even 1 more is refused and nothing is
        // stored for CK-2.
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncOutStore").content(bill("CK-2", "1"))).andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tcx_out_store WHERE bill_code = 'CK-2'", Integer.class));
    }

    @Test
    void syncWorkRecordStoresNewRecordsWithCodesAndUpdatesKnownOnes() throws Exception {
        // INSERT IGNORE keeps any existing rule row with id 8351 as it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8351, 1, 'TCX_WORK_REDCORD', 'GS', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE def_code = 'tcx_hourlyType'");
        // Only the post name 焊工 is known, mapped to post id 8352, so 司机 in record S-2 has no
        // match.
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES (8352, 1, 'tcx_hourlyType', '01', '焊工', 0)");
        String records = "[{\"sourceId\":\"S-1\",\"projectCode\":\"P1\",\"wbsCode\":\"W1\",\"postName\":\"焊工\",\"workTask\":\"焊接\",\"workHour\":35},"
                + "{\"sourceId\":\"S-2\",\"projectCode\":\"P1\",\"wbsCode\":\"W1\",\"postName\":\"司机\",\"workTask\":\"运输\",\"workHour\":10}]";
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncWorkRecord").content(records)).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> first = jdbcTemplate.queryForMap("SELECT * FROM tcx_work_record WHERE source_id = 'S-1'");
        // A success_flag of "0" marks a record whose post was found. The project name is copied
        // from P1, and the bill code starts with the GS prefix of the seeded rule.
        assertEquals("0", first.get("success_flag"));
        assertEquals(8352L, ((Number) first.get("post_id")).longValue());
        assertEquals("项目一", first.get("project_name"));
        assertTrue(((String) first.get("bill_code")).startsWith("GS"));
        Map<String, Object> second = jdbcTemplate.queryForMap("SELECT * FROM tcx_work_record WHERE source_id = 'S-2'");
        // An unknown post still stores the record, with success_flag "1" and the reason in
        // err_msg, while the call as a whole answers code 0.
        assertEquals("1", second.get("success_flag"));
        assertEquals("未获取到岗位为：【司机】的岗位信息", second.get("err_msg"));

        // Resending with workHour 40 updates the S-1 row found by sourceId, leaving one row with
        // the same bill code and the new hours.
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncWorkRecord").content(records.replace("35", "40"))).andExpect(jsonPath("$.code").value(0));
        List<Map<String, Object>> again = jdbcTemplate.queryForList("SELECT * FROM tcx_work_record WHERE source_id = 'S-1'");
        assertEquals(1, again.size());
        assertEquals(first.get("bill_code"), again.get(0).get("bill_code"));
        assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) again.get(0).get("work_hour")));
    }

    @Test
    void syncWorkRecordTakesTheWorkStationOfTheRowsOwnProject() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8351, 1, 'TCX_WORK_REDCORD', 'GS', 4, 0)");
        // Project P2 also has a station coded W1, so each record has to look up W1 under its own
        // project rather than by code alone.
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, project_department_id, dr) VALUES (8302, 1, 'P2', '项目二', 12, 0)");
        jdbcTemplate.update("INSERT INTO tcx_project_wbs (id, tenant_id, project_id, code, name, dr) VALUES (8312, 1, 8302, 'W1', '工位一', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/budgetSync/syncWorkRecord").content("[{\"sourceId\":\"S-3\",\"projectCode\":\"P1\",\"wbsCode\":\"W1\"},"
                + "{\"sourceId\":\"S-4\",\"projectCode\":\"P2\",\"wbsCode\":\"W1\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(8311L, jdbcTemplate.queryForObject("SELECT wbs_id FROM tcx_work_record WHERE source_id = 'S-3'", Long.class));
        assertEquals(8312L, jdbcTemplate.queryForObject("SELECT wbs_id FROM tcx_work_record WHERE source_id = 'S-4'", Long.class));
    }
}
