/*
 * Drives the salary service's bill-state hooks for the offline-pay bill type over HTTP and checks
 * their effects on the database and on the finance table PMGZMX. The seed adds a bill type row and
 * two offline-pay bills, of which only 60501 has a detail, pointing at finance line PM-1. The test
 * posts the after-approval hook for each bill, then the before-abstaining (withdraw) hook for
 * 60502. It reads outcomes from the JSON code and msg fields and from direct SQL, so the
 * withdrawal is tried only after 60502 has passed its approval hook.
 */
package com.lorlalio.business.salary.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class OfflinePayBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-salary-web";

    @Autowired
    private JedisPool jedisPool;

    @Test
    void anApprovedOfflinePayChangesItsOldDetailsInFinanceAndIsNeverWithdrawn() throws Exception {
        // INSERT IGNORE keeps a row left by an earlier run instead of failing on the duplicate id;
        // the billTypeCode parameter of the posts below names this bill code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (60500, 1, 'SALARY_OFFLINE_PAY', '线下支付工资', 'offlinePay', 0)");
        // Both tables are emptied so rows from other runs cannot join the bills seeded below.
        jdbcTemplate.update("DELETE FROM ejc_salary_offline_pay");
        jdbcTemplate.update("DELETE FROM ejc_salary_offline_pay_detail");
        jdbcTemplate.update("INSERT INTO ejc_salary_offline_pay (id, tenant_id, bill_code, dr) VALUES (60501, 1, 'XX-1', 0), (60502, 1, 'XX-2', 0)");
        // Only bill 60501 gets a detail, and its old_id PM-1 is the PMGZMX ID seeded next; 60502
        // has no detail at all.
        jdbcTemplate.update("INSERT INTO ejc_salary_offline_pay_detail (id, tenant_id, pid, old_id, dr) VALUES (60511, 1, 60501, 'PM-1', 0)");
        // the salary line PM-1 of the finance intermediate database (zzyj-financeintegration-web) is set paid
        jdbcTemplate.update("DELETE FROM PMGZMX WHERE ID = 'PM-1'");
        // YYBS is not set here and ZFZT starts at '0', so reading 'Y2' later shows the approval
        // wrote both columns.
        jdbcTemplate.update("INSERT INTO PMGZMX (ID, PMDJID, ZFZT) VALUES ('PM-1', '60501-202405-1', '0')");
        // The Redis key for this line is removed so no cached entry from an earlier run is left;
        // try-with-resources returns the connection to the pool.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.del("PM::PM-1");
        }
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SALARY_OFFLINE_PAY&billId=60501&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // MySQL's CONCAT yields NULL if either column is NULL, so this passes only when YYBS
        // became 'Y' and ZFZT became '2'.
        assertEquals("Y2", jdbcTemplate.queryForObject("SELECT CONCAT(YYBS, ZFZT) FROM PMGZMX WHERE ID = 'PM-1'", String.class));
        // 60502 has no details, yet its approval still answers code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SALARY_OFFLINE_PAY&billId=60502&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The withdrawal is refused with a message saying the offline salary has already been
        // paid.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SALARY_OFFLINE_PAY&billId=60502&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("线下支付工资已经发放，不允许撤回！"));
    }
}
