/*
 * Drives the material-tender evaluation endpoints of the tender web service through MockMvc and
 * checks the database directly with jdbcTemplate. Each test starts from the same seeded
 * invitation, which has one document and two invited experts. The fixed ids fall in a reserved
 * window, so a rerun first deletes what an earlier run left. One test creates an evaluation from
 * the document and follows it through the pending list, the expiry job and the expired list. The
 * other two insert expert records with scores and check the per-scheme gross and average returned.
 */
package com.lorlalio.business.tender.expert.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The material tender evaluations: made from a document for the invited experts, listed to an expert by
 * state, expired past their end, and their results summed per scheme from the experts' records.
 */
class StuffEvaluationControllerTest extends ServiceTestSupport {

    /**
     * Service name passed to every mvc, get and post call to choose the application under test.
     */
    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Clears earlier runs' rows in the id window 91805200 to 91805299 so the fixed-id inserts
        // below don't collide. The evaluation and its expert detail get ids generated by the
        // service, so they are cleared by invite and by expert instead.
        for (String table : new String[] {"stuff_invite", "stuff_document", "stuff_invite_expert", "expert_record", "expert_record_score"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_" + table + " WHERE id BETWEEN 91805200 AND 91805299");
        }
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_evaluation WHERE invite_id = 91805200");
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_evaluation_detail_expert WHERE expert_id IN (91805231, 91805232)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_invite (id, tenant_id, tender_name, tender_stage, dr) VALUES (91805200, 1, '钢筋采购', 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document (id, tenant_id, invite_id, document_name, project_id, project_name, org_id, employee_name, dr)"
                + " VALUES (91805210, 1, 91805200, '钢筋采购招标文件', 19, '滨江项目', 1, '王经办', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_invite_expert (id, tenant_id, invite_id, expert_id, dr) VALUES"
                + " (91805221, 1, 91805200, 91805231, 0), (91805222, 1, 91805200, 91805232, 0)");
        // INSERT IGNORE keeps an existing row, so the EXPERT_EVALUATION bill-code rule and the
        // organisation are added only when absent. The first test asserts that saveEvaluation
        // answers a non-empty bill code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (91805290, 1, 'EXPERT_EVALUATION', 'PB', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
    }

    @Test
    void anEvaluationIsMadeForTheInvitedExpertsAndListedToThem() throws Exception {
        // Creates the evaluation from the seeded document. Its name comes back as the document's
        // name, and its generated id is read from the response for the database checks.
        String body = mvc(SERVICE).perform(get(SERVICE, "/stuffEvaluation/saveEvaluation").param("documentId", "91805210"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.evaluationName").value("钢筋采购招标文件"))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        // Expects one pending detail row (state 0) per invited expert, so two experts give 2. The
        // invitation's stage moves from the seeded 3 to 4, and one process row of type 0 links the
        // evaluation to the invitation.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_stuff_evaluation_detail_expert"
                + " WHERE evaluation_id = ? AND evaluation_state = 0", Integer.class, id));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT tender_stage FROM ejc_tender_stuff_invite WHERE id = 91805200", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_process WHERE bill_id = ? AND tender_id = 91805200 AND type = 0",
                Integer.class, id));
        // Filters the pending list by one of the two invited experts, so exactly the new
        // evaluation is expected.
        String pending = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"employeeId\":{\"type\":\"eq\",\"value\":\"91805231\"}}}";
        mvc(SERVICE).perform(post(SERVICE, "/stuffEvaluation/queryPendingList").content(pending))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].type").value("材料招标"));

        // Moves the end time into the past so the expiry job treats this evaluation as ended.
        jdbcTemplate.update("UPDATE ejc_tender_stuff_evaluation SET end_time = '2020-01-01 00:00:00' WHERE id = ?", id);
        // the job reads every evaluation's end time of the tenant: other tests' rows get one
        jdbcTemplate.update("UPDATE ejc_tender_stuff_evaluation SET end_time = '2099-01-01 00:00:00' WHERE end_time IS NULL");
        // Runs the expiry job. Afterwards the same expert's pending list is empty, and the
        // evaluation shows up in the expired list with its id serialised as a string.
        mvc(SERVICE).perform(post(SERVICE, "/stuffEvaluation/updateExpertDetail"));
        mvc(SERVICE).perform(post(SERVICE, "/stuffEvaluation/queryPendingList").content(pending))
                .andExpect(jsonPath("$.data.records.length()").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/stuffEvaluation/queryExpiredList").content(pending))
                .andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(id)));
    }

    @Test
    void theResultSumsEachSchemesScoresOverItsExperts() throws Exception {
        // Three records under one supplier: scheme one by both experts (bill states 1 and 3), and
        // scheme two by the second expert with bill state 0.
        jdbcTemplate.update("INSERT INTO ejc_tender_expert_record (id, tenant_id, invite_id, expert_id, supplier_id, supplier_name, scheme_name, bill_state, dr) VALUES"
                + " (91805241, 1, 91805200, 91805231, 91805250, '华东钢铁', '方案一', 1, 0), (91805242, 1, 91805200, 91805232, 91805250, '华东钢铁', '方案一', 3, 0),"
                + " (91805243, 1, 91805200, 91805232, 91805250, '华东钢铁', '方案二', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_expert_record_score (id, tenant_id, record_id, score, dr) VALUES"
                + " (91805261, 1, 91805241, 40, 0), (91805262, 1, 91805241, 30, 0), (91805263, 1, 91805242, 50, 0), (91805264, 1, 91805243, 99, 0)");
        // A single result row comes back, so the scheme-two score of 99 is not summed. Worked:
        // scheme one has 40 + 30 from the first expert and 50 from the second, a gross of 120;
        // over its two experts the average is 60.
        mvc(SERVICE).perform(get(SERVICE, "/stuffEvaluation/queryScoreDetail").param("inviteId", "91805200"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].grossScore").value(120.0))
                .andExpect(jsonPath("$.data[0].avgScore").value(60.0));
    }

    @Test
    void aSchemeOfOneExpertKeepsTheFractionsOfItsScoresAndHasItsAverage() throws Exception {
        // One expert's record for a third scheme with fractional scores. 7.5 + 2.25 gives a gross
        // of 9.75, and with one expert the average is also 9.75, so neither value is rounded to a
        // whole number.
        jdbcTemplate.update("INSERT INTO ejc_tender_expert_record (id, tenant_id, invite_id, expert_id, supplier_id, supplier_name, scheme_name, bill_state, dr)"
                + " VALUES (91805244, 1, 91805200, 91805231, 91805250, '华东钢铁', '方案三', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_expert_record_score (id, tenant_id, record_id, score, dr) VALUES"
                + " (91805265, 1, 91805244, 7.5, 0), (91805266, 1, 91805244, 2.25, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/stuffEvaluation/queryScoreDetail").param("inviteId", "91805200"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].grossScore").value(9.75))
                .andExpect(jsonPath("$.data[0].avgScore").value(9.75));
    }
}
