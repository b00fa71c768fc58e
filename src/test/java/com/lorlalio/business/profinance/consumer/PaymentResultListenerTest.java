/*
 * Sends a PMPayVO through the payresult queue and waits until the listener has stored it in
 * ejc_profinance_pm_pay with the same actual pay amount. Before sending, every Redis key matching
 * PM::* is deleted. The wait allows up to 300 polls of 200 ms, about a minute.
 */
package com.lorlalio.business.profinance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.profinance.vo.PMPayVO;
import com.lorlalio.framework.mq.common.MqMessage;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class PaymentResultListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private JedisPool jedisPool;

    @Test
    void storesThePayResult() throws Exception {
        PMPayVO vo = new PMPayVO();
        vo.setId(6401L);
        vo.setProjectId(6102L);
        vo.setContractId(-1L);
        vo.setPayMnyActual(new BigDecimal("25"));
        vo.setSourceId("test-6401");
        MqMessage message = new MqMessage();
        message.setBody(vo);
        // earlier results wait on the write-off locks their pushes keep (until they expire); freed,
        // they go through at their next try and this one follows
        try (Jedis jedis = jedisPool.getResource()) {
            // KEYS walks the whole keyspace, and each matching key is then deleted one by one.
            jedis.keys("PM::*").forEach(jedis::del);
        }
        rabbitTemplate.convertAndSend("payresult", message);

        String sql = "select count(*) from ejc_profinance_pm_pay where id = 6401";
        for (int i = 0; i < 300 && jdbcTemplate.queryForObject(sql, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        // compareTo is used instead of equals because BigDecimal.equals compares scale too. For
        // example, 25 read back as 25.00 from a decimal column would not be equal to 25.
        assertEquals(0, new BigDecimal("25").compareTo(jdbcTemplate.queryForObject(
                "select pay_mny_actual from ejc_profinance_pm_pay where id = 6401", BigDecimal.class)));
    }
}
