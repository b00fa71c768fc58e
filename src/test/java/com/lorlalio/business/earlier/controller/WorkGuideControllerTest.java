/*
 * Checks that saving a root work guide in ejc-invest-web links its uploaded file to the guide and
 * creates a separate item of bill type 2 under the same name.
 */
package com.lorlalio.business.earlier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class WorkGuideControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @Test
    void aRootGuideTakesItsFileAndGetsItsOwnItem() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_invest_work_guide");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 33401");
        // The attachment starts without a source_id; the guide's guideFile field carries its id.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_type, dr) VALUES (33401, 1, '指南.pdf', 'guideFile', 0)");
        String body = mvc(SERVICE).perform(post(SERVICE, "/workGuide/saveOrUpdate").content(
                        "{\"code\":\"G1\",\"name\":\"立项指南\",\"enabled\":1,\"billType\":1,\"region\":\"市区\",\"guideFile\":\"33401\"}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data.id");
        // Saving the guide writes the guide's id into the attachment's source_id.
        assertEquals(id, String.valueOf(jdbcTemplate.queryForObject("SELECT source_id FROM ejc_file_attachment WHERE id = 33401", Long.class)));
        // getGuideIdByPid returns the item created for this guide, with billType 2 and the guide's
        // name.
        mvc(SERVICE).perform(get(SERVICE, "/workGuide/getGuideIdByPid?id=" + id))
                .andExpect(jsonPath("$.data.billType").value(2)).andExpect(jsonPath("$.data.name").value("立项指南"));
        // The eq filter on billType 1 lists only the root guide, and fileName is filled from the
        // linked attachment.
        mvc(SERVICE).perform(post(SERVICE, "/workGuide/queryList").content("{\"params\":{\"billType\":{\"type\":\"eq\",\"value\":1}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].fileName").value("指南.pdf"));
    }
}
