/*
 * Drives the performance-return API of zzyj-financeintegration-web, which writes bills that take
 * effect into PMLYBZJFH and removes them when they are abandoned or closed. A timing task then
 * carries a row's state back into ejc_performance_return.pay_state. Each test first empties
 * PMLYBZJFH and deletes the Redis keys under "PM::", so nothing is left over from earlier runs.
 * The first test walks the whole path; the second checks that closing bill 57 leaves bill 5701
 * alone.
 */
package com.lorlalio.business.financeintegration.PMPerformanceReturn.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class PMPerformanceReturnApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "zzyj-financeintegration-web";

    @Autowired
    private JedisPool jedisPool;

    @Test
    void aReturnIsStoredWithdrawnAndItsPayStateHandedBack() throws Exception {
        jdbcTemplate.update("DELETE FROM PMLYBZJFH");
        jdbcTemplate.update("DELETE FROM ejc_performance_return WHERE id = 5701");
        // This is the PM-side row whose pay_state the timing task has to fill in.
        jdbcTemplate.update("INSERT INTO ejc_performance_return (id, project_id, return_mny, dr) VALUES (5701, 5, 40, 0)");
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.keys("PM::*").forEach(jedis::del);
        }
        // Two bills, 5701 and 5702, take effect for project 5.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformanceReturn/performanceReturnTakeEffect")
                        .content("[{\"id\":\"571\",\"pmBillId\":\"5701\",\"projectId\":\"5\",\"actualMny\":40},{\"id\":\"572\",\"pmBillId\":\"5702\",\"projectId\":\"5\",\"actualMny\":10}]"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformanceReturn/performanceReturnAbandonOrClose").content("{\"id\":\"573\",\"pmBillId\":\"5702\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Closing 5702 took its row away, so only 5701's row is left.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMLYBZJFH", Integer.class));

        // This sets state '2' and a current XGSJ on 5701's row, in the same text form the column
        // uses, for the timing task to read.
        jdbcTemplate.update("UPDATE PMLYBZJFH SET ZT = '2', XGSJ = ? WHERE PMDJID = '5701'", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformanceReturn/salaryTimingTask")).andExpect(jsonPath("$.code").value(0));
        String sql = "SELECT pay_state FROM ejc_performance_return WHERE id = 5701";
        // pay_state may be written after the response arrives, so the test polls up to 50 times,
        // 200 ms apart (about 10 s), until it is set.
        for (int i = 0; i < 50 && jdbcTemplate.queryForObject(sql, String.class) == null; i++) {
            Thread.sleep(200);
        }
        assertEquals("2", jdbcTemplate.queryForObject(sql, String.class));
    }

    @Test
    void closingABillLeavesTheBillsWhoseIdsContainItsId() throws Exception {
        jdbcTemplate.update("DELETE FROM PMLYBZJFH");
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.keys("PM::*").forEach(jedis::del);
        }
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformanceReturn/performanceReturnTakeEffect")
                        .content("[{\"id\":\"575\",\"pmBillId\":\"57\",\"projectId\":\"5\",\"actualMny\":40},{\"id\":\"576\",\"pmBillId\":\"5701\",\"projectId\":\"5\",\"actualMny\":10}]"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformanceReturn/performanceReturnAbandonOrClose").content("{\"id\":\"577\",\"pmBillId\":\"57\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject needs a single row: closing "57" removed bill 57's row and left 5701,
        // even though 5701 contains "57".
        assertEquals("5701", jdbcTemplate.queryForObject("SELECT PMDJID FROM PMLYBZJFH", String.class));
    }
}
