/*
 * Checks that the profinance service copies project status rows from ejc_profinance_cw_push into
 * the finance table PMXMQKSJ, that a second endpoint writes later source changes over the copied
 * values, and that the monthly list query answers successfully. One test row, keyed 'cw-t1', is
 * inserted into the source table, and it is removed from both tables after the test.
 */
package com.lorlalio.business.cwpush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CwPushControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @AfterEach
    void clean() {
        // Cleanup covers both tables because the push leaves a copy in PMXMQKSJ under the same ID.
        jdbcTemplate.update("delete from ejc_profinance_cw_push where ID = 'cw-t1'");
        jdbcTemplate.update("delete from PMXMQKSJ where ID = 'cw-t1'");
    }

    /**
     * The rows reach the finance intermediate table PMXMQKSJ (zzyj-financeintegration-web's
     * /api/PMMnyInfo/insertList), and the update changes them there (updateList).
     */
    @Test
    void pushesTheProjectStatusRowsOfThePeriod() throws Exception {
        // KJQJ and XGRQ are computed from now(), so the row belongs to the current month and the
        // current day whenever the test runs.
        jdbcTemplate.update("insert into ejc_profinance_cw_push (ID, XMID, KJQJ, CJRQ, XGRQ, YJRGF) values "
                + "('cw-t1', '9001', date_format(now(), '%Y-%m'), '2024-01-01', date_format(now(), '%Y-%m-%d'), 12.5)");
        mvc(SERVICE).perform(post(SERVICE, "/cwPush/cwPushPMXMQKSJ"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("执行成功！"));
        // After the first push the target holds the source value 12.5.
        assertEquals(0, new BigDecimal("12.5").compareTo(yjrgf()));
        // The source is changed directly, so only the update endpoint can carry the new value 20
        // across.
        jdbcTemplate.update("update ejc_profinance_cw_push set YJRGF = 20 where ID = 'cw-t1'");
        mvc(SERVICE).perform(post(SERVICE, "/cwPush/cwPushPMXMQKSJUpdate"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("20").compareTo(yjrgf()));
        mvc(SERVICE).perform(get(SERVICE, "/cwPush/selectCwPushListWithMonth").param("ywdate", "2024-01"))
                .andExpect(jsonPath("$.code").value(0));
    }

    /**
     * queryForObject throws if the target row is missing, so a push that wrote nothing fails here.
     */
    private BigDecimal yjrgf() {
        return jdbcTemplate.queryForObject("select YJRGF from PMXMQKSJ where ID = 'cw-t1'", BigDecimal.class);
    }
}
