/*
 * Checks that /linkerEntrust/saveOrUpdateBatch forwards its entrust list to the supplier service.
 * It counts the rows recorded in data_push_stub for that url.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class LinkerEntrustControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    private static final String PUSHED = "SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-zdssupplier-web/openapi/linkerEntrust/saveOrUpdateBatch'";

    @Test
    void theEntrustsArePassedOnToTheSupplierServiceWithTheirFields() throws Exception {
        // Earlier pushes to these urls are cleared so the counts below start at zero.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url LIKE '/ejc-zdssupplier-web/openapi/linkerEntrust/%'");
        // An empty array answers code 0 but records no push.
        mvc(SERVICE).perform(post(SERVICE, "/linkerEntrust/saveOrUpdateBatch").content("[]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject(PUSHED, Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/linkerEntrust/saveOrUpdateBatch")
                .content("[{\"supplierId\":207901,\"linkerId\":207902,\"entrustId\":207903,\"entrustName\":\"代理人\"}]"));
        // The stored body must carry linkerId and entrustName unchanged.
        assertEquals(1, jdbcTemplate.queryForObject(PUSHED + " AND data LIKE '%\"linkerId\":207902%' AND data LIKE '%\"entrustName\":\"代理人\"%'", Integer.class));
    }
}
