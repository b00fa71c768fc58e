/*
 * Exercises the warn-center API that other services call to push warnings, together with the
 * queries around it, against rows seeded per test. seed builds custom setting 26111 under warning
 * setting 26101 with three receive entries: users 11 and 12 directly, and role 31, whose only
 * member is user 13. The employee rows place user 11 in project 2602, user 13 in 2601 and user 12
 * in org 9999. The receiver checks therefore show which users the service keeps after matching
 * their jobs against the sending org. warning builds the JSON of one pushed warning, and
 * receiversOf reads back the stored receiver ids of a bill.
 */
package com.lorlalio.business.center.controller.api;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarnCenterApiTest extends ServiceTestSupport {

    @BeforeEach
    void seed() {
        TaskCenterData.reset(jdbcTemplate);
        // setting 26111 of warning 26101 is received by users 11 and 12 and by role 31 (user 13 in company 2601);
        // user 12 has no job in the project or above it
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_custom (id, tenant_id, main_warning_id, state, warning_level, dr)"
                + " VALUES (26111, 1, 26101, 1, '高', 0)");
        // A 'user' entry names a user through name_id. The 'role' entry reaches its users through
        // ejc_permission_role_user below.
        jdbcTemplate.update("INSERT INTO ejc_warning_receive (id, tenant_id, warning_id, type, name_id, name, dr) VALUES"
                + " (26121, 1, 26111, 'user', 11, '甲', 0), (26122, 1, 26111, 'user', 12, '乙', 0), (26123, 1, 26111, 'role', 31, '经理', 0)");
        // Deleting first makes role 31's membership exactly user 13, whatever the shared data
        // held.
        jdbcTemplate.update("DELETE FROM ejc_permission_role_user WHERE role_id = 31");
        jdbcTemplate.update("INSERT INTO ejc_permission_role_user (id, tenant_id, role_id, user_id, user_name, org_id, dr)"
                + " VALUES (26131, 1, 31, 13, '丙', 2601, 0)");
        // Likewise makes these three employee rows the only jobs of users 11, 12 and 13.
        jdbcTemplate.update("DELETE FROM ejc_org_employee WHERE user_id IN (11, 12, 13)");
        jdbcTemplate.update("INSERT INTO ejc_org_employee (id, tenant_id, name, user_id, org_id, dr) VALUES"
                + " (26141, 1, '甲', 11, 2602, 0), (26142, 1, '乙', 12, 9999, 0), (26143, 1, '丙', 13, 2601, 0)");
    }

    /**
     * Builds one complete pushed warning for project 2602 under setting 26101/26111; only the bill
     * name and warnType vary. The tests show that warnType "2" sent by code goes out as messages
     * only.
     */
    private static String warning(String billName, String warnType) {
        return "{\"tenantId\":\"1\",\"orgId\":\"2602\",\"orgName\":\"二六项目\",\"sendOrgId\":\"2602\",\"earlywarnName\":\"超付\","
                + "\"billName\":\"" + billName + "\",\"earlywarnContent\":\"合同超付\",\"warnSetId\":\"26101\",\"warnSetParamId\":\"26111\","
                + "\"warnType\":\"" + warnType + "\",\"moUrl\":\"m?id=1\"}";
    }

    /**
     * Sorted by receiver_id so the result can be compared with a fixed list. Rows are found by
     * bill_name through the pid join.
     */
    private List<Long> receiversOf(String billName) {
        return jdbcTemplate.queryForList("SELECT r.receiver_id FROM ejc_earlywarn_receiver r JOIN ejc_earlywarn w ON w.id = r.pid"
                + " WHERE w.bill_name = ? ORDER BY r.receiver_id", Long.class, billName);
    }

    @Test
    void sendToWarnCenterStoresNewWarningsForTheReceiversInTheProjectAndClosesThoseNotSentAgain() throws Exception {
        // warnSetId picks the warning setting whose receive entries decide the receivers.
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendToWarnCenter?warnSetId=26101").content("[" + warning("合同A", "1") + "]"))
                .andExpect(jsonPath("$.code").value(0));
        // unique_key is warnType, bill name, warnSetId and orgId concatenated: "1" + "合同A" +
        // "26101" + "2602".
        assertEquals("1合同A261012602", jdbcTemplate.queryForObject("SELECT unique_key FROM ejc_earlywarn WHERE bill_name = '合同A'", String.class));
        // User 12 is dropped because its only job is in org 9999, neither in nor above project
        // 2602. User 13 comes in through role 31 with a job in 2601.
        assertEquals(Arrays.asList(11L, 13L), receiversOf("合同A"));

        // The second push for the same setting omits 合同A. That bill is closed with normal=1, while
        // the new 合同B stays open at 0.
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendToWarnCenter?warnSetId=26101").content("[" + warning("合同B", "1") + "]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT normal FROM ejc_earlywarn WHERE bill_name = '合同A'", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT normal FROM ejc_earlywarn WHERE bill_name = '合同B'", Integer.class));
    }

    @Test
    void sendToWarnCenterForTwoSendingOrgsKeepsTheReceiversWithAJobInEither() throws Exception {
        // user 13 holds a job only above project 2602, user 12 only in project 2603 of org 1
        jdbcTemplate.update("REPLACE INTO ejc_org_org (id, tenant_id, name, parent_id, inner_code, org_type, dr) VALUES (2603, 1, '其他项目', 1, '1|2603', 5, 0)");
        // Moves user 12's job into 2603, which the REPLACE above adds as a project under org 1
        // with inner_code '1|2603'.
        jdbcTemplate.update("UPDATE ejc_org_employee SET org_id = 2603 WHERE id = 26142");
        // sendOrgId may hold several orgs separated by commas. A receiver is kept when their job
        // is in or above any of them, which brings in user 12 through 2603.
        String vo = warning("合同A", "1").replace("\"sendOrgId\":\"2602\"", "\"sendOrgId\":\"2602,2603\"");
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendToWarnCenter?warnSetId=26101").content("[" + vo + "]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Arrays.asList(11L, 12L, 13L), receiversOf("合同A"));
    }

    @Test
    void sendToWarnCenterRefusesWarningsThatLackTheirData() throws Exception {
        // A warning carrying only tenantId is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendToWarnCenter?warnSetId=26101").content("[{\"tenantId\":\"1\"}]"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void sendToWarnCenterByCodeSendsWarningsOfType2AsMessagesOnly() throws Exception {
        // Code W26 selects the setting by code instead of warnSetId. warnType "2" gets no
        // ejc_earlywarn row, only messages.
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendToWarnCenterByCode?code=W26").content("[" + warning("合同A", "2") + "]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_earlywarn", Integer.class));
        // Each message carries earlywarnContent, and the receivers are the same 11 and 13 as in
        // the first test.
        assertEquals(Arrays.asList("11", "13"), jdbcTemplate.queryForList(
                "SELECT receiver_id FROM ejc_message_push WHERE content = '合同超付' ORDER BY receiver_id", String.class));
    }

    @Test
    void sendToWarnCenterByCodeStoresOtherWarningsUnderTheCode() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendToWarnCenterByCode?code=W26").content("[" + warning("合同A", "1") + "]"))
                .andExpect(jsonPath("$.code").value(0));
        // A warning of another type is stored, and the code used to send it is kept in
        // warn_set_code.
        assertEquals("W26", jdbcTemplate.queryForObject("SELECT warn_set_code FROM ejc_earlywarn WHERE bill_name = '合同A'", String.class));
    }

    @Test
    void sendToWarnCenterWithReceiveTakesTheReceiversOfTheWarning() throws Exception {
        // The warning JSON has a single closing brace at its end, so the replace appends
        // receiveList as its last field.
        String vo = warning("合同A", "1").replace("}", ",\"receiveList\":[{\"type\":\"user\",\"nameId\":\"11\",\"name\":\"甲\"}]}");
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendToWarnCenterWithReceive?warnSetId=26101").content("[" + vo + "]"))
                .andExpect(jsonPath("$.code").value(0));
        // The warning's own receiveList takes the place of the setting's receive entries, so only
        // user 11 is stored.
        assertEquals(Arrays.asList(11L), receiversOf("合同A"));
    }

    @Test
    void getWarnSetAnswersTheSettingOfTheNearestOrgAboveTheProject() throws Exception {
        // Company 2601 gets its own W26 setting 26102, inserted with state 0. The cus_state row
        // gives it state 1, and custom entry 26112 is expected in warningSetings.
        jdbcTemplate.update("INSERT INTO ejc_warning_setting (id, tenant_id, code, name, state, org_id, system_default, dr)"
                + " VALUES (26102, 1, 'W26', '公司超付', 0, 2601, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_cus_state (id, tenant_id, warning_id, state, dr) VALUES (26151, 1, 26102, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_warning_setting_custom (id, tenant_id, main_warning_id, state, dr) VALUES (26112, 1, 26102, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/warnCenter/getWarnSet?code=W26&orgId=2602"))
                .andExpect(jsonPath("$.data.id").value("26102")).andExpect(jsonPath("$.data.warningSetings[0].id").value("26112"));
        // a project of another company takes the system default
        jdbcTemplate.update("REPLACE INTO ejc_org_org (id, tenant_id, name, parent_id, inner_code, org_type, dr) VALUES (2603, 1, '其他项目', 1, '1|2603', 5, 0)");
        // Project 2603 sits under org 1 rather than 2601, so the lookup finds no company setting
        // and answers 26101.
        mvc(SERVICE).perform(get(SERVICE, "/api/warnCenter/getWarnSet?code=W26&orgId=2603")).andExpect(jsonPath("$.data.id").value("26101"));
    }

    @Test
    void sendMessageTellsEachReceiverOfTodaysWarnings() throws Exception {
        // create_time NOW() makes this one of today's warnings.
        jdbcTemplate.update("INSERT INTO ejc_earlywarn (id, tenant_id, org_id, earlywarn_name, bill_name, state, normal, create_time, dr)"
                + " VALUES (26201, 1, 2602, '超付', '合同A', 1, 0, NOW(), 0)");
        jdbcTemplate.update("INSERT INTO ejc_earlywarn_receiver (id, tenant_id, pid, receiver_id, dr) VALUES (26211, 1, 26201, 11, 0)");
        // The call carries no body; each receiver of today's open warnings gets one message.
        mvc(SERVICE).perform(post(SERVICE, "/api/warnCenter/sendMessage")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id = '11'", Integer.class));
    }

    @Test
    void queryProjectWarnsAnswersTheOpenWarningsOfTheProject() throws Exception {
        // Only 26201 is both in org 2602 and open (normal 0). 26202 is closed, and 26203 belongs
        // to org 2601, which lies above the project but is not counted.
        jdbcTemplate.update("INSERT INTO ejc_earlywarn (id, tenant_id, org_id, bill_name, state, normal, dr) VALUES"
                + " (26201, 1, 2602, '合同A', 1, 0, 0), (26202, 1, 2602, '合同B', 1, 1, 0), (26203, 1, 2601, '合同C', 1, 0, 0)");
        // The count arrives as a number, while the list reply below holds the matching row.
        mvc(SERVICE).perform(get(SERVICE, "/api/warnCenter/queryProjectWarnNumByOrgId?orgId=2602")).andExpect(jsonPath("$.data").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/api/warnCenter/queryProjectWarnListByOrgId?orgId=2602"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].billName").value("合同A"));
    }
}
