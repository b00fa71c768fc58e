/*
 * Shared helpers for the equipment service's controller tests. seed fills a table with one row per
 * tenant. save makes sure a bill-code rule exists and then posts the bill. The assert helpers
 * check the delete, list, export and refer endpoints against row 39001. Each of these checks
 * expects row 39001 and never 39002, so seed must run first, and tenant 2's copy is there only to
 * show it stays hidden.
 */
package com.lorlalio.business.archives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls of ejc-equipment-web. Each test class seeds row 39001 of its table for
 * tenant 1 and row 39002, the same, for tenant 2.
 */
public abstract class EquipmentTestSupport extends ServiceTestSupport {

    protected static final String SERVICE = "ejc-equipment-web";

    /**
     * Fails the test unless $.code is 0, and answers the raw body so callers can read fields from
     * it with JsonPath.
     */
    protected String ok(MockHttpServletRequestBuilder request) throws Exception {
        return mvc(SERVICE).perform(request).andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
    }

    /** Empties the table and stores rows 39001 (tenant 1) and 39002 (tenant 2) with the values. */
    protected void seed(String table, String columns, Object... values) {
        // The whole table is emptied without a tenant filter, so rows left by any other test are
        // removed too.
        jdbcTemplate.update("DELETE FROM " + table);
        // There is one "?" per value: three values give "?, ?, ?". The caller's column list must
        // name the same number of columns in the same order.
        String marks = String.join(", ", java.util.Collections.nCopies(values.length, "?"));
        for (long tenant = 1; tenant <= 2; tenant++) {
            Object[] args = new Object[values.length + 2];
            // The ids come out as 39001 for tenant 1 and 39002 for tenant 2. The SQL fixes dr to
            // 0, so both rows count as live.
            args[0] = 39000 + tenant;
            args[1] = tenant;
            System.arraycopy(values, 0, args, 2, values.length);
            jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, dr, " + columns + ") VALUES (?, ?, 0, " + marks + ")", args);
        }
    }

    /** Saves the bill with a code of the rule (prefix R-) and answers its id. */
    protected String save(String uri, String ruleCode, String body) throws Exception {
        // INSERT IGNORE keeps a repeated call for the same rule from failing. The id is 39000 plus
        // the absolute value of the hash mod 1000: a hash of -1234 gives -234, so the id is 39234.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (?, 1, ?, 'R-', 4, 0)", 39000L + Math.abs(ruleCode.hashCode() % 1000), ruleCode);
        // The id is read from $.data.id as a String and handed to the caller's SQL as a parameter.
        return JsonPath.read(ok(post(SERVICE, uri).content(body)), "$.data.id");
    }

    protected void assertDeleted(String uri, String table) throws Exception {
        // The body is a JSON list of objects whose id is a string.
        ok(post(SERVICE, uri).content("[{\"id\":\"39001\"}]"));
        // The row stays in the table and must have dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + table + " WHERE id = 39001", Integer.class));
    }

    /** queryList answers the caller's tenant's row only. */
    protected void assertListed(String uri) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, uri).content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("39001"));
    }

    /** The first cell of the exported workbook's one data row: the caller's tenant's row. */
    protected String exported(String uri) throws Exception {
        // Org 1 is inserted only if it is absent, so repeated exports leave one org row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, uri).content("{}")).andReturn().getResponse().getContentAsByteArray();
        XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx));
        // getLastRowNum is zero-based, so 1 means a header row plus exactly one data row. Tenant
        // 2's row must not appear.
        assertEquals(1, book.getSheetAt(0).getLastRowNum());
        // DataFormatter gives the cell's shown text whatever type the cell holds, so numeric and
        // text codes compare the same way.
        return new DataFormatter().formatCellValue(book.getSheetAt(0).getRow(1).getCell(0));
    }

    protected void assertRefers(String uri) throws Exception {
        // Refer endpoints are called by GET with pageNumber and pageSize. queryList is called by
        // POST with a JSON body.
        mvc(SERVICE).perform(get(SERVICE, uri + "?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].id").value("39001"));
    }
}
