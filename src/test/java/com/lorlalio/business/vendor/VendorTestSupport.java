/*
 * Base class for tests of the ejc-vendor-web service, with helpers shared by its bill tests.
 * Before each test it makes sure org 1 exists. The helpers seed a bill table, save a bill through
 * its endpoint and check the stored row, soft-delete a row, read the first column of an export,
 * and check a paged refer. seed empties the table it fills, so a test should call it before
 * relying on the three known rows.
 */
package com.lorlalio.business.vendor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls of ejc-vendor-web. Each bill test seeds its table with rows 18601 (tenant 1,
 * org 1, code K-1), 18602 (tenant 1, org 99, K-2) and 18603 (tenant 2, org 1, K-3).
 */
public abstract class VendorTestSupport extends ServiceTestSupport {

    protected static final String SERVICE = "ejc-vendor-web";

    /**
     * Runs the request against the service and fails the test unless the JSON answer has code 0.
     * Otherwise it returns the body text for further reading.
     */
    protected String ok(MockHttpServletRequestBuilder request) throws Exception {
        return mvc(SERVICE).perform(request).andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
    }

    @BeforeEach
    void seedOrg() {
        // INSERT IGNORE leaves an org 1 row from an earlier test or run in place instead of
        // failing on its key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
    }

    /**
     * The table name is joined into the SQL text, so it must be a literal table name. withCode
     * decides whether the code column is filled.
     */
    protected void seed(String table, boolean withCode) {
        // Emptying the table first makes the three rows below the only ones, which the counts in
        // assertRefers depend on.
        jdbcTemplate.update("DELETE FROM " + table);
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, org_id, dr" + (withCode ? ", code" : "") + ") VALUES"
                + (withCode ? " (18601, 1, 1, 0, 'K-1'), (18602, 1, 99, 0, 'K-2'), (18603, 2, 1, 0, 'K-3')"
                : " (18601, 1, 1, 0), (18602, 1, 99, 0), (18603, 2, 1, 0)"));
    }

    /** Saves a bill of org 1 (its code rule made if missing) and answers the code stored, null for a table without one. */
    protected String save(String uri, String ruleCode, String table, boolean withCode) throws Exception {
        // The INSERT ... SELECT with NOT EXISTS adds the rule only when tenant 1 has none with
        // this code. The id is 18600 plus the absolute value of hashCode % 100, so it falls in
        // 18600..18699; for example, a hash of 12345 gives 18645.
        jdbcTemplate.update("INSERT INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " SELECT ?, 1, ?, 'B', 3, 0 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM ejc_support_billcode_rule"
                + " WHERE tenant_id = 1 AND rule_code = ?)", 18600L + Math.abs(ruleCode.hashCode() % 100), ruleCode, ruleCode);
        // Only orgId "1" is sent, so every other field of the bill is left to the service.
        String body = ok(post(SERVICE, uri).content("{\"orgId\":\"1\"}"));
        // Expects the saved id as a JSON string, which is then bound as the parameter of the SQL
        // lookups.
        String id = JsonPath.read(body, "$.data.id");
        // The stored row must carry the org sent in the body.
        assertEquals(1L, jdbcTemplate.queryForObject("SELECT org_id FROM " + table + " WHERE id = ?", Long.class, id));
        if (!withCode) {
            return null;
        }
        String code = jdbcTemplate.queryForObject("SELECT code FROM " + table + " WHERE id = ?", String.class, id);
        // The code in the answer must match the code actually stored, whatever form the rule gave
        // it.
        assertEquals(code, JsonPath.read(body, "$.data.code"));
        return code;
    }

    protected void assertDeleted(String uri, String table) throws Exception {
        // The delete body is an array of id objects; here it holds only row 18601.
        ok(post(SERVICE, uri).content("[{\"id\":\"18601\"}]"));
        // A delete is soft: the row stays, and only its dr flag becomes 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + table + " WHERE id = 18601", Integer.class));
    }

    /** The first cells of the exported workbook's data rows. */
    protected List<String> exported(String uri) throws Exception {
        // The answer is not checked for code 0 here, because an export answers workbook bytes
        // rather than JSON.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, uri).content("{}")).andReturn().getResponse().getContentAsByteArray();
        List<String> cells = new ArrayList<>();
        for (Row row : new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0)) {
            // Row 0 is the header and is skipped, so index 0 of the result is the first data row.
            if (row.getRowNum() > 0) {
                // DataFormatter gives the cell as displayed text, so numeric cells come back as
                // strings.
                cells.add(new DataFormatter().formatCellValue(row.getCell(0)));
            }
        }
        return cells;
    }

    /** The refer answers a page of one of the tenant's two rows, and counts both. */
    protected void assertRefers(String uri) throws Exception {
        // With pageSize 1, total must count both tenant-1 rows (18601 and 18602) while records
        // holds only one of them. Row 18603 of tenant 2 is not counted.
        mvc(SERVICE).perform(get(SERVICE, uri + "?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
