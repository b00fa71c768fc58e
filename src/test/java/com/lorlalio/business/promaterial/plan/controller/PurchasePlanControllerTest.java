/*
 * Checks the purchase plan endpoints of the ejc-promaterial-web service against rows written
 * straight into the database. Before each test the seed resets plan 135950 and its single detail
 * row, so the detail query always finds the same plan. The save test adds bill code rules of its
 * own, posts a new plan with one added detail row, and then reads the generated codes from the
 * JSON reply.
 */
package com.lorlalio.business.promaterial.plan.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PurchasePlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // Deleting before inserting lets the fixed ids 135950 and 135951 be reused on every run
        // without a key clash.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_purchase_plan WHERE id = 135950");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_purchase_plan_detail WHERE purchase_plan_id = 135950");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_purchase_plan (id, tenant_id, bill_code, plan_name, bill_state, dr)"
                + " VALUES (135950, 1, 'CGJH-1', '钢材采购', 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_purchase_plan_detail (id, tenant_id, purchase_plan_id, material_name, dr)"
                + " VALUES (135951, 1, 135950, '钢筋', 0)");
    }

    @Test
    void aNewOpenTenderPlanGetsAPurchaseCodeBesideItsBillCode() throws Exception {
        // INSERT IGNORE leaves rule rows that already exist under these ids in place, so the
        // insert does not fail when the rules are already there.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (812061, 1, 'PARCEL_PLAN_CODE', 'CGJH', 4, 0), (812062, 1, 'PUR_PLAN_CODE', 'JCCG', 4, 0)");
        // The detail row marked rowState add is saved together with the plan; the reply must carry
        // code 0, a bill code starting with the CGJH prefix, and a purchase code of CG- followed
        // by exactly four digits.
        mvc(SERVICE).perform(post(SERVICE, "/purchasePlan/saveOrUpdate").content("{\"planName\":\"水泥采购\",\"purOrgType\":0,"
                        + "\"purchaseType\":\"1637622524369965058\",\"purchaseCategory\":\"1\",\"planMoney\":100,"
                        + "\"purchasePlanDetailList\":[{\"materialName\":\"水泥\",\"monthPlanMny\":60,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("CGJH")))
                .andExpect(jsonPath("$.data.purchaseCode").value(org.hamcrest.Matchers.matchesPattern("CG-\\d{4}")));
    }

    @Test
    void queryDetailAnswersThePlanWithItsRows() throws Exception {
        // The plan name and the first detail's material name must equal the seeded values, so the
        // reply has to carry the detail rows inside the plan.
        mvc(SERVICE).perform(get(SERVICE, "/purchasePlan/queryDetail").param("id", "135950"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.planName").value("钢材采购"))
                .andExpect(jsonPath("$.data.purchasePlanDetailList[0].materialName").value("钢筋"));
    }
}
