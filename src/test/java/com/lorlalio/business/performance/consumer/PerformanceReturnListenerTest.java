/*
 * Inserts return bill 8002 with no pay_state, then publishes a result naming it to
 * performanceReturnResult through RabbitTemplate. The test polls until the listener has written
 * pay_state and expects the state "2" carried in the message.
 */
package com.lorlalio.business.performance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReturnVO;
import com.lorlalio.framework.mq.common.MqMessage;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class PerformanceReturnListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void writesThePaymentStateBackToTheReturnBill() throws Exception {
        // pay_state is left out, so it starts NULL. The message's pmBillId "8002" names this row.
        jdbcTemplate.update("insert into ejc_performance_return (id, project_id, contract_id, return_mny, dr) values (8002, 9004, 7001, 50, 0)");
        PMPerformanceReturnVO vo = new PMPerformanceReturnVO();
        vo.setPmBillId("8002");
        vo.setState("2");
        MqMessage message = new MqMessage();
        message.setBody(Collections.singletonList(vo));
        // Sends to the template's configured exchange with performanceReturnResult as routing key,
        // and returns before the listener runs.
        rabbitTemplate.convertAndSend("performanceReturnResult", message);

        String sql = "select pay_state from ejc_performance_return where id = 8002";
        // Polls up to 50 times, 200 ms apart, and stops once pay_state is not NULL. A value that
        // never arrives fails the assertion below.
        for (int i = 0; i < 50 && jdbcTemplate.queryForObject(sql, String.class) == null; i++) {
            Thread.sleep(200);
        }
        assertEquals("2", jdbcTemplate.queryForObject(sql, String.class));
    }
}
