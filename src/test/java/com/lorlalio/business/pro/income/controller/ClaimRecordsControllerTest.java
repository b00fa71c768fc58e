/*
 * Tests the /claimRecords endpoints and the INCOME_CLAIM_RECORDS billState hooks of
 * ejc-proincome-web. Before each test, seed empties the record and claim tables and stores four
 * records of contract 114690 and three claims that all point at record 114602. The records differ
 * in bill_state, in claim_id and in quote_status, and the tests use these to check detail amounts,
 * list filters, the refer, closing and workflow hooks. The last test builds an xlsx in memory and
 * checks how the import sorts rows into success and error lists.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ClaimRecordsControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_claim_records");
        jdbcTemplate.update("DELETE FROM ejc_income_claim");
        // 114601 has bill_state 3 and is unquoted, 114602 has bill_state 1 and is quoted by claim
        // 114680, 114603 has bill_state 3 and is quoted by 114681, and 114604 has bill_state 0
        // with a NULL quote_status.
        jdbcTemplate.update("INSERT INTO ejc_income_claim_records (id, tenant_id, bill_code, bill_state, contract_id, org_id, claim_id, quote_status, is_close, dr) VALUES"
                + " (114601, 1, 'CR-1', 3, 114690, 1, NULL, 0, 0, 0), (114602, 1, 'CR-2', 1, 114690, 1, 114680, 1, 0, 0),"
                + " (114603, 1, 'CR-3', 3, 114690, 1, 114681, 1, 0, 0), (114604, 1, 'CR-4', 0, 114690, 1, NULL, NULL, 0, 0)");
        // The claims of record 114602 have bill_state 3, 1 and 0, with reply_dates from earliest
        // to latest in that order, and distinct amounts, so the asserts show which claim was
        // picked.
        jdbcTemplate.update("INSERT INTO ejc_income_claim (id, tenant_id, claim_record, bill_state, claim_tax_mny, reply_tax_mny, reply_date, dr) VALUES"
                + " (114680, 1, 114602, 3, 80, 60, '2026-01-01', 0), (114682, 1, 114602, 1, 90, 70, '2026-02-01', 0), (114683, 1, 114602, 0, 99, 99, '2026-03-01', 0)");
    }

    @Test
    void saveOrUpdateStoresAnOpenRecordUnderItsCodeAndQueryDetailShowsItsLastPassedClaim() throws Exception {
        // A save without billCode is refused.
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveOrUpdate").content("{\"orgId\":\"1\"}")).andExpect(jsonPath("$.code").value(1));
        // A new record comes back open, isClose 0, and the count below confirms it was stored that
        // way.
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveOrUpdate").content("{\"billCode\":\"CR-9\",\"orgId\":\"1\",\"claimType\":\"2\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.isClose").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_income_claim_records WHERE bill_code = 'CR-9' AND is_close = 0", Integer.class));
        // 90 and 70 come from claim 114682. The later claim with bill_state 0 is passed over, and
        // the earlier one with bill_state 3 (80/60) loses to it.
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/queryDetail?id=114602"))
                .andExpect(jsonPath("$.data.reportAmount").value(90.0)).andExpect(jsonPath("$.data.approvalAmount").value(70.0));
    }

    @Test
    void queryListKeepsTheRecordsOfTheDataTypesAsked() throws Exception {
        // dataType takes a comma list. With 2,4 three of the four records match, CR-1 is left out,
        // and CR-2 shows the same report amount as queryDetail.
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"dataType\":{\"type\":\"eq\",\"value\":\"2,4\"}}}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records[?(@.billCode == 'CR-1')]").isEmpty())
                .andExpect(jsonPath("$.data.records[?(@.billCode == 'CR-2')].reportAmount").value(90.0));
    }

    @Test
    void theReferOffersApprovedRecordsNotQuotedOrQuotedByTheClaim() throws Exception {
        // For contract 114690 and claim 114680, two records are offered. CR-3 is left out because
        // another claim, 114681, quotes it.
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/refClaimRecordsData?pageNumber=1&pageSize=10")
                .param("condition", "{\"contractId\":\"114690\",\"claimId\":\"114680\"}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[?(@.billCode == 'CR-3')]").isEmpty());
    }

    @Test
    void updateCloseStatusTogglesAnUnquotedRecordOnly() throws Exception {
        // Sending isClose=0 for an unquoted record stores 1, so the parameter carries the current
        // state and the call flips it.
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/updateCloseStatus?id=114601&isClose=0")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT is_close FROM ejc_income_claim_records WHERE id = 114601", Integer.class));
        // The same call on 114602, quoted by a claim, answers code 1.
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/updateCloseStatus?id=114602&isClose=0")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void saveImportExcelClaimRecordsStoresTheRowsAndAnEmptyImportIsRefused() throws Exception {
        // An empty list is refused, and a list of two stores both rows.
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveImportExcelClaimRecords").content("[]")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveImportExcelClaimRecords").content("[{\"billCode\":\"IM-1\",\"orgId\":\"1\"},{\"billCode\":\"IM-2\",\"orgId\":\"1\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_income_claim_records WHERE bill_code LIKE 'IM-%'", Integer.class));
    }

    @Test
    void theHookFreesAnApprovedRecordAndKeepsAQuotedOneFromWithdrawal() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (114699, 1, 'INCOME_CLAIM_RECORDS', '变更签证索赔记录', 'claimRecords', 0)");
        // Approving 114604 turns its NULL quote_status into 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=INCOME_CLAIM_RECORDS&billId=114604&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT quote_status FROM ejc_income_claim_records WHERE id = 114604", Integer.class));
        // Abstaining is refused for 114602 because it is quoted.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=INCOME_CLAIM_RECORDS&billId=114602&state=1"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void excelClaimRecordsImportChecksEachRowAgainstItsProjectContractAndMajor() throws Exception {
        // The project org 114650 sits under org 1, which gives the parentOrgName expected below.
        // The pool set, the major type TJ and contract HT-1 are what a valid row must match.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, project_state, dr) VALUES"
                + " (114650, 1, 'P650', '一号项目', 1, 5, 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_project_pool_set (id, tenant_id, name, project_department_id, org_id, dr) VALUES (114650, 1, '一号项目', 114650, 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name) VALUES (114651, 1, 'proincome-claim-records-major-type', 'TJ', '土建')");
        // ON DUPLICATE KEY UPDATE revives the contract with dr 0 if an earlier run left it in
        // place or deleted it.
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, bill_code, contract_name, project_id, dr) VALUES (114652, 1, 'HT-1', '施工合同', 114650, 0)"
                + " ON DUPLICATE KEY UPDATE dr = 0");
        // The header is followed by three rows. CR-21 matches every seeded record, CR-22 names a
        // project that was never seeded, and CR-23 has the amount 1,000, which the import rejects
        // as a format error.
        String[][] rows = {{"单据编号", "标题", "工程名称", "合同编码", "类型", "专业", "日期", "金额", "说明"},
                {"CR-21", "基础变更", "一号项目", "HT-1", "工程签证单", "土建", "2026-03-01", "12.5", "说明"},
                {"CR-22", "屋面", "二号项目", "HT-1", "工程索赔单", "土建", "2026-03-02", "", ""},
                {"CR-23", "屋面", "一号项目", "HT-1", "工程索赔单", "土建", "2026-03-02", "1,000", ""}};
        // Every cell, dates and amounts included, is written as a string, so the import must parse
        // text values.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            org.apache.poi.ss.usermodel.Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // The multipart builder carries the file. merge then brings in what the post helper sets
        // on its request, such as headers, where this builder has set nothing.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/claimRecords/excelClaimRecordsImport")
                .file(new MockMultipartFile("file", "records.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/claimRecords/excelClaimRecordsImport"));
        // CR-22 is at zero-based sheet index 2, so the expected rowIndex 3 fits rows numbered from
        // one. 工程签证单 comes back as claimType 2, and 土建 as the defdoc id 114651.
        mvc(SERVICE).perform(upload).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.successList.length()").value(1))
                .andExpect(jsonPath("$.data.successList[0].contractId").value("114652"))
                .andExpect(jsonPath("$.data.successList[0].claimType").value("2"))
                .andExpect(jsonPath("$.data.successList[0].majorType").value("114651"))
                .andExpect(jsonPath("$.data.successList[0].parentOrgName").value("一公司"))
                .andExpect(jsonPath("$.data.errorList[0].rowIndex").value(3))
                .andExpect(jsonPath("$.data.errorList[1].errorMessage").value("[预估金额]:格式错误;"));
    }
}
