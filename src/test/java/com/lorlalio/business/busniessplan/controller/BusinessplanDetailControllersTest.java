/*
 * Drives the three planning detail controllers through one loop, each row of the table naming the
 * path, table, field, column, value and export column. For each controller the test saves a row
 * and finds its id in the database. It then reads the row back, lists it, fetches it through the
 * reference endpoint and exports it, and finally deletes it and checks that dr becomes 1.
 */
package com.lorlalio.business.busniessplan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The planning detail controllers of the business planning service.
 */
class BusinessplanDetailControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-businessplan-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps an existing code rule with this id; the rule itself is not asserted.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
    }

    @Test
    void everyDetailControllerSavesReadsListsRefersExportsAndDeletes() throws Exception {
        // path, table, a field and its column, the value, the export column of the field
        String[][] details = {
                {"businessplanningeffectdetail", "ejc_businessplan_businessplanningeffectdetail", "categoryAndName", "category_and_name", "科技创效", "1"},
                {"fundrecoveryplanningdetail", "ejc_businessplan_fundrecoveryplanningdetail", "process", "process", "竣工结算", "1"},
                {"fundsplanningdetail", "ejc_businessplan_fundsplanningdetail", "imagenode", "imagenode", "主体封顶", "1"}};
        for (String[] detail : details) {
            String path = "/" + detail[0];
            // Each table is emptied before its save, so the list total of 1 counts only the new
            // row.
            jdbcTemplate.update("DELETE FROM " + detail[1]);
            mvc(SERVICE).perform(post(SERVICE, path + "/saveOrUpdate").content("{\"mid\":\"10101\",\"" + detail[2] + "\":\"" + detail[4] + "\"}"))
                    .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data." + detail[2]).value(detail[4]));
            // The id is taken from the database by mid, tenant and the field's column, because the
            // save response is only checked for the field value.
            Long id = jdbcTemplate.queryForObject("SELECT id FROM " + detail[1] + " WHERE mid = 10101 AND tenant_id = 1 AND "
                    + detail[3] + " = ?", Long.class, detail[4]);
            mvc(SERVICE).perform(get(SERVICE, path + "/queryDetail?id=" + id)).andExpect(jsonPath("$.data." + detail[2]).value(detail[4]));
            mvc(SERVICE).perform(post(SERVICE, path + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].mid").value("10101"));
            // The reference path is the detail path with its first letter raised; for example,
            // fundsplanningdetail becomes /refFundsplanningdetailData.
            String ref = "/ref" + Character.toUpperCase(detail[0].charAt(0)) + detail[0].substring(1) + "Data?pageNumber=1&pageSize=10";
            mvc(SERVICE).perform(get(SERVICE, path + ref)).andExpect(jsonPath("$.data.records[0].id").value(id.toString()));
            byte[] file = mvc(SERVICE).perform(post(SERVICE, path + "/excelExport").content("{}"))
                    .andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
                // Row 1 is the first row after the header. The cell index comes from the last
                // entry of each detail, which here is column 1.
                assertEquals(detail[4], workbook.getSheetAt(0).getRow(1).getCell(Integer.parseInt(detail[5])).getStringCellValue());
            }
            mvc(SERVICE).perform(post(SERVICE, path + "/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
            // Delete is logical: the row stays, with dr set to 1.
            assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + detail[1] + " WHERE id = " + id, Integer.class));
        }
    }
}
