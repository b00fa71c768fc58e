/*
 * Drives the workflow's after-approval callback of ejc-businessplan-web for three kinds of change
 * bill and checks the rows it leaves behind. Each test empties its three tables, then seeds a main
 * bill whose change_state is '2' and whose change_id points at a change bill. It then calls
 * approve with the change bill's id and reads the record table and the main bill back through
 * jdbcTemplate. Record codes are asserted as the main bill's code, a dash and the next number
 * after the records already stored, so approving the same change twice gives -1 and then -2.
 */
package com.lorlalio.business.change.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved change bill of a project overview, a countersignature or a company review keeps the
 * bill as it stood in a new record (numbered after the records before it, with the bill's
 * attachments), then writes the change into the bill and hands the change bill's attachments on.
 */
class ChangeApprovalTest extends ServiceTestSupport {

    /**
     * Service name handed to the support class's mvc and post helpers on every call in this class.
     */
    private static final String SERVICE = "ejc-businessplan-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE skips rows whose key already exists, so repeated runs keep the three bill
        // types; their bill_code values are the billTypeCode strings that approve sends.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (10301, 1, 'BT202202000050', '项目概况变更', 'changeProjoverview', 0),"
                + " (10302, 1, 'BT202202000059', '商务策划会签变更', 'changecountersignature', 0),"
                + " (10303, 1, 'BT202202000056', '公司评审变更', 'changecompanyreview', 0)");
        // Attachments are cleared both by their own id and by source_id in this class's range, so
        // the attachment count on the overview starts from only what the first test inserts.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id BETWEEN 10300 AND 10399 OR source_id BETWEEN 10300 AND 10399");
    }

    /**
     * Posts the after-approval callback with state 3 for one change bill and requires response
     * code 0; callers then check the outcome in the tables, not in the response.
     */
    private void approve(String billType, long billId) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=" + billType + "&billId=" + billId + "&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void anApprovedOverviewChangeRecordsTheOverviewAndWritesTheChangeIntoIt() throws Exception {
        // Whole tables are emptied because the record is later read with queryForMap and no WHERE
        // clause, which throws unless exactly one row matches.
        jdbcTemplate.update("DELETE FROM ejc_businessplan_projoverview");
        jdbcTemplate.update("DELETE FROM ejc_change_businessplan_projoverview");
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_projoverview");
        // change_state '2' and change_id 10312 tie the overview to the change bill seeded next;
        // create_user_code and bill_state are set so the test can show that writing the change
        // back leaves them as they were.
        jdbcTemplate.update("INSERT INTO ejc_businessplan_projoverview (id, tenant_id, bill_code, bill_state, project_name, org_id, change_state,"
                + " change_id, create_user_code, dr) VALUES (10311, 1, 'GK-1', 3, '一号楼', 1, '2', 10312, 'maker', 0)");
        jdbcTemplate.update("INSERT INTO ejc_change_businessplan_projoverview (id, tenant_id, original_id, change_reason, project_name, org_id, dr)"
                + " VALUES (10312, 1, 10311, '改名', '一号楼（东）', 1, 0)");
        // One attachment belongs to the overview and one to the change bill, each with its own
        // bill_type and source_type, so the test can tell which file ends up where.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, dr) VALUES"
                + " (10313, 1, 'old.pdf', 10311, 'BT202202000009', 'zjkj-projoverview', 0),"
                + " (10314, 1, 'new.pdf', 10312, 'BT202202000050', 'zjkj-projoverviewChange', 0)");
        approve("BT202202000050", 10312);
        // No record existed before, so the code is GK-1 plus "-1". The record holds the overview's
        // old project name and the change bill's reason, and its bill_state stays null.
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT * FROM ejc_record_businessplan_projoverview");
        assertEquals(10311L, record.get("original_id"));
        assertEquals("GK-1-1", record.get("projoverview_code"));
        assertEquals("GK-1", record.get("bill_code"));
        assertEquals("一号楼", record.get("project_name"));
        assertEquals("改名", record.get("change_reason"));
        assertNotNull(record.get("effect_date"));
        assertNull(record.get("bill_state"));
        // The overview's old file is copied onto the record under the record's own bill type and
        // source type, looked up by the record's generated id.
        assertEquals("old.pdf", jdbcTemplate.queryForObject("SELECT file_name FROM ejc_file_attachment WHERE source_id = ?"
                + " AND bill_type = 'BT202202000051' AND source_type = 'zjkj-projoverviewRecord'", String.class, record.get("id")));
        // The overview now carries the change bill's project name, change_state '3' and no
        // change_id, while bill_state 3 and the creator are kept.
        Map<String, Object> overview = jdbcTemplate.queryForMap("SELECT * FROM ejc_businessplan_projoverview WHERE id = 10311");
        assertEquals("一号楼（东）", overview.get("project_name"));
        assertEquals("3", overview.get("change_state"));
        assertNull(overview.get("change_id"));
        assertEquals(3, overview.get("bill_state"));
        assertEquals("maker", overview.get("create_user_code"));
        // Two files point at the overview: its own old one and the one handed on from the change
        // bill.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 10311", Integer.class));
        // Approving the same change a second time counts one existing record, so the new record is
        // numbered GK-1-2.
        approve("BT202202000050", 10312);
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_record_businessplan_projoverview"
                + " WHERE projoverview_code = 'GK-1-2'", Integer.class));
    }

    @Test
    void anApprovedCountersignatureChangeRecordsTheCountersignatureAndWritesTheChangeIntoIt() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_businessplan_countersignature");
        jdbcTemplate.update("DELETE FROM ejc_change_businessplan_countersignature");
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_countersignature");
        // The countersignature uses countersignature_id as its back link and effect_time instead
        // of effect_date; otherwise the flow matches the overview case.
        jdbcTemplate.update("INSERT INTO ejc_businessplan_countersignature (id, tenant_id, bill_code, bill_state, planning_name, change_state,"
                + " change_id, dr) VALUES (10321, 1, 'HQ-1', 3, '一号楼策划', '2', 10322, 0)");
        jdbcTemplate.update("INSERT INTO ejc_change_businessplan_countersignature (id, tenant_id, countersignature_id, change_reason,"
                + " planning_name, dr) VALUES (10322, 1, 10321, '调整', '一号楼策划（调整）', 0)");
        approve("BT202202000059", 10322);
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT * FROM ejc_record_businessplan_countersignature");
        assertEquals(10321L, record.get("countersignature_id"));
        assertEquals("HQ-1-1", record.get("countersignature_code"));
        assertEquals("一号楼策划", record.get("planning_name"));
        assertEquals("调整", record.get("change_reason"));
        assertNotNull(record.get("effect_time"));
        Map<String, Object> countersignature = jdbcTemplate.queryForMap("SELECT * FROM ejc_businessplan_countersignature WHERE id = 10321");
        assertEquals("一号楼策划（调整）", countersignature.get("planning_name"));
        assertEquals("3", countersignature.get("change_state"));
        assertNull(countersignature.get("change_id"));
    }

    @Test
    void anApprovedReviewChangeRecordsTheReviewAndClosesItsChange() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_businessplan_companyreview");
        jdbcTemplate.update("DELETE FROM ejc_change_businessplan_companyreview");
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_companyreview");
        jdbcTemplate.update("INSERT INTO ejc_businessplan_companyreview (id, tenant_id, bill_code, bill_state, change_state, change_id, dr)"
                + " VALUES (10331, 1, 'PS-1', 3, '2', 10332, 0)");
        jdbcTemplate.update("INSERT INTO ejc_change_businessplan_companyreview (id, tenant_id, company_review_id, change_reason, bill_state, dr)"
                + " VALUES (10332, 1, 10331, '复评', 3, 0)");
        // A record already exists for this review, so the new record must be numbered PS-1-2, one
        // past the single stored record.
        jdbcTemplate.update("INSERT INTO ejc_record_businessplan_companyreview (id, tenant_id, company_review_id, bill_code, dr)"
                + " VALUES (10333, 1, 10331, 'PS-1', 0)");
        approve("BT202202000056", 10332);
        // Excluding the pre-seeded record leaves only the row the approval created.
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT * FROM ejc_record_businessplan_companyreview WHERE id <> 10333");
        assertEquals("PS-1-2", record.get("company_review_code"));
        assertEquals("复评", record.get("change_reason"));
        Map<String, Object> review = jdbcTemplate.queryForMap("SELECT * FROM ejc_businessplan_companyreview WHERE id = 10331");
        assertEquals("3", review.get("change_state"));
        assertNull(review.get("change_id"));
        assertEquals(3, review.get("bill_state"));
    }
}
