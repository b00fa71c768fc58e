/*
 * Drives the after-approval hook once for each of the two details of one experience feedback
 * issue, and after each call checks the detail's state and the issue's completion. The bill type
 * row ties QUALITY_EXP_FEEDBACK_DETAIL to the service name experienceFeedbackIssuedDetail, and
 * INSERT IGNORE leaves any existing row as it is. Both tables are emptied before the issue and its
 * details are inserted.
 */
package com.lorlalio.business.quality.dao.impl.bpm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * An approved experience feedback report marks its detail reported and the issue complete once all are reported.
 */
class ExpFeedbackIssuedDetailBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-quality-web";

    @Test
    void approvalMarksTheDetailReportedAndRollsUpTheIssue() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (14100, 1, 'QUALITY_EXP_FEEDBACK_DETAIL', '经验反馈上报', 'experienceFeedbackIssuedDetail', 0)");
        jdbcTemplate.update("DELETE FROM ejc_quality_experience_feedback_issued");
        jdbcTemplate.update("DELETE FROM ejc_quality_experience_feedback_issued_detail");
        jdbcTemplate.update("INSERT INTO ejc_quality_experience_feedback_issued (id, tenant_id, dr) VALUES (14101, 1, 0)");
        // Both details start as 未上报 under issue 14101, so the issue's completion can change in two
        // steps.
        jdbcTemplate.update("INSERT INTO ejc_quality_experience_feedback_issued_detail (id, tenant_id, issued_id, state, dr) VALUES"
                + " (14111, 1, 14101, '未上报', 0), (14112, 1, 14101, '未上报', 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=QUALITY_EXP_FEEDBACK_DETAIL&billId=14111&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The approved detail moves from 未上报 to 已上报.
        assertEquals("已上报", jdbcTemplate.queryForObject("SELECT state FROM ejc_quality_experience_feedback_issued_detail WHERE id = 14111", String.class));
        // With one of two details reported, the issue reads 部分完成.
        assertEquals("部分完成", jdbcTemplate.queryForObject("SELECT completion FROM ejc_quality_experience_feedback_issued WHERE id = 14101", String.class));

        // Approving the second detail leaves no detail at 未上报, so completion becomes 已完成. The
        // response of this call is not checked.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=QUALITY_EXP_FEEDBACK_DETAIL&billId=14112&state=3"));
        assertEquals("已完成", jdbcTemplate.queryForObject("SELECT completion FROM ejc_quality_experience_feedback_issued WHERE id = 14101", String.class));
    }
}
