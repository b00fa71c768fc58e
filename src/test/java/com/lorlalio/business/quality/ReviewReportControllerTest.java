/*
 * Saves one management review report and reads it back twice: once straight from the table and
 * once through the detail endpoint.
 */
package com.lorlalio.business.quality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * Management review reports of ejc-quality-web: a saved report is read back with its uploader and upload time.
 */
class ReviewReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-quality-web";

    @Test
    void reportIsSavedAndReadBack() throws Exception {
        // The table is emptied inside the test because the class has no per-test setup.
        jdbcTemplate.update("DELETE FROM ejc_quality_review_report");
        String body = mvc(SERVICE).perform(post(SERVICE, "/reviewReport/saveOrUpdate")
                        .content("{\"fileTopic\":\"管理评审\",\"fileName\":\"report.pdf\",\"uploader\":\"王五\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        // The fileName property of the request is stored in the file_name column.
        assertEquals("report.pdf", jdbcTemplate.queryForObject("SELECT file_name FROM ejc_quality_review_report WHERE id = ?", String.class, id));
        // The detail answers with the uploader as sent and with an upload time that the request
        // never gave, so the service sets that time on save.
        mvc(SERVICE).perform(get(SERVICE, "/reviewReport/detail?id=" + id))
                .andExpect(jsonPath("$.data.uploader").value("王五"))
                .andExpect(jsonPath("$.data.uploadTime").exists());
    }
}
