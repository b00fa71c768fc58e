/*
 * Checks that the no-auth custom-setting list of a warning answers only that warning's rows with
 * dr 0.
 */
package com.lorlalio.business.warn.controller.api;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import org.junit.jupiter.api.Test;

class WarnSettingApiTest extends ServiceTestSupport {

    @Test
    void getCustomWarnListByWarnIdAnswersTheLiveSettingsOfTheWarning() throws Exception {
        TaskCenterData.reset(jdbcTemplate);
        // Of these three rows, 26112 is marked deleted and 26113 belongs to 26102, so only 超付比例
        // should answer for 26101.
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_custom (id, tenant_id, main_warning_id, parameter_name, dr) VALUES"
                + " (26111, 1, 26101, '超付比例', 0), (26112, 1, 26101, '旧的', 1), (26113, 1, 26102, '其他', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/warnSetting/no_auth/getCustomWarnListByWarnId?warnId=26101"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].parameterName").value("超付比例"));
    }
}
