/*
 * Drives the income cost carryover controller through mock HTTP calls in one long sequence against
 * three seeded bills. A is approved with source_id set, B is at state 0, and C is at state 1 under
 * org 8701, whose parent 8700 is not seeded. A new bill saved at the start is counted by every
 * later list, export and lookup, so the totals below assume it exists until the final delete.
 */
package com.lorlalio.business.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Income cost carryovers: a new bill takes its code from its rule; the list shows the caller's orgs and
 * filters on whether the bill was pushed to NC; the export names the state; a project's effective bills.
 */
class IncomeCostCarryoverControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-income-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (8701, 1, 'ORG8701', '外单位', 8700, 1, 0)");
        // Prefix SRJZ with sequence length 4 is the rule the new bill's code is drawn from.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8711, 1, 'INCOME_COST_CARRYOVER', 'SRJZ', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_cost_carryover");
        jdbcTemplate.update("INSERT INTO ejc_income_cost_carryover (id, tenant_id, bill_code, bill_state, org_id, project_id, source_id, dr)"
                + " VALUES (8721, 1, 'A', 3, 1, 87, 'NC1,NC2', 0), (8722, 1, 'B', 0, 1, 87, NULL, 0), (8723, 1, 'C', 1, 8701, 88, NULL, 0)");
    }

    @Test
    void aSavedBillIsCodedListedExportedAndDeleted() throws Exception {
        String saved = mvc(SERVICE).perform(post(SERVICE, "/incomeCostCarryover/saveOrUpdate")
                        .content("{\"orgId\":1,\"projectId\":87,\"projectName\":\"一号楼\",\"billState\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        JSONObject data = JSONObject.parseObject(saved).getJSONObject("data");
        long id = data.getLongValue("id");
        // The code in the response is the one stored for that id under tenant 1.
        assertEquals(data.getString("billCode"), jdbcTemplate.queryForObject(
                "SELECT bill_code FROM ejc_income_cost_carryover WHERE id = ? AND tenant_id = 1", String.class, id));
        assertEquals(true, data.getString("billCode").startsWith("SRJZ"));
        mvc(SERVICE).perform(get(SERVICE, "/incomeCostCarryover/queryDetail?id=" + id)).andExpect(jsonPath("$.data.projectName").value("一号楼"));

        // Of the four bills, C under org 8701 is left out, giving 3.
        mvc(SERVICE).perform(post(SERVICE, "/incomeCostCarryover/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3));
        // voucherFlag 1 keeps only bills with a source_id, here A alone.
        mvc(SERVICE).perform(post(SERVICE, "/incomeCostCarryover/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"voucherFlag\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("A"));
        // voucherFlag 0 keeps B and the new bill.
        mvc(SERVICE).perform(post(SERVICE, "/incomeCostCarryover/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"voucherFlag\":{\"type\":\"eq\",\"value\":\"0\"}}}"))
                .andExpect(jsonPath("$.data.total").value(2));

        // Sorted by billCode ascending, A comes first, then B, then the new SRJZ code.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/incomeCostCarryover/excelExport").content("{\"orderMap\":{\"billCode\":\"asc\"}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 3 means a header row plus the three visible bills.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("A", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            // Column 2 shows A's state 3 as a name rather than a number.
            assertEquals("审批通过", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
        // The reference lookup counts all four bills, C included, while pageSize 2 caps the
        // records returned.
        mvc(SERVICE).perform(get(SERVICE, "/incomeCostCarryover/refIncomeCostCarryoverData?pageNumber=1&pageSize=2"))
                .andExpect(jsonPath("$.data.total").value(4)).andExpect(jsonPath("$.data.records.length()").value(2));
        // Of the three bills on project 87, at states 3, 0 and the new one's 1, two are listed.
        mvc(SERVICE).perform(get(SERVICE, "/incomeCostCarryover/getIncomeCostCarryoverList?projectId=87"))
                .andExpect(jsonPath("$.data.length()").value(2));

        mvc(SERVICE).perform(post(SERVICE, "/incomeCostCarryover/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        // Deletion only sets dr to 1; the row remains.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_income_cost_carryover WHERE id = ?", Integer.class, id));
    }
}
