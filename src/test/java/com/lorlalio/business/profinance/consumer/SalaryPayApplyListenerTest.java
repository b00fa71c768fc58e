/*
 * Sends a salary pay result that marks one pay apply detail as paid, naming it by its
 * pm_pay_apply_detail_id. It then checks the effects on the apply, that detail, its salary detail
 * and the payroll register. The apply has two detail rows, but only one is in the message, so only
 * its 1000 may count.
 */
package com.lorlalio.business.profinance.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.mq.common.MqMessage;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

class SalaryPayApplyListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void aPaidResultMarksTheWorkerPaidAddsToThePaidTotalsAndRegistersThePayroll() throws Exception {
        // Each of the five tables is emptied first, so the polling count and the single-row reads
        // below see only this test's data.
        for (String table : new String[]{"salary_pay_apply", "salary_pay_apply_detail", "salary_detail", "payroll_register", "payroll_register_detail"}) {
            jdbcTemplate.update("DELETE FROM ejc_profinance_" + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_pay_apply (id, tenant_id, bill_code, bill_state, contract_id, contract_code, pay_type, dr)"
                + " VALUES (606401, 1, 'GZ-1', 3, 21, 'HT-21', 1, 0)");
        // Row 606411 links to salary detail 606421 and carries 1000. Row 606412 has no salary
        // detail and carries 500.
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_pay_apply_detail (id, tenant_id, pid, salary_detail_id, pm_pay_apply_detail_id,"
                + " worker_name, worker_apply_tax_mny, dr) VALUES (606411, 1, 606401, 606421, 'PM-606411', '张三', 1000, 0),"
                + " (606412, 1, 606401, NULL, 'PM-606412', '李四', 500, 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_detail (id, tenant_id, paid_mny, dr) VALUES (606421, 1, 200, 0)");
        MqMessage message = new MqMessage();
        // The id PM-606411 matches detail 606411 through pm_pay_apply_detail_id, not through its
        // own id.
        message.setBody(JSON.parseArray("[{\"id\":\"PM-606411\",\"payState\":\"1\"}]"));
        rabbitTemplate.convertAndSend("salaryPayResult", message);

        // The payroll register is awaited because it is expected last. The loop polls up to 100
        // times at 100 ms.
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_profinance_payroll_register", Integer.class) == 0; i++) {
            Thread.sleep(100);
        }
        // Adding 0 yields a numeric value that is compared by intValue, so the column's decimal
        // scale does not matter.
        Map<String, Object> apply = jdbcTemplate.queryForMap("SELECT actual_paid_tax_mny + 0 AS paid, pay_state FROM ejc_profinance_salary_pay_apply WHERE id = 606401");
        // 1000 is the paid row's worker_apply_tax_mny alone; the 500 of the unpaid row is left
        // out.
        assertEquals(1000, ((Number) apply.get("paid")).intValue());
        assertEquals(2, apply.get("pay_state"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT worker_pay_state FROM ejc_profinance_salary_pay_apply_detail WHERE id = 606411", Integer.class));
        // The earlier paid_mny of 200 plus the 1000 just paid gives 1200.
        assertEquals(1200, jdbcTemplate.queryForObject("SELECT paid_mny FROM ejc_profinance_salary_detail WHERE id = 606421", Integer.class));
        // queryForObject needs exactly one source_type 0 register detail for apply 606401, and it
        // must carry the paid worker's name.
        assertEquals("张三", jdbcTemplate.queryForObject("SELECT d.worker_name FROM ejc_profinance_payroll_register r JOIN"
                + " ejc_profinance_payroll_register_detail d ON d.pid = r.id WHERE r.salary_pay_apply_id = 606401 AND r.source_type = 0", String.class));
    }
}
