/*
 * Base for ejc-sq-web controller tests. Before each test it seeds a two-level org tree, it adds
 * bill-code rules on request, and it builds Excel files to upload and reads back those the service
 * returns.
 */
package com.lorlalio.business.sq;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls of ejc-sq-web: the caller's org 1 (一公司) with its sub-org 2 (二分部), an upload of an
 * import sheet (title row, header row, data rows) and the first sheet of an answered file.
 */
public abstract class SqTestSupport extends ServiceTestSupport {

    protected static final String SERVICE = "ejc-sq-web";

    @BeforeEach
    void seedOrgs() {
        // INSERT IGNORE keeps both orgs across reruns; org 2's parent_id 1 is what places it below
        // the caller's org 1 in list and export tests.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, parent_id, dr) VALUES (2, 1, 'ORG2', '二分部', 1, 1, 0)");
    }

    /**
     * Adds a rule for the given code and prefix with a four-digit sequence; an existing row with
     * that id is kept unchanged.
     */
    protected void billCodeRule(long id, String ruleCode, String prefix) {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (?, 1, ?, ?, 4, 0)", id, ruleCode, prefix);
    }

    /**
     * Row 0 is left empty as the title row, the header goes to row 1 and the data rows follow, so
     * two data rows fill sheet rows 1 to 3. A short row just leaves its trailing cells absent.
     */
    protected MockMultipartHttpServletRequestBuilder upload(String uri, String[] header, String[]... rows) throws Exception {
        byte[] content;
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            String[][] all = new String[rows.length + 1][];
            all[0] = header;
            System.arraycopy(rows, 0, all, 1, rows.length);
            for (int r = 0; r < all.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < all[r].length; i++) {
                    row.createCell(i).setCellValue(all[r][i]);
                }
            }
            workbook.write(out);
            content = out.toByteArray();
        }
        // The file part is named file and has no content type.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + uri)
                .file(new MockMultipartFile("file", "import.xlsx", null, content));
        // merge takes over the settings of the plain post builder for the same service and URI
        // that this multipart builder doesn't set itself.
        upload.merge(post(SERVICE, uri));
        return upload;
    }

    /**
     * Reads only sheet index 0 of the returned bytes.
     */
    protected static Sheet firstSheet(byte[] file) throws Exception {
        return new XSSFWorkbook(new ByteArrayInputStream(file)).getSheetAt(0);
    }
}
