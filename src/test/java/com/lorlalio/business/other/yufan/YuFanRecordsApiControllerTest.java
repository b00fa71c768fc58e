/*
 * Checks that the records sync endpoint of ejc-other-web answers with code 0 and a success message
 * and adds one row for tenant 1 to xiaoshi_stub_sync.
 */
package com.lorlalio.business.other.yufan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class YuFanRecordsApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-other-web";

    @Test
    void theSyncAsksTheRecordsSystemForTheCallersTenant() throws Exception {
        // The count is read first instead of wiping the table, so only the increase of one is
        // checked.
        Integer before = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM xiaoshi_stub_sync WHERE tenant_id = 1", Integer.class);
        mvc(SERVICE).perform(post(SERVICE, "/yuFanShiApi/records/synData"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("调用同步接口成功！"));
        assertEquals(before + 1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM xiaoshi_stub_sync WHERE tenant_id = 1", Integer.class));
    }
}
