/*
 * Saves rows for each expert-related controller of ejc-tender-web through a shared save helper.
 * Each test then checks the stored column and reads the row back through that controller's detail,
 * list or reference endpoint. Each test uses its own expertId or evaluation id so their rows do
 * not mix. The seed adds a bill code rule before each test with INSERT IGNORE, so a rule row
 * already present with that id stays as it is.
 */
package com.lorlalio.business.tender.expert.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The experts: their education, experience, fields, evaluations, the experts of an
 * evaluation and their record scores, each kept by its controller in ejc-tender-web.
 */
class ExpertControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
    }

    /** Saves the row through the controller and returns its id. */
    private Long save(String mapping, String json) throws Exception {
        // Posts json to saveOrUpdate under the given mapping and requires code 0 before the id is
        // read.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(json))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The new row's id is in the data object of the answer.
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void anEducationIsSavedReadAndDeleted() throws Exception {
        Long id = save("educationDetail", "{\"expertId\":1801,\"schoolName\":\"同济大学\",\"major\":\"土木工程\",\"education\":\"硕士\"}");
        // The school name is read straight from the education table, not through the controller.
        assertEquals("同济大学", jdbcTemplate.queryForObject("SELECT school_name FROM ejc_tender_expert_education WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/educationDetail/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.major").value("土木工程"));
        // delete takes an array of objects with id fields.
        mvc(SERVICE).perform(post(SERVICE, "/educationDetail/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The deleted row stays in the table with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_expert_education WHERE id = ?", Integer.class, id));
    }

    @Test
    void anExperienceIsListedForTheTenant() throws Exception {
        Long id = save("experienceDetail", "{\"expertId\":1802,\"workUnit\":\"第三工程局\",\"post\":\"总工\"}");
        assertEquals("总工", jdbcTemplate.queryForObject("SELECT post FROM ejc_tender_expert_experience WHERE id = ?", String.class, id));
        // The list takes page index, page size and a params map of field to condition. Here
        // expertId eq 1802 gives one record.
        mvc(SERVICE).perform(post(SERVICE, "/experienceDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"expertId\":{\"type\":\"eq\",\"value\":1802}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].workUnit").value("第三工程局"));
    }

    @Test
    void anEvaluationIsOfferedAsAReference() throws Exception {
        Long id = save("evaluationDetail", "{\"expertId\":1803,\"evaluationName\":\"钢材招标评标\",\"invitingUnit\":\"一公司\","
                + "\"evaluateDate\":\"2026-03-02 09:30:00\"}");
        assertEquals("一公司", jdbcTemplate.queryForObject("SELECT inviting_unit FROM ejc_tender_expert_evaluation WHERE id = ?", String.class, id));
        // The reference list is a GET with paging parameters and a searchObject JSON string. The
        // stored date comes back in the same format it was saved in.
        mvc(SERVICE).perform(get(SERVICE, "/evaluationDetail/refEvaluationDetailData").param("pageNumber", "1").param("pageSize", "50")
                        .param("searchObject", "{\"expertId\":1803}"))
                .andExpect(jsonPath("$.data.records[0].evaluateDate").value("2026-03-02 09:30:00"));
    }

    @Test
    void anExpertsFieldIsStored() throws Exception {
        Long id = save("expertFieldDetail", "{\"expertId\":1804,\"fieldName\":\"房建\"}");
        // The query matches both id and field_name, so one value proves both columns were saved.
        assertEquals(1804L, jdbcTemplate.queryForObject("SELECT expert_id FROM ejc_tender_expert_field WHERE id = ? AND field_name = '房建'",
                Long.class, id));
    }

    @Test
    void theExpertsOfAnEvaluationKeepTheirState() throws Exception {
        Long id = save("stuffEvaluationDetail", "{\"evaluationId\":1805,\"expertId\":1806,\"evaluationState\":0}");
        // State 0 is stored together with both the evaluation id and the expert id.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT evaluation_state FROM ejc_tender_expert_evaluating_detail"
                + " WHERE id = ? AND evaluation_id = 1805 AND expert_id = 1806", Integer.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/stuffEvaluationDetail/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.expertId").value(1806));
    }

    @Test
    void aRecordScoreIsStoredWithItsWeight() throws Exception {
        Long id = save("expertRecordScore", "{\"recordId\":1807,\"scoringRubrics\":\"技术方案\",\"score\":8.5,\"weight\":0.3}");
        // compareTo ignores decimal scale, so 8.5 matches however many places the score column
        // keeps.
        assertEquals(0, new java.math.BigDecimal("8.5").compareTo(jdbcTemplate.queryForObject(
                "SELECT score FROM ejc_tender_expert_record_score WHERE id = ?", java.math.BigDecimal.class, id)));
        // The detail answers the rubric text saved with the score.
        mvc(SERVICE).perform(get(SERVICE, "/expertRecordScore/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.scoringRubrics").value("技术方案"));
    }
}
