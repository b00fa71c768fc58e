/*
 * Sends a result message through RabbitTemplate and waits for the listener to write pay_state onto
 * a seeded deducted bill. convertAndSend returns before the message is consumed, so the test polls
 * the table instead of checking right away.
 */
package com.lorlalio.business.performance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceVO;
import com.lorlalio.framework.mq.common.MqMessage;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class PerformanceDeductedListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void writesThePaymentStateBackToTheDeductedBill() throws Exception {
        // The row is inserted without pay_state, so the column starts NULL. The message's pmBillId
        // "8001" names this row.
        jdbcTemplate.update("insert into ejc_performance_deducted (id, project_id, deducted_mny, dr) values (8001, 9003, 50, 0)");
        PMPerformanceVO vo = new PMPerformanceVO();
        vo.setPmBillId("8001");
        vo.setState("2");
        MqMessage message = new MqMessage();
        message.setBody(Collections.singletonList(vo));
        // The one-argument convertAndSend publishes to the template's configured exchange with
        // performanceResult as routing key.
        rabbitTemplate.convertAndSend("performanceResult", message);

        String sql = "select pay_state from ejc_performance_deducted where id = 8001";
        // Checks up to 50 times, 200 ms apart (about ten seconds), and stops as soon as pay_state
        // is not NULL. If it stays NULL, the assertion below fails against the value "2".
        for (int i = 0; i < 50 && jdbcTemplate.queryForObject(sql, String.class) == null; i++) {
            Thread.sleep(200);
        }
        assertEquals("2", jdbcTemplate.queryForObject(sql, String.class));
    }
}
