/*
 * Exercises the drawing review, drawing type, design check and entrust endpoints of ejc-design-web
 * over HTTP. Results are checked in the database, in JSON responses and in generated spreadsheets.
 * seed empties the six design tables, ensures org 1 exists and replaces four bill code rules whose
 * prefixes the generated codes must start with. Each test saves through saveOrUpdate, takes the id
 * or code from the response, and then queries, imports or exports against those rows.
 */
package com.lorlalio.business.design;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Drawing reviews, drawing types, design checks and entrusts of ejc-design-web.
 */
class DesignControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-design-web";

    /**
     * Deleting the rule ids first lets the plain INSERT succeed on every run. Each rule_code is
     * what a save looks up, and its prefix leads the generated code; a drawing review, for
     * example, gets a code starting with TZHS.
     */
    @BeforeEach
    void seed() {
        for (String table : new String[] {"design_check", "drawing_review", "drawing_review_opinion", "drawing_review_staff",
                "drawing_type", "entrust"}) {
            jdbcTemplate.update("DELETE FROM ejc_design_" + table);
        }
        // INSERT IGNORE keeps an existing org 1 row untouched.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE id BETWEEN 69001 AND 69004");
        jdbcTemplate.update("INSERT INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (69001, 1, 'DRAWING_REVIEW_CODE', 'TZHS', 3, 0), (69002, 1, 'DESIGN_CHECK_CODE', 'SJJS', 3, 0),"
                + " (69003, 1, 'YS_SJWT', 'SJWT', 3, 0), (69004, 1, 'DRAWING_TYPE_CODE', 'TZLB', 3, 0)");
    }

    @Test
    void drawingReviewIsSavedWithItsOpinionsAndStaffAndSentInBulk() throws Exception {
        // The opinion and staff lines are stored with their parent in one request because each is
        // flagged rowState add.
        String body = mvc(SERVICE).perform(post(SERVICE, "/drawingReview/saveOrUpdate").content("{\"name\":\"主楼结构图会审\",\"orgId\":1,"
                + "\"drawingReviewOpinionList\":[{\"problems\":\"梁配筋不足\",\"expertName\":\"张工\",\"rowState\":\"add\"}],"
                + "\"drawingReviewStaffList\":[{\"staffName\":\"李四\",\"unitName\":\"设计院\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The new id comes back in data.id, and every later query in this test filters on it.
        long id = JSONObject.parseObject(body).getJSONObject("data").getLongValue("id");
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_design_drawing_review WHERE id = ?", id);
        assertTrue(((String) row.get("code")).startsWith("TZHS"));
        // This query has no WHERE and works only because seed emptied the opinion table, so the
        // single row is the one just saved and its pid must equal the review id.
        assertEquals(id, jdbcTemplate.queryForObject("SELECT pid FROM ejc_design_drawing_review_opinion", Long.class));
        mvc(SERVICE).perform(get(SERVICE, "/drawingReview/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.drawingReviewOpinionList[0].problems").value("梁配筋不足"))
                .andExpect(jsonPath("$.data.drawingReviewStaffList[0].staffName").value("李四"));

        // changeSendState takes a list of ids and a target state and applies it to each listed
        // review.
        mvc(SERVICE).perform(post(SERVICE, "/drawingReview/changeSendState").content("{\"ids\":[" + id + "],\"sendState\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT send_state FROM ejc_design_drawing_review WHERE id = ?", Integer.class, id));
        // searchText matches part of the review name; the response is expected to carry total as
        // the string "1".
        mvc(SERVICE).perform(post(SERVICE, "/drawingReview/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"结构图\"}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].sendState").value(1));
    }

    @Test
    void aBillWithoutItsCodeRuleIsNotStored() throws Exception {
        // Only the drawing review rule is removed. The save must return code 1 and leave the table
        // empty, so a missing code rule fails the whole save rather than storing a bill without a
        // code.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE id = 69001");
        mvc(SERVICE).perform(post(SERVICE, "/drawingReview/saveOrUpdate").content("{\"name\":\"无编码规则\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_design_drawing_review", Integer.class));
    }

    @Test
    void importedDrawingTypesNestByTheirCodesAndListAsATree() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/drawingType/saveOrUpdate").content("{\"name\":\"建筑\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        // Saving a type draws its code from the TZLB rule.
        assertTrue(jdbcTemplate.queryForObject("SELECT code FROM ejc_design_drawing_type", String.class).startsWith("TZLB"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            // There is a header row and three data rows, and the code 9.1 appears twice. The
            // expected result keeps two successes, the 9 row and the first 9.1 row, and reports
            // spreadsheet rows 3 and 4 in one duplicate error.
            String[][] rows = {{"图纸编码", "图纸名称", "检查要点"}, {"9", "结构", "荷载"}, {"9.1", "基础", "桩长"}, {"9.1", "基础二", ""}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // The multipart request addresses the service path directly, passes the org as curOrgId,
        // and sends the workbook bytes as part "file" with no content type.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/drawingType/excelImport?curOrgId=1")
                .file(new MockMultipartFile("file", "types.xlsx", null, out.toByteArray()));
        // merge copies onto the upload whatever post(SERVICE, ...) sets up, because the multipart
        // builder was created without it.
        upload.merge(post(SERVICE, "/drawingType/excelImport"));
        // The body is read as UTF-8 so the Chinese error text compares correctly; the expected
        // message is wrapped in backticks.
        String body = mvc(SERVICE).perform(upload)
                .andExpect(jsonPath("$.data.successList.length()").value(2))
                .andExpect(jsonPath("$.data.errorList[0].errMsg").value("`第3、4行图纸编码重复`"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JSONArray success = JSONObject.parseObject(body).getJSONObject("data").getJSONArray("successList");
        // Nesting is settled before anything is saved: the 9.1 item's parentId already equals the
        // id assigned to the 9 item in the returned list.
        assertEquals(success.getJSONObject(0).getString("id"), success.getJSONObject(1).getString("parentId"));

        // saveImport receives the successList exactly as excelImport returned it.
        mvc(SERVICE).perform(post(SERVICE, "/drawingType/saveImport").content(success.toJSONString()))
                .andExpect(jsonPath("$.code").value(0));
        JSONArray tree = JSONObject.parseObject(mvc(SERVICE).perform(post(SERVICE, "/drawingType/queryList").content("{}"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getJSONArray("data");
        // There are two roots: the type saved at the start of this test and the imported 9.
        assertEquals(2, tree.size());
        // The test does not rely on root order and picks whichever root has code 9; the other root
        // has a TZLB code.
        JSONObject structure = tree.getJSONObject(tree.getJSONObject(0).getString("code").equals("9") ? 0 : 1);
        assertEquals("基础", structure.getJSONArray("children").getJSONObject(0).getString("name"));
    }

    @Test
    void designChecksAndEntrustsListOnlyTheCallersOrgs() throws Exception {
        // The response code comes from the DESIGN_CHECK_CODE rule, and the entrust below takes its
        // SJWT prefix from the YS_SJWT rule.
        mvc(SERVICE).perform(post(SERVICE, "/designCheck/saveOrUpdate").content("{\"name\":\"施工图校审\",\"orgId\":1,\"supplierName\":\"设计院\"}"))
                .andExpect(jsonPath("$.data.code").value(startsWith("SJJS")));
        mvc(SERVICE).perform(post(SERVICE, "/entrust/saveOrUpdate").content("{\"entrustName\":\"幕墙深化\",\"orgId\":1,\"designStage\":\"施工图\"}"))
                .andExpect(jsonPath("$.data.code").value(startsWith("SJWT")));
        // This check belongs to org 99, so a total of 1 shows the list left it out and returned
        // only the check saved for org 1.
        jdbcTemplate.update("INSERT INTO ejc_design_design_check (id, tenant_id, name, org_id, dr) VALUES (69101, 1, '别处的校审', 99, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/designCheck/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].supplierName").value("设计院"));

        // The export with searchText returns xlsx bytes; the entrust name is expected in the
        // second row, third column.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/entrust/excelExport").content("{\"searchText\":\"幕墙\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("幕墙深化", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
    }
}
