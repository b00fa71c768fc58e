/*
 * Checks that the labour insurance detail lookup by employee returns only the goods on plans whose
 * header row belongs to that employee, and that it gives an error message when the employee has no
 * such header. The seed gives the employee plan P1 with two goods, and another employee plan P2
 * with one.
 */
package com.lorlalio.business.promaterial.out.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PMLaborInsuranceDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM pm_labor_insurance");
        jdbcTemplate.update("DELETE FROM pm_labor_insurance_detail");
        // REPLACE makes sure the user 135901 exists with the user code that the plan rows below
        // use as employee_code.
        jdbcTemplate.update("REPLACE INTO ejc_org_user (id, tenant_id, user_code, user_name, dr) VALUES (135901, 1, '135901', '劳保员工', 0)");
        jdbcTemplate.update("INSERT INTO pm_labor_insurance (id, tenant_id, plan_id, employee_code, dr) VALUES"
                + " (135911, 1, 'P1', '135901', 0), (135912, 1, 'P2', 'other', 0)");
        jdbcTemplate.update("INSERT INTO pm_labor_insurance_detail (id, tenant_id, plan_id, labor_material_name, employee_code, not_claimed_num, dr) VALUES"
                + " (135921, 1, 'P1', '安全帽', '135901', 1, 0), (135922, 1, 'P1', '手套', '135901', 4, 0),"
                + " (135923, 1, 'P2', '工作服', 'other', 2, 0)");
    }

    @Test
    void queryDetailByEmployeeIdReadsTheGoodsOfTheEmployeesPlans() throws Exception {
        // Only P1's two goods come back. P2's goods belong to another employee code, and the order
        // of the results is not fixed.
        mvc(SERVICE).perform(get(SERVICE, "/pMLaborInsuranceDetail/queryDetailByEmployeeId").param("employeeId", "135901"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data[*].laborMaterialName").value(containsInAnyOrder("安全帽", "手套")));
        // The detail rows of P1 stay, but without their header the employee has no plan. So the
        // lookup returns the message that this person has no basis for claiming labour protection
        // goods.
        jdbcTemplate.update("DELETE FROM pm_labor_insurance WHERE plan_id = 'P1'");
        mvc(SERVICE).perform(get(SERVICE, "/pMLaborInsuranceDetail/queryDetailByEmployeeId").param("employeeId", "135901"))
                .andExpect(jsonPath("$.msg").value("该人员不存在劳保领用依据！"));
    }
}
