/*
 * Checks how approval callbacks for start, stop and resume work reports move tcx_project.status of
 * project 97301. seed() registers the three bill types and recreates the project with status '0'.
 * It then empties the three report tables and adds one report of each kind, the resume report
 * pointing at the stop report through stop_work_id. approve() posts an after-approval callback
 * with state 3, and status() reads the project's current status.
 */
package com.lorlalio.business.market.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorkReportBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-market-web";

    @BeforeEach
    void seed() {
        // The bill_code values are what the callbacks send as billTypeCode. INSERT IGNORE keeps
        // reruns from failing on the existing ids.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (97201, 1, 'MARKET_START_WORK', '开工报告', 'startWorkReport', 0), (97202, 1, 'MARKET_STOP_WORK', '停工报告', 'stopWorkReport', 0),"
                + " (97203, 1, 'MARKET_RESUME_WORK', '复工报告', 'resumeWorkReport', 0)");
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id = 97301");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, status, dr) VALUES (97301, 1, 'P1', '一号项目', '0', 0)");
        // Empties each of the start, stop and resume report tables entirely.
        for (String table : new String[]{"start", "stop", "resume"}) {
            jdbcTemplate.update("DELETE FROM ejc_market_" + table + "_work_report");
        }
        jdbcTemplate.update("INSERT INTO ejc_market_start_work_report (id, tenant_id, project_id, dr) VALUES (97401, 1, 97301, 0)");
        jdbcTemplate.update("INSERT INTO ejc_market_stop_work_report (id, tenant_id, project_id, dr) VALUES (97402, 1, 97301, 0)");
        jdbcTemplate.update("INSERT INTO ejc_market_resume_work_report (id, tenant_id, project_id, stop_work_id, dr) VALUES (97403, 1, 97301, 97402, 0)");
    }

    private String approve(String billType, long billId) throws Exception {
        // The response body is returned but unused by the lifecycle test, which checks the
        // database instead.
        return mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + billType + "&billId=" + billId + "&state=3"))
                .andReturn().getResponse().getContentAsString();
    }

    private String status() {
        return jdbcTemplate.queryForObject("SELECT status FROM tcx_project WHERE id = 97301", String.class);
    }

    @Test
    void startStopAndResumeMoveTheProjectsStatus() throws Exception {
        // Approving the start report is expected to take status '0' to '2'.
        approve("MARKET_START_WORK", 97401);
        assertEquals("2", status());
        approve("MARKET_STOP_WORK", 97402);
        assertEquals("4", status());
        // The stop approval is expected to set status '4' and keep the prior status '2' on the
        // report.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT before_project_status FROM ejc_market_stop_work_report WHERE id = 97402", String.class));
        approve("MARKET_RESUME_WORK", 97403);
        // The resume approval is expected to restore '2', matching before_project_status.
        assertEquals("2", status());
    }

    @Test
    void aResumeOfAProjectThatIsNotStoppedFailsAndResumesAreNotWithdrawn() throws Exception {
        // The project is still at '0', not stopped, so the resume is refused with code 1 and the
        // status is left unchanged.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=MARKET_RESUME_WORK&billId=97403&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("项目状态发生改变，非停工状态，修改项目状态失败！"));
        assertEquals("0", status());
        // An abstain callback on the same resume report is expected to fail with code 1 as well.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=MARKET_RESUME_WORK&billId=97403&state=3"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
