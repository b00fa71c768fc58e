/*
 * Runs the approval callbacks of ejc-targetcost-web for site tracking and rectification notice
 * bills in one ordered test. The test empties six tables, registers both bill types, seeds a
 * tracking bill with three rectify rows across two check types, and approves it. It then checks
 * the exception records and details that approval creates, and checks that withdrawing the bill is
 * refused. The notice part depends on the earlier steps: its content row points at rectify row
 * 2311, and its approval must update both that row and the exception detail created from it.
 */
package com.lorlalio.business.costinspection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.List;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;

/**
 * A site tracking bill is approved: its rectify rows become one exception record a check type;
 * the bill can then no longer be withdrawn. A rectification notice approved later carries each
 * row's edit flag back to the rectify row and the exception detail made from it.
 */
class CostInspectionApprovalTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-targetcost-web";

    @Test
    void siteTrackingApprovalPushesExceptionRecordsThatANoticeCloses() throws Exception {
        // Clearing every table involved means the record and detail counts come only from this
        // run.
        for (String table : new String[] {"ejc_costinspection_site_tracking", "ejc_costinspection_site_tracking_rectify_content",
                "ejc_costinspection_rectification_notice", "ejc_costinspection_rectification_notice_content",
                "ejc_project_exception_record", "ejc_project_exception_record_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Bill types are deleted and inserted again so that a rerun does not duplicate them.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code IN ('COST_SITE_TRACKING', 'COST_RECTIFICATION')");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (2341, 1, 'COST_SITE_TRACKING', '现场巡视', 'siteTracking', 0), (2342, 1, 'COST_RECTIFICATION', '整改通知', 'rectificationNotice', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_costinspection_site_tracking (id, tenant_id, project_id, project_name, org_id, org_name, memo, dr)"
                + " VALUES (2301, 1, 77, '一号楼', 1, '一公司', '巡查', 0)");
        // Rows 2311 and 2312 share check type 安全 (parent 5), and row 2313 is 质量 (parent 6). Row
        // 2312 already has edit_flag 1.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_site_tracking_rectify_content (id, tenant_id, pid, parent_id, check_type,"
                + " check_type_id, check_content, edit_flag, dr) VALUES (2311, 1, 2301, 5, '安全', 51, '脚手架', 0, 0),"
                + " (2312, 1, 2301, 5, '安全', 52, '临边', 1, 0), (2313, 1, 2301, 6, '质量', 61, '渗漏', 0, 0)");

        // state=3 is passed as the approved state for bill 2301.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=COST_SITE_TRACKING&billId=2301&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        List<Map<String, Object>> records = jdbcTemplate.queryForList("SELECT * FROM ejc_project_exception_record"
                + " WHERE source_document_id = 2301 ORDER BY record_type_id");
        // One record is expected per check type, so two records. Ordering by record_type_id puts
        // 安全 first, and its record holds the two details built from rows 2311 and 2312.
        assertEquals(2, records.size());
        assertEquals("安全", records.get(0).get("record_type_name"));
        assertEquals(3, records.get(0).get("bill_state"));
        assertNotNull(records.get(0).get("bill_code"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_project_exception_record_detail WHERE pid = ?",
                Integer.class, records.get(0).get("id")));
        // The detail built from row 2312, which was seeded with edit_flag 1, is already marked
        // 已处理.
        assertEquals("已处理", jdbcTemplate.queryForObject("SELECT process_status FROM ejc_project_exception_record_detail"
                + " WHERE source_detail_id = 2312", String.class));

        // After approval, withdrawal must answer a non-zero code.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=COST_SITE_TRACKING&billId=2301&state=3"))
                .andExpect(jsonPath("$.code").value(Matchers.not(0)));

        jdbcTemplate.update("INSERT INTO ejc_costinspection_rectification_notice (id, tenant_id, dr) VALUES (2321, 1, 0)");
        // The content row's source_id 2311 is the rectify row its edit_flag 1 is carried to.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_rectification_notice_content (id, tenant_id, pid, source_id, edit_flag, dr)"
                + " VALUES (2322, 1, 2321, 2311, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=COST_RECTIFICATION&billId=2321&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Row 2311 started with edit_flag 0. After the notice is approved it has flag 1, an
        // edit_date, and a 已处理 detail.
        Map<String, Object> rectified = jdbcTemplate.queryForMap("SELECT * FROM ejc_costinspection_site_tracking_rectify_content WHERE id = 2311");
        assertEquals(1, rectified.get("edit_flag"));
        assertNotNull(rectified.get("edit_date"));
        assertEquals("已处理", jdbcTemplate.queryForObject("SELECT process_status FROM ejc_project_exception_record_detail"
                + " WHERE source_detail_id = 2311", String.class));
    }
}
