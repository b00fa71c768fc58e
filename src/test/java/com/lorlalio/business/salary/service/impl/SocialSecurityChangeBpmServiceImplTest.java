/*
 * Checks the social-security change bill's after-approval and withdraw-back hooks in the salary
 * service. One change bill for company 60601 carries one social-security and one accumulation-fund
 * detail for ID1. Approving it is expected to set to 停用 the roster social-security rows of people
 * whose roster social_department_name equals the company's hr_company_name. It also leaves a
 * single enabled row per table carrying the detail amounts, and afterwards any withdrawal is
 * refused.
 */
package com.lorlalio.business.salary.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SocialSecurityChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-salary-web";

    @Test
    void anApprovedChangeRetiresTheCompanysRosterRowsAndEnablesItsDetails() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (60600, 1, 'SALARY_SS_CHANGE', '社保变更', 'socialSecurityChange', 0)");
        // Every table the hook reads or writes is emptied so only the rows seeded below take part.
        for (String table : new String[]{"company", "roster", "roster_social_security", "roster_accumulation_fund", "social_security_change",
                "social_security_change_sdetail", "social_security_change_adetail"}) {
            jdbcTemplate.update("DELETE FROM ejc_salary_" + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_salary_company (id, tenant_id, name, hr_company_name, dr) VALUES (60601, 1, '一公司', '一建', 0)");
        // ID1 and ID2 sit in department '一建', which equals the company's hr_company_name; ID3 sits
        // in '其他'.
        jdbcTemplate.update("INSERT INTO ejc_salary_roster (id, tenant_id, id_card, social_department_name, dr) VALUES"
                + " (60602, 1, 'ID1', '一建', 0), (60603, 1, 'ID2', '一建', 0), (60604, 1, 'ID3', '其他', 0)");
        // All three people start with enabled social-security rows of 80.
        jdbcTemplate.update("INSERT INTO ejc_salary_roster_social_security (id, tenant_id, id_card, person_annuity_money, data_state, dr) VALUES"
                + " (60621, 1, 'ID1', 80, '启用', 0), (60622, 1, 'ID2', 80, '启用', 0), (60623, 1, 'ID3', 80, '启用', 0)");
        // Only ID1 has an accumulation-fund row, enabled with 40.
        jdbcTemplate.update("INSERT INTO ejc_salary_roster_accumulation_fund (id, tenant_id, id_card, person_money, data_state, dr) VALUES"
                + " (60631, 1, 'ID1', 40, '启用', 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_social_security_change (id, tenant_id, company_id, dr) VALUES (60611, 1, 60601, 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_social_security_change_sdetail (id, tenant_id, pid, id_card, person_annuity_money, dr)"
                + " VALUES (60612, 1, 60611, 'ID1', 100, 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_social_security_change_adetail (id, tenant_id, pid, id_card, person_money, dr)"
                + " VALUES (60613, 1, 60611, 'ID1', 50, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SALARY_SS_CHANGE&billId=60611&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // ORDER BY id lines the states up with the fixed list below, giving 停用, 停用, 启用: ID2 is
        // retired though it has no detail and ID3 is kept, so the department decides, not the
        // details.
        List<String> states = jdbcTemplate.queryForList("SELECT data_state FROM ejc_salary_roster_social_security WHERE id IN (60621, 60622, 60623) ORDER BY id", String.class);
        assertEquals(Arrays.asList("停用", "停用", "启用"), states);
        // queryForObject fails unless exactly one row matches, so ID1 must have a single enabled
        // row carrying the detail's 100 and a start_time.
        assertEquals(100, jdbcTemplate.queryForObject("SELECT person_annuity_money FROM ejc_salary_roster_social_security"
                + " WHERE id_card = 'ID1' AND data_state = '启用' AND start_time IS NOT NULL", Integer.class));
        // No id_card filter is used, so the whole table must hold exactly one enabled fund row,
        // and it carries the detail's 50, not the seeded 40.
        assertEquals(50, jdbcTemplate.queryForObject("SELECT person_money FROM ejc_salary_roster_accumulation_fund WHERE data_state = '启用'", Integer.class));
        // The withdraw-back hook refuses with a message that this bill may not be withdrawn.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=SALARY_SS_CHANGE&billId=60611&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("此单据不允许撤回！"));
    }
}
