/*
 * Pushes stamp duty rows through PMYHSPush/listInsert into PMYHS and checks that each pmBillId is
 * stored once. The first batch stores two bills, with totalContractMoney as YHSE. A later batch
 * naming bill 802 again is refused with code 1. A batch for new bill 804 that has neither orgName
 * nor cwAccountCode is also refused, which leaves the table at two rows.
 */
package com.lorlalio.business.financeintegration.PMPayApply.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class PMYHSApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "zzyj-financeintegration-web";

    @Autowired
    private JedisPool jedisPool;

    @BeforeEach
    void clear() {
        // The table and every PM:: Redis key are cleared before each test.
        jdbcTemplate.update("DELETE FROM PMYHS");
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.keys("PM::*").forEach(jedis::del);
        }
    }

    @Test
    void stampDutiesAreStoredOnceABill() throws Exception {
        // pmBillId becomes PMID. Bill 801 carries orgName and bill 802 carries cwAccountCode, and
        // both are stored.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMYHSPush/listInsert").content("[{\"id\":\"81\",\"pmBillId\":\"801\",\"yearmonth\":\"2024-05\","
                        + "\"totalContractMoney\":130,\"orgName\":\"一公司\"},{\"id\":\"82\",\"pmBillId\":\"802\",\"yearmonth\":\"2024-05\","
                        + "\"totalContractMoney\":20,\"cwAccountCode\":\"A1\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // totalContractMoney 130 is stored as YHSE.
        assertEquals(0, new BigDecimal(130).compareTo(jdbcTemplate.queryForObject("SELECT YHSE FROM PMYHS WHERE PMID = '801'", BigDecimal.class)));

        // This repeats pmBillId 802 with a new id and month, and it is refused.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMYHSPush/listInsert").content("[{\"id\":\"83\",\"pmBillId\":\"802\",\"yearmonth\":\"2024-06\","
                        + "\"totalContractMoney\":5,\"orgName\":\"一公司\"}]"))
                .andExpect(jsonPath("$.code").value(1));
        // Bill 804 is new but has neither orgName nor cwAccountCode, and it is refused.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMYHSPush/listInsert").content("[{\"id\":\"84\",\"pmBillId\":\"804\",\"yearmonth\":\"2024-06\","
                        + "\"totalContractMoney\":5}]"))
                .andExpect(jsonPath("$.code").value(1));
        // Neither refused batch added a row.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMYHS", Integer.class));
    }
}
