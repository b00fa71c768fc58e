/*
 * Covers expert scoring of a material tender document. querySupplierList builds a sheet grouped by
 * supplier, with one entry per scheme, and each entry carries a score row per scoring-template
 * detail. saveOrUpdate stores the filled sheet as a record with score rows, and a later
 * querySupplierList returns the saved scores. The approval callback on billState then sets
 * bill_state on the record and on the expert's evaluation row. The hook resets a fixed id range
 * and this document's records, then inserts every row the sheet reads.
 */
package com.lorlalio.business.tender.stuff.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An expert scores the schemes of a material tender document: first the blank sheet (a row a scheme of each
 * supplier, the scoring template's rows), then the saved scores; the approval writes the record's state and the
 * expert's.
 */
class StuffRecordControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Each name gets the ejc_tender_ prefix and loses its rows in 180800–180899. Records are
        // cleared by document_id instead because the service assigns their ids.
        for (String table : new String[] {"stuff_document", "stuff_document_supplier", "stuff_document_scheme", "scoring_template_detail",
                "stuff_evaluation", "stuff_evaluation_detail_expert"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_" + table + " WHERE id BETWEEN 180800 AND 180899");
        }
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_record WHERE document_id = 180800");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document (id, tenant_id, invite_id, document_name, dr) VALUES (180800, 1, 180801, '钢材招标文件', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_supplier (id, tenant_id, document_id, supplier_id, supplier_name, tax_memo, dr)"
                + " VALUES (180802, 1, 180800, 180810, '华东钢材', '一般纳税人', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_scheme (id, tenant_id, document_id, supplier_id, scheme_name, money, money_tax, dr)"
                + " VALUES (180803, 1, 180800, 180810, '方案一', 100, 113, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_scoring_template_detail (id, tenant_id, template_id, scoring_rubrics, score_values, dr)"
                + " VALUES (180820, 1, 180821, '价格', 60, 0), (180822, 1, 180821, '质量', 40, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_evaluation (id, tenant_id, invite_id, document_id, dr) VALUES (180830, 1, 180801, 180800, 0)");
        // The expert id 41 equals the employeeId header sent by every request, and the sheet's
        // employeeId is expected to carry the same value.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_evaluation_detail_expert (id, tenant_id, evaluation_id, expert_id, evaluation_state, dr)"
                + " VALUES (180831, 1, 180830, 41, 0, 0)");
        // The bill type ties the code TENDER_STUFF_RECORD, which the approval call below passes,
        // to the stuffRecord service name.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (180840, 1, 'TENDER_STUFF_RECORD', '评标记录', 'stuffRecord', 0)");
    }

    /**
     * Fetches the sheet for the document, template and evaluation as employee 41. On the way it
     * asserts that the evaluation's inviteId and the document name come back, then returns the
     * data object.
     */
    private JSONObject sheet() throws Exception {
        String body = mvc(SERVICE).perform(get(SERVICE, "/stuffRecord/querySupplierList").header("employeeId", 41)
                        .param("documentId", "180800").param("templateId", "180821").param("id", "180830"))
                .andExpect(jsonPath("$.data.evaluationDetail.inviteId").value(180801))
                .andExpect(jsonPath("$.data.sellDetail.documentName").value("钢材招标文件"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(body).getJSONObject("data");
    }

    @Test
    void anExpertScoresTheSchemesAndTheApprovalMarksTheRecord() throws Exception {
        JSONObject blank = sheet();
        // supplierDetail is a list of lists: the outer level per supplier, the inner level per
        // scheme of that supplier.
        JSONObject row = blank.getJSONArray("supplierDetail").getJSONArray(0).getJSONObject(0);
        assertEquals("方案一", row.getString("schemeName"));
        assertEquals(41L, row.getLongValue("employeeId"));
        JSONArray scores = row.getJSONArray("stuffRecordScoreVos");
        assertEquals(2, scores.size());
        assertEquals(180820L, scores.getJSONObject(0).getLongValue("scoringTemplateDetailId"));
        // Scores are filled into the blank sheet, which is otherwise posted back as returned; 55 +
        // 30 gives the 85 summed from the score table below.
        scores.getJSONObject(0).put("score", 55);
        scores.getJSONObject(1).put("score", 30);

        JSONObject save = new JSONObject();
        save.put("supplierDetail", blank.getJSONArray("supplierDetail"));
        mvc(SERVICE).perform(post(SERVICE, "/stuffRecord/saveOrUpdate").header("employeeId", 41).content(save.toJSONString()))
                .andExpect(jsonPath("$.data.supplierDetail[0][0].stuffRecordScoreVos.length()").value(2));
        // The record is found by document and expert because its id is assigned on save.
        Long recordId = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_stuff_record WHERE document_id = 180800 AND employee_id = 41", Long.class);
        assertEquals(85, jdbcTemplate.queryForObject("SELECT sum(score) FROM ejc_tender_stuff_record_score WHERE record_id = ?", Integer.class, recordId));

        // Reading the sheet again after the save must show the stored score, 55, in place of a
        // blank.
        JSONObject scored = sheet();
        assertEquals(55, scored.getJSONArray("supplierDetail").getJSONArray(0).getJSONObject(0)
                .getJSONArray("stuffRecordScoreVos").getJSONObject(0).getIntValue("score"));

        // The approval callback is called with state 1, and both the record and the expert row
        // must end with bill_state 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TENDER_STUFF_RECORD&billId=" + recordId + "&state=1")
                        .header("employeeId", 41))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_tender_stuff_record WHERE id = ?", Integer.class, recordId));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_tender_stuff_evaluation_detail_expert WHERE id = 180831", Integer.class));
    }

    @Test
    void theScoredSheetHoldsOneListASupplier() throws Exception {
        // A second supplier with one scheme of its own, so the sheet has two supplier groups.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_supplier (id, tenant_id, document_id, supplier_id, supplier_name, tax_memo, dr)"
                + " VALUES (180804, 1, 180800, 180811, '华北钢材', '一般纳税人', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_scheme (id, tenant_id, document_id, supplier_id, scheme_name, money, money_tax, dr)"
                + " VALUES (180805, 1, 180800, 180811, '方案二', 200, 226, 0)");
        JSONObject save = new JSONObject();
        save.put("supplierDetail", sheet().getJSONArray("supplierDetail"));
        // The reply is not checked; this test only looks at how the sheet read after a save is
        // grouped.
        mvc(SERVICE).perform(post(SERVICE, "/stuffRecord/saveOrUpdate").header("employeeId", 41).content(save.toJSONString()));
        JSONArray groups = sheet().getJSONArray("supplierDetail");
        // Two groups, the second holding only the second supplier's single scheme, so schemes are
        // grouped by supplier and not returned as one flat list.
        assertEquals(2, groups.size());
        assertEquals(1, groups.getJSONArray(1).size());
        assertEquals(180811L, groups.getJSONArray(1).getJSONObject(0).getLongValue("supplierId"));
    }
}
