/*
 * Drives the construction diary's bill-state hooks over HTTP for four bill types and reads the
 * rows they write. Approving a personal log gathers its sections into a project log, either of the
 * header's project or of each row's own project, and withdrawing it takes them out again unless
 * that project log is already submitted. A project log can be submitted only once every section
 * has a row, its approval copies it into a ledger, and abstaining removes that ledger. Ledger
 * approval stamps the ledger, and construction area approval passes its state to the area's detail
 * rows unless the area was modified.
 */
package com.lorlalio.business.probuilddiary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The construction diary's bill-state hooks, as the workflow engine calls them.
 */
class ProbuilddiaryBillStateTest extends ServiceTestSupport {

    /**
     * Service prefix used by every mvc() and post() call in these tests.
     */
    private static final String SERVICE = "ejc-probuilddiary-web";

    /**
     * Runs before each test. INSERT IGNORE keeps rows already present, so reruns do not hit
     * duplicate keys, and the four codes are the billTypeCode values that hook() is given.
     */
    @BeforeEach
    void billTypes() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (11801, 1, 'PD_PERSON', '个人日志', 'person', 0), (11802, 1, 'PD_PROJECT_LOG', '项目日志', 'projectLog', 0),"
                + " (11803, 1, 'PD_LEDGER', '日志台账', 'ledger', 0), (11804, 1, 'PD_AREA', '施工区域', 'constructArea', 0)");
    }

    /**
     * Builds the hook URL by plain concatenation with no encoding, so the bill code must be a
     * URL-safe token. state goes into the query string as a number.
     */
    private String hook(String event, String billType, long billId, int state) {
        return "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=" + state;
    }

    /**
     * COUNT(*) always yields exactly one row, so queryForObject never throws here, even when
     * nothing matches. The args bind to the ? placeholders in order.
     */
    private long count(String sql, Object... args) {
        return jdbcTemplate.queryForObject(sql, Long.class, args);
    }

    @Test
    void anApprovedPersonalLogIsGatheredIntoItsProjectLogAndItsWithdrawalTakesItOut() throws Exception {
        // Clears any project log of project 1181 so that the queryForMap below finds exactly one
        // row; it throws on zero rows or on several.
        jdbcTemplate.update("DELETE FROM ejc_probuilddiary_project_log WHERE project_id = 1181");
        // gather_flag starts at 0. The test expects it to become true after approval and false
        // again after withdrawal.
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_person (id, tenant_id, project_id, project_name, org_id, informant_id, informant_date,"
                + " bill_state, gather_flag, dr) VALUES (118101, 1, 1181, '一号楼', 1, 1, '2024-05-06', 1, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_person_detail (id, tenant_id, person_id, construct_name, work_num, dr)"
                + " VALUES (118102, 1, 118101, '基础浇筑', 12, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_person_safety (id, tenant_id, person_id, safety_name, dr)"
                + " VALUES (118103, 1, 118101, '高处作业', 0)");

        // A successful approval must create the project log and copy the detail and safety rows,
        // each still tagged with person_id 118101.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "PD_PERSON", 118101, 3))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> log = jdbcTemplate.queryForMap("SELECT * FROM ejc_probuilddiary_project_log WHERE project_id = 1181");
        // substring(0, 10) keeps only the date part of whatever date type the driver returns.
        assertEquals("2024-05-06", String.valueOf(log.get("fill_date")).substring(0, 10));
        assertEquals("一号楼", log.get("project_name"));
        // The detail row must carry both the person and the new log's id, which ties it to the log
        // that was gathered.
        assertEquals("基础浇筑", jdbcTemplate.queryForObject("SELECT construct_name FROM ejc_probuilddiary_project_log_detail"
                + " WHERE person_id = 118101 AND project_log_id = ?", String.class, log.get("id")));
        assertEquals(1L, count("SELECT COUNT(*) FROM ejc_probuilddiary_project_log_safety WHERE person_id = 118101"));
        assertEquals(Boolean.TRUE, jdbcTemplate.queryForObject("SELECT gather_flag FROM ejc_probuilddiary_person WHERE id = 118101", Boolean.class));

        // a project log already submitted keeps what it gathered
        jdbcTemplate.update("UPDATE ejc_probuilddiary_project_log SET bill_state = 1 WHERE id = ?", log.get("id"));
        // With the project log at bill_state 1, the withdrawal is refused with code 1, and the
        // next line confirms the gathered detail row stays.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeHasBpmBack", "PD_PERSON", 118101, 3))).andExpect(jsonPath("$.code").value(1));
        assertEquals(1L, count("SELECT COUNT(*) FROM ejc_probuilddiary_project_log_detail WHERE person_id = 118101"));

        // Putting the project log back to bill_state 0 makes the same withdrawal succeed.
        jdbcTemplate.update("UPDATE ejc_probuilddiary_project_log SET bill_state = 0 WHERE id = ?", log.get("id"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeHasBpmBack", "PD_PERSON", 118101, 3))).andExpect(jsonPath("$.code").value(0));
        // The withdrawal removes the person's gathered rows, and because the log held nothing
        // else, the project log itself is gone as well.
        assertEquals(0L, count("SELECT COUNT(*) FROM ejc_probuilddiary_project_log_detail WHERE person_id = 118101"));
        assertEquals(0L, count("SELECT COUNT(*) FROM ejc_probuilddiary_project_log WHERE project_id = 1181"));
        assertEquals(Boolean.FALSE, jdbcTemplate.queryForObject("SELECT gather_flag FROM ejc_probuilddiary_person WHERE id = 118101", Boolean.class));
    }

    /**
     * The header carries no project_id, so each detail or quality row is gathered by its own
     * project_id: two rows into 11871's log and one into 11872's.
     */
    @Test
    void aPersonalLogWithoutAProjectGathersEachRowIntoTheLogOfItsOwnProject() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_person (id, tenant_id, informant_id, informant_date, bill_state, dr)"
                + " VALUES (118151, 1, 1, '2024-05-08', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_person_detail (id, tenant_id, person_id, project_id, construct_name, dr)"
                + " VALUES (118152, 1, 118151, 11871, '土方', 0), (118153, 1, 118151, 11872, '桩基', 0)");
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_person_quality (id, tenant_id, person_id, project_id, quality_name, dr)"
                + " VALUES (118154, 1, 118151, 11871, '验槽', 0)");
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "PD_PERSON", 118151, 3))).andExpect(jsonPath("$.code").value(0));
        // Exactly one log for 11871 shows that its detail and quality rows shared a single log and
        // did not each create one.
        assertEquals(1L, count("SELECT COUNT(*) FROM ejc_probuilddiary_project_log WHERE project_id = 11871"));
        // queryForObject needs exactly one row, so 11872's log must hold only the 桩基 row.
        assertEquals("桩基", jdbcTemplate.queryForObject("SELECT d.construct_name FROM ejc_probuilddiary_project_log_detail d"
                + " JOIN ejc_probuilddiary_project_log l ON l.id = d.project_log_id WHERE l.project_id = 11872", String.class));
        assertEquals(1L, count("SELECT COUNT(*) FROM ejc_probuilddiary_project_log_quality q JOIN ejc_probuilddiary_project_log l"
                + " ON l.id = q.project_log_id WHERE l.project_id = 11871 AND q.person_id = 118151"));
        // its withdrawal takes the rows out of those project logs too
        mvc(SERVICE).perform(post(SERVICE, hook("beforeHasBpmBack", "PD_PERSON", 118151, 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0L, count("SELECT COUNT(*) FROM ejc_probuilddiary_project_log_detail WHERE person_id = 118151"));
    }

    /**
     * Starts at bill_state 0 with no section rows, so the first submit is expected to fail with
     * code 1 and the stated message.
     */
    @Test
    void aProjectLogIsSubmittedWithAllItsSectionsAndItsApprovalFillsTheLedger() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_project_log (id, tenant_id, project_id, project_name, fill_date, bill_state, dr)"
                + " VALUES (118201, 1, 1182, '二号楼', '2024-05-07', 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor", "PD_PROJECT_LOG", 118201, 1)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("施工内容和进度信息未填写，无法提交！"));

        // One row goes into each of the eight section tables. Their ids run from 118210 to 118217
        // by index, so examine, at index 6, gets 118216.
        String[] sections = {"detail", "type", "quality", "safety", "material", "equipment", "examine", "information"};
        for (int i = 0; i < sections.length; i++) {
            // The table name is built from the section suffix, so each suffix must match a real
            // project_log_ table.
            jdbcTemplate.update("INSERT INTO ejc_probuilddiary_project_log_" + sections[i] + " (id, tenant_id, project_log_id, person_id, log_number, dr)"
                    + " VALUES (?, 1, 118201, 118299, 'L-1', 0)", 118210 + i);
        }
        // With every section filled, the same submit now succeeds and writes the committing user's
        // code.
        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor", "PD_PROJECT_LOG", 118201, 1))).andExpect(jsonPath("$.code").value(0));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT commit_user_code FROM ejc_probuilddiary_project_log WHERE id = 118201", String.class));

        // Approval copies the log into a ledger row keyed by project_log_id, and queryForMap below
        // requires that exactly one exists.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "PD_PROJECT_LOG", 118201, 3))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> ledger = jdbcTemplate.queryForMap("SELECT * FROM ejc_probuilddiary_ledger WHERE project_log_id = 118201");
        assertEquals("二号楼", ledger.get("project_name"));
        // The ledger's examine row keeps the section row's id 118216 and points at the new ledger
        // through ledger_id.
        assertEquals(ledger.get("id"), jdbcTemplate.queryForObject("SELECT ledger_id FROM ejc_probuilddiary_ledger_examine WHERE id = 118216", Long.class));
        assertEquals(1L, count("SELECT COUNT(*) FROM ejc_probuilddiary_ledger_detail WHERE project_log_id = 118201"));

        // Abstaining from approval must delete both the ledger and its detail rows for this
        // project log.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", "PD_PROJECT_LOG", 118201, 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0L, count("SELECT COUNT(*) FROM ejc_probuilddiary_ledger WHERE project_log_id = 118201"));
        assertEquals(0L, count("SELECT COUNT(*) FROM ejc_probuilddiary_ledger_detail WHERE project_log_id = 118201"));
    }

    @Test
    void anApprovedLedgerIsStamped() throws Exception {
        // The ledger starts at bill_state 2, and approval is expected to fill bill_state_name and
        // effective_date.
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_ledger (id, tenant_id, bill_state, dr) VALUES (118301, 1, 2, 0)");
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "PD_LEDGER", 118301, 3))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> ledger = jdbcTemplate.queryForMap("SELECT * FROM ejc_probuilddiary_ledger WHERE id = 118301");
        assertEquals("审批通过", ledger.get("bill_state_name"));
        // Only checks that an effective date was set, not what its value is.
        assertEquals(true, ledger.get("effective_date") != null);
    }

    @Test
    void aConstructionAreaPassesItsStateToItsRowsUnlessItWasChanged() throws Exception {
        // Area 118401 is unmodified (modify_flag 0) and has two rows at state 1. Area 118402 is
        // modified and has one row at state 3.
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_construct_area (id, tenant_id, modify_flag, dr) VALUES (118401, 1, 0, 0), (118402, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_construct_area_detail (id, tenant_id, area_id, detail_bill_state, dr)"
                + " VALUES (118411, 1, 118401, 1, 0), (118412, 1, 118401, 1, 0), (118413, 1, 118402, 3, 0)");
        // Approving 118401 sets both of its rows to detail state 3, and the count of 2 confirms
        // this.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "PD_AREA", 118401, 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals(2L, count("SELECT COUNT(*) FROM ejc_probuilddiary_construct_area_detail WHERE area_id = 118401 AND detail_bill_state = 3"));

        // Withdrawing the modified area is refused with code 1 and the stated message, and the
        // next line confirms its row keeps state 3.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeHasBpmBack", "PD_AREA", 118402, 0)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前单据已被修改，不能撤回/弃审！"));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT detail_bill_state FROM ejc_probuilddiary_construct_area_detail WHERE id = 118413", Integer.class));
    }
}
