/*
 * Calls the submit hooks of ejc-suppliercn15-web for two bill types: the monthly evaluation and
 * the assess template. The seed gives monthly bill 19411 two detail rows: supplier 501 already
 * evaluated (eval_status 1) and 502 still waiting (0).
 */
package com.lorlalio.business.evaluation.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupplierMonthlyEvalBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @BeforeEach
    void seed() {
        // Registers both bill types with their service names; INSERT IGNORE leaves existing rows
        // untouched on reruns.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (19401, 1, 'CN15_MONTHLY_EVAL', '供应商月度评价', 'supplierMonthlyEval', 0),"
                + " (19402, 1, 'CN15_ASSESS_TEMPLATE', '考核模板', 'assessTemplate', 0)");
        // Both evaluation tables are emptied, so 19411 and its two rows are all the hook can find.
        jdbcTemplate.update("DELETE FROM ejc_suppliercn15_supplier_monthly_eval");
        jdbcTemplate.update("DELETE FROM ejc_suppliercn15_supplier_monthly_eval_detail");
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_monthly_eval (id, tenant_id, eval_month, bill_state, dr)"
                + " VALUES (19411, 1, '2024-05', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_monthly_eval_detail (id, tenant_id, pid, supplier_id, eval_status, dr)"
                + " VALUES (19412, 1, 19411, 501, 1, 0), (19413, 1, 19411, 502, 0, 0)");
    }

    @Test
    void aBillWithRowsStillToEvaluateIsNotSubmitted() throws Exception {
        // The pending row of supplier 502 makes the after-submit hook refuse with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=CN15_MONTHLY_EVAL&billId=19411&state=2"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("存在待评价数据，请完成评价后再提交"));
        // Once every row has eval_status 1, the same call passes.
        jdbcTemplate.update("UPDATE ejc_suppliercn15_supplier_monthly_eval_detail SET eval_status = 1");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=CN15_MONTHLY_EVAL&billId=19411&state=2"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aSubmittedTemplateIsEnabled() throws Exception {
        // The template starts disabled (enabled 0), and the before-submit hook must turn it to 1.
        jdbcTemplate.update("DELETE FROM ejc_suppliercn15_assess_template");
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_assess_template (id, tenant_id, template_name, business_type, enabled, dr)"
                + " VALUES (19421, 1, '工程类', 1, 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=CN15_ASSESS_TEMPLATE&billId=19421&state=2"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT enabled FROM ejc_suppliercn15_assess_template WHERE id = 19421", Integer.class));
    }
}
