/*
 * Exercises the person-recognition, stop-apply, tracked-project-row and enrollment-reminder
 * endpoints of ejc-probid-web through MockMvc, then checks the rows they leave or the JSON and
 * Excel they return. The seed clears the module's tables and inserts pairs of rows, one under org
 * 1 and one under org 99. With those pairs, list and export calls can be checked to keep only one
 * org's rows while reference queries page over the whole tenant. Org and bill code rule rows go in
 * with INSERT IGNORE and survive between tests, while data rows are deleted and re-inserted each
 * time. exportedFirstColumn reads back the workbook an export endpoint writes.
 */
package com.lorlalio.business.bid.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The person recognition, stop applies, tracked projects' rows and the bid opening reminder of the bid module.
 */
class BidControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-probid-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves an existing org or rule row untouched, so the seed can run before
        // every test without key conflicts.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (34004, 1, 'Invoice_Open_Apply_Code', 'KT', 4, 0), (34012, 1, 'BID_STOP_APPLY', 'TZ', 4, 0)");
        // Every table the endpoints below read is emptied first, so expected counts such as total
        // 1 or total 2 see only the rows seeded here.
        for (String table : new String[] {"ejc_bid_person_ai", "ejc_bid_stop_apply", "ejc_bid_track_project_zi", "ejc_bid_record",
                "ejc_bid_info_track", "ejc_bid_enroll", "ejc_certificate_detail", "t_sjy_gwjcda"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // 35001 belongs to uploader 1 in org 1 and 35002 to uploader 2 in org 99; the
        // caller-scoped queries below are expected to see only the first.
        jdbcTemplate.update("INSERT INTO ejc_bid_person_ai (id, tenant_id, ry_name, gw, upload_user_id, org_id, dr) VALUES"
                + " (35001, 1, '张三', '项目经理', 1, 1, 0), (35002, 1, '李四', '安全员', 2, 99, 0)");
        // Apply 35101 (org 1, state 0) points at tracked project GZ-1 and 35102 (org 99, state 3)
        // at GZ-2; their create times differ by one day.
        jdbcTemplate.update("INSERT INTO ejc_bid_stop_apply (id, tenant_id, bill_code, bill_state, org_id, engineering_code, engineering_name,"
                + " create_time, dr) VALUES (35101, 1, 'TZ-1', 0, 1, 'GZ-1', '一号楼', '2026-01-01', 0), (35102, 1, 'TZ-2', 3, 99, 'GZ-2', '二号楼', '2026-01-02', 0)");
        jdbcTemplate.update("INSERT INTO ejc_bid_info_track (id, tenant_id, bill_code, engineering_name, is_stop, dr) VALUES (35201, 1, 'GZ-1', '一号楼', 0, 0)");
        // One bid record per engineering code, so the detail of apply 35101 can pick up exactly
        // the GZ-1 record.
        jdbcTemplate.update("INSERT INTO ejc_bid_record (id, tenant_id, bill_id, engineering_code, stage, stage_name, create_time, dr) VALUES"
                + " (35301, 1, 35401, 'GZ-1', 3, '投标部署', '2026-01-01', 0), (35302, 1, 35402, 'GZ-2', 3, '投标部署', '2026-01-01', 0)");
        // Rows KT-1 and KT-2 hang off different parent ids and orgs; the reference query below
        // filters by parent, the export by org.
        jdbcTemplate.update("INSERT INTO ejc_bid_track_project_zi (id, tenant_id, bill_code, zhu_id, org_id, dr) VALUES"
                + " (35501, 1, 'KT-1', 35601, 1, 0), (35502, 1, 'KT-2', 35602, 99, 0)");
    }

    @Test
    void personAiSaveOrUpdateGivesANewRecordItsCode() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/personAi/saveOrUpdate").content("{\"ryName\":\"王五\",\"gw\":\"施工员\"}"))
                .andExpect(jsonPath("$.data.billCode").exists());
        // The saved row must carry a non-null bill_code, so a code is generated on save rather
        // than taken from the body.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_bid_person_ai WHERE ry_name = '王五' AND bill_code IS NOT NULL", Integer.class));
    }

    @Test
    void personAiQueryDetailAnswersTheRecord() throws Exception {
        // 35002 sits in org 99 yet is still returned, so queryDetail looks up by id alone.
        mvc(SERVICE).perform(get(SERVICE, "/personAi/queryDetail").param("id", "35002")).andExpect(jsonPath("$.data.ryName").value("李四"));
    }

    @Test
    void personAiDeleteMarksTheRecordsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/personAi/delete").content("[{\"id\":35001}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_bid_person_ai WHERE id = 35001", Integer.class));
    }

    @Test
    void personAiQueryListAnswersTheCallersUploads() throws Exception {
        // Total 1 with the first record named for 35001 shows the list keeps 35001 and drops
        // 35002, which has a different uploader and org.
        mvc(SERVICE).perform(post(SERVICE, "/personAi/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].ryName").value("张三"));
    }

    @Test
    void personAiExcelExportWritesTheCallersOrgsRecords() throws Exception {
        assertEquals(Arrays.asList("张三"), exportedFirstColumn("/personAi/excelExport"));
    }

    @Test
    void personAiRefDataPagesTheTenantsRecords() throws Exception {
        // Total 2 shows the reference query counts both rows regardless of uploader or org.
        mvc(SERVICE).perform(get(SERVICE, "/personAi/refPersonAiData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void uploadFileToAiStoresThePersonsTheModelReadsWithTheirCertificatesAndPosts() throws Exception {
        // The row under agent id qianfan holds the recognised text the endpoint reads: a JSON
        // array inside a markdown json code fence, with the second entry's userName left empty.
        jdbcTemplate.update("DELETE FROM ejc_ai_agent_knowledge WHERE agent_id = 'qianfan'");
        jdbcTemplate.update("INSERT INTO ejc_ai_agent_knowledge (id, tenant_id, agent_id, content, dr) VALUES (35701, 1, 'qianfan', ?, 0)",
                "```json\n[{\"userName\":\"赵六\",\"postName\":\"项目负责人\",\"certificateName\":\"一级建造师\"},"
                        + "{\"userName\":\"\",\"postName\":\"专职安全员\",\"certificateName\":\"安全员证\"}]\n```");
        // User 900 has two certificates; the matched person is expected to list both,
        // comma-joined, not only the one named in the recognised text.
        jdbcTemplate.update("INSERT INTO ejc_certificate_detail (id, tenant_id, user_id, user_name, user_code, id_card, certificate_name, dr) VALUES"
                + " (35801, 1, 900, '赵六', 'zl', '410101', '一级建造师', 0), (35802, 1, 900, '赵六', 'zl', '410101', '安全B证', 0)");
        // Post rows 35901 and 35902; the post names in the recognised text differ from these, yet
        // the expected rows carry these names and ids.
        jdbcTemplate.update("INSERT INTO t_sjy_gwjcda (id, tenant_id, gwmc_name, dr) VALUES (35901, 1, '项目经理', 0), (35902, 1, '安全员', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/personAi/uploadFileToAi").param("imageUrl", "http://files/list.png").param("fileId", "36001"))
                .andExpect(jsonPath("$.msg").value("识别完成！"));
        // CONCAT_WS joins with '/' and skips NULL columns, so the expected string reads ry_id 900,
        // is_match 1, the post and its id, both certificates, the user code and the id card.
        assertEquals("900/1/项目经理/35901/一级建造师,安全B证/zl/410101", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', ry_id, is_match, gw, gw_id,"
                + " ssdw, operator_name, constructor_id_card) FROM ejc_bid_person_ai WHERE file_id = 36001 AND ry_name = '赵六'", String.class));
        // The entry with an empty name matches no certificate holder: is_match is 0 and its
        // certificate name lands in remark instead.
        assertEquals("0/安全员/35902/安全员证", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', is_match, gw, gw_id, remark)"
                + " FROM ejc_bid_person_ai WHERE file_id = 36001 AND ry_name = ''", String.class));
    }

    @Test
    void stopApplySaveOrUpdateGivesANewApplyItsCode() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/stopApply/saveOrUpdate").content("{\"engineeringCode\":\"GZ-3\",\"orgId\":1}"))
                .andExpect(jsonPath("$.data.billCode").exists());
        // The new code must start with the TZ prefix of the BID_STOP_APPLY rule seeded above.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_bid_stop_apply WHERE engineering_code = 'GZ-3' AND bill_code LIKE 'TZ%'", Integer.class));
    }

    @Test
    void stopApplyQueryDetailAnswersTheApplyWithItsProjectsRecords() throws Exception {
        // Exactly one record comes back, the GZ-1 one, so records are picked by the apply's
        // engineering code.
        mvc(SERVICE).perform(get(SERVICE, "/stopApply/queryDetail").param("id", "35101"))
                .andExpect(jsonPath("$.data.billCode").value("TZ-1")).andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].stageName").value("投标部署"));
    }

    @Test
    void stopApplyDeleteMarksTheAppliesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/stopApply/delete").content("[{\"id\":35102}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_bid_stop_apply WHERE id = 35102", Integer.class));
    }

    @Test
    void stopApplyQueryListAnswersTheAppliesOfTheOrgAskedAndBelow() throws Exception {
        // The body names no org, yet the list keeps only TZ-1, the org 1 apply, and leaves out the
        // org 99 one.
        mvc(SERVICE).perform(post(SERVICE, "/stopApply/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("TZ-1"));
    }

    @Test
    void stopApplyExcelExportWritesTheAppliesWithTheirStateNames() throws Exception {
        // Moves 35102 into org 1 so the export holds both applies; the first row under the header
        // is expected to be TZ-2, with the state name for bill_state 3 in column 5.
        jdbcTemplate.update("UPDATE ejc_bid_stop_apply SET org_id = 1 WHERE id = 35102");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/stopApply/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals("TZ-2/审批通过", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue() + "/"
                    + workbook.getSheetAt(0).getRow(1).getCell(5).getStringCellValue());
        }
    }

    @Test
    void stopApplyRefDataPagesTheTenantsApplies() throws Exception {
        // pageSize 1 returns one record while total still counts both applies across orgs.
        mvc(SERVICE).perform(get(SERVICE, "/stopApply/refStopApplyData").param("pageNumber", "1").param("pageSize", "1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void stopApprovalStopsTheTrackedProject() throws Exception {
        // No response is checked; the effect is read from the tracked project whose bill_code
        // equals the apply's engineering_code GZ-1.
        mvc(SERVICE).perform(get(SERVICE, "/stopApply/stopApproval").param("id", "35101"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT is_stop FROM ejc_bid_info_track WHERE id = 35201", Integer.class));
    }

    @Test
    void trackProjectZiSaveOrUpdateGivesANewRowItsCodeAndMaker() throws Exception {
        // The maker's name is filled in on save; tester is the name expected in create_user_name.
        mvc(SERVICE).perform(post(SERVICE, "/trackProjectZi/saveOrUpdate").content("{\"zhuId\":35603,\"orgId\":1}"))
                .andExpect(jsonPath("$.data.billCode").exists());
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_name FROM ejc_bid_track_project_zi WHERE zhu_id = 35603", String.class));
    }

    @Test
    void trackProjectZiQueryDetailAnswersTheRow() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/trackProjectZi/queryDetail").param("id", "35501")).andExpect(jsonPath("$.data.zhuId").value(35601));
    }

    @Test
    void trackProjectZiDeleteMarksTheRowsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/trackProjectZi/delete").content("[{\"id\":35501}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_bid_track_project_zi WHERE id = 35501", Integer.class));
    }

    @Test
    void trackProjectZiQueryListPagesTheTenantsRows() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/trackProjectZi/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void trackProjectZiExcelExportWritesTheCallersOrgsRows() throws Exception {
        assertEquals(Arrays.asList("KT-1"), exportedFirstColumn("/trackProjectZi/excelExport"));
    }

    @Test
    void trackProjectZiRefDataAnswersTheRowsOfTheTrackedProjectAndRefusesWithoutOne() throws Exception {
        // With trackProjectId 35602 in the JSON condition only KT-2 matches; without a condition
        // the call answers success false instead of returning every row.
        mvc(SERVICE).perform(get(SERVICE, "/trackProjectZi/refTrackProjectZiData").param("pageNumber", "1").param("pageSize", "10")
                .param("condition", "{\"trackProjectId\":35602}")).andExpect(jsonPath("$.data.records[0].billCode").value("KT-2"))
                .andExpect(jsonPath("$.data.total").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/trackProjectZi/refTrackProjectZiData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void overdueRemindsTheFollowPersonOfEnrollmentsThreeFiveOrSevenDaysBeforeTheBidOpening() throws Exception {
        // Dates are built from today so the 3, 5 and 7 day gaps hold whenever the test runs.
        LocalDate today = LocalDate.now();
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id IN ('3501', '3502', '3503', '3504')");
        // Enrollments 3, 5, 4 and 7 days out; the 3 day one also carries a 9:30 time of day and is
        // still expected to match.
        jdbcTemplate.update("INSERT INTO ejc_bid_enroll (id, tenant_id, bill_code, bidding_date, follow_person, dr) VALUES"
                + " (36101, 1, 'BM-3', ?, 3501, 0), (36102, 1, 'BM-5', ?, 3502, 0), (36103, 1, 'BM-4', ?, 3503, 0), (36104, 1, 'BM-7', ?, 3504, 0)",
                today.plusDays(3).atTime(9, 30).toString(), today.plusDays(5).toString(), today.plusDays(4).toString(), today.plusDays(7).toString());
        mvc(SERVICE).perform(post(SERVICE, "/enrollOverdueWarn/overdue")).andExpect(jsonPath("$.code").value(0));
        // Only the 3, 5 and 7 day enrollments get a message, each sent to its follow person;
        // receiver 3503, four days out, gets none, and ORDER BY receiver_id fixes the list order.
        assertEquals(Arrays.asList("3501:投标报名单BM-3距开标还有3天，请及时跟进。", "3502:投标报名单BM-5距开标还有5天，请及时跟进。",
                "3504:投标报名单BM-7距开标还有7天，请及时跟进。"), jdbcTemplate.queryForList("SELECT CONCAT(receiver_id, ':', content)"
                + " FROM ejc_message_push WHERE receiver_id IN ('3501', '3502', '3503', '3504') ORDER BY receiver_id", String.class));
    }

    /**
     * Posts an empty filter to an export endpoint and returns column 0 of each row after the
     * header; getLastRowNum is a 0-based index, so the loop runs up to it inclusive and a
     * header-only sheet gives an empty list.
     */
    private List<String> exportedFirstColumn(String uri) throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, uri).content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            List<String> cells = new ArrayList<>();
            for (int i = 1; i <= workbook.getSheetAt(0).getLastRowNum(); i++) {
                cells.add(workbook.getSheetAt(0).getRow(i).getCell(0).getStringCellValue());
            }
            return cells;
        }
    }
}
