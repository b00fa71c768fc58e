/*
 * Posts the quality service's after-approval hook for BPM_REVIEW_ISSUED_DETAIL once for each of
 * the two details of one issue. After each call it checks the detail's state and the issue's
 * completion. The first approval leaves a sibling unreported and the second leaves none.
 */
package com.lorlalio.business.quality.dao.impl.bpm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * An approved management review report marks its detail reported and the issue complete once no other is left
 * unreported.
 */
class ReviewIssuedDetailBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-quality-web";

    /**
     * The bill id is filled in through %d by String.format, and state=3 is the approval state.
     */
    private static final String HOOK = "/billState/afterApprovalProcessor?billTypeCode=BPM_REVIEW_ISSUED_DETAIL&billId=%d&state=3";

    @Test
    void approvalMarksTheDetailReportedAndRollsUpTheIssue() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (94610110, 1, 'BPM_REVIEW_ISSUED_DETAIL', '管理评审上报', 'reviewIssuedDetail', 0)");
        // Deletes are scoped to these ids, so other data stays and the test can run again.
        jdbcTemplate.update("DELETE FROM ejc_quality_review_issued WHERE id = 94610111");
        jdbcTemplate.update("DELETE FROM ejc_quality_review_issued_detail WHERE issued_id = 94610111");
        jdbcTemplate.update("INSERT INTO ejc_quality_review_issued (id, tenant_id, dr) VALUES (94610111, 1, 0)");
        // Both details of issue 94610111 start as 未上报.
        jdbcTemplate.update("INSERT INTO ejc_quality_review_issued_detail (id, tenant_id, issued_id, state, dr) VALUES"
                + " (94610112, 1, 94610111, '未上报', 0), (94610113, 1, 94610111, '未上报', 0)");

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, 94610112))).andExpect(jsonPath("$.code").value(0));
        assertEquals("已上报", jdbcTemplate.queryForObject("SELECT state FROM ejc_quality_review_issued_detail WHERE id = 94610112", String.class));
        // One of the two details is reported, so the issue becomes 部分完成.
        assertEquals("部分完成", jdbcTemplate.queryForObject("SELECT completion FROM ejc_quality_review_issued WHERE id = 94610111", String.class));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, 94610113))).andExpect(jsonPath("$.code").value(0));
        // After the second approval no detail is left unreported, so the issue becomes 已完成.
        assertEquals("已完成", jdbcTemplate.queryForObject("SELECT completion FROM ejc_quality_review_issued WHERE id = 94610111", String.class));
    }
}
