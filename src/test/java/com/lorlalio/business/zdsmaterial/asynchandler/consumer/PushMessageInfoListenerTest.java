/*
 * Checks the path from the message queue into the database. A to-do push record is wrapped in an
 * MqMessage and sent to push_erp_message_info_dev. The test then polls the zds schema until a
 * listener has stored the row, and compares its columns. Cleanup deletes the fixed id after each
 * test, so a rerun does not find an old row.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.mq.common.MqMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The to-do push records: a record from the queue is stored and handed to the workflow
 * engine's third-party to-do log.
 */
class PushMessageInfoListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Prefixes every ejc_ table name with the schema named after the current database plus _zds,
     * asking MySQL for DATABASE() on each call; in database app, ejc_material_message_info becomes
     * `app_zds`.ejc_material_message_info.
     */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_message_info WHERE id = 92040401"));
    }

    @Test
    void aRecordFromTheQueueIsStored() throws Exception {
        MqMessage message = new MqMessage();
        message.setBody(JSONObject.parseObject("{\"id\":92040401,\"tenantId\":1,\"billId\":92040402,\"billTypeCode\":\"EJCBT-T\","
                + "\"userId\":\"1\",\"userCode\":\"tester\",\"title\":\"待办-测试\",\"successFlag\":\"0\",\"message\":\"ERP失败\"}"));
        rabbitTemplate.convertAndSend("push_erp_message_info_dev", message);

        String sql = zds("SELECT count(*) FROM ejc_material_message_info WHERE id = 92040401");
        // Polls up to 100 times at 200 ms, about 20 seconds, because the row is written by the
        // listener after convertAndSend returns; if it never appears, queryForMap below fails for
        // want of a row.
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject(sql, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForMap(zds("SELECT bill_id, title, message FROM ejc_material_message_info WHERE id = 92040401")))
                .containsEntry("bill_id", 92040402L).containsEntry("title", "待办-测试").containsEntry("message", "ERP失败");
    }
}
