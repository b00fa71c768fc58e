/*
 * Exercises the salary pay apply endpoints against PMGZFKSQSJMX and the salary pay apply tables.
 * Applies are stored through salaryTakeEffect and removed through salaryAbandonOrClose. A timing
 * task copies a worker's pay state from PMGZFKSQSJMX into the detail of the matching salary pay
 * apply. Every PM:: key in Redis is deleted before each test and again after a direct table
 * update, so later calls start with no such keys.
 */
package com.lorlalio.business.financeintegration.PMPayApply.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class PMSalaryPayApplyApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "zzyj-financeintegration-web";

    /**
     * The template has three placeholders: the apply id and the prefix of the two detail ids, so
     * apply 61 yields detail ids 611 and 612. Both workers start with payState 0.
     */
    private static final String APPLY = "{\"salaryPayApplyId\":\"%s\",\"projectId\":\"1\",\"detailList\":[{\"id\":\"%s1\",\"payState\":\"0\","
            + "\"workerName\":\"张三\",\"workerApplyTaxMny\":300},{\"id\":\"%s2\",\"payState\":\"0\",\"workerName\":\"李四\",\"workerApplyTaxMny\":200}]}";

    @Autowired
    private JedisPool jedisPool;

    @BeforeEach
    void clear() {
        jdbcTemplate.update("DELETE FROM PMGZFKSQSJMX");
        try (Jedis jedis = jedisPool.getResource()) {
            // KEYS returns every match of the pattern, and each one is deleted separately.
            jedis.keys("PM::*").forEach(jedis::del);
        }
    }

    @Test
    void aPayApplysWorkersAreStoredOnceAndWithdrawnOnlyBeforeThePay() throws Exception {
        // Two applies, 61 and 62, each add two worker rows, four in all.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalaryPayApply/salaryTakeEffect").content(String.format(APPLY, "61", "61", "61")))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalaryPayApply/salaryTakeEffect").content(String.format(APPLY, "62", "62", "62")))
                .andExpect(jsonPath("$.code").value(0));
        // YFJE is read back as text with eight decimals, so 300 reads as 300.00000000.
        assertEquals("300.00000000", jdbcTemplate.queryForObject("SELECT YFJE FROM PMGZFKSQSJMX WHERE PMDJBH = '61' AND NAME = '张三'", String.class));

        // Detail 622 is apply 62's second worker. Setting its FFZT to '1' is what makes the
        // withdrawal of apply 62 below fail.
        jdbcTemplate.update("UPDATE PMGZFKSQSJMX SET FFZT = '1' WHERE id = '622'");
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.keys("PM::*").forEach(jedis::del);
        }
        // Apply 62 has a worker with FFZT '1', so the call answers code 1 and removes nothing.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalaryPayApply/salaryAbandonOrClose").content("{\"salaryPayApplyId\":\"62\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // Apply 61's workers are still at '0', so it is withdrawn.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalaryPayApply/salaryAbandonOrClose").content("{\"salaryPayApplyId\":\"61\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Only apply 62's two rows remain.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMGZFKSQSJMX", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMGZFKSQSJMX WHERE PMDJBH = '61'", Integer.class));
    }

    @Test
    void theTimingTaskHandsTheWorkersPayStatesChangedSinceADayAgoToTheSalaryPayApplies() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_profinance_salary_pay_apply WHERE id = 6300");
        jdbcTemplate.update("DELETE FROM ejc_profinance_salary_pay_apply_detail WHERE id = 6301");
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_pay_apply (id, tenant_id, bill_state, dr) VALUES (6300, 1, 3, 0)");
        // The detail links to PMGZFKSQSJMX row 6311 through pm_pay_apply_detail_id and starts at
        // worker_pay_state 0.
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_pay_apply_detail (id, tenant_id, pid, pm_pay_apply_detail_id, worker_pay_state, dr)"
                + " VALUES (6301, 1, 6300, '6311', 0, 0)");
        // Row 6311's XGSJ is the current time, inside the one-day window. Row 6312's XGSJ is years
        // old.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        jdbcTemplate.update("INSERT INTO PMGZFKSQSJMX (id, PMDJBH, NAME, FFZT, XGSJ) VALUES ('6311', '6300', '张三', '2', ?),"
                + " ('6312', '6300', '李四', '1', '2020-01-01 00:00:00')", now);

        // The call returns before the copy is done, so the loop below polls.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalaryPayApply/salaryPayApplyTimingTask")).andExpect(jsonPath("$.code").value(0));
        String sql = "SELECT worker_pay_state FROM ejc_profinance_salary_pay_apply_detail WHERE id = 6301";
        // Polls up to 50 times, 200 ms apart (about 10 seconds), until the state leaves 0.
        for (int i = 0; i < 50 && Integer.valueOf(0).equals(jdbcTemplate.queryForObject(sql, Integer.class)); i++) {
            Thread.sleep(200);
        }
        // Row 6311's FFZT '2' is expected to arrive as worker_pay_state 2.
        assertEquals(2, jdbcTemplate.queryForObject(sql, Integer.class));
    }
}
