/*
 * Calls the salary lock endpoints: the open and close toggles, the CRUD and reference queries, and
 * the Excel export. Each test starts from an empty lock table. The toggle test depends on call
 * order: opening must come before closing, and each toggle is refused when repeated.
 */
package com.lorlalio.business.salary.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LockControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-salary-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps org 1 present across runs; the lock table is cleared so isOpen and
        // the row counts depend only on each test's own calls.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_salary_lock");
    }

    @Test
    void openAndCloseTheLockEachOnlyOnceAndIsOpenTellsTheState() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/lock/openTheLock")).andExpect(jsonPath("$.code").value(0));
        // A second open without a close in between is refused with code 1.
        mvc(SERVICE).perform(get(SERVICE, "/lock/openTheLock"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前状态未关闭！"));
        mvc(SERVICE).perform(get(SERVICE, "/lock/isOpen")).andExpect(jsonPath("$.data").value(true));
        // queryForObject needs exactly one row in the open state, so opening left a single row
        // that records 'tester' as its creator.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_code FROM ejc_salary_lock WHERE state = '开启'", String.class));

        mvc(SERVICE).perform(get(SERVICE, "/lock/closeTheLock")).andExpect(jsonPath("$.code").value(0));
        // Likewise a second close is refused, and isOpen then answers false.
        mvc(SERVICE).perform(get(SERVICE, "/lock/closeTheLock"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前状态未开启！"));
        mvc(SERVICE).perform(get(SERVICE, "/lock/isOpen")).andExpect(jsonPath("$.data").value(false));
        // Exactly one row is in the closed state after closing, and it records 'tester' as the
        // updater.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT update_user_code FROM ejc_salary_lock WHERE state = '关闭'", String.class));
    }

    @Test
    void saveQueryAndDeleteTheLocks() throws Exception {
        // Saves a lock directly in the closed state, without going through the toggle endpoints.
        mvc(SERVICE).perform(post(SERVICE, "/lock/saveOrUpdate").content("{\"state\":\"关闭\"}"))
                .andExpect(jsonPath("$.data.state").value("关闭"));
        // The response's id is not read; the row is found by state and tenant, which match only
        // this row in the emptied table.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_salary_lock WHERE state = '关闭' AND tenant_id = 1", Long.class);
        mvc(SERVICE).perform(get(SERVICE, "/lock/queryDetail?id=" + id)).andExpect(jsonPath("$.data.state").value("关闭"));
        mvc(SERVICE).perform(post(SERVICE, "/lock/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].state").value("关闭"));
        mvc(SERVICE).perform(get(SERVICE, "/lock/refLockData?pageNumber=1&pageSize=10")).andExpect(jsonPath("$.data.total").value(1));
        // Delete takes a list of ids as strings and only marks the row: dr becomes 1 and the row
        // stays.
        mvc(SERVICE).perform(post(SERVICE, "/lock/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_salary_lock WHERE id = " + id, Integer.class));
    }

    @Test
    void excelExportWritesTheLocks() throws Exception {
        // Inserted directly so the export has one known row whose creator is U1.
        jdbcTemplate.update("INSERT INTO ejc_salary_lock (id, tenant_id, state, create_user_code, dr) VALUES (60101, 1, '开启', 'U1', 0)");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/lock/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Last row index 1 means a header plus one data row; the second column of that data
            // row holds the creator code.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("U1", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }
}
