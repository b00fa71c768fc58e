package com.lorlalio;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Asks a service's exports and template downloads as a screen does, and reads the Excel file that
 * comes back.
 */
public abstract class ExportTemplateTestSupport extends ServiceTestSupport {

    /** The caller's org 1, whose children the exports list. */
    @BeforeEach
    void theCallersOrg() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
    }

    /**
     * For each export (path, table, id, columns, values): stores one row (its id, tenant 1 and dr 0, then
     * the given columns and values), asks the export at the path with an empty query and checks that
     * the file carries the last of the values; the row is deleted again. A table may name its database
     * (see {@link #zds} and {@link #sup}). Every export is asked; the failures are reported together.
     */
    protected void assertExportsCarry(String service, Object[][] exports) {
        List<String> failures = new ArrayList<>();
        for (Object[] export : exports) {
            try {
                assertExportCarries(service, (String) export[0], (String) export[1], ((Number) export[2]).longValue(),
                        (String) export[3], (String) export[4]);
            } catch (Throwable e) {
                failures.add(export[0] + ": " + e);
            }
        }
        assertThat(failures).isEmpty();
    }

    private void assertExportCarries(String service, String path, String table, long id, String columns, String values)
            throws Exception {
        String expected = values.substring(values.lastIndexOf(',') + 1).trim().replace("'", "");
        jdbcTemplate.update("DELETE FROM " + table + " WHERE id = " + id);
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, dr, " + columns + ") VALUES (" + id + ", 1, 0, " + values + ")");
        try {
            assertExportCarries(service, post(service, path).content("{}"), expected);
        } finally {
            jdbcTemplate.update("DELETE FROM " + table + " WHERE id = " + id);
        }
    }

    /** Asks an export as the request says and checks that the file carries the text below its header row. */
    protected void assertExportCarries(String service, MockHttpServletRequestBuilder request, String expected) throws Exception {
        byte[] file = mvc(service).perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        assertThat(cells(file, 1)).contains(expected);
    }

    /**
     * Asks a settle report's export for June to December 2026 of the org 96450700 (an org of its own, so that no other
     * test's bills enter the report), the caller's org closing its cost periods with the calendar months (the reports
     * read that setting first), and checks that the file carries the text.
     */
    protected void assertReportCarries(String service, String path, String params, String expected) throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (96450700, 1, 'EXPB', 'EXPB公司', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procost_setting (id, tenant_id, org_id, period_rule, end_day, dr) VALUES (96450701, 1, 1, '1', '31', 0)");
        try {
            assertExportCarries(service, post(service, path).content("{\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":96450700},"
                    + "\"startDate\":{\"type\":\"eq\",\"value\":\"2026-06\"},\"endDate\":{\"type\":\"eq\",\"value\":\"2026-12\"}" + params + "}}"), expected);
        } finally {
            jdbcTemplate.update("DELETE FROM ejc_procost_setting WHERE id = 96450701");
        }
    }

    /** Asks a template download and checks that the file's first row begins with the header. */
    protected void assertTemplateDownload(String service, MockHttpServletRequestBuilder request, String firstHeader)
            throws Exception {
        byte[] file = mvc(service).perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        assertThat(cells(file, 0)).first().isEqualTo(firstHeader);
    }

    /** The texts of the first sheet's cells from the row on, as the sheet shows them. */
    private static List<String> cells(byte[] file, int fromRow) throws Exception {
        List<String> texts = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            for (Row row : book.getSheetAt(0)) {
                if (row.getRowNum() >= fromRow) {
                    for (Cell cell : row) {
                        texts.add(formatter.formatCellValue(cell));
                    }
                }
            }
        }
        return texts;
    }

    /** The table in the database of the zds services. */
    protected String zds(String table) {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds." + table;
    }

    /** The table in the suppliers' side's database. */
    protected String sup(String table) {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup." + table;
    }
}
