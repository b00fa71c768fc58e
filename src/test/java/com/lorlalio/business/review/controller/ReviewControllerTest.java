/*
 * Tests the bid service's bid-file review bills. Before each test it ensures org 1 and the
 * PROBID_REVIEW code rule exist, and empties the review table and its two child tables. It then
 * seeds three approved bills, two under bid unit 1 and one under 99, with one content row for the
 * first. The tests cover saving a new bill with its child lists and refusing a second unfinished
 * bill for the same project. They also cover detail, a searched list, export, soft delete, and a
 * print mapping that spreads each review group's answer into its own keys.
 */
package com.lorlalio.business.review.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReviewControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-probid-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps existing rows. Only org 1 is seeded, and the list and export tests
        // expect bill 27613 of unit 99 to be left out.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (27003, 1, 'PROBID_REVIEW', 'TBPS', 4, 0)");
        // The parent and both child tables are emptied so counts and the first-record checks see
        // only seeded rows.
        for (String table : new String[]{"ejc_probid_bid_file_review", "ejc_probid_bid_file_review_sub_content_manage",
                "ejc_probid_bid_file_review_sub_fund"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // All three bills are in bill_state 3. 27611 and 27613 share the project name 一号楼 but
        // differ in bid unit.
        jdbcTemplate.update("INSERT INTO ejc_probid_bid_file_review (id, tenant_id, bill_code, bill_state, project_id, project_name,"
                + " bid_unit_id, employee_name, dr) VALUES (27611, 1, 'TBPS-1', 3, 27601, '一号楼', 1, '张三', 0),"
                + " (27612, 1, 'TBPS-2', 3, 27602, '二号楼', 1, '李四', 0), (27613, 1, 'TBPS-3', 3, 27603, '一号楼', 99, '王五', 0)");
        jdbcTemplate.update("INSERT INTO ejc_probid_bid_file_review_sub_content_manage (id, tenant_id, manage_review_content,"
                + " manage_review_result, bid_file_review_id, dr) VALUES (27621, 1, '是否投标？', '1', 27611, 0)");
    }

    @Test
    void saveOrUpdateCodesTheNewBillAndStoresItsReviewRowsButRefusesASecondUneffectiveBillOfTheProject() throws Exception {
        // Project 27604 has no seeded bill. The body carries one content row with result "0" and
        // one fund row.
        String first = "{\"projectId\":\"27604\",\"projectName\":\"四号楼\",\"bidUnitId\":\"1\","
                + "\"reviewContentManageList\":[{\"manageReviewContent\":\"是否投标？\",\"manageReviewResult\":\"0\"}],"
                + "\"reviewFundList\":[{\"sourceCapitalName\":\"自有资金\",\"scale\":60}]}";
        // billName is filled in by the service, since the body does not send it.
        String body = mvc(SERVICE).perform(post(SERVICE, "/review/saveOrUpdate").content(first))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billName").value("投标文件评审"))
                .andReturn().getResponse().getContentAsString();
        // Reading into a String expects the response to hold the id as a JSON string.
        String id = JsonPath.read(body, "$.data.id");
        // The new bill code carries the TBPS prefix of the rule seeded above.
        assertEquals(true, jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_probid_bid_file_review WHERE id = ?", String.class, id)
                .startsWith("TBPS"));
        assertEquals("0", jdbcTemplate.queryForObject("SELECT manage_review_result FROM ejc_probid_bid_file_review_sub_content_manage"
                + " WHERE bid_file_review_id = ?", String.class, id));
        assertEquals("自有资金", jdbcTemplate.queryForObject("SELECT source_capital_name FROM ejc_probid_bid_file_review_sub_fund"
                + " WHERE bid_file_review_id = ?", String.class, id));

        // A second save for the same project without an id is refused, because the first bill is
        // still not effective.
        mvc(SERVICE).perform(post(SERVICE, "/review/saveOrUpdate").content("{\"projectId\":\"27604\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前项目已存在未生效的单据！"));
        // Only the first bill exists for project 27604 after the refusal.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_probid_bid_file_review WHERE project_id = 27604", Integer.class));
    }

    @Test
    void queryDetailAnswersTheBillWithItsReviewRows() throws Exception {
        // The detail answer includes the content rows seeded for 27611.
        mvc(SERVICE).perform(get(SERVICE, "/review/queryDetail?id=27611"))
                .andExpect(jsonPath("$.data.billCode").value("TBPS-1"))
                .andExpect(jsonPath("$.data.reviewContentManageList[0].manageReviewResult").value("1"));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersBidUnitsMatchingTheSearchText() throws Exception {
        // 一号楼 matches 27611 and 27613 by project name, but only 27611 belongs to bid unit 1, so
        // the total is 1.
        mvc(SERVICE).perform(post(SERVICE, "/review/queryList").content("{\"searchText\":\"一号楼\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("TBPS-1"));
    }

    @Test
    void excelExportWritesEveryBillOfTheCallersBidUnits() throws Exception {
        // pageSize 1 is sent, yet the export holds both of unit 1's bills.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/review/excelExport").content("{\"pageIndex\":1,\"pageSize\":1}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // The header is at row 0 and the bills are at rows 1 and 2, so the last row number is
            // 2.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            // Column 4 shows bill state 3 as the text 审批通过.
            assertEquals("审批通过", workbook.getSheetAt(0).getRow(1).getCell(4).getStringCellValue());
        }
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        // delete takes an array of objects carrying string ids.
        mvc(SERVICE).perform(post(SERVICE, "/review/delete").content("[{\"id\":\"27612\"}]")).andExpect(jsonPath("$.code").value(0));
        // dr 1 marks the bill deleted while keeping the row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_probid_bid_file_review WHERE id = 27612", Integer.class));
    }

    @Test
    void handlePrintDetailWritesEachGroupsAnswersUnderItsOwnKeys() throws Exception {
        // Each entry holds the key suffix, the key prefix, the question text and the result. The
        // assertions expect a result of "0" to print as 否, "1" as 是 and an empty result as an
        // empty string.
        String[][] groups = {{"Manage", "manage", "是否投标？", "0"}, {"Technology", "technology", "是否投标？", "1"},
                {"Budget", "budget", "投标报价是否能够接受？", ""}, {"Finance", "finance", "是否投标？", "1"},
                {"Direct", "direct", "是否同意上述条款内容？", "0"}, {"Business", "business", "是否投标？", "1"},
                {"Deputy", "deputy", "是否投标？", "0"}, {"Gm", "gm", "是否投标？", "1"}};
        // The builder is left open and each group is appended to it.
        StringBuilder review = new StringBuilder("{\"billCode\":\"TBPS-1\"");
        for (String[] g : groups) {
            // Each group's value is a JSON string holding a one-element array, so its quotes are
            // escaped twice, and \\\" in Java becomes \" in the body. For Manage this gives
            // "ReviewContentManage":"[{\"manageReviewContent\":\"是否投标？\",\"manageReviewResult\":\"0\"}]".
            review.append(",\"ReviewContent").append(g[0]).append("\":\"[{\\\"").append(g[1]).append("ReviewContent\\\":\\\"").append(g[2])
                    .append("\\\",\\\"").append(g[1]).append("ReviewResult\\\":\\\"").append(g[3]).append("\\\"}]\"");
        }
        // The final }}} closes the Review object, detailJson and the body.
        mvc(SERVICE).perform(post(SERVICE, "/review/handlePrintDetail").content("{\"detailJson\":{\"Review\":" + review + "}}}"))
                .andExpect(jsonPath("$.data.Review.billCode").value("TBPS-1"))
                .andExpect(jsonPath("$.data.Review.manageReviewContentFour").value("否"))
                .andExpect(jsonPath("$.data.Review.technologyReviewContentFive").value("是"))
                .andExpect(jsonPath("$.data.Review.budgetReviewContentTwo").value(""))
                .andExpect(jsonPath("$.data.Review.directReviewContentTwo").value("否"))
                .andExpect(jsonPath("$.data.Review.businessReviewContentThree").value("是"))
                .andExpect(jsonPath("$.data.Review.deputyReviewContentOne").value("否"))
                .andExpect(jsonPath("$.data.Review.gmReviewContentOne").value("是"));
        // a bill not yet reviewed by every group prints with the groups it has
        mvc(SERVICE).perform(post(SERVICE, "/review/handlePrintDetail").content("{\"detailJson\":{\"Review\":{\"billCode\":\"TBPS-1\"}}}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.Review.billCode").value("TBPS-1"));
        // An empty body still succeeds, with no data in the answer.
        mvc(SERVICE).perform(post(SERVICE, "/review/handlePrintDetail").content("{}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").doesNotExist());
    }
}
