/*
 * Drives the report-template endpoints of the ejc-datav-web service. A template is posted as
 * spreadsheet-designer JSON of rows and cells keyed by index and stored against a visual screen.
 * It can then be read back, viewed with data, exported as a Base64 xlsx, or built from an uploaded
 * xlsx. Before each test the three ejc_visual tables are emptied and visual 66101 is inserted; its
 * data_source_id 66199 ties it to the report_stub_field and report_stub_row tables that supply
 * data. Cell text of the form #{table.field} is a placeholder, and a cell with searchFlag also
 * yields a query condition.
 */
package com.lorlalio.business.datav.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-datav-web";

    @BeforeEach
    void clean() {
        // The empty suffix makes the first statement clear ejc_visual itself, and the other two
        // clear its report and query-param tables.
        for (String table : new String[]{"", "_report", "_report_query_param"}) {
            jdbcTemplate.update("DELETE FROM ejc_visual" + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_visual (id, tenant_id, title, data_type, data_source_id, dr) VALUES (66101, 1, '月报', '1', 66199, 0)");
    }

    @Test
    void aSavedTemplateKeepsTheConditionsOfItsSearchCellsAndIsResavedInPlace() throws Exception {
        // enumValue is a JSON string nested inside the JSON body, hence the escaped quotes. It
        // lists two options whose text and value come back as the dictList.
        String cell = "{\"text\":\"#{t.status}\",\"searchFlag\":\"1\",\"searchType\":\"enum\",\"queryName\":\"状态\","
                + "\"enumValue\":\"[{\\\"text\\\":\\\"在建\\\",\\\"value\\\":\\\"1\\\"},{\\\"text\\\":\\\"完工\\\",\\\"value\\\":\\\"2\\\"}]\"}";
        // Row 0 holds the search cell at index 0 and a plain placeholder at index 1.
        String body = "{\"visualId\":66101,\"name\":\"项目月报\",\"type\":\"excel\",\"designerObj\":{},\"rows\":{\"0\":{\"cells\":{\"0\":" + cell
                + ",\"1\":{\"text\":\"#{t.name}\"}}}}}";
        // tableId answers the visual's data_source_id 66199, not a new id.
        mvc(SERVICE).perform(post(SERVICE, "/report/save").content(body))
                .andExpect(jsonPath("$.msg").value("保存成功")).andExpect(jsonPath("$.data.tableId").value(66199));
        // Saving again for the same visualId with only the name changed must update the stored
        // template.
        mvc(SERVICE).perform(post(SERVICE, "/report/save").content(body.replace("项目月报", "项目月报2")));
        // queryForObject fails unless exactly one report row exists for 66101, so this proves the
        // second save replaced the first in place.
        assertEquals("项目月报2", jdbcTemplate.queryForObject("SELECT name FROM ejc_visual_report WHERE visual_id = 66101", String.class));
        // Only one live query param remains after two saves, so the second save did not add a
        // second condition beside the first.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_visual_report_query_param WHERE dr = 0", Integer.class));

        // reportId takes the visual id. The condition's name status is the field part of
        // #{t.status}, its title comes from queryName, and dictList keeps enumValue's order.
        mvc(SERVICE).perform(get(SERVICE, "/report/getQueryInfo?reportId=66101"))
                .andExpect(jsonPath("$.data[0].name").value("status")).andExpect(jsonPath("$.data[0].title").value("状态"))
                .andExpect(jsonPath("$.data[0].dictList[1].text").value("完工")).andExpect(jsonPath("$.data[0].dictList[1].value").value("2"));
        mvc(SERVICE).perform(get(SERVICE, "/report/queryDetail?visualId=66101"))
                .andExpect(jsonPath("$.data.name").value("项目月报2"));
    }

    @Test
    void aTemplateIsViewedWithItsSourcesRowsAndAttachmentsAndExportedFilled() throws Exception {
        // Clearing the stub rows for source 66199 first keeps earlier runs from adding fields or
        // rows to this one.
        jdbcTemplate.update("DELETE FROM report_stub_field WHERE source_id = 66199");
        // The photo field is typed image, and its source_type photoAttachment is what links it to
        // attachment rows.
        jdbcTemplate.update("INSERT INTO report_stub_field (source_id, table_code, code, data_format, fieldtype, source_type, seq) VALUES"
                + " (66199, 't', 'name', 'text', NULL, NULL, 1), (66199, 't', 'status', 'text', NULL, NULL, 2),"
                + " (66199, 't', 'photo', 'text', 'image', 'photoAttachment', 3)");
        jdbcTemplate.update("DELETE FROM report_stub_row WHERE report_code = '66199.t'");
        // report_code joins the source id and table code with a dot. The id inside each row's
        // JSON, 66111, is the source_id of the attachment seeded next.
        jdbcTemplate.update("INSERT INTO report_stub_row (report_code, row_id, data) VALUES ('66199.t', '1', ?), ('66199.t', '2', ?)",
                "{\"id\":66111,\"name\":\"一号\",\"status\":\"在建\"}", "{\"id\":66112,\"name\":\"二号\",\"status\":\"完工\"}");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 66111");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, file_content, dr)"
                + " VALUES (66113, 1, 'p.jpg', 66111, 'X', 'photoAttachment', 'x', 0)");
        // Row 0 is a literal header, and row 1 holds the placeholders that are filled once per
        // data row.
        mvc(SERVICE).perform(post(SERVICE, "/report/save").content("{\"visualId\":66101,\"name\":\"项目月报\",\"cols\":{\"len\":26},"
                + "\"rows\":{\"0\":{\"cells\":{\"0\":{\"text\":\"项目\"}}},\"1\":{\"cells\":{\"0\":{\"text\":\"#{t.name}\"},\"1\":{\"text\":\"#{t.status}\"}}}}}"));

        // The status filter "在" matches 在建 but not 完工, so count is 1 and matching is by contained
        // text. The photo list is filled from attachments whose source_id is the row's id and
        // whose source_type is the field's.
        mvc(SERVICE).perform(get(SERVICE, "/report/view?visualId=66101").param("params", "{\"status\":\"在\"}"))
                .andExpect(jsonPath("$.data.name").value("项目月报"))
                .andExpect(jsonPath("$.data.fieldsTree.t.status.dataFormat").value("text"))
                .andExpect(jsonPath("$.data.dataList.t.count").value(1))
                .andExpect(jsonPath("$.data.dataList.t.list[0].photo[0].fileName").value("p.jpg"));

        // Without a status in queryParam both data rows are exported, and the file comes back
        // Base64-encoded under data.file.
        String exported = mvc(SERVICE).perform(post(SERVICE, "/report/exportAllExcel").content("{\"queryParam\":{\"visualId\":\"66101\"},\"base64Arry\":[]}"))
                .andExpect(jsonPath("$.data.success").value(true)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        byte[] file = Base64.getDecoder().decode(JSON.parseObject(exported).getJSONObject("data").getString("file"));
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // The sheet is named after the template, not after the visual's title.
            XSSFSheet sheet = workbook.getSheet("项目月报");
            assertEquals("项目", sheet.getRow(0).getCell(0).getStringCellValue());
            // The placeholder row expands to one sheet row per data row: the first row's name
            // lands in row 1, and the second row's status lands in row 2, column 1.
            assertEquals("一号", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("完工", sheet.getRow(2).getCell(1).getStringCellValue());
        }
        // Filtering on "完" keeps only the second data row, which now fills sheet row 1.
        exported = mvc(SERVICE).perform(post(SERVICE, "/report/exportAllExcel").content("{\"queryParam\":{\"visualId\":\"66101\",\"status\":\"完\"},\"base64Arry\":[]}"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        file = Base64.getDecoder().decode(JSON.parseObject(exported).getJSONObject("data").getString("file"));
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals("二号", workbook.getSheet("项目月报").getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void aScreenWithoutTemplateAnswersItsTitle() throws Exception {
        // With no template saved, queryDetail falls back to the visual's title 月报 and answers no
        // id.
        mvc(SERVICE).perform(get(SERVICE, "/report/queryDetail?visualId=66101"))
                .andExpect(jsonPath("$.data.name").value("月报")).andExpect(jsonPath("$.data.id").doesNotExist());
    }

    @Test
    void anImportedSheetAnswersItsCellsMergesAndStyles() throws Exception {
        // Builds the upload in memory: "标题" at A1 merged across A1:C1, and the number 12.5 at B2.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("标题");
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 2));
            sheet.createRow(1).createCell(1).setCellValue(12.5);
            workbook.write(out);
        }
        MockMultipartFile file = new MockMultipartFile("file", "t.xlsx", "application/octet-stream", out.toByteArray());
        // A file needs the multipart builder, and merge copies onto it what the support's post()
        // builder sets for its requests.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/report/importExcel").file(file);
        upload.merge(post(SERVICE, "/report/importExcel"));
        // merge[1] of 2 is the number of extra columns the A1:C1 region spans. The numeric cell
        // comes back as the text "12.5", and style 1 carries font size 11.
        mvc(SERVICE).perform(upload)
                .andExpect(jsonPath("$.data.rows.0.cells.0.text").value("标题"))
                .andExpect(jsonPath("$.data.rows.0.cells.0.merge[1]").value(2))
                .andExpect(jsonPath("$.data.rows.1.cells.1.text").value("12.5"))
                .andExpect(jsonPath("$.data.style.1.font.size").value(11));
    }
}
