/*
 * Runs one record through the repair info endpoints of ejc-xmwb-web in order: save, find it by its
 * repairId through queryList, read it back through queryDetail, then delete it. Each later step
 * uses the id the save returned, so the steps can't be reordered. The delete is checked in two
 * ways: the row stays in the table with dr set to 1, and it no longer shows up in the list. Every
 * request goes through call, which fails the test unless the service answers HTTP 200 with a code
 * of 0.
 */
package com.lorlalio.business.xmwb.repair.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class RepairInfoControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-xmwb-web";

    /**
     * Returns the parsed response body, so each step can take its own part from data.
     */
    private JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        String body = mvc(SERVICE).perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JSONObject response = JSONObject.parseObject(body);
        // A code other than 0 fails the test, and the whole body becomes the failure message, so
        // the server's own error is shown.
        assertEquals(0, response.getIntValue("code"), body);
        return response;
    }

    @Test
    void saveListReadBackAndDelete() throws Exception {
        JSONObject info = new JSONObject();
        info.put("repairId", 9107001L);
        info.put("name", "屋面渗漏");
        info.put("mny", 1200.5);
        info.put("beginTime", "2026-03-01 08:30");
        JSONObject saved = call(post(SERVICE, "/repairInfo/saveOrUpdate").content(info.toJSONString())).getJSONObject("data");
        long id = saved.getLongValue("id");

        // Each entry under params maps a field to a filter given as a type and a value. Here the
        // list is filtered on repairId equal to 9107001, so only the row saved above should match.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"repairId\":{\"type\":\"eq\",\"value\":9107001}}}");
        JSONArray records = call(post(SERVICE, "/repairInfo/queryList").content(query.toJSONString()))
                .getJSONObject("data").getJSONArray("records");
        assertEquals(1, records.size());
        assertEquals(id, records.getJSONObject(0).getLongValue("id"));

        JSONObject detail = call(get(SERVICE, "/repairInfo/queryDetail").param("id", String.valueOf(id))).getJSONObject("data");
        assertEquals("屋面渗漏", detail.getString("name"));
        // compareTo is used instead of equals because BigDecimal.equals also compares scale:
        // 1200.50 and 1200.5 are equal by compareTo but not by equals.
        assertEquals(0, detail.getBigDecimal("mny").compareTo(new BigDecimal("1200.5")));
        assertEquals("2026-03-01 08:30", detail.getString("beginTime"));

        call(post(SERVICE, "/repairInfo/delete").content("[{\"id\":" + id + "}]"));
        // After the delete, the row is still in the table with dr = 1, so the delete only marks
        // it.
        assertEquals(1, jdbcTemplate.queryForObject("select dr from ejc_xmwb_repair_info where id = ?", Integer.class, id));
        // The same query now finds nothing, because marked rows are left out of the list.
        assertEquals(0, call(post(SERVICE, "/repairInfo/queryList").content(query.toJSONString()))
                .getJSONObject("data").getJSONArray("records").size());
    }
}
