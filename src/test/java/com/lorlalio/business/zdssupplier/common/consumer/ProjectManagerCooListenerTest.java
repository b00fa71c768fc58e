/*
 * Sends project-manager messages to a RabbitMQ queue and waits for the asynchronous consumer to
 * act on them, observing only the database. setUp first runs cleanUp, then seeds one subcontract
 * supplier with two managers: 92106001 has coordination '0' and 92106002 has coordination '1'. The
 * test then checks the effects in the data_push_stub, oms_stub_user and idm_stub_user_role tables.
 * The two helpers send and asked wrap the publishing of a message and the lookup of the requests
 * pushed for one manager.
 */
package com.lorlalio.business.zdssupplier.common.consumer;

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
 * The project manager account consumer: a manager without an account has it asked of the platform
 * (ejc-oms-web, through the data push stand-in) as a subcontract project manager of its supplier's tenant, and
 * keeps the account the platform opened; a manager whose account is open ("1") asks nothing.
 */
class ProjectManagerCooListenerTest extends ServiceTestSupport {

    /**
     * Requests are matched in data_push_stub by this URL together with the manager id.
     */
    private static final String USER_URL = "/ejc-oms-web/openapi/enterprise/createOrUpdateUser";

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Every "ejc_" in the statement is qualified, so "DELETE FROM ejc_supplier_sub" becomes
     * "DELETE FROM `app_zds`.ejc_supplier_sub"; statements on tables outside that schema must not
     * go through this helper.
     */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void setUp() {
        // Running the cleanup first removes rows left by an earlier failed run, which would
        // otherwise make the fixed-id inserts below fail.
        cleanUp();
        // The supplier's tenant column holds 92106090, which the test later expects as the tenant
        // of the requested account.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, name, coordination, tenant, dr)"
                + " VALUES (92106000, 1, '分包供方', '1', 92106090, 0)"));
        // Manager 92106001 has coordination '0' and an email; manager 92106002 already has '1' and
        // a NULL email.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_project_manager (id, tenant_id, supplier_id, project_manager_name,"
                + " mobile_link_phone, electronic_mail, coordination, dr)"
                + " VALUES (92106001, 1, 92106000, '项目经理甲', '13900092601', 'a92106001@example.com', '0', 0),"
                + " (92106002, 1, 92106000, '项目经理乙', '13900092602', NULL, '1', 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 92106000"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_project_manager WHERE id IN (92106001, 92106002)"));
        // The LIKE prefix "9210600" matches the billId of both managers, so one statement removes
        // every request this test can cause.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = ? AND data LIKE '%\"billId\":\"9210600%'", USER_URL);
        // Role rows are deleted before their user, because the join needs the user row to find
        // them.
        jdbcTemplate.update("DELETE r FROM idm_stub_user_role r JOIN oms_stub_user u ON u.id = r.user_id WHERE u.mobile = '13900092601'");
        jdbcTemplate.update("DELETE FROM oms_stub_user WHERE mobile = '13900092601'");
    }

    private void send(long managerId) {
        MqMessage message = new MqMessage();
        message.setBody(JSONObject.parseObject("{\"id\":" + managerId + ",\"supplierId\":92106000}"));
        // The body holds only the manager id and the supplier id; the consumer reads the rest from
        // the database.
        rabbitTemplate.convertAndSend("project_manager_coordination_queue_dev", message);
    }

    private List<String> asked(long managerId) {
        // billId is matched as a quoted string inside the stored JSON, which the request asserts
        // below also expect.
        return jdbcTemplate.queryForList("SELECT data FROM data_push_stub WHERE url = ? AND data LIKE '%\"billId\":\"" + managerId + "\"%'",
                String.class, USER_URL);
    }

    @Test
    void aManagerWithoutAccountHasItAskedAndAnOpenOneAsksNothing() throws Exception {
        // The open manager's message is sent first, so once the second manager's request appears,
        // the first one has already been handled.
        send(92106002L);
        send(92106001L);
        List<String> asked = asked(92106001L);
        // The consumer is asynchronous, so the test polls every 200 ms for up to 100 tries, about
        // 20 seconds, and stops as soon as a request appears.
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(200);
            asked = asked(92106001L);
        }
        assertThat(asked).hasSize(1);
        JSONObject request = JSONObject.parseObject(asked.get(0));
        assertThat(request.getString("linkSupType")).isEqualTo("sub");
        assertThat(request.getString("supplierAccRole")).isEqualTo("分包项目经理");
        assertThat(request.getString("supplierId")).isEqualTo("92106000");
        assertThat(request.getString("tenantId")).isEqualTo("92106090");
        assertThat(request.getString("linkName")).isEqualTo("项目经理甲");
        assertThat(request.getString("mobile")).isEqualTo("13900092601");
        assertThat(request.getString("email")).isEqualTo("a92106001@example.com");
        // the messages are taken in order: the open manager's came first and asked nothing
        assertThat(asked(92106002L)).isEmpty();
        // the platform opened the account in the supplier's tenant: the manager keeps it
        String managed = zds("SELECT COUNT(*) FROM ejc_supplier_sub_project_manager m WHERE id = 92106001 AND coordination = '1' AND sup_user_id = "
                + "(SELECT id FROM oms_stub_user WHERE tenant_id = 92106090 AND mobile = '13900092601')");
        // The account link is written after the request, so the test polls again with the same
        // limits; it waits for coordination '1' and a sup_user_id equal to the id of the user
        // opened in tenant 92106090.
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject(managed, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForObject(managed, Integer.class)).isEqualTo(1);
    }
}
