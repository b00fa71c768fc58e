/*
 * Runs one repair redirect record of ejc-xmwb-web through save, a list filtered on infoId, a
 * detail read and a delete, with each step depending on the id the save returned. The contract
 * name, contract code and amount are checked on the way back. The delete must leave the row in
 * ejc_xmwb_repair_redirect with dr = 1 and must also hide it from the list. The call helper makes
 * every step assert HTTP 200 and a response code of 0 before the step reads data.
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

class RepairRedirectControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-xmwb-web";

    /**
     * Fails the test on any non-200 status or non-zero code, with the raw body as the message, and
     * otherwise returns the parsed body.
     */
    private JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        String body = mvc(SERVICE).perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JSONObject response = JSONObject.parseObject(body);
        assertEquals(0, response.getIntValue("code"), body);
        return response;
    }

    @Test
    void saveListReadBackAndDelete() throws Exception {
        JSONObject redirect = new JSONObject();
        // The infoId 9107002 is the value the list query below filters on.
        redirect.put("infoId", 9107002L);
        redirect.put("contractName", "防水分包合同");
        redirect.put("mny", 1200.5);
        redirect.put("contractCode", "FB-001");
        JSONObject saved = call(post(SERVICE, "/repairRedirect/saveOrUpdate").content(redirect.toJSONString())).getJSONObject("data");
        long id = saved.getLongValue("id");

        // The params object filters on infoId with type eq, so exactly the saved record is
        // expected.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"infoId\":{\"type\":\"eq\",\"value\":9107002}}}");
        JSONArray records = call(post(SERVICE, "/repairRedirect/queryList").content(query.toJSONString()))
                .getJSONObject("data").getJSONArray("records");
        assertEquals(1, records.size());
        assertEquals(id, records.getJSONObject(0).getLongValue("id"));

        JSONObject detail = call(get(SERVICE, "/repairRedirect/queryDetail").param("id", String.valueOf(id))).getJSONObject("data");
        assertEquals("防水分包合同", detail.getString("contractName"));
        assertEquals("FB-001", detail.getString("contractCode"));
        // compareTo ignores scale, so a stored 1200.50 still matches 1200.5, where
        // BigDecimal.equals would not.
        assertEquals(0, detail.getBigDecimal("mny").compareTo(new BigDecimal("1200.5")));

        call(post(SERVICE, "/repairRedirect/delete").content("[{\"id\":" + id + "}]"));
        // A delete sets dr to 1 and leaves the row in place. The follow-up list shows that rows
        // with dr = 1 are filtered out.
        assertEquals(1, jdbcTemplate.queryForObject("select dr from ejc_xmwb_repair_redirect where id = ?", Integer.class, id));
        assertEquals(0, call(post(SERVICE, "/repairRedirect/queryList").content(query.toJSONString()))
                .getJSONObject("data").getJSONArray("records").size());
    }
}
