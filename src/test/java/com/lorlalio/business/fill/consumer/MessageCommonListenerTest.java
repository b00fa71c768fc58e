/*
 * Puts one message on the fill queue by hand, waits for its consumer to write the lights and
 * trends, and then checks them row by row. The message names execution plan 1561 of project 1560
 * and month plan 1570. It also carries the project, org and corporation names in maps keyed by the
 * project id as a string. The rule, plan and nodes are inserted plainly, without clearing earlier
 * rows, so their ids must be free in the database. The consumer runs on another thread, which is
 * why the test polls instead of asserting right after the send.
 */
package com.lorlalio.business.fill.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.mq.common.MqMessage;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The fill queue's warning run: node lights and differences, the project and month lights, the
 * delivery and project trends of the execution plan that the message names.
 */
class MessageCommonListenerTest extends ServiceTestSupport {

    /**
     * Taken once when the class loads; every seeded and asserted date is an offset from it.
     */
    static final LocalDate TODAY = LocalDate.now();

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Test
    void theWarningRunLightsThePlanItsProjectAndItsMonthPlan() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_progress_light_rule (id, tenant_id, dr, create_time) VALUES (1550, 1, 0, now())");
        // contract nodes: red from 3 days late
        jdbcTemplate.update("INSERT INTO ejc_progress_light_rule_level (id, tenant_id, rule_id, level, red_diff_select, red_diff_min, dr)"
                + " VALUES (1551, 1, 1550, 2, 1, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan (id, tenant_id, project_id, dr) VALUES (1561, 1, 1560, 0)");
        // 1562: a started contract node of the total plan, predicted 5 days late; 1563: a node of month plan 1570, on time
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan_detail (id, tenant_id, progress_id, node_level, plan_state, source_id,"
                + " plan_finish, predict_finish, actual_start, dr) VALUES (1562, 1, 1561, 1, 1, 1569, ?, ?, ?, 0), (1563, 1, 1561, 2, 3, 1570, ?, ?, NULL, 0)",
                TODAY.plusDays(10).toString(), TODAY.plusDays(15).toString(), TODAY.minusDays(1).toString(),
                TODAY.plusDays(5).toString(), TODAY.plusDays(5).toString());

        // execList and monthList name what to light. projectMap, orgMap and corpMap are keyed by
        // "1560" and supply the names written onto the light rows.
        JSONObject body = JSONObject.parseObject("{\"execList\":[{\"id\":1561,\"tenantId\":1,\"projectId\":1560}],"
                + "\"monthList\":[{\"id\":1570,\"tenantId\":1,\"projectId\":1560,\"name\":\"五月计划\",\"billCode\":\"MP-1\"}],"
                + "\"projectMap\":{\"1560\":{\"name\":\"一号项目\"}},\"orgMap\":{\"1560\":{\"id\":11,\"name\":\"项目部\"}},"
                + "\"corpMap\":{\"1560\":{\"id\":12,\"name\":\"公司\"}}}");
        MqMessage message = new MqMessage();
        message.setBody(body);
        // The payload is an MqMessage whose body is the JSON above, sent straight to the dev fill
        // queue.
        rabbitTemplate.convertAndSend("collect_zjkj_fill_queue_dev", message);

        String sql = "select count(*) from ejc_zjkjprogress_month_light where month_plan_id = 1570";
        // Polls up to 150 times at 200 ms, about 30 seconds, until the month light row exists; the
        // checks below then read the other rows without waiting again.
        for (int i = 0; i < 150 && jdbcTemplate.queryForObject(sql, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        // Node 1562 predicts its finish at +15 against a planned +10, so diff_value is 5, past the
        // rule's threshold of 3, and light_type is expected to be 2.
        Map<String, Object> node = jdbcTemplate.queryForMap("select light_type, diff_value from ejc_zjkjprogress_exec_plan_detail where id = 1562");
        assertEquals(2, node.get("light_type"));
        assertEquals(0, new BigDecimal(5).compareTo((BigDecimal) node.get("diff_value")));
        // The project light carries the node's light type 2 and takes its names from projectMap
        // and corpMap.
        Map<String, Object> project = jdbcTemplate.queryForMap("select * from ejc_zjkjprogress_project_light where exec_plan_id = 1561");
        assertEquals(2, project.get("light_type"));
        assertEquals("一号项目", project.get("project_name"));
        assertEquals("公司", project.get("corp_name"));
        // Node 1563 of month plan 1570 finishes as planned and has not started; its month light
        // holds -1 and the bill code MP-1 from monthList.
        Map<String, Object> month = jdbcTemplate.queryForMap("select * from ejc_zjkjprogress_month_light where month_plan_id = 1570");
        assertEquals(-1, month.get("light_type"));
        assertEquals("MP-1", month.get("month_plan_code"));
        // Node 1562 gets a delay trend row dated today with corp_light_type 2.
        assertEquals(2, jdbcTemplate.queryForObject("select corp_light_type from ejc_zjkjprogress_delay_trend where exec_bid = 1562"
                + " and update_date = ?", Integer.class, TODAY.toString()));
        // Today's project trend row carries the same difference, 5.
        assertEquals(0, new BigDecimal(5).compareTo(jdbcTemplate.queryForObject("select diff_value from ejc_zjkjprogress_project_trend"
                + " where project_id = 1560 and update_date = ?", BigDecimal.class, TODAY.toString())));
    }
}
