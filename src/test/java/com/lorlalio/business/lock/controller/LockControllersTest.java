/*
 * Exercises the lock service: platforms and their lock rows, lock use and change registers,
 * bill-state events on an upload bill, and the platform-lock Excel export. Each test starts from
 * one lock in the borrowed state, two use registers (SY-1 in org 1 and SY-2 in org 99) and bill
 * code rules with four-digit sequences. That makes the generated codes predictable. The tests
 * check the JSON reply and then read the rows back through jdbcTemplate. Register queries and the
 * export return only org 1 rows, and the org 99 rows are left out.
 */
package com.lorlalio.business.lock.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LockControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-lock-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Each rule pairs a prefix with a four-digit sequence, so the first codes issued in a
        // clean run are PT0001 and YQ0001, as asserted below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (34001, 1, 'bid_platform', 'PT', 4, 0), (34002, 1, 'bid_lock_use_register', 'SY', 4, 0),"
                + " (34003, 1, 'bid_lock_change_register', 'YQ', 4, 0), (34004, 1, 'Invoice_Open_Apply_Code', 'KT', 4, 0)");
        // Empties all five lock tables before seeding, so the counts and generated codes do not
        // depend on earlier tests.
        for (String table : new String[] {"ejc_bid_lock", "ejc_bid_lock_use_register", "ejc_bid_lock_change_register", "ejc_bid_platform", "ejc_bid_platform_lock"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_bid_lock (id, tenant_id, lock_name, lock_state, dr) VALUES (34101, 1, '一号锁', '借用', 0)");
        // Register 34202 belongs to org 99 and has no return time; the org-scoped queries below
        // must leave it out.
        jdbcTemplate.update("INSERT INTO ejc_bid_lock_use_register (id, tenant_id, bill_code, lock_id, lock_name, project_name, return_time, org_id, dr)"
                + " VALUES (34201, 1, 'SY-1', 34101, '一号锁', '一号项目', '2026-01-01', 1, 0), (34202, 1, 'SY-2', 34101, '一号锁', '二号项目', NULL, 99, 0)");
    }

    @Test
    void platformSaveOrUpdateStoresItsLocksWithThePlatformsNameAndState() throws Exception {
        // One new lock line marked rowState add is sent with the platform, so the save must also
        // create a lock row.
        mvc(SERVICE).perform(post(SERVICE, "/platform/saveOrUpdate").content("{\"platformName\":\"交易平台\",\"platformShortName\":\"交平\","
                + "\"platformState\":\"启用\",\"orgId\":1,\"platformLockList\":[{\"lockName\":\"一号锁\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value("PT0001"));
        // Joining on pid ties the lock row to its platform. Concatenating name, short name, state,
        // org and creator lets one assertion check that the platform's values were copied onto the
        // lock row.
        assertEquals("交易平台/交平/启用/1/tester", jdbcTemplate.queryForObject("SELECT CONCAT(l.platform_name, '/', l.platform_short_name, '/',"
                + " l.platform_state, '/', l.org_id, '/', p.create_user_name) FROM ejc_bid_platform_lock l JOIN ejc_bid_platform p ON l.pid = p.id"
                + " WHERE l.lock_name = '一号锁'", String.class));
    }

    @Test
    void lockUseRegisterWithANewReturnTimePutsTheLockBackInStore() throws Exception {
        // The stored return time differs from the one sent, so the lock changes from '借用' to '在库'.
        // The register also records tester as the user who updated it.
        mvc(SERVICE).perform(post(SERVICE, "/lockUseRegister/saveOrUpdate").content("{\"id\":34201,\"lockId\":34101,\"lockName\":\"一号锁\","
                + "\"returnTime\":\"2026-02-01\",\"orgId\":1}")).andExpect(jsonPath("$.code").value(0));
        assertEquals("在库", jdbcTemplate.queryForObject("SELECT lock_state FROM ejc_bid_lock WHERE id = 34101", String.class));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT update_user_name FROM ejc_bid_lock_use_register WHERE id = 34201", String.class));
    }

    @Test
    void lockUseRegisterQueryListAnswersTheRegistersOfTheCallersOrgs() throws Exception {
        // Only SY-1 comes back, making total 1, because SY-2 sits in org 99.
        mvc(SERVICE).perform(post(SERVICE, "/lockUseRegister/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("SY-1"));
    }

    @Test
    void lockChangeRegisterSaveOrUpdateStoresTheBillWithItsCode() throws Exception {
        // No id is sent, so this creates a new bill, which takes YQ0001, the first code of the YQ
        // rule.
        mvc(SERVICE).perform(post(SERVICE, "/lockChangeRegister/saveOrUpdate").content("{\"lockId\":34101,\"lockName\":\"一号锁\","
                + "\"deadline\":\"2027-01-01\",\"orgId\":1}")).andExpect(jsonPath("$.data.billCode").value("YQ0001"));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_name FROM ejc_bid_lock_change_register WHERE lock_id = 34101", String.class));
    }

    @Test
    void anUploadBillApprovedAgainAfterAbstainingCountsItsFilesOnce() throws Exception {
        // Maps bill type BID_LIB_UPLOAD to libraryUploadFile so the billState endpoint can
        // dispatch the events below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (34005, 1, 'BID_LIB_UPLOAD', '资料上传', 'libraryUploadFile', 0)");
        jdbcTemplate.update("INSERT INTO ejc_bid_platform (id, tenant_id, platform_name, upload_file_num, dr) VALUES (34401, 1, '交易平台', 5, 0)");
        jdbcTemplate.update("DELETE FROM ejc_bid_library_upload_file");
        jdbcTemplate.update("INSERT INTO ejc_bid_library_upload_file (id, tenant_id, platform_id, file_num, dr) VALUES (34501, 1, 34401, 3, 0)");
        // Approve, abstain, approve again. The platform starts at 5 and the bill holds 3 files, so
        // counting once gives 5 + 3 = 8, not the 11 a double count would give.
        for (String event : new String[] {"afterApprovalProcessor", "afterAbstainingProcessor", "afterApprovalProcessor"}) {
            mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=BID_LIB_UPLOAD&billId=34501&state=1"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        assertEquals(8, jdbcTemplate.queryForObject("SELECT upload_file_num FROM ejc_bid_platform WHERE id = 34401", Integer.class));
    }

    @Test
    void platformLockExcelExportWritesTheLocksOfTheCallersOrgs() throws Exception {
        // Two platform locks, one in org 1 and one in org 99; only the first may reach the file.
        jdbcTemplate.update("INSERT INTO ejc_bid_platform_lock (id, tenant_id, lock_name, platform_name, org_id, dr)"
                + " VALUES (34301, 1, '一号锁', '交易平台', 1, 0), (34302, 1, '二号锁', '交易平台', 99, 0)");
        // The reply body is the raw workbook bytes, read back as xlsx below.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/platformLock/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 1 means a header row plus one data row: the org 99
            // lock is not exported.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            // The second cell of the first data row holds the org 1 lock's name.
            assertEquals("一号锁", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }
}
