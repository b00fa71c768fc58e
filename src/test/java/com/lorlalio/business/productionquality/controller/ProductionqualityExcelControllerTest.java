/*
 * Uploads generated spreadsheets to two import endpoints and checks their success and error lists,
 * then downloads one import template. The upload helper builds the workbook in memory with every
 * cell as text. It posts the workbook as a multipart "file" part, merged with the support's post
 * request.
 */
package com.lorlalio.business.productionquality.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** The import templates and imports of the warning analysis rows and the grading curve rows. */
class ProductionqualityExcelControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-productionquality-web";

    @Test
    void warninganalysisdetailImportSortsTheRowsByTheirMaterialTypeAndNumbers() throws Exception {
        // 沥青 is the only seeded material type; 钢渣 is not seeded.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_productionquality_materialtype (id, tenant_id, name, production_column, dr)"
                + " VALUES (12621, 1, '沥青', 'production_asphalt', 0)");
        // The first two rows are a title and a header. Of the three data rows, the first is
        // accepted, the second names an unknown type, and the third repeats the first type, so
        // successNum is 1 with two errors in that order.
        upload("/warninganalysisdetailExport/excelImportWarninganalysisdetail", new String[][] {
                {"预警情况明细"}, {"类型名称", "配比上限"},
                {"沥青", "5", "4", "0.1", "-0.1", "0.2", "-0.2", "0.3", "-0.3"},
                {"钢渣", "5", "4", "0.1", "-0.1", "0.2", "-0.2", "0.3", "-0.3"},
                {"沥青", "5", "4", "0.1", "-0.1", "0.2", "-0.2", "0.3", "-0.3"}})
                .andExpect(jsonPath("$.data.successNum").value(1))
                .andExpect(jsonPath("$.data.successList[0].materialtypeId").value(12621))
                .andExpect(jsonPath("$.data.successList[0].ratioUpper").value(5.0))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("类型名称不存在！"))
                .andExpect(jsonPath("$.data.errorList[1].errorMsg").value("类型重复！"));
    }

    @Test
    void cascadedcurvedetailImportTakesTheNumericRowsAndTheTemplateIsServed() throws Exception {
        // Twenty-two cells of "1.5" form a valid row. Its copy with "abc" at index 3 is rejected,
        // and the error names 骨料3.
        String[] good = new String[22];
        java.util.Arrays.fill(good, "1.5");
        // clone copies the array, so changing bad leaves good intact; the shared strings are
        // immutable.
        String[] bad = good.clone();
        bad[3] = "abc";
        upload("/cascadedcurvedetailExport/excelImportCascadedcurvedetail", new String[][] {{"级配曲线表导入模板"}, {"筛孔"}, good, bad})
                .andExpect(jsonPath("$.data.successNum").value(1))
                .andExpect(jsonPath("$.data.successList[0].lowerLimit").value(1.5))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("骨料3格式不正确！"));
        // The served template is parsed back; its second row starts with the 筛孔 header.
        byte[] template = mvc(SERVICE).perform(get(SERVICE, "/cascadedcurvedetailExport/downloadCascadedcurvedetail"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(template))) {
            assertEquals("筛孔", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    private ResultActions upload(String uri, String[][] rows) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The workbook is written to the buffer before try-with-resources closes it, so out holds
        // complete bytes.
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // Every value is stored as a string cell, so numbers reach the importer as
                    // text.
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        MockMultipartHttpServletRequestBuilder request = MockMvcRequestBuilders.multipart("/" + SERVICE + uri)
                .file(new MockMultipartFile("file", "rows.xlsx", null, out.toByteArray()));
        // merge keeps this builder's path, method and file part, and fills in from the support's
        // post request only what this builder leaves unset.
        request.merge(post(SERVICE, uri));
        return mvc(SERVICE).perform(request);
    }
}
