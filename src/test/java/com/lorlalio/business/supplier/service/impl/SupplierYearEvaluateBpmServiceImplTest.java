/*
 * Tests the approval hooks of the supplier year evaluation. Before each test, three approved
 * evaluations are seeded for two suppliers. Approving an evaluation must copy its grade onto its
 * supplier, and a missing bill is refused. Withdrawing an approval must set the supplier back to
 * the grade of its latest other evaluation, and must not change other suppliers.
 */
package com.lorlalio.business.supplier.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupplierYearEvaluateBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supplier-web";

    @BeforeEach
    void seed() {
        // Links the bill type SUPPLIER_YEAR_EVALUATE to the service name supplierYearEvaluate;
        // IGNORE keeps an existing row on reruns.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (17101, 1, 'SUPPLIER_YEAR_EVALUATE', '供应商年度考评', 'supplierYearEvaluate', 0)");
        jdbcTemplate.update("DELETE FROM ejc_supplier_year_evaluate");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, name, dr) VALUES (17102, 1, '甲供应商', 0), (17103, 1, '乙供应商', 0)");
        // Supplier 17102 has two evaluations: 17111 is the newer with grade 1, and 17113 is the
        // older with grade 2. Supplier 17103 has only 17112, with grade 3.
        jdbcTemplate.update("INSERT INTO ejc_supplier_year_evaluate (id, tenant_id, supplier_id, evaluation_grade, bill_state, dr, update_time)"
                + " VALUES (17111, 1, 17102, 1, 3, 0, '2026-01-02'), (17112, 1, 17103, 3, 3, 0, '2026-01-01'), (17113, 1, 17102, 2, 3, 0, '2025-12-01')");
    }

    @Test
    void anApprovedYearEvaluationGradesItsSupplier() throws Exception {
        // Approving 17111 writes its grade 1 onto supplier 17102; bill 17199 is not seeded, so its
        // approval answers code 1 with the missing-bill message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SUPPLIER_YEAR_EVALUATE&billId=17111&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT evaluation_grade FROM ejc_support_supplier WHERE id = 17102", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SUPPLIER_YEAR_EVALUATE&billId=17199&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("此单据不存在！"));
    }

    @Test
    void anAbstainedYearEvaluationLeavesTheLatestOtherGrade() throws Exception {
        // Gives the suppliers grades 1 and 4, so any change made by the withdrawal can be seen.
        jdbcTemplate.update("UPDATE ejc_support_supplier SET evaluation_grade = CASE id WHEN 17102 THEN 1 ELSE 4 END WHERE id IN (17102, 17103)");
        // Withdrawing 17111 leaves 17113 as 17102's only other evaluation, so the grade becomes 2.
        // Supplier 17103 stays at 4, not its own evaluation's 3.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=SUPPLIER_YEAR_EVALUATE&billId=17111&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // the supplier's own latest other evaluation; the other supplier keeps its grade
        assertEquals(2, jdbcTemplate.queryForObject("SELECT evaluation_grade FROM ejc_support_supplier WHERE id = 17102", Integer.class));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT evaluation_grade FROM ejc_support_supplier WHERE id = 17103", Integer.class));
    }
}
