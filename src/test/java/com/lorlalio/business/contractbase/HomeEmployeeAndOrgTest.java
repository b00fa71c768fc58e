/*
 * Seeds the two data platform tables directly, then checks how the org tree nests and how the
 * employee number is looked up.
 */
package com.lorlalio.business.contractbase;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/** The administrative org tree and the employee numbers, read from the data platform's copies. */
class HomeEmployeeAndOrgTest extends ContractbaseTestSupport {

    @Test
    void getXZOrgInfoNestsTheOrgsUnderTheirParents() throws Exception {
        // Emptying the table leaves only the three rows below, with A as the single root.
        jdbcTemplate.update("DELETE FROM dim_ztpc_org_df");
        // parent_code refers to another row's zzcode, so B sits under A and C under B, three
        // levels deep.
        jdbcTemplate.update("INSERT INTO dim_ztpc_org_df (id, tenant_id, dr, zzcode, zzmc, parent_code) VALUES"
                + " (5411, 1, 0, 'A', '集团', NULL), (5412, 1, 0, 'B', '公司', 'A'), (5413, 1, 0, 'C', '项目部', 'B')");
        mvc(SERVICE).perform(get(SERVICE, "/dimZtpcOrgDf/getXZOrgInfo"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].zzmc").value("集团"))
                .andExpect(jsonPath("$[0].children[0].zzcode").value("B"))
                .andExpect(jsonPath("$[0].children[0].children[0].zzcode").value("C"));
    }

    @Test
    void getNumberAnswersTheEmployeeNumberOfTheUserCodeOrOfTheCaller() throws Exception {
        // Emptying the table limits the lookups to these two employees.
        jdbcTemplate.update("DELETE FROM ods_ztpc_esb_query_szrz_employee_df");
        jdbcTemplate.update("INSERT INTO ods_ztpc_esb_query_szrz_employee_df (id, dr, name, number, u_enterprise_number) VALUES"
                + " (5421, 0, '张三', 'E0001', 'zhangsan'), (5422, 0, '测试', 'E0002', 'tester')");
        // userCode is matched against u_enterprise_number, and that row's number is answered.
        mvc(SERVICE).perform(get(SERVICE, "/odsZtpcEsbQuerySzrzEmployeeDf/getNumber?userCode=zhangsan"))
                .andExpect(jsonPath("$.data").value("E0001"));
        // With no userCode the caller's code is used; the expected E0002 means the test caller is
        // tester.
        mvc(SERVICE).perform(get(SERVICE, "/odsZtpcEsbQuerySzrzEmployeeDf/getNumber")).andExpect(jsonPath("$.data").value("E0002"));
        // A code with no matching row is expected to get a non-zero code.
        refused(get(SERVICE, "/odsZtpcEsbQuerySzrzEmployeeDf/getNumber?userCode=nobody"));
    }
}
