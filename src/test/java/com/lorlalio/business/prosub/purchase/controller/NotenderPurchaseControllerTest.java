/*
 * Drives the no-tender purchase endpoints through MockMvc and checks the resulting rows directly
 * with jdbcTemplate. Each test clears the purchase table and seeds only what its endpoint reads:
 * org 1, a bill-code rule, defdoc entries for purchase mode and contract way, or a project org.
 * Rows shared across tests use INSERT IGNORE, while fixed ids that must hold exact values are
 * deleted and reinserted. The flows covered are coded saving, import of JSON rows and of an
 * uploaded spreadsheet, export, reference paging, detail, template download and soft delete.
 */
package com.lorlalio.business.prosub.purchase.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class NotenderPurchaseControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void saveOrUpdateCodesTheNewBillAndQueryListFindsItInTheCallersOrg() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The assertion that the returned code starts with FZB depends on this rule row for
        // PROSUB_NOTENDER_PURCHASE.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (13101, 1, 'PROSUB_NOTENDER_PURCHASE', 'FZB', 4, 0)");
        // Emptying the table makes the unfiltered queryForMap below match exactly one row;
        // queryForMap fails on zero or several rows.
        jdbcTemplate.update("DELETE FROM ejc_prosub_notender_purchase");
        String body = mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/saveOrUpdate").content(
                "{\"billName\":\"钢筋加工采购\",\"orgId\":1,\"projectName\":\"一号楼\",\"cost\":1500.5,\"specialProcure\":0}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String billCode = JSONObject.parseObject(body).getJSONObject("data").getString("billCode");
        // The posted body carries no tenant, yet the row is expected to have tenant_id 1, and its
        // bill_code must equal the code returned in the response.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT bill_code, bill_name, cost, tenant_id FROM ejc_prosub_notender_purchase");
        assertEquals(billCode, row.get("bill_code"));
        assertEquals("FZB", billCode.substring(0, 3));
        assertEquals("钢筋加工采购", row.get("bill_name"));
        assertEquals(1L, ((Number) row.get("tenant_id")).longValue());

        // queryList with no filter params finds the single bill, so total is 1 and the first
        // record carries the generated code.
        mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value(billCode));
    }

    @Test
    void importedRowsAreSavedAndExportedWithTheirDefdocNamesThenDeleted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_notender_purchase");
        // Removing the existing entries for both def codes before inserting leaves 13201 and 13202
        // as the only entries under them, so the export's name lookups have one answer each.
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE def_code IN ('purchase_mode', 'notender_purchase_contract_way')");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES"
                + " (13201, 1, 'purchase_mode', '01', '询价', 0), (13202, 1, 'notender_purchase_contract_way', '01', '包工包料', 0)");
        // The deptId header value 13203 is expected to end up as department_id, and the row to get
        // bill_state 0 and user code tester, although the posted JSON carries none of these.
        mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/saveImportExcelPurchaseFileItem").header("deptId", 13203)
                .content("[{\"billCode\":\"FZB-7\",\"billName\":\"脚手架\",\"orgId\":1,\"purchaseWay\":13201,"
                        + "\"contractWay\":13202,\"specialProcure\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT id, department_id, bill_state, create_user_code FROM ejc_prosub_notender_purchase WHERE bill_code = 'FZB-7'");
        assertEquals(13203L, ((Number) row.get("department_id")).longValue());
        assertEquals(0, ((Number) row.get("bill_state")).intValue());
        assertEquals("tester", row.get("create_user_code"));

        // Exports all bills for an empty query body; row 0 of the sheet is the header.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("FZB-7", sheet.getRow(1).getCell(1).getStringCellValue());
            // Cells 6 and 7 show the defdoc names for the stored ids 13201 and 13202, and cell 9
            // renders specialProcure 1 as 是, so the export turns ids and flags into display text.
            assertEquals("询价", sheet.getRow(1).getCell(6).getStringCellValue());
            assertEquals("包工包料", sheet.getRow(1).getCell(7).getStringCellValue());
            assertEquals("是", sheet.getRow(1).getCell(9).getStringCellValue());
        }

        // Delete is by the id read from the database row, and the row stays in place with dr 1.
        mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/delete").content("[{\"id\":" + row.get("id") + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_notender_purchase WHERE bill_code = 'FZB-7'", Integer.class));
    }

    @Test
    void excelPurchaseFileImportChecksEachRowAgainstTheProjectsAndDefdocs() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Project org 13211 is recreated on each run as a child of org 1 with org_type 4 and
        // project_state 1; its parent's name is what the import later reports as parentOrgName.
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id = 13211");
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, project_state, dr)"
                + " VALUES (13211, 1, 'P13211', '二号项目', 1, 4, 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_notender_purchase");
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE def_code IN ('purchase_mode', 'notender_purchase_contract_way')");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES"
                + " (13212, 1, 'purchase_mode', '01', '询价', 0), (13213, 1, 'notender_purchase_contract_way', '01', '包工包料', 0)");
        // Sixteen header cells, then two data rows: the first names the seeded project and both
        // seeded defdoc names, the second names a project with no org row and leaves cost blank.
        String[][] rows = {
                {"项目名称", "采购编码", "采购名称", "合同编号", "分包工程", "编制日期", "采购方式", "承包方式", "造价", "是否特殊采购",
                        "经办人", "经办部门", "性质", "采购理由", "业主指定", "其他"},
                {"二号项目", "FZB-21", "模板", "HT-21", "", "2026-12-03", "询价", "包工包料", "1500.50", "是", "", "", "", "", "", ""},
                {"三号项目", "FZB-22", "木方", "HT-22", "", "", "询价", "包工包料", "", "", "", "", "", "", "", ""}};
        // Builds the upload as a real xlsx in memory with every cell written as a string, so the
        // import has to parse the cost 1500.50 and the date from text.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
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
        // The multipart builder carries the file under the part name file; merge then copies in
        // whatever the support class's post builder sets that this request has not set itself.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/notenderPurchase/excelPurchaseFileImport")
                .file(new MockMultipartFile("file", "purchases.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/notenderPurchase/excelPurchaseFileImport"));
        // Only row 2 passes: its project resolves to id 13211, its purchase way 询价 to defdoc id
        // 13212, and 是 to specialProcure 1. Row 3 fails twice, on the unknown project and on the
        // empty cost, and both reasons come back in one message joined by semicolons. Its rowIndex
        // of 3 shows that rows are counted from 1 with the header as row 1.
        mvc(SERVICE).perform(upload).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.successList.length()").value(1))
                .andExpect(jsonPath("$.data.successList[0].billCode").value("FZB-21"))
                .andExpect(jsonPath("$.data.successList[0].projectId").value(13211))
                .andExpect(jsonPath("$.data.successList[0].parentOrgName").value("一公司"))
                .andExpect(jsonPath("$.data.successList[0].purchaseWay").value(13212))
                .andExpect(jsonPath("$.data.successList[0].specialProcure").value(1))
                .andExpect(jsonPath("$.data.errorList[0].rowIndex").value(3))
                .andExpect(jsonPath("$.data.errorList[0].errorMessage").value("[项目名称]三号项目:错误参照无法获取;[造价为空]"));
    }

    @Test
    void theReferenceOrdersOnlyByCreateTimeAndTheDetailAndTemplateAreServed() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_prosub_notender_purchase");
        // Two bills whose create_time differs by a day, with FZB-32 the later one.
        jdbcTemplate.update("INSERT INTO ejc_prosub_notender_purchase (id, tenant_id, bill_code, bill_name, create_time, dr)"
                + " VALUES (13251, 1, 'FZB-31', '涂料', '2026-12-01 00:00:00', 0), (13252, 1, 'FZB-32', '保温', '2026-12-02 00:00:00', 0)");
        // A condition that orders by a key other than createTime is refused with code 1 and the
        // message, rather than having the key ignored.
        mvc(SERVICE).perform(get(SERVICE, "/notenderPurchase/refNotenderPurchaseData?pageNumber=1&pageSize=10")
                .param("condition", "{\"billCode\":\"asc\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("查询失败，参数condition中缺少createTime"));
        // Ordering by createTime desc puts the later FZB-32 first of the two.
        mvc(SERVICE).perform(get(SERVICE, "/notenderPurchase/refNotenderPurchaseData?pageNumber=1&pageSize=10")
                .param("condition", "{\"createTime\":\"desc\"}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].billCode").value("FZB-32"));
        mvc(SERVICE).perform(get(SERVICE, "/notenderPurchase/queryDetail?id=13251")).andExpect(jsonPath("$.data.billName").value("涂料"));
        // The downloaded template is a workbook whose header cell 9 matches the header the upload
        // test writes in the same column.
        byte[] template = mvc(SERVICE).perform(get(SERVICE, "/notenderPurchase/downloadPurchaseFile"))
                .andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(template))) {
            assertEquals("是否特殊采购", workbook.getSheetAt(0).getRow(0).getCell(9).getStringCellValue());
        }
    }
}
