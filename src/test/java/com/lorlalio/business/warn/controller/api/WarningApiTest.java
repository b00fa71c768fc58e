/*
 * Tests the no-auth warning lookups by code and by warning and tenant. Seed resets the base data
 * and adds warning 26102 with code W26, a tenant 1 state row holding 0 against the setting's 1,
 * and a custom setting on 26102. It also adds a receiver and a parameter on base warning 26101,
 * which the answers show shares code W26.
 */
package com.lorlalio.business.warn.controller.api;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarningApiTest extends ServiceTestSupport {

    @BeforeEach
    void seed() {
        TaskCenterData.reset(jdbcTemplate);
        jdbcTemplate.update("INSERT INTO ejc_warning_setting (id, tenant_id, code, name, state, system_default, dr)"
                + " VALUES (26102, 1, 'W26', '公司超付', 1, 0, 0)");
        // The tenant's state row holds 0 while the setting row holds 1; the tests below expect the
        // state row's value.
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_cus_state (id, tenant_id, warning_id, state, dr) VALUES (26151, 1, 26102, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_warning_receive (id, tenant_id, warning_id, type, name_id, name, dr) VALUES (26121, 1, 26101, 'user', 11, '甲', 0)");
        jdbcTemplate.update("INSERT INTO ejc_warning_parameter (id, tenant_id, warning_id, parameter_name, dr) VALUES (26161, 1, 26101, '比例', 0)");
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_custom (id, tenant_id, main_warning_id, parameter_name, dr) VALUES (26111, 1, 26102, '天数', 0)");
    }

    @Test
    void getDetailByCodeAnswersTheWarningWithReceiversAndParameters() throws Exception {
        // The receiver and parameter belong to 26101, so this lookup by W26 answers 26101 even
        // though 26102 shares the code.
        mvc(SERVICE).perform(get(SERVICE, "/no_auth/api/warning/getDetailByCode?code=W26"))
                .andExpect(jsonPath("$.data.warningReceiveList[0].name").value("甲"))
                .andExpect(jsonPath("$.data.warningParameterList[0].parameterName").value("比例"));
        // An unknown code answers code 1 instead of empty data.
        mvc(SERVICE).perform(get(SERVICE, "/no_auth/api/warning/getDetailByCode?code=NONE")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void getWarningByCodeOrgLeaveAnswersEveryWarningOfTheCodeWithTheTenantsState() throws Exception {
        // Both warnings with code W26 come back; for 26102 the tenant's state 0 replaces the
        // setting's 1, and its custom setting 天数 is nested.
        mvc(SERVICE).perform(get(SERVICE, "/no_auth/api/warning/getWarningByCodeOrgLeave?code=W26"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[?(@.id == '26102')].state").value(0))
                .andExpect(jsonPath("$.data[?(@.id == '26102')].warningSetings[0].parameterName").value("天数"));
    }

    @Test
    void getWarningStateByWarnIdAndTenantAnswersTheTenantsState() throws Exception {
        // The state comes back as a boolean: the state row holding 0 answers false.
        mvc(SERVICE).perform(get(SERVICE, "/no_auth/api/warning/getWarningStateByWarnIdAndTenant?warnId=26102&tenantId=1"))
                .andExpect(jsonPath("$.data").value(false));
        // Seed gives 26101 no state row for tenant 1, and the answer is expected to be code 1.
        mvc(SERVICE).perform(get(SERVICE, "/no_auth/api/warning/getWarningStateByWarnIdAndTenant?warnId=26101&tenantId=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
