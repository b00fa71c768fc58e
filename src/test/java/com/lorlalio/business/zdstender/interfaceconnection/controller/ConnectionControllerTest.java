/*
 * Seeds one credential entry, then asks the tender service's secret-fetching endpoint to post to
 * an address of this same program, and expects the call refused as an invalid interface address.
 */
package com.lorlalio.business.zdstender.interfaceconnection.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class ConnectionControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    /**
     * The running server's port, so the URL built below points back at this program.
     */
    @Value("${server.port}")
    private int port;

    @Test
    void theCredentialsAreNotPostedToAnAddressOutsideTheUnitsInterface() throws Exception {
        // Deleting first keeps the insert from colliding with a row a failed run left behind,
        // because the closing delete is skipped when an assertion fails.
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE id = 210601");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr)"
                + " VALUES (210601, 1, 'unitCallBackCred', '中国电子系统工程第二建设有限公司-appid', 'appid-210601', 0)");
        // an endpoint of this program
        String url = "http://127.0.0.1:" + port + "/" + SERVICE + "/connection/getZhongdian3Url";
        mvc(SERVICE).perform(get(SERVICE, "/connection/getZhongdian2SecritAndSpk").param("url", url))
                .andExpect(jsonPath("$.msg").value("接口地址不合法"));
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE id = 210601");
    }
}
