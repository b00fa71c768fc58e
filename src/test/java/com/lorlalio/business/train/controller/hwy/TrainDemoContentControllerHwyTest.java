/*
 * Walks one content record of ejc-train-web through save, detail, list and delete over MockMvc,
 * each later step using the id answered by the save. The table is cleared and given a single
 * tenant-2 row first. The saved row is then checked in the database with jdbcTemplate after the
 * save and again after the delete.
 */
package com.lorlalio.business.train.controller.hwy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class TrainDemoContentControllerHwyTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @Test
    void savedContentIsAnsweredListedAndDeleted() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_train_demo_content_hwy");
        // The save below stores its row under tenant 1, so the list total of 1 shows that this
        // tenant-2 row is left out of the caller's list.
        jdbcTemplate.update("INSERT INTO ejc_train_demo_content_hwy (id, tenant_id, dr) VALUES (18504, 2, 0)");
        String saved = mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentHwy/saveOrUpdate").content("{\"billState\":0}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // String.valueOf turns the id into text whether the JSON carries it as a number or a
        // string, so the SQL parameter and the jsonPath comparisons below get the same value.
        String id = String.valueOf(JsonPath.<Object>read(saved, "$.data.id"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_train_demo_content_hwy WHERE id = ? AND tenant_id = 1 AND bill_state = 0", Integer.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoContentHwy/queryDetail?id=" + id)).andExpect(jsonPath("$.data.id").value(id));
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentHwy/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(id));
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentHwy/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        // Delete keeps the row and sets dr to 1, so the row can still be read here.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_demo_content_hwy WHERE id = ?", Integer.class, id));
    }
}
