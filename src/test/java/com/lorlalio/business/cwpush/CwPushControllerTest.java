package com.lorlalio.business.cwpush;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class CwPushControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @Test
    void pushesTheProjectStatusRowsOfThePeriod() throws Exception {
        jdbcTemplate.update("insert into ejc_profinance_cw_push (ID, XMID, KJQJ, CJRQ, XGRQ, YJRGF) values "
                + "('cw-t1', '9001', date_format(now(), '%Y-%m'), '2024-01-01', date_format(now(), '%Y-%m-%d'), 12.5)");
        mvc(SERVICE).perform(post(SERVICE, "/cwPush/cwPushPMXMQKSJ"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("执行成功！"));
        mvc(SERVICE).perform(post(SERVICE, "/cwPush/cwPushPMXMQKSJUpdate"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/cwPush/selectCwPushListWithMonth").param("ywdate", "2024-01"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
