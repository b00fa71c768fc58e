/*
 * Walks one management review plan through its whole life in a single test: save, change, list,
 * export, soft delete and a read after deletion. The first saveOrUpdate carries no id and creates
 * the plan. The second carries that id and updates the same row, so the calls must run in this
 * order. The table is emptied before the test, so the list total is exactly one.
 */
package com.lorlalio.business.quality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Management review plans of ejc-quality-web: saved, changed, listed, exported and deleted.
 */
class ReviewPlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-quality-web";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_quality_review_plan");
    }

    @Test
    void planIsSavedChangedListedAndDeleted() throws Exception {
        // The create request names no uploader, yet the response is expected to carry tester, so
        // the service fills it in.
        String body = mvc(SERVICE).perform(post(SERVICE, "/reviewPlan/saveOrUpdate")
                        .content("{\"fileTopic\":\"年度评审\",\"reviewPlanFileName\":\"plan.pdf\",\"uploadProject\":\"一号楼\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.uploader").value("tester"))
                .andReturn().getResponse().getContentAsString();
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        // The request sends no organization, so the stored org_id is expected to be the ORG_ID
        // constant inherited by the test.
        assertEquals(ORG_ID, jdbcTemplate.queryForObject("SELECT org_id FROM ejc_quality_review_plan WHERE id = ?", Long.class, id));

        // The update sends only the id, a new topic and an uploader. The uploader sent here lands
        // in upload_user_name and replaces the one set on create.
        mvc(SERVICE).perform(post(SERVICE, "/reviewPlan/saveOrUpdate")
                        .content("{\"id\":" + id + ",\"fileTopic\":\"季度评审\",\"uploader\":\"李四\"}"))
                .andExpect(jsonPath("$.data.fileTopic").value("季度评审"));
        assertEquals("李四", jdbcTemplate.queryForObject("SELECT upload_user_name FROM ejc_quality_review_plan WHERE id = ?", String.class, id));

        mvc(SERVICE).perform(post(SERVICE, "/reviewPlan/list").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].fileTopic").value("季度评审"));
        // The export takes a JSON array of ids and answers with an attachment header that names
        // the xlsx file; the file's content is not checked.
        mvc(SERVICE).perform(post(SERVICE, "/reviewPlan/excelExport").content("[" + id + "]"))
                .andExpect(header().string("Content-Disposition", "attachment;filename=reviewPlanExport.xlsx"));
        mvc(SERVICE).perform(post(SERVICE, "/reviewPlan/del").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // After delete the row remains with dr 1, and the detail lookup then returns no data, so
        // reads skip soft-deleted plans.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_quality_review_plan WHERE id = ?", Integer.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/reviewPlan/detail?id=" + id)).andExpect(jsonPath("$.data").doesNotExist());
    }
}
