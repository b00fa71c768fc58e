/*
 * Exercises the billState callbacks of the bid service for deploys, deploy changes, summaries,
 * projects and tenders. The checks are made on the tables those callbacks write. Before every
 * test, all bid tables are emptied and one info track, one deploy and its two content rows are
 * seeded. Each test then fires one or more callbacks through the shared helper at the bottom and
 * reads the results back with jdbcTemplate. Refusals are checked by their message and by showing
 * that the related rows kept their values.
 */
package com.lorlalio.business.bid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The workflow callbacks of the bid module's deploys, deploy changes and summaries: each writes the
 * project's stage record and its state back to the info track and the enrollment. A refused
 * withdrawal (of a deploy under change, of a quoted project or tender) changes nothing.
 */
class BidBillStateTest extends ServiceTestSupport {

    /**
     * Used both to choose the MockMvc instance and as the URL prefix of every callback.
     */
    private static final String SERVICE = "ejc-probid-web";

    @BeforeEach
    void seed() {
        // These bid tables are wiped whole, so every test starts from the same seed regardless of
        // what an earlier test wrote.
        for (String table : new String[] {"ejc_bid_deploy", "ejc_bid_deploy_content", "ejc_bid_deploy_change", "ejc_bid_deploy_content_change",
                "ejc_bid_deploy_change_his", "ejc_bid_deploy_content_change_his", "ejc_bid_info_track", "ejc_bid_record", "ejc_bid_enroll",
                "ejc_bid_summary", "ejc_probid_project", "ejc_probid_business", "ejc_probid_tender", "ejc_probid_process"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // The support tables are shared, so only the id ranges this class inserts are removed
        // before re-seeding.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE id BETWEEN 36901 AND 36905");
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE id BETWEEN 36906 AND 36907");
        // Each billTypeCode sent by a test must have a row here, or the callback has nothing to
        // resolve.
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (36901, 1, 'BID_DEPLOY', 'deploy', 0), (36902, 1, 'BID_DEPLOY_CHANGE', 'deployChange', 0), (36903, 1, 'BID_SUMMARY', 'summary', 0),"
                + " (36904, 1, 'BID_PROJECT', 'project', 0), (36905, 1, 'BID_TENDER', 'tender', 0)");
        // The info track starts with follow_state 1 and is_deploy 0. Later assertions expect these
        // values to change.
        jdbcTemplate.update("INSERT INTO ejc_bid_info_track (id, tenant_id, bill_code, follow_state, is_deploy, dr) VALUES (36201, 1, 'GZ-1', 1, 0, 0)");
        // The deploy is on change version 1 and not under change (change_state 0). It is tied to
        // the info track through project_id 36201 and project_code GZ-1.
        jdbcTemplate.update("INSERT INTO ejc_bid_deploy (id, tenant_id, code, bill_state, project_id, project_code, change_state, change_version, version, dr)"
                + " VALUES (36301, 1, 'BS-1', 1, 36201, 'GZ-1', 0, 1, 1, 0)");
        // Two original contents, both with change_type 0. The change tests compare against these.
        jdbcTemplate.update("INSERT INTO ejc_bid_deploy_content (id, tenant_id, deploy_id, content, change_type, version, dr) VALUES"
                + " (36311, 1, 36301, '一号内容', 0, 1, 0), (36312, 1, 36301, '二号内容', 0, 1, 0)");
    }

    @Test
    void approvingADeployRecordsTheStageAndMarksTheProjectDeployed() throws Exception {
        // State 3 is passed as the approved state.
        callback("afterApprovalProcessor", "BID_DEPLOY", 36301, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT is_deploy FROM ejc_bid_info_track WHERE id = 36201", Integer.class));
        // CONCAT checks both columns of the stage record in one query. The expected "GZ-1/3" means
        // engineering code GZ-1 at stage 3.
        assertEquals("GZ-1/3", jdbcTemplate.queryForObject("SELECT CONCAT(engineering_code, '/', stage) FROM ejc_bid_record"
                + " WHERE bill_id = 36301 AND dr = 0", String.class));
    }

    @Test
    void withdrawingADeployUnderChangeIsRefused() throws Exception {
        // A deploy under change, with a stage record present, must refuse withdrawal.
        jdbcTemplate.update("UPDATE ejc_bid_deploy SET change_state = 1 WHERE id = 36301");
        jdbcTemplate.update("INSERT INTO ejc_bid_record (id, tenant_id, bill_id, engineering_code, stage, dr) VALUES (36321, 1, 36301, 'GZ-1', 3, 0)");
        callback("beforeAbstainingProcessor", "BID_DEPLOY", 36301, 3).andExpect(jsonPath("$.msg").value("变更中单据无法撤回"));
        // The refusal leaves the stage record in place.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_bid_record WHERE bill_id = 36301 AND dr = 0", Integer.class));
        // Clearing the change flag and marking the project deployed sets up the allowed case.
        jdbcTemplate.update("UPDATE ejc_bid_deploy SET change_state = 0 WHERE id = 36301");
        jdbcTemplate.update("UPDATE ejc_bid_info_track SET is_deploy = 1 WHERE id = 36201");
        callback("beforeAbstainingProcessor", "BID_DEPLOY", 36301, 3).andExpect(jsonPath("$.code").value(0));
        // A successful withdrawal resets is_deploy to 0 and leaves no live stage record.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_deploy FROM ejc_bid_info_track WHERE id = 36201", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_bid_record WHERE bill_id = 36301 AND dr = 0", Integer.class));
    }

    @Test
    void withdrawingAQuotedProjectOrTenderIsRefusedAndChangesNothing() throws Exception {
        // The quote configuration says a project is referenced through
        // ejc_probid_tender.project_id, and a tender through ejc_bid_enroll.source_id. The rows
        // below create exactly those references, from tender 36703 to project 36701 and from
        // enrollment 36704 to tender 36703.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr) VALUES"
                + " (36906, 1, 'BID_PROJECT', '标书购买', 'ejc_probid_tender', 'project_id', 0),"
                + " (36907, 1, 'BID_TENDER', '投标报名', 'ejc_bid_enroll', 'source_id', 0)");
        jdbcTemplate.update("INSERT INTO ejc_probid_business (id, tenant_id, project_id, ref_flag, dr) VALUES (36702, 1, 36701, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probid_project (id, tenant_id, bill_code, business_id, tender_flag, dr) VALUES (36701, 1, 'XM-2', 36702, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probid_tender (id, tenant_id, project_id, dr) VALUES (36703, 1, 36701, 0)");
        jdbcTemplate.update("INSERT INTO ejc_bid_enroll (id, tenant_id, source_id, dr) VALUES (36704, 1, 36703, 0)");
        // Three process rows of project 36701, one each for the project, its business and its
        // tender. The final check counts them.
        jdbcTemplate.update("INSERT INTO ejc_probid_process (id, tenant_id, bill_id, project_id, dr) VALUES"
                + " (36711, 1, 36701, 36701, 0), (36712, 1, 36702, 36701, 0), (36713, 1, 36703, 36701, 0)");
        callback("beforeAbstainingProcessor", "BID_PROJECT", 36701, 3).andExpect(jsonPath("$.msg").value("当前单据已被下游业务引用，不能弃审！"));
        callback("beforeAbstainingProcessor", "BID_TENDER", 36703, 3).andExpect(jsonPath("$.msg").value("当前单据已被下游业务引用，不能弃审！"));
        // The expected "1/1/3" means ref_flag and tender_flag are still 1 and all three process
        // rows are still live. Neither refusal changed anything.
        assertEquals("1/1/3", jdbcTemplate.queryForObject("SELECT CONCAT(b.ref_flag, '/', p.tender_flag, '/', (SELECT COUNT(*) FROM ejc_probid_process"
                + " WHERE project_id = 36701 AND dr = 0)) FROM ejc_probid_business b, ejc_probid_project p WHERE b.id = 36702 AND p.id = 36701", String.class));
    }

    @Test
    void approvingADeployChangeKeepsTheOldDeployInItsHistoryAndAppliesTheChangedContents() throws Exception {
        // The change bill raises the deploy to change version 2 and carries a reason.
        jdbcTemplate.update("INSERT INTO ejc_bid_deploy_change (id, tenant_id, bill_state, source_deploy_id, project_id, project_code, code,"
                + " change_version, change_reason, dr) VALUES (36401, 1, 1, 36301, 36201, 'GZ-1', 'BS-1', 2, '调整', 0)");
        // Three change lines: type 1 targets the first original content, type 2 targets the
        // second, and type 3 has no target.
        jdbcTemplate.update("INSERT INTO ejc_bid_deploy_content_change (id, tenant_id, deploy_id, target_id, content, change_type, dr) VALUES"
                + " (36411, 1, 36401, 36311, '一号内容', 1, 0), (36412, 1, 36401, 36312, '二号内容', 2, 0), (36413, 1, 36401, NULL, '三号内容', 3, 0)");
        callback("afterApprovalProcessor", "BID_DEPLOY_CHANGE", 36401, 3).andExpect(jsonPath("$.code").value(0));
        // The history row of the change must point back at deploy 36301 and keep the reason. It
        // must also hold history contents for both original rows, hence the count of 2.
        assertEquals("36301/调整/2", jdbcTemplate.queryForObject("SELECT CONCAT(source_deploy_id, '/', change_reason, '/',"
                + " (SELECT COUNT(*) FROM ejc_bid_deploy_content_change_his c WHERE c.deploy_id = h.id AND c.target_id IN (36311, 36312)))"
                + " FROM ejc_bid_deploy_change_his h WHERE change_deploy_id = 36401", String.class));
        // After approval the deploy has change_state 2 and change_version 2.
        assertEquals("2/2", jdbcTemplate.queryForObject("SELECT CONCAT(change_state, '/', change_version) FROM ejc_bid_deploy WHERE id = 36301", String.class));
        // Ordering GROUP_CONCAT by content makes the string stable. The type 2 target is gone, the
        // type 1 row stays and now carries type 1, and the untargeted type 3 line appears as a new
        // content.
        assertEquals("一号内容:1,三号内容:3", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(CONCAT(content, ':', change_type) ORDER BY content)"
                + " FROM ejc_bid_deploy_content WHERE deploy_id = 36301 AND dr = 0", String.class));
    }

    @Test
    void abandoningAnApprovedDeployChangeRestoresTheOldContents() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_bid_deploy_change (id, tenant_id, bill_state, source_deploy_id, project_id, project_code, code,"
                + " change_version, change_reason, dr) VALUES (36401, 1, 1, 36301, 36201, 'GZ-1', 'BS-1', 2, '调整', 0)");
        // Here the first content's text is altered and a third content is added. Both must be
        // undone.
        jdbcTemplate.update("INSERT INTO ejc_bid_deploy_content_change (id, tenant_id, deploy_id, target_id, content, change_type, dr) VALUES"
                + " (36411, 1, 36401, 36311, '一号改', 1, 0), (36413, 1, 36401, NULL, '三号内容', 3, 0)");
        callback("afterApprovalProcessor", "BID_DEPLOY_CHANGE", 36401, 3).andExpect(jsonPath("$.code").value(0));
        // Abandoning with state 1 after approval must bring back the two original rows with their
        // original text and change_type 0. The added content must also disappear.
        callback("afterAbstainingProcessor", "BID_DEPLOY_CHANGE", 36401, 1).andExpect(jsonPath("$.code").value(0));
        assertEquals("一号内容:0,二号内容:0", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(CONCAT(content, ':', change_type) ORDER BY content)"
                + " FROM ejc_bid_deploy_content WHERE deploy_id = 36301 AND dr = 0", String.class));
    }

    @Test
    void approvingAWonSummaryClosesTheEnrollmentAndItsInfoTrack() throws Exception {
        // The enrollment hangs off info track 36201 through source_id, and the summary hangs off
        // the enrollment.
        jdbcTemplate.update("INSERT INTO ejc_bid_enroll (id, tenant_id, source_id, bid_state, dr) VALUES (36501, 1, 36201, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_bid_summary (id, tenant_id, enroll_id, engineering_code, bid_result, dr) VALUES (36601, 1, 36501, 'GZ-1', 0, 0)");
        callback("afterApprovalProcessor", "BID_SUMMARY", 36601, 3).andExpect(jsonPath("$.code").value(0));
        // Approval is expected to set the enrollment to bid_state 2 and bid_stage 5, and the info
        // track to follow_state 2.
        assertEquals("2/5", jdbcTemplate.queryForObject("SELECT CONCAT(bid_state, '/', bid_stage) FROM ejc_bid_enroll WHERE id = 36501", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT follow_state FROM ejc_bid_info_track WHERE id = 36201", Integer.class));
        // Withdrawing the approved summary passes and leaves no live stage record for it.
        callback("beforeAbstainingProcessor", "BID_SUMMARY", 36601, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_bid_record WHERE bill_id = 36601 AND dr = 0", Integer.class));
    }

    /**
     * Builds the query string in the order billTypeCode, billId, state, which every callback here
     * receives.
     */
    private ResultActions callback(String event, String billType, long billId, int state) throws Exception {
        return mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=" + state));
    }
}
