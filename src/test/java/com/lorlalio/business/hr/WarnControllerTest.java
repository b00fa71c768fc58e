/*
 * Drives the HR warning endpoints of the hr web service and checks the messages they write to
 * ejc_message_push. The seed empties both person tables and removes users and messages for ids
 * 8201 to 8204. It then adds three tenant 1 staff to usrA01 and one tenant 2 person to WpkA01,
 * with dates relative to today. It also adds org users whose codes match the A0100 column.
 */
package com.lorlalio.business.hr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarnControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-hr-web";

    @BeforeEach
    void seed() {
        // The person tables are emptied whole, but messages and users only for the four ids the
        // assertions read.
        jdbcTemplate.update("DELETE FROM usrA01");
        jdbcTemplate.update("DELETE FROM WpkA01");
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id IN ('8201', '8202', '8203', '8204')");
        jdbcTemplate.update("DELETE FROM ejc_org_user WHERE id IN (8201, 8202, 8203, 8204)");
        // U1's card ends in 10 days, U2's ended 5 days ago, U3's in 60 days; the third party U4's in 3 days
        jdbcTemplate.update("INSERT INTO usrA01 (id, tenant_id, A0100, A0101, A0177, org_name, id_card_expiry_date, jssr, dr) VALUES"
                + " (8211, 1, 'U1', '张三', '110101199001011234', '一公司', ?, ?, 0), (8212, 1, 'U2', '李四', '110', '一公司', ?, NULL, 0),"
                + " (8213, 1, 'U3', '王五', '120', '二公司', ?, ?, 0)",
                LocalDate.now().plusDays(10), LocalDate.now().plusDays(60), LocalDate.now().minusDays(5), LocalDate.now().plusDays(60),
                LocalDate.now().plusDays(20));
        // The third party row belongs to tenant 2, yet 8204 is among the card receivers, so the
        // card warning covers both tables and both tenants.
        jdbcTemplate.update("INSERT INTO WpkA01 (id, tenant_id, A0100, A0101, org_name, id_card_expiry_date, dr) VALUES (8214, 2, 'U4', '赵六', '外协', ?, 0)",
                LocalDate.now().plusDays(3));
        // User codes U1 to U4 match A0100 above, and messages are recorded against these users'
        // ids.
        jdbcTemplate.update("INSERT INTO ejc_org_user (id, tenant_id, user_code, user_name, dr) VALUES (8201, 1, 'U1', '张三', 0),"
                + " (8202, 1, 'U2', '李四', 0), (8203, 1, 'U3', '王五', 0), (8204, 2, 'U4', '赵六', 0)");
    }

    @Test
    void thePersonsWhoseCardsEndWithinAMonthOrHaveEndedAreToldSo() throws Exception {
        // Three people are told: U1 and U4 ahead of expiry and U2 past it, while U3 at 60 days is
        // left out. Receiver ids come back as text, hence the LIKE and the list of strings.
        mvc(SERVICE).perform(post(SERVICE, "/warn/sendIdCardExpiryWarnMsg"))
                .andExpect(jsonPath("$.msg").value("身份证到期预警消息发送成功，共发送3人"));
        assertEquals(Arrays.asList("8201", "8202", "8204"), jdbcTemplate.queryForList(
                "SELECT receiver_id FROM ejc_message_push WHERE receiver_id LIKE '820_' ORDER BY receiver_id", String.class));
        // For a card already ended, the subject counts the days since the end, 5 here.
        assertEquals("【身份证到期提醒】您的身份证已过期5天", jdbcTemplate.queryForObject(
                "SELECT subject FROM ejc_message_push WHERE receiver_id = '8202'", String.class));
    }

    @Test
    void thePersonsWhoseContractsEndWithinAMonthAreToldSo() throws Exception {
        // Only U3's jssr, today plus 20 days, falls within the month; U1's is 60 days out and U2's
        // is NULL.
        mvc(SERVICE).perform(post(SERVICE, "/warn/sendContractExpiryWarnMsg"))
                .andExpect(jsonPath("$.msg").value("合同到期预警消息发送成功，共发送1人"));
        // the calendar days from today to the contract's last day
        assertEquals("【合同到期提醒】您的合同即将在20天后到期", jdbcTemplate.queryForObject(
                "SELECT subject FROM ejc_message_push WHERE receiver_id LIKE '820_'", String.class));
    }

    @Test
    void aTenantsCardWarningsGoToTheWarnCenterWhichRefusesThemForWantOfTheirOrg() throws Exception {
        // The settings carry the template placeholders and a parameterValue of 30 under warning
        // level 高.
        String settings = "[{\"default\":true,\"moduleName\":\"人力\",\"warnId\":8290,\"warnName\":\"身份证到期\",\"warnType\":\"1\","
                + "\"warningContentTemplate\":\"#userName#的身份证#idCard#将于#expiryDate#到期\",\"warningSetings\":[{\"id\":8291,"
                + "\"parameterValue\":30,\"warningLevel\":\"高\"}]}]";
        // Tenant 3 has no rows in either person table after the seed, and this call answers code
        // 0.
        mvc(SERVICE).perform(post(SERVICE, "/warn/idCardExpiryWarnCenter").content("[{\"tenantId\":3,\"warnCode\":\"HR_IDCARD\",\"settings\":" + settings + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // the warnings carry no org, which the warn center requires
        mvc(SERVICE).perform(post(SERVICE, "/warn/idCardExpiryWarnCenter").content("[{\"tenantId\":1,\"warnCode\":\"HR_IDCARD\",\"settings\":" + settings + "}]"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("回调预警任务服务失败所有数据均有空值现象，请检查！"));
    }
}
