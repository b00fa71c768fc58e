/*
 * Seeds three acceptance bills, each with one detail line: two on project 7501 and one on 7502.
 * The test then exports project 7501's staff detail workbook and reads it back with POI. Both
 * check tables are emptied first, so the sheet and row counts depend only on these rows.
 */
package com.lorlalio.business.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/**
 * The acceptance detail export of ejc-excel-web.
 */
class CheckControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-excel-web";

    @Test
    void staffDetailExportHasASheetForEachContractOfTheProject() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_check");
        jdbcTemplate.update("DELETE FROM ejc_check_detail");
        // 75003 has the same contract name as 75001 but belongs to project 7502, so it must add no
        // sheet and no rows.
        jdbcTemplate.update("INSERT INTO ejc_check (id, tenant_id, bill_code, project_id, contract_name, dr) VALUES"
                + " (75001, 1, 'YS-1', 7501, '钢材合同', 0), (75002, 1, 'YS-2', 7501, '混凝土合同', 0), (75003, 1, 'YS-3', 7502, '钢材合同', 0)");
        jdbcTemplate.update("INSERT INTO ejc_check_detail (id, tenant_id, check_id, material_name, spec, unit, check_num, check_tax_price,"
                + " check_tax_mny, dr) VALUES (75011, 1, 75001, '螺纹钢', 'HRB400', '吨', 2, 4000.5, 8001, 0),"
                + " (75012, 1, 75002, '商砼', 'C30', '方', 10, 500, 5000, 0), (75013, 1, 75003, '盘螺', 'HRB400', '吨', 1, 1, 1, 0)");

        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/check/exportStaffDetail?projectId=7501"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // One sheet per contract of project 7501.
            assertEquals(2, workbook.getNumberOfSheets());
            // Index 1 holds the steel contract, and the test expects its sheet name to carry the
            // suffix -2.
            Sheet steel = workbook.getSheetAt(1);
            assertEquals("钢材合同-2", steel.getSheetName());
            // Row 0 holds the title, row 1 the headers with 单价 in column 5, and row 2 the detail
            // line, whose unit price 4000.5 keeps its fraction.
            assertEquals("验收明细", steel.getRow(0).getCell(0).getStringCellValue());
            assertEquals("单价", steel.getRow(1).getCell(5).getStringCellValue());
            assertEquals("螺纹钢", steel.getRow(2).getCell(1).getStringCellValue());
            assertEquals(4000.5, steel.getRow(2).getCell(5).getNumericCellValue());
            // getLastRowNum is zero based, so adding 1 gives three rows: title, headers and the
            // single detail line. A line from bill 75003 would make it four.
            assertEquals(3, steel.getLastRowNum() + 1);
        }
    }
}
