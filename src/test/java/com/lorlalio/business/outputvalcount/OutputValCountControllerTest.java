/*
 * Calls three groups of ejc-outputvalcount-web endpoints and checks both the answers and the
 * stored rows: saving and searching minutes, the pay-off run that matches receipts against
 * receivables for one project, and saving and querying a project info register with child lists.
 * The seed empties the module's tables and the receipts of project 35900, so row counts and reads
 * of the first or only row are exact.
 */
package com.lorlalio.business.outputvalcount;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Meeting minutes, the write-off of receivables by receipts, and the daily project info registers of
 * ejc-outputvalcount-web.
 */
class OutputValCountControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-outputvalcount-web";

    @BeforeEach
    void seed() {
        for (String table : new String[] {"t_outputvalcount_meeting_minutes", "t_outputvalcount_pay_detail_source", "t_outputvalcount_pay_off",
                "t_project_info_register", "t_project_info_register_examine", "t_project_info_register_dispute",
                "t_project_info_register_communication"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Only this project's receipts are removed, so receipts of other projects in the shared
        // table stay.
        jdbcTemplate.update("DELETE FROM ejc_profinance_receipt_register WHERE project_id = 35900");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Code rules are seeded for the saves below; the minutes test only checks that some
        // bill_code was stored.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (35001, 1, 'Invoice_Open_Apply_Code', 'KP', 3, 0), (35002, 1, 'XGFMRXXTB', 'XX', 3, 0)");
    }

    @Test
    void savedMinutesAreFoundByTheirDepartment() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/meetingMinutes/saveOrUpdate").content("{\"departmentName\":\"工程部\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        // No bill_code was sent, so a stored non-null one shows the save filled it in.
        assertNotNull(jdbcTemplate.queryForObject("SELECT bill_code FROM t_outputvalcount_meeting_minutes", String.class));
        // searchText 工程 finds 工程部 by part of its name.
        mvc(SERVICE).perform(post(SERVICE, "/meetingMinutes/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"工程\"}"))
                .andExpect(jsonPath("$.data.records[0].departmentName").value("工程部"));
    }

    @Test
    void oldestReceiptsPayOffTheOldestReceivables() throws Exception {
        // Receivables: 35901 owes 100 from January and 35902 owes 50 from February; nothing has
        // been paid on either yet.
        jdbcTemplate.update("INSERT INTO t_outputvalcount_pay_detail_source (id, tenant_id, project_id, service_date, receive_mny, actual_mny, un_mny, dr)"
                + " VALUES (35901, 1, 35900, '2026-01-01', 100, 0, 100, 0), (35902, 1, 35900, '2026-02-01', 50, 0, 50, 0)");
        // Receipts 35911 (60, state 1) and 35912 (70, state 3) are applied in date order. 35913 is
        // state 0 and is skipped even though it is the oldest, so its 90 stays.
        jdbcTemplate.update("INSERT INTO ejc_profinance_receipt_register (id, tenant_id, bill_state, project_id, un_mny, receipt_date, dr) VALUES"
                + " (35911, 1, 1, 35900, 60, '2026-01-05', 0), (35912, 1, 3, 35900, 70, '2026-01-06', 0), (35913, 1, 0, 35900, 90, '2026-01-01', 0)");
        // Trace: 35901 takes 60 from 35911 and still owes 40, then takes 40 from 35912, which is
        // left with 30. 35902 takes those 30 and still owes 20, giving three pay-off rows.
        mvc(SERVICE).perform(get(SERVICE, "/api/payOff/payOffByProjectId?projectId=35900"))
                .andExpect(jsonPath("$.code").value(0));
        List<Map<String, Object>> offs = jdbcTemplate.queryForList(
                "SELECT source_id, receive_id, actual_mny, un_mny FROM t_outputvalcount_pay_off ORDER BY source_id, receive_id");
        assertEquals(3, offs.size());
        // Ordered by source and receipt, row 0 is 35901 against 35911. Its un_mny is what 35901
        // still owed after that step: 100 - 60 = 40.
        assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) offs.get(0).get("un_mny")));
        assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) offs.get(1).get("actual_mny")));
        assertEquals(0, new BigDecimal("30").compareTo((BigDecimal) offs.get(2).get("actual_mny")));
        assertEquals(0, new BigDecimal("20").compareTo(jdbcTemplate.queryForObject(
                "SELECT un_mny FROM t_outputvalcount_pay_detail_source WHERE id = 35902", BigDecimal.class)));
        // Receipt 35912 is used up (70 = 40 + 30), and the skipped 35913 keeps its 90.
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject(
                "SELECT un_mny FROM ejc_profinance_receipt_register WHERE id = 35912", BigDecimal.class)));
        assertEquals(0, new BigDecimal("90").compareTo(jdbcTemplate.queryForObject(
                "SELECT un_mny FROM ejc_profinance_receipt_register WHERE id = 35913", BigDecimal.class)));
    }

    @Test
    void registerWithAMatterInProgressIsOpenAndShowsInItsDay() throws Exception {
        // One examine matter is 进行中 and the dispute is 已完成. The expected checkStatus 1 and
        // progressNum 1 count only the matter still in progress.
        mvc(SERVICE).perform(post(SERVICE, "/projectInfoRegister/saveOrUpdate").content("{\"projectId\":35920,\"projectName\":\"一号楼\",\"orgId\":1,"
                + "\"billState\":0,\"createDate\":\"2026-03-04\",\"projectInfoRegisterExamineList\":[{\"treatmentProgress\":\"进行中\"}],"
                + "\"projectInfoRegisterDisputeList\":[{\"disputeProgress\":\"已完成\"}]}"))
                .andExpect(jsonPath("$.data.checkStatus").value("1"))
                .andExpect(jsonPath("$.data.progressNum").value("1"));
        // After the wipe exactly one register exists, so a query without WHERE returns its id. The
        // examine child should carry that id in zhu_id.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM t_project_info_register", Long.class);
        assertEquals(id, jdbcTemplate.queryForObject("SELECT zhu_id FROM t_project_info_register_examine", Long.class));
        // One count per child list: one examine, one dispute and no communication rows.
        mvc(SERVICE).perform(get(SERVICE, "/projectInfoRegister/queryDayDetail?id=" + id))
                .andExpect(jsonPath("$.data.examineCount").value(1))
                .andExpect(jsonPath("$.data.disputeCount").value(1))
                .andExpect(jsonPath("$.data.communicationCount").value(0));
        // The single register gives the first day row a count of 1.
        mvc(SERVICE).perform(post(SERVICE, "/projectInfoRegister/queryListDay").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].count").value(1));
        // The params map holds eq filters on type, projectId and checkStatus. The one register
        // should match all three, and the total comes back as the string "1".
        mvc(SERVICE).perform(post(SERVICE, "/projectInfoRegister/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{"
                + "\"type\":{\"type\":\"eq\",\"value\":\"争议索赔\"},\"projectId\":{\"type\":\"eq\",\"value\":35920},"
                + "\"checkStatus\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].projectName").value("一号楼"));
    }
}
