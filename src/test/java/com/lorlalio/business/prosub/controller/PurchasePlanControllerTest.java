/*
 * Integration tests call the purchase-plan HTTP endpoints of the prosub service through MockMvc
 * and check the results directly in the database with jdbcTemplate. Most tests first delete and
 * re-insert the rows they read, using fixed ids, so earlier runs leave no effect on the asserted
 * values. Several tests check how a plan's plan detail use_state moves between 1 and 0 when a plan
 * is saved, refreshed, given an overdue reason or deleted. Word and Excel responses are read back
 * with Apache POI, and their text or cells are checked.
 */
package com.lorlalio.business.prosub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * mvc, post, get and jdbcTemplate are not imported here, so they come from the ServiceTestSupport
 * class hierarchy.
 */
class PurchasePlanControllerTest extends ServiceTestSupport {

    /**
     * Selects which MockMvc instance to use and also serves as the first URL segment, as the
     * hand-built multipart path shows.
     */
    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void saveOrUpdateCodesThePlanByYearAndMonthAndTakesItsPlanDetail() throws Exception {
        // INSERT IGNORE lets this setup run again without failing on the fixed id 13111, and it
        // leaves any existing row as it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, date_format, seq_length, dr)"
                + " VALUES (13111, 1, 'PROSUB_PURCHASE_PLAN', '', 'yyyyMM-', 4, 0)");
        // The whole table is cleared because the bill_code query below has no WHERE clause, and
        // queryForObject needs exactly one row.
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan_detail WHERE id = 13121");
        // The detail starts with use_state 0, so reading 1 afterwards proves that saving a plan
        // that references it marks it as taken.
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail (id, tenant_id, use_state, dr) VALUES (13121, 1, 0, 0)");
        String body = mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/saveOrUpdate").content(
                "{\"billName\":\"模板采购\",\"planDetailId\":13121,\"status\":1,\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String billCode = JSONObject.parseObject(body).getJSONObject("data").getString("billCode");
        // the year's last two digits and the month, then the sequence: 26-12-0001
        assertTrue(billCode.matches("\\d\\d-\\d\\d-\\d{4}"), billCode);
        assertEquals(billCode, jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_prosub_purchase_plan", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT use_state FROM ejc_prosub_plan_detail WHERE id = 13121", Integer.class));
    }

    /**
     * Plan 13141 has status 1 and plan 13142 has status 2, and both details start taken (use_state
     * 1), so the test can compare the handled case with the untouched one.
     */
    @Test
    void refreshStatusMarksPendingPlansOverdueAndReleasesTheirPlanDetails() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan_detail WHERE id IN (13131, 13132)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail (id, tenant_id, use_state, dr) VALUES (13131, 1, 1, 0), (13132, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_purchase_plan (id, tenant_id, plan_detail_id, status, dr) VALUES"
                + " (13141, 1, 13131, 1, 0), (13142, 1, 13132, 2, 0)");
        // The response itself is not checked; the test passes or fails only on the database
        // effects that follow.
        mvc(SERVICE).perform(get(SERVICE, "/purchasePlan/refreshStatus"));
        // The status 1 plan moves to 3, while the status 2 plan below stays at 2 and keeps its
        // detail at use_state 1.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13141", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13142", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT use_state FROM ejc_prosub_plan_detail WHERE id = 13131", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT use_state FROM ejc_prosub_plan_detail WHERE id = 13132", Integer.class));
    }

    @Test
    void updateStatusSetsUpTheProjectsAndAnOverduePlanTakesItsReasonAndFreesItsDetail() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan_detail WHERE id = 13151");
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail (id, tenant_id, use_state, dr) VALUES (13151, 1, 1, 0)");
        // Plan 13161 has no detail and status 1, so it is used for updateStatus; plan 13162
        // already has status 3 and holds detail 13151.
        jdbcTemplate.update("INSERT INTO ejc_prosub_purchase_plan (id, tenant_id, plan_detail_id, status, dr) VALUES"
                + " (13161, 1, NULL, 1, 0), (13162, 1, 13151, 3, 0)");
        // The body is a JSON array of plans identified by id, and it moves plan 13161 from status
        // 1 to status 2.
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/updateStatus").content("[{\"id\":13161}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13161", Integer.class));

        // A request with no overdueReason is rejected with code 1 and this message, so the detail
        // should stay taken at this point.
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/giveOverdueReason").content("{\"id\":13162}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("逾期原因不能为空"));
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/giveOverdueReason").content("{\"id\":13162,\"overdueReason\":\"图纸未到\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("图纸未到", jdbcTemplate.queryForObject("SELECT overdue_reason FROM ejc_prosub_purchase_plan WHERE id = 13162", String.class));
        // The detail is released only by the second request, the one that carries a reason.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT use_state FROM ejc_prosub_plan_detail WHERE id = 13151", Integer.class));
    }

    @Test
    void exportWordFillsTheCoverWithThePlanAndItsDefdocNames() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE id = 13171");
        // The plan stores this row's id (13171) in purchase_mode, and the cover must show the name
        // 公开招标, not the id.
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES (13171, 1, 'prosub_plan_purchase_way', '01', '公开招标', 0)");
        // start_time includes a time of day, but the cover is expected to show only the date,
        // 2026-12-01.
        jdbcTemplate.update("INSERT INTO ejc_prosub_purchase_plan (id, tenant_id, bill_code, bill_name, purchase_mode, start_time, status, dr)"
                + " VALUES (13172, 1, '26-12-0009', '塔吊租赁', 13171, '2026-12-01 00:00:00', 1, 0)");
        byte[] docx = mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/exportWord?id=13172"))
                .andReturn().getResponse().getContentAsByteArray();
        // The extractor joins all paragraph text into one string, so each check is a substring
        // match that includes the full-width colon.
        try (XWPFWordExtractor text = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(docx)))) {
            String cover = text.getText();
            assertTrue(cover.contains("计划名称：塔吊租赁"), cover);
            assertTrue(cover.contains("采购方式：公开招标"), cover);
            assertTrue(cover.contains("开始时间：2026-12-01"), cover);
        }
    }

    @Test
    void queryListAndExcelExportShowThePlansUnderTheCallersOrgsAndDeleteFreesTheDetail() throws Exception {
        // Org 1 is the org the caller's list is expected to cover; plan 13195 sits under org 99
        // and must not appear, which is why total is 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan_detail WHERE id = 13191");
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail (id, tenant_id, use_state, dr) VALUES (13191, 1, 1, 0)");
        // Removing every row for both def_codes leaves exactly one name per code, so the looked-up
        // names are predictable.
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE def_code IN ('prosub_plan_purchase_way', 'purchasing_plan_purchase_Category')");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES"
                + " (13192, 1, 'prosub_plan_purchase_way', '01', '公开招标', 0), (13193, 1, 'purchasing_plan_purchase_Category', '01', '劳务', 0)");
        // budget_amount 1250000 for plan 13194 becomes 125.0 in the export, because 1250000 /
        // 10000 = 125.
        jdbcTemplate.update("INSERT INTO ejc_prosub_purchase_plan (id, tenant_id, bill_code, org_id, parent_org_id, plan_detail_id, purchase_mode,"
                + " purchase_category, budget_amount, status, dr) VALUES (13194, 1, '26-12-0011', 1, 1, 13191, 13192, 13193, 1250000, 1, 0),"
                + " (13195, 1, '26-12-0012', 99, 99, NULL, NULL, NULL, NULL, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("26-12-0011"));
        // An empty filter {} still gives plan 13194 alone in row 1, after the header row 0.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = workbook.getSheetAt(0);
            // Column 0 holds the bill code, column 3 the purchase category name and column 4 the
            // purchase mode name.
            assertEquals("26-12-0011", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("劳务", sheet.getRow(1).getCell(3).getStringCellValue());
            assertEquals("公开招标", sheet.getRow(1).getCell(4).getStringCellValue());
            // the budget in ten thousands
            assertEquals(125.0, sheet.getRow(1).getCell(5).getNumericCellValue());
        }
        // Delete is soft: the row stays with dr set to 1, and its detail 13191 drops back to
        // use_state 0.
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/delete").content("[{\"id\":13194}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_purchase_plan WHERE id = 13194", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT use_state FROM ejc_prosub_plan_detail WHERE id = 13191", Integer.class));
    }

    @Test
    void excelPurchasePlanImportReadsEachColumnFromItsOwnCell() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id = 13231");
        // A project org (org_type 4) under parent org 1, so the import can resolve the name 三号项目
        // to id 13231 and the parent name 一公司.
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, project_state, dr)"
                + " VALUES (13231, 1, 'P13231', '三号项目', 1, 4, 1, 0)");
        // The import looks names up under the def_codes purchase_mode and valuation_mode, which
        // differ from the codes the export test uses.
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE def_code IN ('purchase_mode', 'valuation_mode')");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES"
                + " (13232, 1, 'purchase_mode', '01', '询价', 0), (13233, 1, 'valuation_mode', '01', '单价', 0)");
        // Row 0 is the header. Row 1 is valid. Row 2 has an empty plan name and 也许 in the 是否集采
        // column, so it should land in errorList with rowIndex 3, because sheet row 2 is reported
        // counting from 1.
        String[][] rows = {
                {"计划编码", "计划名称", "项目名称", "采购方式", "计价方式", "申请日期", "是否紧急", "经办人", "经办部门", "是否集采", "备注"},
                {"JH-1", "钢管租赁", "三号项目", "询价", "单价", "2026-12-03", "是", "", "", "否", "二季度用"},
                {"JH-2", "", "", "询价", "单价", "2026-12-04", "否", "", "", "也许", ""}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The workbook is written to the byte stream inside the try block, before close, so out
        // holds a complete xlsx file.
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // The multipart part must be named file; merge then pulls in the settings of the request
        // that post builds for the same path.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/purchasePlan/excelPurchasePlanImport")
                .file(new MockMultipartFile("file", "plans.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/purchasePlan/excelPurchasePlanImport"));
        // The values 是 and 否 come back as 1 and 0, and errorMessage joins each problem with a
        // trailing semicolon.
        mvc(SERVICE).perform(upload).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.successList.length()").value(1))
                .andExpect(jsonPath("$.data.successList[0].projectId").value(13231))
                .andExpect(jsonPath("$.data.successList[0].orgId").value(13231))
                .andExpect(jsonPath("$.data.successList[0].parentOrgName").value("一公司"))
                .andExpect(jsonPath("$.data.successList[0].purchaseMode").value(13232))
                .andExpect(jsonPath("$.data.successList[0].isEmergency").value("1"))
                .andExpect(jsonPath("$.data.successList[0].isPurchase").value("0"))
                .andExpect(jsonPath("$.data.successList[0].remark").value("二季度用"))
                .andExpect(jsonPath("$.data.errorList[0].rowIndex").value(3))
                .andExpect(jsonPath("$.data.errorList[0].errorMessage").value("[计划名称]为空;[是否集采]也许:格式错误;"));
    }

    @Test
    void exportSingleListsTheApprovalsOfThePlansLastProcess() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        jdbcTemplate.update("INSERT INTO ejc_prosub_purchase_plan (id, tenant_id, bill_code, bill_name, status, dr)"
                + " VALUES (13241, 1, '26-12-0021', '防水材料', 1, 0)");
        // Tasks are deleted before their process so that no task refers to a removed process id.
        jdbcTemplate.update("DELETE FROM ejc_bpm_task WHERE process_id = 13242");
        jdbcTemplate.update("DELETE FROM ejc_bpm_process WHERE id = 13242");
        // The process is tied to plan 13241 through bill_id and bill_type_code, and its state is
        // end, so it counts as the plan's last process.
        jdbcTemplate.update("INSERT INTO ejc_bpm_process (id, tenant_id, bill_id, bill_type_code, start_user_id, state, start_time, dr)"
                + " VALUES (13242, 1, 13241, 'PROSUB_PURCHASE_PLAN', 1, 'end', '2026-12-01 09:00:00', 0)");
        // A single finished task whose node name, assignee and opinion must all appear in the
        // exported approval list.
        jdbcTemplate.update("INSERT INTO ejc_bpm_task (id, tenant_id, process_id, name, node_sort, assignee_name, state, outcome, opinion,"
                + " start_time, end_time, dr) VALUES (13243, 1, 13242, '项目经理', 1, '王五', 'done', '同意', '可以采购',"
                + " '2026-12-01 09:00:00', '2026-12-01 10:00:00', 0)");
        byte[] docx = mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/exportSingle?id=13241"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XWPFWordExtractor text = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(docx)))) {
            String sheet = text.getText();
            assertTrue(sheet.contains("计划名称：防水材料"), sheet);
            assertTrue(sheet.contains("项目经理") && sheet.contains("王五") && sheet.contains("可以采购"), sheet);
        }
    }

    @Test
    void importedPlansAreSavedAndFoundByDetailAndReferenceAndTheTemplateIsServed() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        // Each row has the shape of an import successList entry, including rowIndex and an empty
        // errorMessage.
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/saveImportExcelPurchasePlan").content(
                "[{\"billCode\":\"JH-31\",\"billName\":\"钢筋\",\"isPurchase\":\"1\",\"rowIndex\":2,\"errorMessage\":\"\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The service generates the id, so the test finds it through the bill code it supplied.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_prosub_purchase_plan WHERE bill_code = 'JH-31'", Long.class);
        mvc(SERVICE).perform(get(SERVICE, "/purchasePlan/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.billName").value("钢筋")).andExpect(jsonPath("$.data.isPurchase").value("1"));
        // This endpoint pages with pageNumber and takes its filter as a JSON string in the
        // searchObject parameter, unlike queryList's JSON body.
        mvc(SERVICE).perform(get(SERVICE, "/purchasePlan/refPurchasePlanData?pageNumber=1&pageSize=10")
                .param("searchObject", "{\"billCode\":\"JH-31\"}"))
                .andExpect(jsonPath("$.data.total").value(1));
        byte[] template = mvc(SERVICE).perform(get(SERVICE, "/purchasePlan/downloadPurchasePlan"))
                .andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(template))) {
            // The template's tenth header, at index 9, matches the column order the import test
            // builds by hand.
            assertEquals("是否集采", workbook.getSheetAt(0).getRow(0).getCell(9).getStringCellValue());
        }
    }
}
