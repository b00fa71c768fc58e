/*
 * Tests the purchase-order endpoints of "ejc-tcx-web": save, detail, delete, list, Excel export,
 * reference page, template download, Excel import with row validation, and batch save. Before each
 * test, seed empties the order, project and WBS tables. It then inserts project P1 (8401) with
 * work station W1 (8411), plus two orders: CG-1 of org 1 and CG-2 of org 99. The import test
 * resolves its rows against that project and work station.
 */
package com.lorlalio.business.basedata.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class PurchaseOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    @BeforeEach
    void seed() {
        // The table names are fixed literals, so concatenating them into DELETE is confined to
        // these three tables.
        for (String table : new String[] {"tcx_purchase_order", "tcx_project", "tcx_project_wbs"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, org_id, org_name, dr) VALUES (8401, 1, 'P1', '项目一', 1, '一公司', 0)");
        jdbcTemplate.update("INSERT INTO tcx_project_wbs (id, tenant_id, project_id, code, name, dr) VALUES (8411, 1, 8401, 'W1', '工位一', 0)");
        jdbcTemplate.update("INSERT INTO tcx_purchase_order (id, tenant_id, bill_code, purchase_type, state, project_code, project_name, org_id,"
                + " material_code, material_name, mny, dr) VALUES (8421, 1, 'CG-1', '1', '1', 'P1', '项目一', 1, 'G001', '角钢', 100, 0),"
                + " (8422, 1, 'CG-2', '2', '1', 'P1', '项目一', 99, 'Y001', '油漆', 50, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, dr) VALUES (1, 1, 'ORG1', '一公司', 0)");
    }

    @Test
    void saveOrUpdateGivesANewOrderABillCode() throws Exception {
        // The new order's code is expected to start with CGDD, so purchase-order save draws its
        // code from the Invoice_Open_Apply_Code rule.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        String code = com.jayway.jsonpath.JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/saveOrUpdate")
                .content("{\"materialCode\":\"G009\",\"materialName\":\"槽钢\",\"mny\":30}")).andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(), "$.data.billCode");
        assertEquals("槽钢", jdbcTemplate.queryForObject("SELECT material_name FROM tcx_purchase_order WHERE bill_code = ?", String.class, code));
        assertEquals(true, code.startsWith("CGDD"));
    }

    @Test
    void queryDetailAnswersTheOrder() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/purchaseOrder/queryDetail?id=8421")).andExpect(jsonPath("$.data.billCode").value("CG-1"));
    }

    @Test
    void deleteMarksTheOrdersDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/delete").content("[{\"id\":\"8421\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM tcx_purchase_order WHERE id = 8421", Integer.class));
    }

    @Test
    void queryListAnswersTheMatchingOrders() throws Exception {
        // CG-2 belongs to org 99 yet is found, so this list does not narrow by the caller's orgs,
        // unlike excelExport below.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/queryList").content("{\"searchText\":\"油漆\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("CG-2"));
    }

    @Test
    void excelExportWritesTheOrdersOfTheCallersOrgs() throws Exception {
        // With an empty filter, only CG-1 of the caller's org 1 is written, giving a header plus
        // one row.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("CG-1", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(1, sheet.getLastRowNum());
        }
    }

    @Test
    void refPurchaseOrderDataAnswersTheAskedPage() throws Exception {
        // The page reports both seeded orders in its total but carries one record, because
        // pageSize is 1.
        mvc(SERVICE).perform(get(SERVICE, "/purchaseOrder/refPurchaseOrderData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void downloadSendsTheImportTemplate() throws Exception {
        // The template's header runs from 单据编码 in column 0 to 状态 in column 13.
        byte[] file = mvc(SERVICE).perform(get(SERVICE, "/purchaseOrder/download")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Row head = workbook.getSheetAt(0).getRow(0);
            assertEquals("单据编码", head.getCell(0).getStringCellValue());
            assertEquals("状态", head.getCell(13).getStringCellValue());
        }
    }

    @Test
    void excelImportMatchesEachRowToItsProjectAndWorkStation() throws Exception {
        // Builds an in-memory workbook: a header row followed by three data rows that are each
        // meant to hit a different import outcome.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            // CG-7 is valid, since P1 exists, W1 lies under it and it has material code G001. CG-8
            // names project P9, which does not exist. CG-9 leaves the material code empty.
            String[][] rows = {{"单据编码"}, {"CG-7", "采购订单", "P1", "", "W1", "", "G001", "角钢", "2", "5", "10", "王五", "45658", "有效"},
                {"CG-8", "退货单", "P9", "", "W1", "", "G001", "角钢", "1", "5", "5", "王五", "", "有效"},
                {"CG-9", "采购订单", "P1", "", "W1", "", "", "角钢", "1", "5", "5", "王五", "", "有效"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // Replaces CG-7's column-12 text with a numeric cell, so the import must read that
            // column from a numeric cell.
            sheet.getRow(1).createCell(12).setCellValue(45658);
            // The header row has only column 0 so far. Column 13 is added here.
            sheet.getRow(0).createCell(13).setCellValue("状态");
            workbook.write(out);
        }
        // One success and two errors, listed in row order. The type text 采购订单 arrives as
        // purchaseType "1", and the project and work station are resolved to 8401 and 工位一.
        mvc(SERVICE).perform(upload("orders.xlsx", out.toByteArray()))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(2))
                .andExpect(jsonPath("$.data.successList[0].projectId").value("8401"))
                .andExpect(jsonPath("$.data.successList[0].wbsName").value("工位一"))
                .andExpect(jsonPath("$.data.successList[0].purchaseType").value("1"))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("项目编码[P9]不存在！"))
                .andExpect(jsonPath("$.data.errorList[1].errorMsg").value("材料编码不能为空！"));
        // A one-byte file named .txt is refused with the invalid-format message before any rows
        // are read.
        mvc(SERVICE).perform(upload("orders.txt", new byte[1]))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("文件格式不合法"));
    }

    /**
     * Builds a multipart upload to the import path, with the bytes in a part named "file".
     */
    private MockMultipartHttpServletRequestBuilder upload(String fileName, byte[] content) {
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/purchaseOrder/excelImport")
                .file(new MockMultipartFile("file", fileName, null, content));
        // merge copies whatever the support class's post builder sets, but only where this
        // multipart builder has not set it already, so the upload carries the same request setup
        // as the other calls.
        upload.merge(post(SERVICE, "/purchaseOrder/excelImport"));
        return upload;
    }

    @Test
    void saveOrUpdateBatchStoresTheImportedOrders() throws Exception {
        // CG-8 has no project or work station. The two seeded orders plus these two give 4 live
        // rows, and CG-7 keeps wbsId 8411.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseOrder/saveOrUpdateBatch").content("[{\"billCode\":\"CG-7\",\"materialCode\":\"G001\","
                + "\"projectId\":\"8401\",\"wbsId\":\"8411\",\"state\":\"1\"},{\"billCode\":\"CG-8\",\"materialCode\":\"G002\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(8411L, jdbcTemplate.queryForObject("SELECT wbs_id FROM tcx_purchase_order WHERE bill_code = 'CG-7'", Long.class));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tcx_purchase_order WHERE dr = 0", Integer.class));
    }
}
