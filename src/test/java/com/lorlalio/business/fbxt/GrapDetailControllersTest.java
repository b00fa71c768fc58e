/*
 * Walks one measurement row and one summary row of ejc-fbxt-web through save, list and delete in a
 * single test. Both tables are emptied first, so list totals start from zero. The measurement
 * row's generated id is read from the save answer and reused as the summary row's grapDetailId,
 * which ties the calls together.
 */
package com.lorlalio.business.fbxt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The measurement rows and instruction summary rows of ejc-fbxt-web.
 */
class GrapDetailControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-fbxt-web";

    @Test
    void measurementAndSummaryRowsAreStoredListedAndDeleted() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_fbxt_grap_detail");
        jdbcTemplate.update("DELETE FROM ejc_fbxt_sum_grap_detail");
        // mny 375 is sent as is and equals num 12.5 times price 30.
        String body = mvc(SERVICE).perform(post(SERVICE, "/grapDetail/saveOrUpdate")
                .content("{\"grapId\":7601,\"infoCode\":\"010101\",\"infoName\":\"土方开挖\",\"num\":12.5,\"price\":30,\"mny\":375}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String id = JSONObject.parseObject(body).getJSONObject("data").getString("id");
        // compareTo rather than equals, because a DECIMAL column read back can carry a different
        // scale than 375 does.
        assertEquals(0, new BigDecimal("375").compareTo(jdbcTemplate.queryForObject(
                "SELECT mny FROM ejc_fbxt_grap_detail WHERE id = ?", BigDecimal.class, Long.valueOf(id))));

        mvc(SERVICE).perform(post(SERVICE, "/sumGrapDetail/saveOrUpdate")
                .content("{\"sumGrapId\":7602,\"grapId\":7601,\"grapDetailId\":" + id + ",\"infoCode\":\"010101\",\"approveNum\":12}"))
                .andExpect(jsonPath("$.code").value(0));
        // total is matched as the string "1", which is how the answer carries it.
        mvc(SERVICE).perform(post(SERVICE, "/sumGrapDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].grapDetailId").value(id));

        mvc(SERVICE).perform(post(SERVICE, "/grapDetail/delete").content("[{\"id\":\"" + id + "\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Once the delete has run, the measurement list counts 0.
        mvc(SERVICE).perform(post(SERVICE, "/grapDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("0"));
    }
}
