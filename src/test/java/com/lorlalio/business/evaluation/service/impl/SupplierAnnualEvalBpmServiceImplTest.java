/*
 * Fires the approval hook of ejc-suppliercn15-web on a seeded annual evaluation. It then checks
 * the grades written back to the supplier rows. CN15_ANNUAL_EVAL is registered with the service
 * name supplierAnnualEval, and both suppliers start at grade C.
 */
package com.lorlalio.business.evaluation.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupplierAnnualEvalBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @Test
    void anApprovedAnnualEvaluationGradesItsMainlyEvaluatedSuppliers() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (19405, 1, 'CN15_ANNUAL_EVAL', '供应商年度评价', 'supplierAnnualEval', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id IN (511, 512)");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, grade_name, dr) VALUES"
                + " (511, 1, 'S511', '甲', 'C', 0), (512, 1, 'S512', '乙', 'C', 0)");
        jdbcTemplate.update("DELETE FROM ejc_suppliercn15_supplier_annual_eval");
        jdbcTemplate.update("DELETE FROM ejc_suppliercn15_supplier_annual_eval_detail");
        // The evaluation tables are emptied, so bill 19441, starting in bill_state 2, is the only
        // one.
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_annual_eval (id, tenant_id, year_period, bill_state, dr) VALUES (19441, 1, '2024', 2, 0)");
        // Supplier 511 is mainly evaluated (main_evaluation 1) with annual_rating 2; 512 is not
        // (0) and has rating 1.
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_annual_eval_detail (id, tenant_id, pid, supplier_id, main_evaluation, annual_rating, dr)"
                + " VALUES (19442, 1, 19441, 511, 1, 2, 0), (19443, 1, 19441, 512, 0, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CN15_ANNUAL_EVAL&billId=19441&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // After approval, 511 holds grade B, while 512, which is not mainly evaluated, keeps C.
        assertEquals("B", jdbcTemplate.queryForObject("SELECT grade_name FROM ejc_support_supplier WHERE id = 511", String.class));
        assertEquals("C", jdbcTemplate.queryForObject("SELECT grade_name FROM ejc_support_supplier WHERE id = 512", String.class));
    }
}
