/*
 * Exercises the bond-back bill endpoints of "ejc-probid-web": save, detail, list, Excel export and
 * a delete that is blocked while the bill type is quoted. Before each test, seed empties the
 * bond-back table and the quote rows for this bill type, then inserts three bills. Two of them
 * belong to bid unit 1, which is the seeded org, and one belongs to unit 99. The list and export
 * assertions depend on that split.
 */
package com.lorlalio.business.back.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BackControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-probid-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Emptying the table first keeps the list totals and export row counts exact, whatever
        // earlier tests left behind.
        jdbcTemplate.update("DELETE FROM ejc_probid_bond_back");
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE bill_code = 'EJCBT202207000020'");
        // 27011 is in state 3 and 27012 in state 0, both of unit 1. 27013 matches the search text
        // "一号楼" but belongs to unit 99.
        jdbcTemplate.update("INSERT INTO ejc_probid_bond_back (id, tenant_id, bill_code, bill_state, project_name, bid_unit_id, bid_unit_name,"
                + " employee_name, cur_back_mny, dr) VALUES (27011, 1, 'BZJTH-1', 3, '一号楼', 1, '一公司', '张三', 30, 0),"
                + " (27012, 1, 'BZJTH-2', 0, '二号楼', 1, '一公司', '李四', 10, 0), (27013, 1, 'BZJTH-3', 0, '一号楼', 99, '他公司', '王五', 5, 0)");
    }

    @Test
    void saveOrUpdateCodesTheNewBillAsAnUncommittedBondBack() throws Exception {
        // The PROBID_BACK rule with prefix BZJTH is what the saved bill's code is expected to
        // start with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (27001, 1, 'PROBID_BACK', 'BZJTH', 4, 0)");
        // ids are sent as JSON strings. A freshly saved bill is expected to report the state name
        // 自由态.
        String body = mvc(SERVICE).perform(post(SERVICE, "/back/saveOrUpdate").content(
                        "{\"projectName\":\"三号楼\",\"bidUnitId\":\"1\",\"curBackMny\":40,\"sourceBondPayId\":\"27101\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billStateName").value("自由态"))
                .andReturn().getResponse().getContentAsString();
        // The id is read as a String, so the response serializes it as a JSON string, not a
        // number.
        String id = JsonPath.read(body, "$.data.id");
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_probid_bond_back WHERE id = ?", id);
        assertEquals("保证金退还", row.get("bill_name"));
        // bill_name and bill_type are absent from the request body, so the service fills them in
        // on save.
        assertEquals("EJCBT202207000020", row.get("bill_type"));
        assertEquals(true, ((String) row.get("bill_code")).startsWith("BZJTH"));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/back/queryDetail?id=27012")).andExpect(jsonPath("$.data.employeeName").value("李四"));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersBidUnitsMatchingTheSearchText() throws Exception {
        // "一号楼" matches 27011 and 27013, but only 27011 belongs to the caller's unit 1, so the
        // total is 1.
        mvc(SERVICE).perform(post(SERVICE, "/back/queryList").content("{\"searchText\":\"一号楼\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("BZJTH-1"));
    }

    @Test
    void excelExportWritesEveryBillOfTheCallersBidUnitsWithItsStateName() throws Exception {
        // pageSize is 1, yet the sheet holds two bills, so the export ignores paging.
        // getLastRowNum is zero-based, and 2 means a header plus two data rows.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/back/excelExport").content("{\"pageIndex\":1,\"pageSize\":1}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals(2, sheet.getLastRowNum());
            // Column 6 holds the state name. Both cells are joined because the test does not
            // assume a row order.
            String states = sheet.getRow(1).getCell(6).getStringCellValue() + sheet.getRow(2).getCell(6).getStringCellValue();
            assertEquals(true, states.contains("审批通过") && states.contains("自由态"));
        }
    }

    @Test
    void deleteRemovesNothingWhileABillIsQuoted() throws Exception {
        // A live quote row for this bill type makes delete answer code 1 and leave dr at 0. Once
        // the quote is removed, the same delete succeeds and sets dr to 1.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (27002, 1, 'EJCBT202207000020', '引用单', 'ejc_probid_bond_back', 'id', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/back/delete").content("[{\"id\":\"27012\"}]")).andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT dr FROM ejc_probid_bond_back WHERE id = 27012", Integer.class));
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE id = 27002");
        mvc(SERVICE).perform(post(SERVICE, "/back/delete").content("[{\"id\":\"27012\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_probid_bond_back WHERE id = 27012", Integer.class));
    }
}
