/*
 * Seeds two test bill types, each naming its service, then empties the two link tables and seeds
 * one link row in each, with misconduct_record_id 1721 and year_evaluate_id 1731. The tests call
 * the check before withdrawal with these ids as bill ids, and with one unlinked id.
 */
package com.lorlalio.business.supplier;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workflow engine's callbacks of supplier evaluations: a misconduct record or a quarterly
 * evaluation that a later evaluation has taken up is not unapproved.
 */
class SupplierEvaluateHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supplier-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the bill types if they already exist, since this runs before every
        // test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (1717, 1, 'SUP_MISCONDUCT_T', 'supplierMisconductRecord', 'supplierMisconductRecord', 0),"
                + " (1718, 1, 'SUP_COURSE_EVAL_T', 'supplierCourseEvaluate', 'supplierCourseEvaluate', 0)");
        // Both link tables are emptied so that only the links seeded here can block a withdrawal.
        jdbcTemplate.update("DELETE FROM ejc_supplier_course_misconduct");
        jdbcTemplate.update("DELETE FROM ejc_supplier_year_evaluate_course");
        jdbcTemplate.update("INSERT INTO ejc_supplier_course_misconduct (id, tenant_id, misconduct_record_id, dr) VALUES (17171, 1, 1721, 0)");
        jdbcTemplate.update("INSERT INTO ejc_supplier_year_evaluate_course (id, tenant_id, year_evaluate_id, dr) VALUES (17181, 1, 1731, 0)");
    }

    @Test
    void misconductRecordTakenUpByAnEvaluationIsNotUnapproved() throws Exception {
        // 1721 is the misconduct_record_id seeded in the link table, so its withdrawal is refused
        // with the already-evaluated message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SUP_MISCONDUCT_T&billId=1721&state=3"))
                .andExpect(jsonPath("$.msg").value("做过季度评价的不良行为记录不允许弃审"));
        // Record 1722 has no link row, so the same check passes with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SUP_MISCONDUCT_T&billId=1722&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void quarterlyEvaluationTakenUpByAYearlyOneIsNotUnapproved() throws Exception {
        // 1731 is the id seeded in the year-evaluation link table, and the check answers the
        // yearly-evaluation message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SUP_COURSE_EVAL_T&billId=1731&state=3"))
                .andExpect(jsonPath("$.msg").value("做过年度评价的季度评价不允许弃审"));
    }
}
