/*
 * Tests the salary-pay-apply register endpoints against two seeded rows, one for tenant 1 and one
 * for tenant 2. seed() empties the register table before each test, so those two rows are all that
 * any test sees. The delete and save checks read the table directly, and the other checks read the
 * JSON reply.
 */
package com.lorlalio.business.profinance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SalaryPayApplyRegisterControllerTest extends ServiceTestSupport {

    /**
     * Reuses BondUpControllerTest's service name, so these requests target the same web module.
     */
    private static final String SERVICE = BondUpControllerTest.SERVICE;

    @BeforeEach
    void seed() {
        // Clearing the whole table makes the list total depend only on the rows inserted here.
        jdbcTemplate.update("DELETE FROM ejc_profinance_salary_pay_apply_register");
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_pay_apply_register (id, tenant_id, project_id, contract_id, salary_pay_apply_id, quote_flag, dr)"
                + " VALUES (606301, 1, '11', '21', '31', 'N', 0), (606302, 2, '12', '22', '32', 'N', 0)");
    }

    @Test
    void saveOrUpdateStoresTheRegister() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/salaryPayApplyRegister/saveOrUpdate")
                        .content("{\"projectId\":\"13\",\"salaryPayApplyId\":\"33\",\"quoteFlag\":\"Y\"}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The cast to Object makes the id read from the reply a single bind argument. Otherwise it
        // could be taken as the varargs array itself.
        assertEquals("33", jdbcTemplate.queryForObject("SELECT salary_pay_apply_id FROM ejc_profinance_salary_pay_apply_register WHERE id = ?",
                String.class, (Object) JsonPath.read(body, "$.data.id")));
    }

    @Test
    void queryDetailAnswersTheRegister() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/salaryPayApplyRegister/queryDetail?id=606301")).andExpect(jsonPath("$.data.contractId").value("21"));
    }

    @Test
    void deleteMarksTheRegistersDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/salaryPayApplyRegister/delete").content("[{\"id\":\"606301\"}]")).andExpect(jsonPath("$.code").value(0));
        // Delete is logical, so the row remains with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_profinance_salary_pay_apply_register WHERE id = 606301", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantsRegisters() throws Exception {
        // Only the tenant-1 row 606301 (apply id 31) comes back, so the list is scoped to the
        // caller's tenant.
        mvc(SERVICE).perform(post(SERVICE, "/salaryPayApplyRegister/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].salaryPayApplyId").value("31"));
    }
}
