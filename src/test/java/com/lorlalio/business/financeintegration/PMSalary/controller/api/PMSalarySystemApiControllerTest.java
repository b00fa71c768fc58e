/*
 * Drives the salary and social security pushes of the finance integration web service over HTTP
 * and checks the stored rows with SQL. Every test starts from empty PMGZ, PMGZMX and PMSBGJJGS
 * tables and no Redis keys under PM::. It then pushes bills with salaryTakeEffect and social
 * security rows with sbTakeEffect. After that it queries, refers to, changes the state of or
 * withdraws them. The mvc, post, get and jdbcTemplate helpers come from ServiceTestSupport.
 */
package com.lorlalio.business.financeintegration.PMSalary.controller.api;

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

class PMSalarySystemApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "zzyj-financeintegration-web";

    /**
     * One bill of account A1 for 2024-05 under pmBillId 7-2024-05-1, with two detail rows: d1 of
     * 300 and d2 of 200, which add up to the bill's 500. Later checks count the detail rows by
     * that pmBillId.
     */
    private static final String BILL = "[{\"id\":\"g1\",\"acCode\":\"A1\",\"acName\":\"一公司账套\",\"yearMonth\":\"2024-05\",\"pmBillId\":\"7-2024-05-1\","
            + "\"actualMny\":500,\"detailList\":[{\"id\":\"d1\",\"pmBillId\":\"7-2024-05-1\",\"name\":\"张三\",\"idCard\":\"110\",\"bankCount\":\"6222\","
            + "\"actualMny\":300},{\"id\":\"d2\",\"pmBillId\":\"7-2024-05-1\",\"name\":\"李四\",\"idCard\":\"120\",\"bankCount\":\"6223\",\"actualMny\":200}]}]";

    @Autowired
    private JedisPool jedisPool;

    @BeforeEach
    void clear() {
        for (String table : new String[]{"PMGZ", "PMGZMX", "PMSBGJJGS"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Clears every Redis key under PM::, so nothing an earlier test's pushes wrote there can
        // refuse or change this test's pushes.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.keys("PM::*").forEach(jedis::del);
        }
    }

    @Test
    void aSalaryBillIsStoredListedAndWithdrawnWithItsMonthsSocialSecurityUnlessReferenced() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/salaryTakeEffect").content(BILL)).andExpect(jsonPath("$.code").value(0));
        // The social security row has the bill's account and month, which is why the single
        // withdrawal below removes it as well.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/sbTakeEffect").content("[{\"id\":\"s1\",\"acCode\":\"A1\",\"acName\":\"一公司账套\","
                + "\"yearMonth\":\"2024-05\",\"type\":\"1\",\"personMny\":10,\"companyMny\":20,\"companyId\":\"7\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMGZMX WHERE PMDJID = '7-2024-05-1'", Integer.class));

        // The total of 2 is the number of detail rows of the one bill, so this list pages details.
        // Its searchText 一公司 matches the account name, while queryList below matches A1 on the
        // account code.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/queryGZList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"一公司\"}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].bankCount").exists());
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"A1\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].companyMny").value(20));
        // The refer filters on account and month: 2024-06 finds none of the 2024-05 rows, and the
        // same account in 2024-05 finds both details.
        mvc(SERVICE).perform(get(SERVICE, "/api/PMSalarySystemApply/refPMGzDetailData").param("pageNumber", "1").param("pageSize", "10")
                        .param("condition", "{\"acSetCode\":\"A1\",\"month\":\"2024-06\"}"))
                .andExpect(jsonPath("$.data.total").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/api/PMSalarySystemApply/refPMGzDetailData").param("pageNumber", "1").param("pageSize", "10")
                        .param("condition", "{\"acSetCode\":\"A1\",\"month\":\"2024-05\"}"))
                .andExpect(jsonPath("$.data.total").value(2));

        // A detail flagged Y in YYBS makes the withdrawal answer code 1, and clearing the flag on
        // every row lets the next one go through. The requests carry ids g2 and g3, not the stored
        // g1, so the bill is found by its pmBillId.
        jdbcTemplate.update("UPDATE PMGZMX SET YYBS = 'Y' WHERE ID = 'd2'");
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/salaryAbandonOrClose").content("{\"id\":\"g2\",\"pmBillId\":\"7-2024-05-1\"}"))
                .andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("UPDATE PMGZMX SET YYBS = NULL");
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/salaryAbandonOrClose").content("{\"id\":\"g3\",\"pmBillId\":\"7-2024-05-1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // One query adds the three counts; zero shows that the bill, both details and the month's
        // social security row are all gone.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT (SELECT COUNT(*) FROM PMGZ) + (SELECT COUNT(*) FROM PMGZMX) + (SELECT COUNT(*) FROM PMSBGJJGS)", Integer.class));
    }

    @Test
    void aSocialSecurityPushWithoutAccountCodeOrMonthIsStoredOnce() throws Exception {
        // Both pushes lack acCode and yearMonth and differ only in id: s5 answers code 0 and s6
        // code 1, leaving one row.
        for (String id : new String[]{"s5", "s6"}) {
            mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/sbTakeEffect").content("[{\"id\":\"" + id + "\",\"acName\":\"二公司账套\",\"type\":\"1\"}]"))
                    .andExpect(jsonPath("$.code").value("s5".equals(id) ? 0 : 1));
        }
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMSBGJJGS", Integer.class));
    }

    @Test
    void aPersonsPayStateSetDirectlyShowsInTheDaysCheck() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/salaryTakeEffect").content(BILL)).andExpect(jsonPath("$.code").value(0));
        // Sets CJSJ on every detail row to 2020, so that only d1, whose state is changed next, is
        // expected under today's date in the day check.
        jdbcTemplate.update("UPDATE PMGZMX SET CJSJ = '2020-01-01 00:00:00'");
        // The body is a JSON array of detail ids. d1 ends with YYBS Y and ZFZT 2; since MySQL
        // CONCAT answers NULL when any part is NULL, "Y2" proves both columns were set.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/changeSalaryDetailState").content("[\"d1\"]")).andExpect(jsonPath("$.code").value(0));
        assertEquals("Y2", jdbcTemplate.queryForObject("SELECT CONCAT(YYBS, ZFZT) FROM PMGZMX WHERE ID = 'd1'", String.class));

        // Formatted in the JVM's default time zone. The eq filter on dataSelect answers d1 alone
        // (张三), not d2.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/queryDayCheck")
                        .content("{\"params\":{\"dataSelect\":{\"type\":\"eq\",\"value\":\"" + today + "\"}}}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].name").value("张三"));
        // Without dataSelect the day check answers code 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/queryDayCheck").content("{\"params\":{}}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void theSalaryDetailsAnswerAtTheClientsPathAndTheReferWithoutACondition() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/salaryTakeEffect").content(BILL)).andExpect(jsonPath("$.code").value(0));
        // Paging alone, with no search text or condition, answers both detail rows of the bill.
        // The refer below does the same with no condition parameter at all.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMSalarySystemApply/querySalaryDetailList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records.length()").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/api/PMSalarySystemApply/refPMGzDetailData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(2));
    }
}
