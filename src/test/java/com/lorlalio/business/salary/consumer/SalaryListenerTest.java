/*
 * Publishes a batch of pay results to the salarySystemResult queue and waits for the asynchronous
 * listener to apply them. The setup links a payroll and its two persons to pushed rows and adds
 * one resend whose code the third pushed row's code begins with. Only ID1 and ID3 are reported
 * paid, so the assertions check both updated rows and the untouched person ID2. The test waits by
 * polling the resend row, because the listener runs on another thread.
 */
package com.lorlalio.business.salary.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.mq.common.MqMessage;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The RabbitTemplate is injected so the test can send to the broker the way a producer would.
 */
class SalaryListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void payResultsMarkThePushedRowsAndSumThemOnThePayrollsPersonsAndTheResends() throws Exception {
        // Empties the four salary tables so the sums asserted below come only from these rows.
        for (String table : new String[]{"payroll", "payroll_person", "pushcw", "resend"}) {
            jdbcTemplate.update("DELETE FROM ejc_salary_" + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_salary_payroll (id, tenant_id, company_id, month, dr) VALUES (60301, 1, 7, '2024-05-01', 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_payroll_person (id, tenant_id, payroll_id, id_card, actual_mny, dr) VALUES"
                + " (60311, 1, 60301, 'ID1', 1000, 0), (60312, 1, 60301, 'ID2', 500, 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_pushcw (id, tenant_id, company_id, month, id_card, code, actual, pay_state, dr) VALUES"
                + " (60321, 1, 7, '2024-05-01', 'ID1', '7-202405-A01', 1000, '0', 0), (60322, 1, 7, '2024-05-01', 'ID2', '7-202405-A01', 500, '0', 0),"
                + " (60323, 1, 7, '2024-05-01', 'ID3', '7-20240601101010-A01', 300, '0', 0)");
        // The resend's code is the third pushed row's code without its trailing part, and its
        // already_mny of 300 is asserted at the end.
        jdbcTemplate.update("INSERT INTO ejc_salary_resend (id, tenant_id, company_id, code, dr) VALUES (60331, 1, 7, '7-20240601101010', 0)");
        MqMessage message = new MqMessage();
        // The body is a list of two results, both in state "2"; updateTime uses slashes and later
        // reappears on the pushed row in the standard datetime form.
        message.setBody(JSON.parseArray("[{\"pmBillId\":\"7-202405-A01\",\"idCard\":\"ID1\",\"state\":\"2\",\"actualMny\":1000,\"updateTime\":\"2024/06/02 10:00:00\"},"
                + "{\"pmBillId\":\"7-20240601101010-A01\",\"idCard\":\"ID3\",\"state\":\"2\",\"actualMny\":300,\"updateTime\":\"2024/06/02 10:00:00\"}]"));
        // The one-argument form uses the default exchange, so the queue name serves as the routing
        // key.
        rabbitTemplate.convertAndSend("salarySystemResult", message);

        // Polls at most 100 times, 100 ms apart, until the resend is marked '2'. A timeout does
        // not fail here; the asserts that follow do.
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_salary_resend WHERE pay_state = '2'", Integer.class) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("2024-06-02 10:00:00", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(state_update_time, '%Y-%m-%d %H:%i:%s') FROM ejc_salary_pushcw WHERE id = 60321", String.class));
        // The + 0 turns the decimal columns into numbers that can be cast to Number; ID2 got no
        // result, so it stays at paid 0, left 500, state '0'.
        Map<String, Object> person = jdbcTemplate.queryForMap("SELECT already_mny + 0 AS paid, left_mny + 0 AS lft, pay_state FROM ejc_salary_payroll_person WHERE id = 60312");
        assertEquals(0, ((Number) person.get("paid")).intValue());
        assertEquals(500, ((Number) person.get("lft")).intValue());
        assertEquals("0", person.get("pay_state"));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT pay_state FROM ejc_salary_payroll_person WHERE id = 60311", String.class));
        // Payroll totals: paid is ID1's 1000, and left is 1500 − 1000 = 500.
        Map<String, Object> payroll = jdbcTemplate.queryForMap("SELECT already_sum_mny + 0 AS paid, left_sum_mny + 0 AS lft FROM ejc_salary_payroll WHERE id = 60301");
        assertEquals(1000, ((Number) payroll.get("paid")).intValue());
        assertEquals(500, ((Number) payroll.get("lft")).intValue());
        assertEquals(300, jdbcTemplate.queryForObject("SELECT already_mny FROM ejc_salary_resend WHERE id = 60331", Integer.class));
    }
}
