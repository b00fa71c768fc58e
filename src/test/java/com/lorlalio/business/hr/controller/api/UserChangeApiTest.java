/*
 * Seeds hrm onboarding and leave bills with fixed ids, fires their approval hook at state 2, and
 * reads the HR person tables to see the effects. After each test the bills, both persons and every
 * row of UsrA19, UsrABE and UsrA09 marked with create_user_code hr96720 are deleted. Rows the
 * hooks write are therefore cleaned up only if they carry that marker.
 */
package com.lorlalio.business.hr.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The approval of the hrm bills puts them into effect in the HR system (IUserChangeApi): an
 * onboarding adds the person to the library in service under the next code, with the work
 * experience and change it starts; a leave ends the person's experience and moves the person to
 * the library of those who left.
 */
class UserChangeApiTest extends ServiceTestSupport {

    private static final String HRM = "ejc-hrm-web";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_hrm_user_add WHERE id = 96720001");
        jdbcTemplate.update("DELETE FROM ejc_hrm_user_leave WHERE id = 96720002");
        jdbcTemplate.update("DELETE FROM usrA01 WHERE A0101 = '入职人96720' OR A0100 = '96720003'");
        jdbcTemplate.update("DELETE FROM lzkA01 WHERE A0100 = '96720003'");
        for (String set : new String[] {"UsrA19", "UsrABE", "UsrA09"}) {
            jdbcTemplate.update("DELETE FROM " + set + " WHERE create_user_code = 'hr96720'");
        }
    }

    /**
     * Registers both bill types; INSERT IGNORE lets each test call it again.
     */
    private void billTypes() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (96720091, 1, 'HRM_USER_ADD', '人员入职', 'userAdd', 0), (96720092, 1, 'HRM_USER_LEAVE', '人员离职', 'userLeave', 0)");
    }

    @Test
    void anApprovedOnboardingAddsThePersonInService() throws Exception {
        billTypes();
        jdbcTemplate.update("INSERT INTO ejc_hrm_user_add (id, tenant_id, user_name, id_card, birth, job_start_time, join_time, table_name,"
                + " old_org_name, old_dept_name, old_post_name, create_user_code, dr) VALUES (96720001, 1, '入职人96720', '110101199001011234',"
                + " '1990-01-01', '2015-07-01', '2024-03-01', '在职人员库', '一公司', '工程部', '技术员', 'hr96720', 0)");
        mvc(HRM).perform(post(HRM, "/billState/beforeApprovalProcessor?billTypeCode=HRM_USER_ADD&billId=96720001&state=2"))
                .andExpect(jsonPath("$.code").value(0));
        // The person's code is assigned by the approval, so it is looked up by the unique test
        // name.
        String code = jdbcTemplate.queryForObject("SELECT A0100 FROM UsrA01 WHERE A0101 = '入职人96720'", String.class);
        // Org, dept and post come from the bill's old_org_name, old_dept_name and old_post_name;
        // the login code asserted is the name followed by 0101.
        assertEquals("一公司/工程部/技术员/入职人967200101", jdbcTemplate.queryForObject("SELECT CONCAT(org_name, '/', dept_name, '/', post_name, '/', login_code)"
                + " FROM UsrA01 WHERE A0100 = ?", String.class, code));
        // The new work experience is the person's first record, I9999 1, at the bill's org.
        assertEquals("一公司/1", jdbcTemplate.queryForObject("SELECT CONCAT(org_name, '/', I9999) FROM UsrA19 WHERE A0100 = ?", String.class, code));
        // The change record's remark equals the bill type's name.
        assertEquals("人员入职", jdbcTemplate.queryForObject("SELECT bpm_remark FROM UsrABE WHERE A0100 = ?", String.class, code));
    }

    @Test
    void anApprovedLeaveEndsTheExperienceAndMovesThePersonToTheLeftLibrary() throws Exception {
        billTypes();
        // The leaver starts in usrA01 with one open experience and one job-state row at 1.
        jdbcTemplate.update("INSERT INTO usrA01 (id, tenant_id, A0100, A0101, dr) VALUES (96720003, 1, '96720003', '离职人', 0)");
        jdbcTemplate.update("INSERT INTO UsrA19 (A0100, I9999, start_time, org_name, create_user_code) VALUES ('96720003', 1, '2020-01-01', '一公司', 'hr96720')");
        jdbcTemplate.update("INSERT INTO UsrA09 (A0100, I9999, job_state, create_user_code) VALUES ('96720003', 1, '1', 'hr96720')");
        jdbcTemplate.update("INSERT INTO ejc_hrm_user_leave (id, tenant_id, user_code, table_name, old_org_name, old_dept_name, last_work_time,"
                + " create_user_code, dr) VALUES (96720002, 1, '96720003', '在职人员库', '一公司', '工程部', '2024-05-31', 'hr96720', 0)");
        mvc(HRM).perform(post(HRM, "/billState/beforeApprovalProcessor?billTypeCode=HRM_USER_LEAVE&billId=96720002&state=2"))
                .andExpect(jsonPath("$.code").value(0));
        // The experience's end_time takes the bill's last_work_time.
        assertEquals("2024-05-31", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(end_time, '%Y-%m-%d') FROM UsrA19 WHERE A0100 = '96720003'", String.class));
        assertEquals("0", jdbcTemplate.queryForObject("SELECT job_state FROM UsrA09 WHERE A0100 = '96720003'", String.class));
        // The change recorded for a leave has type code 6.
        assertEquals("6", jdbcTemplate.queryForObject("SELECT change_type_code FROM UsrABE WHERE A0100 = '96720003'", String.class));
        // The person no longer exists in usrA01 but is found in lzkA01 under the same code and
        // name.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM usrA01 WHERE A0100 = '96720003'", Integer.class));
        assertEquals("离职人", jdbcTemplate.queryForObject("SELECT A0101 FROM lzkA01 WHERE A0100 = '96720003'", String.class));
    }
}
