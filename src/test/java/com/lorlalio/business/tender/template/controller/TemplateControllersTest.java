/*
 * Tests the templateTender and templateDetail endpoints of ejc-tender-web, all on tender type 18,
 * which seed clears first. saveTemplate posts a template whose two flat detail rows are linked by
 * tid and tpid, and checks that the answer nests them as one root with one child. The
 * tender-template test saves two re-tender templates to show that the second clears the flag on
 * the first, and then converts the second into an unsaved copy. The export test parses the
 * returned bytes as an xlsx workbook, and the scoring test saves one rubric row and lists it.
 */
package com.lorlalio.business.tender.template.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The templates: a tender template with its tree of rows (one re-tender template a tender
 * type), and the rows of a scoring template.
 */
class TemplateControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_tender_template WHERE tender_type = 18");
        // Both bill code rules use INSERT IGNORE, so a run that finds them already present keeps
        // the existing rows.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180102, 1, 'template-tender-code', 'ZBMB', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
    }

    /**
     * Rows name their parent in tpid by the posted tid, and an empty tpid marks the root, so "b"
     * becomes the child of "a" and the answer holds a single top-level row.
     */
    private Long saveTemplate(String name) throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/templateTender/saveOrUpdate").content("{\"tenderType\":18,\"templateName\":\""
                        + name + "\",\"retenderFlag\":true,\"templateTenderDetailList\":[{\"tid\":\"a\",\"tpid\":\"\",\"detailIndex\":\"1\"},"
                        + "{\"tid\":\"b\",\"tpid\":\"a\",\"detailIndex\":\"1.1\"}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.templateTenderDetailList.length()").value(1))
                .andExpect(jsonPath("$.data.templateTenderDetailList[0].children[0].detailIndex").value("1.1"))
                .andReturn().getResponse().getContentAsString();
        // The saved template id is returned and used below to find its detail rows by cid.
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void aTenderTemplateKeepsItsRowsAsATreeAndOneRetenderTemplateAType() throws Exception {
        Long first = saveTemplate("材料招标模板");
        // Once stored, the posted tids are replaced by database ids: the child's parent_id equals
        // the root row's id.
        Long parent = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_template_detail WHERE cid = ? AND detail_index = '1'", Long.class, first);
        assertEquals(parent, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_tender_template_detail WHERE cid = ? AND detail_index = '1.1'",
                Long.class, first));

        // Saving a second type-18 template with retenderFlag true sets the first one's flag to
        // false, so a type keeps one re-tender template.
        Long second = saveTemplate("材料重招模板");
        assertFalse(jdbcTemplate.queryForObject("SELECT retender_flag FROM ejc_tender_template WHERE id = ?", Boolean.class, first));

        Long secondParent = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_template_detail WHERE cid = ? AND detail_index = '1'",
                Long.class, second);
        // addConvertById answers a copy ready to be saved as new: no id, retenderFlag false, rows
        // marked add, and the child's tpid set to the stored parent row id as a string.
        mvc(SERVICE).perform(get(SERVICE, "/templateTender/addConvertById").param("id", String.valueOf(second)))
                .andExpect(jsonPath("$.data.id").doesNotExist())
                .andExpect(jsonPath("$.data.retenderFlag").value(false))
                .andExpect(jsonPath("$.data.templateTenderDetailList[0].rowState").value("add"))
                .andExpect(jsonPath("$.data.templateTenderDetailList[0].children[0].tpid").value(String.valueOf(secondParent)));
    }

    @Test
    void theTenderTemplatesAreExportedThroughTheirWorkbookTemplate() throws Exception {
        // Inserted directly so the export has a known row to filter on.
        jdbcTemplate.update("INSERT INTO ejc_tender_template (id, tenant_id, tender_type, template_name, bill_code, dr)"
                + " VALUES (180110, 1, 18, '导出模板', 'ZBMB-9', 0)");
        // Each filter param gives a type and a value per field; here tenderType eq 18 selects the
        // template seeded above.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/templateTender/excelExport").content("{\"pageIndex\":1,\"pageSize\":10,"
                        + "\"params\":{\"tenderType\":{\"type\":\"eq\",\"value\":18}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 0 holds the headers, so the first template is in row 1, with its name in column
            // 1.
            assertEquals("导出模板", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    void aScoringTemplateRowIsSavedAndListed() throws Exception {
        // The rubric row is stored against templateId 1808 with scoreValues 30 and then listed by
        // the same template id.
        mvc(SERVICE).perform(post(SERVICE, "/templateDetail/saveOrUpdate").content("{\"templateId\":1808,\"scoringRubrics\":\"商务\","
                        + "\"scoringStandards\":\"报价最低得满分\",\"scoreValues\":30}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(30, jdbcTemplate.queryForObject("SELECT score_values FROM ejc_tender_scoring_template_detail WHERE template_id = 1808",
                Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/templateDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"templateId\":{\"type\":\"eq\",\"value\":1808}}}"))
                .andExpect(jsonPath("$.data.records[0].scoringStandards").value("报价最低得满分"));
    }
}
