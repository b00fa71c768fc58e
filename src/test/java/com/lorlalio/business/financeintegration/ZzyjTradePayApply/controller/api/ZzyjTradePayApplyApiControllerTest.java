/*
 * Drives the pay apply pushes of the finance integration web service and checks PMFKSQSJ with SQL.
 * Pushes naming the same project, supplier, contract register and payee share one row. takeEffect
 * adds to LJYFJE and abandonOrClose takes an amount back. writeOff is refused once KZFJE reaches
 * zero. Each test starts with an empty table and no Redis keys under PM::, and releaseLocks runs
 * between pushes on the same dimensions.
 */
package com.lorlalio.business.financeintegration.ZzyjTradePayApply.controller.api;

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

class ZzyjTradePayApplyApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "zzyj-financeintegration-web";

    /**
     * A JSON fragment without braces, spliced into every body. getPaymentDetail below names the
     * same four ids as query parameters, with the supplier as supplyId and the contract register
     * as contractId.
     */
    private static final String DIMENSIONS = "\"projectId\":\"71\",\"supplierId\":\"72\",\"contractRegisterId\":\"73\",\"payeeId\":\"74\",\"isContract\":1";

    @Autowired
    private JedisPool jedisPool;

    @BeforeEach
    void clear() {
        jdbcTemplate.update("DELETE FROM PMFKSQSJ");
        releaseLocks();
    }

    // each push keeps its dimensions' lock until it expires; a test's next push of them comes after that
    private void releaseLocks() {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.keys("PM::*").forEach(jedis::del);
        }
    }

    @Test
    void effectivePayAppliesAddUpOnTheirDimensionsAndAnAbandonTakesItsAmountBack() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/PMPayApply/takeEffect").content("{" + DIMENSIONS + ",\"curApplyMny\":100}"))
                .andExpect(jsonPath("$.code").value(0));
        releaseLocks();
        // A second push under the other path lands on the same row: queryForObject would fail if
        // the two pushes had made two rows, and 100 plus 50 gives 150.
        mvc(SERVICE).perform(post(SERVICE, "/api/ZzyjTradePayApply/takeEffect").content("{" + DIMENSIONS + ",\"curApplyMny\":50}"))
                .andExpect(jsonPath("$.code").value(0));
        // compareTo rather than equals, since BigDecimal equals also compares scale and the column
        // may come back as 150.00.
        assertEquals(0, new BigDecimal(150).compareTo(jdbcTemplate.queryForObject("SELECT LJYFJE FROM PMFKSQSJ", BigDecimal.class)));
        releaseLocks();
        // Abandoning 30 of type 1 leaves 150 minus 30. getPaymentDetail answers that 120 as both
        // the payable and the can-pay amount.
        mvc(SERVICE).perform(post(SERVICE, "/api/ZzyjTradePayApply/abandonOrClose").content("{" + DIMENSIONS + ",\"type\":1,\"curApplyMny\":30}"))
                .andExpect(jsonPath("$.code").value(0));

        mvc(SERVICE).perform(get(SERVICE, "/api/ZzyjTradePayApply/getPaymentDetail?projectId=71&supplyId=72&contractId=73&payeeId=74"))
                .andExpect(jsonPath("$.data.totalPayableMny").value(120)).andExpect(jsonPath("$.data.canPayMny").value(120));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The body is the bare date string, not JSON.
        mvc(SERVICE).perform(post(SERVICE, "/api/ZzyjTradePayApply/dailyFinanceInfo").content(today))
                .andExpect(jsonPath("$.data[0].supplierId").value("72"));
    }

    @Test
    void aPayApplyWithoutContractMustNameTheContractRegisterMinusOne() throws Exception {
        // isContract 0 while contractRegisterId stays 73 is refused with code 1, and nothing is
        // stored.
        mvc(SERVICE).perform(post(SERVICE, "/api/ZzyjTradePayApply/takeEffect")
                        .content("{" + DIMENSIONS.replace("\"isContract\":1", "\"isContract\":0") + ",\"curApplyMny\":100}"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMFKSQSJ", Integer.class));
    }

    @Test
    void aWriteOffOfAPayApplyWithNothingLeftToPayIsRefused() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/ZzyjTradePayApply/takeEffect").content("{" + DIMENSIONS + ",\"curApplyMny\":100}"))
                .andExpect(jsonPath("$.code").value(0));
        releaseLocks();
        mvc(SERVICE).perform(post(SERVICE, "/api/ZzyjTradePayApply/writeOff").content("{" + DIMENSIONS + ",\"payMnyActual\":100}"))
                .andExpect(jsonPath("$.code").value(0));
        releaseLocks();
        // After writing off the full 100 applied, KZFJE is 0, so a further 10 answers code 1 and
        // the value stays 0.
        mvc(SERVICE).perform(post(SERVICE, "/api/ZzyjTradePayApply/writeOff").content("{" + DIMENSIONS + ",\"payMnyActual\":10}"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject("SELECT KZFJE FROM PMFKSQSJ", BigDecimal.class)));
    }
}
