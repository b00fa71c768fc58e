package com.lorlalio.business.sealm.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The seal keeper lookup that the seal apply hooks text their codes to: the current keeper of the
 * registered seal of the number; an unknown number is an error.
 */
class InstoreApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-sealm-web";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM t_seal_yzdj WHERE id = 96710001");
    }

    @Test
    void theKeeperOfASealIsItsCurrentKeeper() throws Exception {
        jdbcTemplate.update("INSERT INTO t_seal_yzdj (id, tenant_id, yzbh, dqbgr_id, dqbgr_name, dr)"
                + " VALUES (96710001, 1, 'YZ-96710001', 96710002, '保管人', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/instore/selcetYzBgr?yzbh=YZ-96710001"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(96710002L));
        mvc(SERVICE).perform(get(SERVICE, "/api/instore/selcetYzBgr?yzbh=YZ-96710009"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
