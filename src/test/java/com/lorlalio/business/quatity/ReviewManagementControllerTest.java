package com.lorlalio.business.quatity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The review management of ejc-quatity-web: internal audits and review reports.
 */
class ReviewManagementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-quatity-web";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_quality_internal_audits");
        jdbcTemplate.update("DELETE FROM ejc_quality_review_report");
    }

    @Test
    void auditIsAddedReadAndDeleted() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/internalAudits/add")
                        .content("{\"type\":\"1\",\"auditPlanName\":\"内审计划\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        assertEquals(ORG_ID, jdbcTemplate.queryForObject("SELECT org_id FROM ejc_quality_internal_audits WHERE id = ?", Long.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/reviewManagement/internalAudits/detail?id=" + id))
                .andExpect(jsonPath("$.data.auditPlanName").value("内审计划"));
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/internalAudits/del").content("[" + id + "]"));
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/internalAudits/list").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void reportIsAddedAndEdited() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/reviewReport/add")
                        .content("{\"fileTopic\":\"管理评审\",\"fileName\":\"a.pdf\",\"uploader\":\"王五\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/reviewReport/edit")
                        .content("{\"id\":" + id + ",\"fileTopic\":\"管理评审\",\"fileName\":\"b.pdf\",\"uploader\":\"王五\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("b.pdf", jdbcTemplate.queryForObject("SELECT file_name FROM ejc_quality_review_report WHERE id = ?", String.class, id));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_name FROM ejc_quality_review_report WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/reviewReport/list").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].uploadUserName").value("王五"));
    }
}
