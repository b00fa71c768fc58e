/*
 * Sends three bill status messages to RabbitMQ and checks that the listener writes each flag onto
 * the right zds row. The queue name is BILL_UPDATE_QUEUE, an underscore and the active config
 * profile, so messages go to the queue of the profile under test. The accept bill gets two flags
 * from two messages, so the test polls until both are set, then reads the invoice flag once.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.BillStatusUpdateVO;
import com.lorlalio.framework.mq.common.MqMessage;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * The bill status queue: an accept bill's push flags (to the suppliers' side, to the store) and a material
 * invoice's ERP push flag are written back from the queue.
 */
class BillStatusUpdateListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;
    /**
     * The profile picks the queue suffix used in send().
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    /**
     * Replaces every "ejc_" in the SQL text with the quoted zds schema name followed by ejc_, so
     * each ejc_ table resolves in the zds schema.
     */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_accept WHERE id = 92103601"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_mat_invoice WHERE id = 92103602"));
    }

    @Test
    void theAcceptBillsAndTheInvoicesPushFlagsAreWrittenBack() throws Exception {
        // Removes rows left by an aborted run before inserting the fixed ids.
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_accept (id, tenant_id, bill_state, dr) VALUES (92103601, 1, 1, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_mat_invoice (id, tenant_id, bill_state, dr) VALUES (92103602, 1, 1, 0)"));
        // Each message carries a bill type, a flag value and a bill id. The accept bill gets "1"
        // for the suppliers' push and "2" for the store push.
        send(new BillStatusUpdateVO(BillStatusUpdateVO.BILL_TYPE_MAT_INVOICE, "1", 92103602L));
        send(new BillStatusUpdateVO(BillStatusUpdateVO.BILL_TYPE_PUSH_ACCEPT_TO_SUP, "1", 92103601L));
        send(new BillStatusUpdateVO(BillStatusUpdateVO.BILL_TYPE_PUSH_ACCEPT_TO_STORE, "2", 92103601L));

        String sql = zds("SELECT push_sup_return_flag, push_store_flag FROM ejc_material_accept WHERE id = 92103601");
        Map<String, Object> row = jdbcTemplate.queryForMap(sql);
        // Listeners run asynchronously, so this polls every 100 ms, up to 100 times (about 10
        // seconds), while either flag is still null.
        for (int i = 0; i < 100 && (row.get("push_sup_return_flag") == null || row.get("push_store_flag") == null); i++) {
            Thread.sleep(100);
            row = jdbcTemplate.queryForMap(sql);
        }
        assertThat(row).containsEntry("push_sup_return_flag", "1").containsEntry("push_store_flag", "2");
        // The invoice message was sent first, so this single read comes after both accept flags
        // have arrived.
        assertThat(jdbcTemplate.queryForObject(zds("SELECT push_erp_flag FROM ejc_zdsmaterial_mat_invoice WHERE id = 92103602"),
                String.class)).isEqualTo("1");
    }

    private void send(BillStatusUpdateVO vo) {
        // Puts the VO's JSON text in the message body; convertAndSend then converts the whole
        // MqMessage with the template's message converter.
        MqMessage message = new MqMessage();
        message.setBody(JSONObject.toJSONString(vo));
        rabbitTemplate.convertAndSend(BillStatusUpdateVO.BILL_UPDATE_QUEUE + "_" + profile, message);
    }
}
