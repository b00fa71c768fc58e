/*
 * The test seeds one project with an approved budget (bill_state 3) and three in-stores. It runs
 * the probudget cost reload and then posts a payment flag to the material service. clean() deletes
 * the rows by id after the test, including the cost document in es_stub_doc. Organisation 1 is
 * added with INSERT IGNORE and left in place.
 */
package com.lorlalio.business.material.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The material in-stores that other services read and mark (IMaterialInstoreApi, IInstoreApi): the plan report's cost
 * reload takes a project's material cost from its effective in-stores; a sporadic payment marks the in-stores it pays.
 */
class InstoreApiTest extends ServiceTestSupport {

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore WHERE id BETWEEN 96770061 AND 96770063");
        jdbcTemplate.update("DELETE FROM ejc_probudget_budget WHERE id = 96770051");
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id = 96770000");
        jdbcTemplate.update("DELETE FROM es_stub_doc WHERE index_name = 'ejc_probudget_report_cost' AND doc_id = '96770000'");
    }

    @Test
    void theCostReloadTakesTheProjectsEffectiveInstoresAndAPaymentMarksAnInstore() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, name, org_id, org_name, dr) VALUES (96770000, 1, '材料楼', 1, '一公司', 0)");
        jdbcTemplate.update("INSERT INTO ejc_probudget_budget (id, tenant_id, project_id, project_name, org_id, org_name, bill_state, dr)"
                + " VALUES (96770051, 1, 96770000, '材料楼', 1, '一公司', 3, 0)");
        // The in-stores are 30, 12 and 999, in bill states 3, 1 and 0.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore (id, tenant_id, project_id, total_amount, bill_state, dr)"
                + " VALUES (96770061, 1, 96770000, 30, 3, 0), (96770062, 1, 96770000, 12, 1, 0), (96770063, 1, 96770000, 999, 0, 0)");
        // The request body is empty. The test then reads the cost document whose doc_id is the
        // project id.
        mvc("ejc-probudget-web").perform(post("ejc-probudget-web", "/planReport/reloadCost").content("{}")).andExpect(jsonPath("$.code").value(0));
        JSONObject doc = JSONObject.parseObject(jdbcTemplate.queryForObject(
                "SELECT source FROM es_stub_doc WHERE index_name = 'ejc_probudget_report_cost' AND doc_id = '96770000'", String.class));
        // 42 = 30 + 12, so states 3 and 1 count and the 999 in state 0 does not. compareTo ignores
        // scale, so 42.00 also passes.
        assertEquals(0, doc.getBigDecimal("materialCost").compareTo(new BigDecimal("42")));

        // The endpoint takes a list of id and paymentFlag pairs; here it marks one in-store as
        // paid.
        mvc("ejc-zypms-web").perform(post("ejc-zypms-web", "/api/instore/updatePayment").content("[{\"id\":96770061,\"paymentFlag\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT payment_flag FROM ejc_zypms_material_instore WHERE id = 96770061", Integer.class));
    }
}
