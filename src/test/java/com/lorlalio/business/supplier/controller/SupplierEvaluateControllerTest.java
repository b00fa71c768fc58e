/*
 * Drives the supplier evaluation endpoints through the shared MockMvc helpers and checks their
 * effects with direct SQL on the same database. Each test starts from emptied evaluation tables
 * and an organisation row with id 1 in tenant 1, so counts and totals only see rows the test
 * itself writes. Saves go in as JSON bodies. Answers come back in an envelope whose code is 0 on
 * success and whose data holds either the record or a page with total and records.
 */
package com.lorlalio.business.supplier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 供应商评价: misconduct evaluations, process review items and the yearly process evaluations are
 * saved, read, listed for the caller's org and deleted.
 */
class SupplierEvaluateControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supplier-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps an existing row 1 as it is, so the seed can run before every test
        // without failing on the duplicate key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '总部', 1, 0)");
        // Each short name is joined to the shared table prefix, and clearing all three tables
        // keeps rows from one test out of the next.
        for (String table : new String[] {"course_misconduct", "course_evaluate_review", "year_evaluate_course"}) {
            jdbcTemplate.update("DELETE FROM ejc_supplier_" + table);
        }
    }

    @Test
    void misconductEvaluationIsSavedListedAndDeleted() throws Exception {
        // Seeds a bill code rule before the save, and IGNORE leaves an existing rule 8431 as it
        // is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/supplierCourseMisconductEvaluate/saveOrUpdate").content("{\"supplierId\":171,"
                + "\"supplierName\":\"甲供应商\",\"misconductTypeName\":\"延期供货\",\"recordTime\":\"2026-03-01\",\"misconductRecordId\":1711}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The body carries neither tenant nor delete flag, yet the row is expected in tenant 1
        // with dr = 0.
        assertEquals("延期供货", jdbcTemplate.queryForObject("SELECT misconduct_type_name FROM ejc_supplier_course_misconduct"
                + " WHERE supplier_id = 171 AND tenant_id = 1 AND dr = 0", String.class));
        // queryForObject throws unless exactly one row matches, so this also checks that the save
        // wrote a single row.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_supplier_course_misconduct WHERE supplier_id = 171", Long.class);
        // The list filter goes in the params map, each field with a match type and a value. An eq
        // on the supplier name finds the one saved row.
        mvc(SERVICE).perform(post(SERVICE, "/supplierCourseMisconductEvaluate/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"supplierName\":{\"type\":\"eq\",\"value\":\"甲供应商\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].misconductRecordId").value(1711));
        // Delete takes a JSON array of objects carrying ids, so several bills can go in one call.
        mvc(SERVICE).perform(post(SERVICE, "/supplierCourseMisconductEvaluate/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Only dr = 0 rows are counted, so a delete that just flags the row passes as well as one
        // that removes it.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supplier_course_misconduct WHERE dr = 0", Integer.class));
    }

    @Test
    void reviewItemIsReadBackByItsId() throws Exception {
        // score is stored as text and grade as a number, and the detail is expected to read the
        // grade back as 8.
        jdbcTemplate.update("INSERT INTO ejc_supplier_course_evaluate_review (id, tenant_id, evaluation_content, score, grade, course_evaluate_id, dr)"
                + " VALUES (1712, 1, '供货及时', '10', 8, 1713, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/supplierCourseReviewEvaluate/queryDetail?id=1712"))
                .andExpect(jsonPath("$.data.evaluationContent").value("供货及时")).andExpect(jsonPath("$.data.grade").value(8));
    }

    @Test
    void yearlyProcessEvaluationsArePagedForTheReference() throws Exception {
        // Two rows are in tenant 1 and one in tenant 2 for the same supplier, so the caller's
        // reference page should count 2, not 3.
        jdbcTemplate.update("INSERT INTO ejc_supplier_year_evaluate_course (id, tenant_id, supplier_id, evaluation_project_name, quarter, dr)"
                + " VALUES (1714, 1, 171, '一号楼', 1, 0), (1715, 1, 171, '二号楼', 2, 0), (1716, 2, 171, '他租户', 1, 0)");
        // pageSize 1 against a total of 2 shows paging is applied: total counts all matches while
        // records holds only the first page.
        mvc(SERVICE).perform(get(SERVICE, "/supplierYearCourseEvaluate/refSupplierYearCourseEvaluateData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
