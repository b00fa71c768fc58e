/*
 * Checks that getFormId answers the next code of a tenant's bill code rule, formed from the rule
 * prefix and the counter that the call leaves behind.
 */
package com.lorlalio.business.cefoc.test.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class CefocCommonControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cefoc-asip-web";

    @Test
    void getFormIdAnswersTheNextCodeOfTheTenantsRule() throws Exception {
        // Rule CEFOC_FORM with prefix FORM and sequence length 4; INSERT IGNORE keeps an existing
        // rule row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (51001, 1, 'CEFOC_FORM', 'FORM', 4, 0)");
        JSONObject answer = JSON.parseObject(mvc(SERVICE).perform(get(SERVICE, "/CefocCommon/getFormId?billTypeCode=CEFOC_FORM"))
                .andReturn().getResponse().getContentAsString());
        // The counter is read after the call, so the check works whatever value earlier runs left;
        // a counter of 7 would have to come back as FORM0007.
        long counter = jdbcTemplate.queryForObject("SELECT cur_value FROM ejc_support_billcode_counter"
                + " WHERE tenant_id = 1 AND rule_code = 'CEFOC_FORM'", Long.class);
        assertEquals(0, answer.getIntValue("code"));
        assertEquals(String.format("FORM%04d", counter), answer.getString("data"));
    }
}
