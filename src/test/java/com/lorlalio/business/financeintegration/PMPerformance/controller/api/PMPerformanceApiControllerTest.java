/*
 * Covers the performance bond deduction endpoints backed by PMLYBZJKK and two timing jobs that
 * write back into ejc_performance_deducted and ejc_performance_receipt_record.
 * performanceTakeEffect stores deductions per pmBillId, and performanceAbandonOrClose removes them
 * unless YYBS is 'Y'. salaryTimingTask copies ZT into pay_state for rows changed recently, and
 * getReceiptData turns v_skmx2 rows into receipt records. Their results are polled for, not
 * expected on return.
 */
package com.lorlalio.business.financeintegration.PMPerformance.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class PMPerformanceApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "zzyj-financeintegration-web";

    @Autowired
    private JedisPool jedisPool;

    @BeforeEach
    void clear() {
        // The table and every PM:: Redis key are cleared before each test.
        jdbcTemplate.update("DELETE FROM PMLYBZJKK");
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.keys("PM::*").forEach(jedis::del);
        }
    }

    @Test
    void aDeductionIsStoredOnceAndWithdrawnUnlessTheFinanceSideReferencesIt() throws Exception {
        // Two deductions of project 5, bills 501 and 502.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformance/performanceTakeEffect")
                        .content("[{\"id\":\"51\",\"pmBillId\":\"501\",\"projectId\":\"5\",\"actualMny\":80},{\"id\":\"52\",\"pmBillId\":\"502\",\"projectId\":\"5\",\"actualMny\":20}]"))
                .andExpect(jsonPath("$.code").value(0));
        // actualMny 80 is stored as KKJE.
        assertEquals(0, new BigDecimal(80).compareTo(jdbcTemplate.queryForObject("SELECT KKJE FROM PMLYBZJKK WHERE PMDJID = '501'", BigDecimal.class)));
        // Bill 501 comes again with a new id and is refused.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformance/performanceTakeEffect")
                        .content("[{\"id\":\"53\",\"pmBillId\":\"501\",\"projectId\":\"5\",\"actualMny\":80}]"))
                .andExpect(jsonPath("$.code").value(1));

        // With YYBS 'Y' on bill 502, its withdrawal must be refused.
        jdbcTemplate.update("UPDATE PMLYBZJKK SET YYBS = 'Y' WHERE PMDJID = '502'");
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformance/performanceAbandonOrClose").content("{\"id\":\"54\",\"pmBillId\":\"502\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // Bill 501 has no YYBS set, so it is withdrawn.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformance/performanceAbandonOrClose").content("{\"id\":\"55\",\"pmBillId\":\"501\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject expects exactly one row, so this passes only if 502 alone remains.
        assertEquals("502", jdbcTemplate.queryForObject("SELECT PMDJID FROM PMLYBZJKK", String.class));
    }

    @Test
    void theTimingTasksHandThePayStatesAndTheReceiptsToThePerformanceBonds() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_performance_deducted WHERE id IN (5601, 5602)");
        jdbcTemplate.update("DELETE FROM ejc_performance_receipt_record WHERE bill_code = 'SK-5603'");
        jdbcTemplate.update("DELETE FROM v_skmx2");
        // Two deductions of project 5, both with no pay_state yet.
        jdbcTemplate.update("INSERT INTO ejc_performance_deducted (id, project_id, deducted_mny, dr) VALUES (5601, 5, 50, 0), (5602, 5, 60, 0)");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Row 561's XGSJ is now and row 562's is years old, so only deduction 5601 is expected to
        // get pay_state 2.
        jdbcTemplate.update("INSERT INTO PMLYBZJKK (ID, PMDJID, XMID, ZT, XGSJ) VALUES ('561', '5601', '5', '2', ?), ('562', '5602', '5', '2', '2020-01-01 00:00:00')", now);
        // mny is 90, zyskd_hxje 30 and zyskd_skje 60. The record is expected to hold sk_mny 60,
        // which is the zyskd_skje value.
        jdbcTemplate.update("INSERT INTO v_skmx2 (ZYSKD_djbh, pmxmid, mny, zyskd_djrq, zyskd_hxje, zyskd_skje) VALUES ('SK-5603', '5', 90, NOW(), 30, 60)");

        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformance/salaryTimingTask")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPerformance/getReceiptData")).andExpect(jsonPath("$.code").value(0));
        String sql = "SELECT COUNT(*) FROM ejc_performance_receipt_record WHERE bill_code = 'SK-5603'";
        // Polls for the receipt record up to 50 times at 200 ms. The pay_state checks run after
        // this wait.
        for (int i = 0; i < 50 && jdbcTemplate.queryForObject(sql, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        assertEquals("2", jdbcTemplate.queryForObject("SELECT pay_state FROM ejc_performance_deducted WHERE id = 5601", String.class));
        // Deduction 5602 is matched by a PMLYBZJKK row with ZT '2', but that row's XGSJ is old,
        // and pay_state stays NULL.
        assertEquals(null, jdbcTemplate.queryForObject("SELECT pay_state FROM ejc_performance_deducted WHERE id = 5602", String.class));
        assertEquals(0, new BigDecimal(60).compareTo(jdbcTemplate.queryForObject("SELECT sk_mny FROM ejc_performance_receipt_record WHERE bill_code = 'SK-5603'", BigDecimal.class)));
    }
}
