/*
 * Tests saving, listing and importing architects in ejc-proincome-web, with the architect and
 * detail tables emptied before each test. Saving is checked twice on one row. First it is saved as
 * new, and a bill code must be issued. Then bill_state is set to 1 directly in the database, and
 * the row is saved again as an update. Listing checks which detail row gives the project shown.
 * Importing builds an xlsx in memory and posts it as a multipart upload.
 */
package com.lorlalio.business.pro.arch.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ArchitectControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_income_architect");
        jdbcTemplate.update("DELETE FROM ejc_income_architect_detail");
    }

    @Test
    void saveOrUpdateCodesANewArchitectAndKeepsTheStateOfAStoredOne() throws Exception {
        // The ARC_N_C rule lets save issue a bill code to the new architect.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (114391, 1, 'ARC_N_C', 'ARC', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/architect/saveOrUpdate").content("{\"name\":\"张工\",\"sex\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_income_architect WHERE name = '张工'", Long.class);
        // bill_state is set directly in the table, so the next save has to keep it rather than
        // reset it.
        jdbcTemplate.update("UPDATE ejc_income_architect SET bill_state = 1 WHERE id = ?", id);
        // The update sends the id as a string plus a new idCard and no billState, so the 1 in the
        // reply must come from the stored row.
        mvc(SERVICE).perform(post(SERVICE, "/architect/saveOrUpdate").content("{\"id\":\"" + id + "\",\"name\":\"张工\",\"idCard\":\"110\"}"))
                .andExpect(jsonPath("$.data.billState").value(1));
        // Requiring bill_state = 1 in the query checks that the new idCard was stored and the
        // state kept in the same row.
        assertEquals("110", jdbcTemplate.queryForObject("SELECT id_card FROM ejc_income_architect WHERE id = ? AND bill_state = 1", String.class, id));
    }

    @Test
    void queryListShowsTheProjectOfEachArchitectsFirstRecordOfWork() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_income_architect (id, tenant_id, name, dr) VALUES (114301, 1, '李工', 0), (114302, 1, '王工', 0)");
        // 李工 has two details: '新项目', created in May, and '老项目', created in January. The list is
        // expected to show the earlier one, with use_status '1' shown as '竣工'.
        jdbcTemplate.update("INSERT INTO ejc_income_architect_detail (id, tenant_id, architect_id, project_name, area, use_status, create_time, dr) VALUES"
                + " (114311, 1, 114301, '新项目', '200', '0', '2026-05-01 00:00:00', 0),"
                + " (114312, 1, 114301, '老项目', '100', '1', '2026-01-01 00:00:00', 0)");
        // Search text '李' keeps only 李工, so total is 1; 王工 matches neither by name nor by any
        // detail.
        mvc(SERVICE).perform(post(SERVICE, "/architect/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"李\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].projectName").value("老项目"))
                .andExpect(jsonPath("$.data.records[0].useStatus").value("竣工"));
    }

    @Test
    void excelImportInfoReadsTheArchitectsOfTheFile() throws Exception {
        // A header row, then two data rows. The first is complete, and the second has an empty
        // name and empty registration fields, which the test expects to land in errorList.
        String[][] rows = {{"姓名", "性别", "身份证号", "注册专业", "注册编号"},
                {"赵工", "女", "120", "建筑工程", "R-1"}, {"", "男", "130", "", ""}};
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
        // The multipart builder sets its own path. merge then takes from the builder post()
        // returns whatever the upload has not set, so it gets the same request setup as the other
        // calls.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/architect/excelImportInfo")
                .file(new MockMultipartFile("file", "architects.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/architect/excelImportInfo"));
        // '女' in the file is expected back as sex '2'. The nameless row is rejected and reported
        // by its idCard '130'.
        mvc(SERVICE).perform(upload).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.successList[0].name").value("赵工"))
                .andExpect(jsonPath("$.data.successList[0].sex").value("2"))
                .andExpect(jsonPath("$.data.successList[0].registrationNumber").value("R-1"))
                .andExpect(jsonPath("$.data.errorList[0].idCard").value("130"));
    }
}
