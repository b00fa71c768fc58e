/*
 * Tests the consumer of linker_acc_coo_queue_dev: for each listed linker it pushes a
 * createOrUpdateUser request to USER_URL, which lands in data_push_stub, and records the opened
 * account on the linker row. setUp seeds one material and one subcontract supplier in the zds
 * schema, each with coordination '1', its own tenant and one linker. cleanUp removes those rows,
 * the pushed requests, and the oms_stub_user rows and role links created for the test phone
 * numbers. accountAsked sends a message and waits for the pushed request, and both tests use it as
 * the sign that the consumer has handled a linker.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.mq.common.MqMessage;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The linker account consumer: each linker of the message has its coordination account asked of the
 * platform (ejc-oms-web, through the data push stand-in) by the supplier service, as a material or a subcontract
 * linker of its supplier's tenant, and keeps the account the platform opened.
 */
class LinkerAccCooListenerTest extends ServiceTestSupport {

    /**
     * The url the pushed request is stored under; polling and cleanUp both match on it.
     */
    private static final String USER_URL = "/ejc-oms-web/openapi/enterprise/createOrUpdateUser";

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Prefixes each ejc_ table with the current database name plus "_zds", in backticks.
     */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void setUp() {
        // Clears rows left by an aborted run before inserting the fixed ids.
        cleanUp();
        // Tenant 92105190 is the value expected as tenantId in the material linker's request.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, name, coordination, tenant, dr)"
                + " VALUES (92105100, 1, '物资供方', '1', 92105190, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker (id, tenant_id, supplier_id, name, mobile_link_phone, dr)"
                + " VALUES (92105101, 1, 92105100, '物资联系人甲', '13900092101', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, name, coordination, tenant, dr)"
                + " VALUES (92105102, 1, '分包供方', '1', 92105191, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker (id, tenant_id, supplier_id, name, mobile_link_phone, dr)"
                + " VALUES (92105103, 1, 92105102, '分包联系人乙', '13900092103', 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 92105100"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker WHERE id = 92105101"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 92105102"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker WHERE id = 92105103"));
        // The billId prefix 9210510 covers both linker ids, 92105101 and 92105103.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = ? AND data LIKE '%\"billId\":\"9210510%'", USER_URL);
        // Deletes role links before users, because the links are found only through the users'
        // phone prefix in the join.
        jdbcTemplate.update("DELETE r FROM idm_stub_user_role r JOIN oms_stub_user u ON u.id = r.user_id WHERE u.mobile LIKE '1390009210%'");
        jdbcTemplate.update("DELETE FROM oms_stub_user WHERE mobile LIKE '1390009210%'");
    }

    /**
     * Sends a message naming one linker of the given type, then polls every 200 ms, up to 100
     * times, for requests whose billId is that linker id. Exactly one must exist, and its parsed
     * JSON is returned.
     */
    private JSONObject accountAsked(String linkerType, long linkerId) throws InterruptedException {
        MqMessage message = new MqMessage();
        // The body here is a parsed JSON object, not a JSON string.
        message.setBody(JSONObject.parseObject("{\"linkerType\":\"" + linkerType + "\",\"linkerIds\":[" + linkerId + "]}"));
        rabbitTemplate.convertAndSend("linker_acc_coo_queue_dev", message);
        // The pattern matches billId as a quoted value, so the request must carry the linker id as
        // text.
        String sql = "SELECT data FROM data_push_stub WHERE url = ? AND data LIKE '%\"billId\":\"" + linkerId + "\"%'";
        List<String> asked = jdbcTemplate.queryForList(sql, String.class, USER_URL);
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(200);
            asked = jdbcTemplate.queryForList(sql, String.class, USER_URL);
        }
        // Asserting exactly one request also catches a duplicate push for the same linker.
        assertThat(asked).hasSize(1);
        return JSONObject.parseObject(asked.get(0));
    }

    @Test
    void eachLinkerHasItsAccountAskedAsItsType() throws Exception {
        JSONObject material = accountAsked("mat", 92105101L);
        assertThat(material.getString("linkSupType")).isEqualTo("mat");
        assertThat(material.getString("supplierId")).isEqualTo("92105100");
        assertThat(material.getString("tenantId")).isEqualTo("92105190");
        assertThat(material.getString("mobile")).isEqualTo("13900092101");
        // Counts the linker only once it has coordination '1' and its sup_user_id points at the
        // user made under the supplier's tenant with the linker's phone.
        String kept = zds("SELECT COUNT(*) FROM ejc_supplier_material_linker WHERE id = 92105101 AND coordination = '1' AND sup_user_id = "
                + "(SELECT id FROM oms_stub_user WHERE tenant_id = 92105190 AND mobile = '13900092101')");
        // Polls again because the linker row is updated after the request has been pushed.
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject(kept, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForObject(kept, Integer.class)).isEqualTo(1);

        // The subcontract linker's request carries its own supplier, that supplier's tenant and
        // the linker's name.
        JSONObject sub = accountAsked("sub", 92105103L);
        assertThat(sub.getString("linkSupType")).isEqualTo("sub");
        assertThat(sub.getString("supplierId")).isEqualTo("92105102");
        assertThat(sub.getString("tenantId")).isEqualTo("92105191");
        assertThat(sub.getString("linkName")).isEqualTo("分包联系人乙");
    }

    @Test
    void aMessageWithoutLinkerTypeOpensNoAccount() throws Exception {
        MqMessage message = new MqMessage();
        // Sends an empty linkerType for the material linker.
        message.setBody(JSONObject.parseObject("{\"linkerType\":\"\",\"linkerIds\":[92105101]}"));
        rabbitTemplate.convertAndSend("linker_acc_coo_queue_dev", message);
        // The queue is consumed in order, so once the next message is done the first one is too.
        accountAsked("sub", 92105103L);
        // No request for linker 92105101 shows that the message with the empty type was skipped.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = ? AND data LIKE '%\"billId\":\"92105101\"%'",
                Integer.class, USER_URL)).isZero();
    }
}
