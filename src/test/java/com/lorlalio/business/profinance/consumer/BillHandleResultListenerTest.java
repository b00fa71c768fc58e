/*
 * Publishes a bill handle result and polls the database until the asynchronous listener has stored
 * it. The handle type is unknownType, and the row is still expected to be saved with its
 * handleResult.
 */
package com.lorlalio.business.profinance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.profinance.common.vo.BillHandleResultVO;
import com.lorlalio.framework.mq.common.MqMessage;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class BillHandleResultListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void savesTheResultOfATypeWithNoHandlerService() throws Exception {
        BillHandleResultVO vo = new BillHandleResultVO();
        vo.setHandleBillType("unknownType");
        vo.setHandleBillId("6501");
        vo.setHandleResult("success");
        vo.setHandleWithSubService(true);
        MqMessage message = new MqMessage();
        message.setBody(vo);
        // With only a routing key, RabbitTemplate sends through the default exchange to the queue
        // named billHandleResult.
        rabbitTemplate.convertAndSend("billHandleResult", message);

        String sql = "select count(*) from ejc_profinance_bill_handle_result where handle_bill_id = '6501'";
        // Polls up to 50 times at 200 ms each, about 10 seconds, and stops as soon as a row
        // appears. If none appears, the query after the loop fails.
        for (int i = 0; i < 50 && jdbcTemplate.queryForObject(sql, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        assertEquals("success", jdbcTemplate.queryForObject(
                "select handle_result from ejc_profinance_bill_handle_result where handle_bill_id = '6501'", String.class));
    }
}
