/*
 * Checks end to end that a message sent to the pool queue makes the listener copy a pool row's org
 * code, salesman and year into the sale report table. The test clears both tables, seeds one pool
 * row and sends an empty MqMessage through RabbitTemplate. It then polls the report table, because
 * the listener consumes the message asynchronously.
 */
package com.lorlalio.business.jlincome.performance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.mq.common.MqMessage;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class MessageCommonListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void aMessageOnThePoolQueueCopiesThePoolsSalesmanIntoTheSaleReport() throws Exception {
        // Both tables are emptied first, so the report count starts at zero and the poll only ends
        // on a row produced by this message.
        jdbcTemplate.update("DELETE FROM ejc_jlincome_performance_pool");
        jdbcTemplate.update("DELETE FROM ejc_jlincome_performance_sale_report");
        jdbcTemplate.update("INSERT INTO ejc_jlincome_performance_pool (id, tenant_id, org_id, org_code, org_name, sale_id, sale_name,"
                + " source_year, dr) VALUES (8771, 1, 1, 'ORG1', '一公司', 8772, '张三', '2024', 0)");
        rabbitTemplate.convertAndSend("sale_pool_date_queue_dev", new MqMessage());

        // Polls up to 100 times at 100 ms, about ten seconds at most, stopping once a report row
        // exists; if none appears, queryForMap below fails, since it needs exactly one row.
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_jlincome_performance_sale_report", Integer.class) == 0; i++) {
            Thread.sleep(100);
        }
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT org_code, employee_id, employee_name, year FROM ejc_jlincome_performance_sale_report");
        assertEquals("ORG1", row.get("org_code"));
        // employee_id is read through Number because the driver may hand back either an Integer or
        // a Long for the column.
        assertEquals(8772L, ((Number) row.get("employee_id")).longValue());
        assertEquals("张三", row.get("employee_name"));
        assertEquals("2024", row.get("year"));
    }
}
