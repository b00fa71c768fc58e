/*
 * Tests strategy change bills and how they keep their source strategy's change_state,
 * cur_changing_plan_id and cur_changing_plan_code in step. seed inserts strategy CL-1 with
 * change_version 2 and change_state 2, and CL-2 with version 0 and state 1. It also inserts three
 * changes: BG-1 and BG-2 point at CL-2, belong to org 1, have bill_state 0 and were created a day
 * apart, while BG-3 points at CL-1 and belongs to org 99. The tests read a strategy row back
 * through strategy() after each call.
 */
package com.lorlalio.business.procurement.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PurchaseStrategyChangeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        for (String table : new String[]{"purchase_strategy", "purchase_strategy_change", "purchase_strategy_record"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_strategy (id, tenant_id, bill_code, change_version, change_state, dr) VALUES"
                + " (12151, 1, 'CL-1', 2, 2, 0), (12152, 1, 'CL-2', 0, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_strategy_change (id, tenant_id, bill_code, bill_state, org_id, source_plan_id,"
                + " create_time, dr) VALUES (12161, 1, 'BG-1', 0, 1, 12152, '2026-12-01 00:00:00', 0), (12162, 1, 'BG-2', 0, 1, 12152, '2026-12-02 00:00:00', 0),"
                + " (12163, 1, 'BG-3', 1, 99, 12151, '2026-12-03 00:00:00', 0)");
    }

    /**
     * Reads the whole strategy row as a map keyed by column name; the id is joined into the SQL.
     */
    private Map<String, Object> strategy(long id) {
        return jdbcTemplate.queryForMap("SELECT * FROM ejc_procurement_purchase_strategy WHERE id = " + id);
    }

    @Test
    void saveOrUpdateCodesTheChangeByBusinessTypeAndMarksTheStrategyChanging() throws Exception {
        // With businessType "1" the change is coded through this rule; its GCBG prefix is how the
        // test finds the saved row below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12164, 1, 'PURCHASE_STRATEGY_CHANGE_GC_CODE', 'GCBG', 4, 0)");
        // The new version is the strategy's version plus one, 2 + 1 = 3, and the strategy's own
        // code CL-1 is copied into curChangingPlanCode.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseStrategyChange/saveOrUpdate").content("{\"businessType\":\"1\",\"sourcePlanId\":12151,\"orgId\":1}"))
                .andExpect(jsonPath("$.data.changeVersion").value(3)).andExpect(jsonPath("$.data.curChangingPlanCode").value("CL-1"));
        Map<String, Object> strategy = strategy(12151);
        // Saving marks CL-1 as changing, so change_state becomes 1.
        assertEquals(1, strategy.get("change_state"));
        // The strategy's cur_changing_plan_id must equal the id of the change row just saved.
        assertEquals(jdbcTemplate.queryForObject("SELECT id FROM ejc_procurement_purchase_strategy_change WHERE bill_code LIKE 'GCBG%'", Long.class),
                ((Number) strategy.get("cur_changing_plan_id")).longValue());
    }

    @Test
    void deleteHandsTheStrategyToItsLatestOtherOpenChangeOrClearsIt() throws Exception {
        // Deleting BG-1 hands CL-2 to BG-2, the other open change that points at it.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseStrategyChange/delete").content("[{\"id\":\"12161\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals("BG-2", strategy(12152).get("cur_changing_plan_code"));
        // The reply is not checked here; the effect on the strategy row is checked below.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseStrategyChange/delete").content("[{\"id\":\"12162\"}]"));
        // With no open change left, CL-2 gets change_state 0 and its current change id is cleared
        // to null.
        assertEquals(0, strategy(12152).get("change_state"));
        assertEquals(null, strategy(12152).get("cur_changing_plan_id"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_purchase_strategy_change WHERE id = 12162", Integer.class));
    }

    @Test
    void queryDetailQueryListAndTheReferenceAnswerTheChanges() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/purchaseStrategyChange/queryDetail?id=12161")).andExpect(jsonPath("$.data.billCode").value("BG-1"));
        // The list shows only org 1's changes, BG-1 and BG-2; BG-3 of org 99 is left out.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseStrategyChange/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        // The reference endpoint counts all three changes, BG-3 included.
        mvc(SERVICE).perform(get(SERVICE, "/purchaseStrategyChange/refPurchaseStrategyChangeData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(3));
    }

    @Test
    void excelExportWritesTheChangesOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/purchaseStrategyChange/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum 2 means a header plus two data rows, one for each org 1 change.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
