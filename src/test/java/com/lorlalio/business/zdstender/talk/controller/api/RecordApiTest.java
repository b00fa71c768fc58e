/*
 * Saves a request log through the record API, checks the stored api_url, then reads the log back
 * by requestId. An unknown requestId answers a not-found message.
 */
package com.lorlalio.business.zdstender.talk.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class RecordApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    @Test
    void aSavedRecordIsFoundByItsRequestId() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Removing any earlier log with this requestId leaves the later lookup exactly one match.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_tender_record WHERE request_id = 'REQ-201'");
        // The request sends no apiCallTime, yet the response must carry one, so the save fills it
        // in.
        mvc(SERVICE).perform(post(SERVICE, "/api/zdsTenderRecordApi/saveRecord")
                        .content("{\"requestId\":\"REQ-201\",\"apiUrl\":\"/sync\",\"processSuccess\":1,\"processResult\":\"ok\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.apiCallTime").isNotEmpty());
        assertEquals("/sync", jdbcTemplate.queryForObject("SELECT api_url FROM " + zds + ".ejc_tender_record WHERE request_id = 'REQ-201'", String.class));

        mvc(SERVICE).perform(get(SERVICE, "/api/zdsTenderRecordApi/getByRequestId").param("requestId", "REQ-201"))
                .andExpect(jsonPath("$.data.processResult").value("ok"));
        // A requestId with no log answers a message rather than empty data.
        mvc(SERVICE).perform(get(SERVICE, "/api/zdsTenderRecordApi/getByRequestId").param("requestId", "REQ-none"))
                .andExpect(jsonPath("$.msg").value("未找到对应的请求日志记录"));
    }
}
