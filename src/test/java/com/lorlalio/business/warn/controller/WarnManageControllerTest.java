/*
 * Drives the warning-management endpoints against the warning tables: settings, per-tenant state
 * rows, custom settings and their receivers. TaskCenterData.reset prepares base data, including
 * warning 26101 in category 261, which seed rows refer to. Seed then adds tenant 1's warning
 * 26102, another tenant's 26103, a state row, two custom settings and three receivers, each linked
 * either to a warning or to a custom setting. Tests check the JSON answers and then the stored
 * rows, where dr 1 marks a row deleted. The publish test posts back to this running server, so it
 * needs the real listening port.
 */
package com.lorlalio.business.warn.controller;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import java.util.Date;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class WarnManageControllerTest extends ServiceTestSupport {

    /**
     * This is the port the running server bound to; the publish test builds its target URL from
     * it.
     */
    @Value("${server.port}")
    private String port;

    @BeforeEach
    void seed() {
        // The reset must come first because the inserts below rely on the base warning 26101 it
        // provides.
        TaskCenterData.reset(jdbcTemplate);
        // 26102 is tenant 1's own warning, switched on by its state row; 26103 is another tenant's
        jdbcTemplate.update("INSERT INTO ejc_warning_setting (id, tenant_id, code, name, state, module_id, system_default, dr) VALUES"
                + " (26102, 1, 'W27', '自定义', 0, 261, 0, 0), (26103, 2, 'W28', '他人', 1, 261, 0, 0)");
        // The state row gives 26102 state 1 while its setting row holds 0; pageList expects 1 for
        // that warning, so the tenant's state row wins.
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_cus_state (id, tenant_id, warning_id, state, dr) VALUES (26151, 1, 26102, 1, 0)");
        // Custom setting 26111 belongs to warning 26101 and 26112 belongs to 26102.
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_custom (id, tenant_id, main_warning_id, parameter_name, state, dr)"
                + " VALUES (26111, 1, 26101, '超付比例', 1, 0), (26112, 1, 26102, '延期天数', 1, 0)");
        // The receivers' warning_id points at different things: 26121 and 26122 belong to custom
        // settings 26111 and 26112, while 26123 belongs directly to warning 26101.
        jdbcTemplate.update("INSERT INTO ejc_warning_receive (id, tenant_id, warning_id, type, name_id, name, sequence, dr) VALUES"
                + " (26121, 1, 26111, 'user', 11, '甲', 0, 0), (26122, 1, 26112, 'user', 12, '乙', 0, 0), (26123, 1, 26101, 'user', 13, '丙', 0, 0)");
    }

    @Test
    void pageListAnswersTheWarningsTheTenantSeesWithItsState() throws Exception {
        // Category 261 counts 26101 and tenant 1's 26102 but not tenant 2's 26103, so total is "2"
        // with 26101 listed first.
        mvc(SERVICE).perform(get(SERVICE, "/warnManage/pageList?pageSize=10&pageIndex=1&categoryId=261"))
                .andExpect(jsonPath("$.data.total").value("2"))
                .andExpect(jsonPath("$.data.records[0].id").value("26101"))
                .andExpect(jsonPath("$.data.records[1].state").value(1));
    }

    @Test
    void queryListPagesTheWarningsOfTheCategory() throws Exception {
        // Page 2 of size 1 skips 26101 and answers 26102, the second of the same two warnings.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/queryList").content("{\"params\":{\"categoryId\":{\"type\":\"eq\",\"value\":\"261\"}},"
                + "\"pageIndex\":2,\"pageSize\":1}"))
                .andExpect(jsonPath("$.data.total").value("2")).andExpect(jsonPath("$.data.records[0].id").value("26102"));
    }

    @Test
    void detailAnswersTheWarningWithItsReceiversAndSettings() throws Exception {
        // Receivers are grouped by what warning_id points at: 丙 on 26101 lands in the top list,
        // while 甲 is nested under custom setting 26111.
        mvc(SERVICE).perform(get(SERVICE, "/warnManage/detail?warnId=26101"))
                .andExpect(jsonPath("$.data.moduleName").value("合同"))
                .andExpect(jsonPath("$.data.warningReceiveList[0].name").value("丙"))
                .andExpect(jsonPath("$.data.warningSetings[0].parameterName").value("超付比例"))
                .andExpect(jsonPath("$.data.warningSetings[0].warningReceiveList[0].name").value("甲"));
    }

    @Test
    void saveOrUpdateReplacesTheTenantsReceiversAndSettings() throws Exception {
        // The payload sets one direct receiver, deletes custom setting 26111 through rowState
        // "del", and adds a new custom setting with a role receiver.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/saveOrUpdate").content("{\"id\":\"26101\","
                + "\"warningReceiveList\":[{\"type\":\"user\",\"nameId\":\"11\",\"name\":\"甲\"}],"
                + "\"warningSetings\":[{\"id\":\"26111\",\"rowState\":\"del\"},{\"parameterName\":\"超付金额\",\"parameterValue\":\"10\","
                + "\"warningLevel\":\"高\",\"state\":1,\"warningReceiveList\":[{\"type\":\"role\",\"nameId\":\"31\",\"name\":\"经理\"}]}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject needs exactly one row, so no other receiver row is left under 26101,
        // whatever its dr; the earlier receiver 丙 was replaced, not kept alongside.
        assertEquals("甲", jdbcTemplate.queryForObject("SELECT name FROM ejc_warning_receive WHERE warning_id = 26101", String.class));
        // Only the new setting still has dr 0 under 26101, because 26111 is now marked deleted;
        // its generated id is read back to find its receiver.
        Long setting = jdbcTemplate.queryForObject("SELECT id FROM ejc_warning_setting_custom WHERE main_warning_id = 26101 AND dr = 0", Long.class);
        assertEquals("经理", jdbcTemplate.queryForObject("SELECT name FROM ejc_warning_receive WHERE warning_id = ?", String.class, setting));
        // This count ignores dr, so the receivers of the deleted setting 26111 must have been
        // removed outright.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_warning_receive WHERE warning_id = 26111", Integer.class));
    }

    @Test
    void deleteCusRemovesTheTenantsWarningWithItsSettingsAndRefusesDefaults() throws Exception {
        // Deleting a non-default warning sets dr to 1 on the warning itself, on its custom setting
        // 26112 and on that setting's receiver 26122.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/deleteCus").content("[{\"id\":\"26102\",\"systemDefault\":false}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_warning_setting WHERE id = 26102", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_warning_setting_custom WHERE id = 26112", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_warning_receive WHERE id = 26122", Integer.class));
        // A warning flagged systemDefault true is refused with a message and is not deleted.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/deleteCus").content("[{\"id\":\"26101\",\"systemDefault\":true}]"))
                .andExpect(jsonPath("$.msg").value("无权删除！"));
    }

    @Test
    void saveOrUpdateCusStoresTheWarningItsStateAndSettings() throws Exception {
        // 26104 is a new id; the save must write the setting row, a tenant state row holding 0,
        // and a custom setting with its receiver.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/saveOrUpdateCus").content("{\"id\":\"26104\",\"code\":\"W29\",\"name\":\"新预警\","
                + "\"state\":0,\"systemDefault\":false,\"moduleId\":\"261\",\"warningSetings\":[{\"parameterName\":\"天数\","
                + "\"warningReceiveList\":[{\"type\":\"user\",\"nameId\":\"11\",\"name\":\"甲\"}]}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("W29", jdbcTemplate.queryForObject("SELECT code FROM ejc_warning_setting WHERE id = 26104", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT state FROM ejc_warning_setting_cus_state WHERE warning_id = 26104", Integer.class));
        // The receiver is reached through a join because the custom setting's id is generated
        // during the save.
        assertEquals("甲", jdbcTemplate.queryForObject("SELECT r.name FROM ejc_warning_receive r JOIN ejc_warning_setting_custom c"
                + " ON c.id = r.warning_id WHERE c.main_warning_id = 26104", String.class));
    }

    @Test
    void changeStateBatchSetsTheTenantsState() throws Exception {
        // Both warnings go to state 0: the existing state row 26151 is updated in place, and 26101
        // must end with exactly one state row.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/changeStateBatch").content("{\"state\":0,\"warnIds\":[\"26101\",\"26102\"]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT state FROM ejc_warning_setting_cus_state WHERE id = 26151", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT state FROM ejc_warning_setting_cus_state WHERE warning_id = 26101", Integer.class));
    }

    @Test
    void getRootOrgAnswersTheTenantsTopOrg() throws Exception {
        // The root org is recognised by its null parentId.
        mvc(SERVICE).perform(get(SERVICE, "/warnManage/getRootOrg")).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.parentId").value(Matchers.nullValue()));
    }

    @Test
    void publishWarnSettingSendsTheWarningsAndParametersToTheTarget() throws Exception {
        // The insert sets no update_time, so a non-null value after publishing shows that the
        // receiving side wrote the row.
        jdbcTemplate.update("INSERT INTO ejc_warning_parameter (id, tenant_id, warning_id, parameter_name, dr) VALUES (26161, 1, 26101, '比例', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/publishWarnSetting").content("{\"target\":\"http://127.0.0.1:"
                + port + "\",\"ids\":[\"26101\"]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("发布成功!"));
        // the target (this program) stored what it was sent
        assertNotNull(jdbcTemplate.queryForObject("SELECT update_time FROM ejc_warning_parameter WHERE id = 26161", Date.class));
    }

    @Test
    void receivePublishStoresSignedWarningsAndRefusesOthers() throws Exception {
        // The same ticket is sent in the body and used in the sign, which is getMd5 of
        // "warnSetting" followed by the ticket; %s in the body is the sign slot.
        String ticket = "2024-01-01 08:00:00";
        String body = "{\"ticket\":\"" + ticket + "\",\"sign\":\"%s\",\"warn\":[{\"id\":26105,\"code\":\"W30\",\"name\":\"发布的\",\"dr\":0}],"
                + "\"param\":[{\"id\":26162,\"warningId\":26105,\"parameterName\":\"比例\",\"dr\":0}]}";
        // Only the sign differs between the two posts; the value "bad" is refused with the
        // signature message.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/receivePublish").content(String.format(body, "bad")))
                .andExpect(jsonPath("$.msg").value("发布数据失败:签名不正确!"));
        // A sign built with WarnManageController.getMd5 from "warnSetting" plus the ticket is
        // accepted.
        mvc(SERVICE).perform(post(SERVICE, "/warnManage/receivePublish").content(String.format(body, WarnManageController.getMd5("warnSetting" + ticket))))
                .andExpect(jsonPath("$.code").value(0));
        // The warning and its parameter are stored under the ids that were sent, not under new
        // ones.
        Map<String, Object> stored = jdbcTemplate.queryForMap("SELECT code FROM ejc_warning_setting WHERE id = 26105");
        assertEquals("W30", stored.get("code"));
        assertEquals(26105L, jdbcTemplate.queryForObject("SELECT warning_id FROM ejc_warning_parameter WHERE id = 26162", Long.class));
    }
}
