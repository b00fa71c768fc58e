/*
 * Saves a payment contract through the finance service and checks the amount written back to a
 * seeded team wage bill. Setup happens inside the test, and cleanup runs after each test, deleting
 * rows by the fixed ids and bill code the test uses.
 */
package com.lorlalio.business.labor.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * A contract payment's wage lines write the amount applied for each team wage bill back to the
 * labour service (IProjectTeamApi updateAlreadyApplyMny): the sum of the lines that name it.
 */
class ProjectTeamApiTest extends ServiceTestSupport {

    private static final String FINANCE = "ejc-finance-web";

    @AfterEach
    void clean() {
        // Rows are removed only by the ids and bill code this test creates, leaving other data in
        // these tables.
        jdbcTemplate.update("DELETE FROM ejc_labor_project_team_salary WHERE id = 96712001");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract_salary WHERE salary_id = 96712001");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract WHERE bill_code = 'FK-96712'");
    }

    @Test
    void aPaymentsWageLinesWriteTheAppliedAmountBackToTheTeamWageBill() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_labor_project_team_salary (id, tenant_id, already_apply_mny, dr) VALUES (96712001, 1, 0, 0)");
        // Both wage lines name salary 96712001, with 200 and 100, so the expected write-back is
        // their sum, 200 + 100 = 300, and not the header's applyMny of 500.
        String body = "{\"billCode\":\"FK-96712\",\"orgId\":\"1\",\"contractId\":\"96712002\",\"contractType\":6,\"contractName\":\"合同\","
                + "\"applyMny\":500,\"feeType\":2,\"accountName\":\"乙方\",\"accountNum\":\"6222\",\"accountBank\":\"工行\","
                + "\"contractSalaryList\":[{\"salaryId\":\"96712001\",\"applyMny\":200},{\"salaryId\":\"96712001\",\"applyMny\":100}]}";
        mvc(FINANCE).perform(post(FINANCE, "/payContract/saveOrUpdate").content(body)).andExpect(jsonPath("$.code").value(0));
        // compareTo is used because BigDecimal equals also compares scale and would fail on 300.00
        // against 300.
        assertEquals(0, new BigDecimal("300").compareTo(jdbcTemplate.queryForObject(
                "SELECT already_apply_mny FROM ejc_labor_project_team_salary WHERE id = 96712001", BigDecimal.class)));
    }
}
