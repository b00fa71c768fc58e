package com.lorlalio.business.profinance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.profinance.vo.PMPayVO;
import com.lorlalio.framework.mq.common.MqMessage;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class PaymentResultListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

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
        rabbitTemplate.convertAndSend("payresult", message);

        String sql = "select count(*) from ejc_profinance_pm_pay where id = 6401";
        for (int i = 0; i < 50 && jdbcTemplate.queryForObject(sql, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        assertEquals(0, new BigDecimal("25").compareTo(jdbcTemplate.queryForObject(
                "select pay_mny_actual from ejc_profinance_pm_pay where id = 6401", BigDecimal.class)));
    }
}
