/*
 * Publishes one receipt VO to performanceReceiptResult and checks that the listener stores it as a
 * row of ejc_performance_receipt_record, found by bill code SK-T1. The check polls, because
 * sending returns before the listener has run.
 */
package com.lorlalio.business.performance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReceiptVO;
import com.lorlalio.framework.mq.common.MqMessage;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class PerformanceReceiptListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void storesTheReceiptsOfTheFinanceSystem() throws Exception {
        // Only the bill code, project id, three amounts and create time are set. projectId is a
        // string here but is read back from the numeric project_id column.
        PMPerformanceReceiptVO vo = new PMPerformanceReceiptVO();
        vo.setBillCode("SK-T1");
        vo.setProjectId("9002");
        vo.setMny(new BigDecimal("300"));
        vo.setSkMny(new BigDecimal("200"));
        vo.setHxMny(new BigDecimal("100"));
        vo.setCreateTime(new Date());
        MqMessage message = new MqMessage();
        message.setBody(Collections.singletonList(vo));
        rabbitTemplate.convertAndSend("performanceReceiptResult", message);

        // queryForList is used in the poll because it returns an empty list while no row exists,
        // where queryForMap would throw.
        String sql = "select project_id, sk_mny from ejc_performance_receipt_record where bill_code = 'SK-T1'";
        for (int i = 0; i < 50 && jdbcTemplate.queryForList(sql).isEmpty(); i++) {
            Thread.sleep(200);
        }
        // queryForMap needs exactly one row, so it throws if an SK-T1 record from an earlier run
        // is still in the table.
        Map<String, Object> row = jdbcTemplate.queryForMap(sql);
        // project_id is read through Number so that any integral driver type compares as a long.
        assertEquals(9002L, ((Number) row.get("project_id")).longValue());
        // compareTo treats amounts of different scale as equal, for example 200 and 200.00, which
        // equals would not.
        assertEquals(0, new BigDecimal("200").compareTo((BigDecimal) row.get("sk_mny")));
    }
}
