/*
 * Posts one feedback bill with one detail file to feedback/saveSyncBill of ejc-zdsmaterial-web. It
 * then checks the zds schema for the bill's state, and checks that the detail file points at a new
 * attachment row holding the same content as the one sent.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The suppliers' side's feedback bills (feedback/saveSyncBill): kept committed under the supplier's id, each file
 * copied here as the bill's own.
 */
class FeedbackControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    @Test
    void aPushedFeedbackIsKeptWithACopyOfItsFiles() throws Exception {
        // The zds tables sit in the schema named after the current database plus _zds; the
        // backticks quote that name.
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        jdbcTemplate.update("REPLACE INTO ejc_file_attachment (id, tenant_id, file_name, file_content, dr) VALUES (92168561, 1, '反馈截图.png', 'png', 0)");
        // The bill travels as a JSON text under the key transData, so it is serialised twice: once
        // here by hand and once by fastjson around the map.
        String bill = "{\"id\":92168560,\"detailFileList\":[{\"id\":92168562,\"pid\":92168560,\"attachmentId\":92168561}]}";
        mvc(SERVICE).perform(post(SERVICE, "/feedback/saveSyncBill").content(com.alibaba.fastjson.JSONObject.toJSONString(
                java.util.Collections.singletonMap("transData", bill)))).andExpect(jsonPath("$.code").value(0));
        // Rows are found by source_id and source_detail_id, the ids the bill was sent with, not by
        // their own ids.
        assertThat(jdbcTemplate.queryForObject("SELECT bill_state FROM " + db + ".ejc_material_feedback WHERE source_id = 92168560", Integer.class)).isEqualTo(1);
        Long copied = jdbcTemplate.queryForObject("SELECT attachment_id FROM " + db + ".ejc_material_feedback_detail_file WHERE source_detail_id = 92168562",
                Long.class);
        // A different attachment id whose content, read as text from the current schema, is still
        // png shows that the file was copied rather than referenced.
        assertThat(copied).isNotEqualTo(92168561L);
        assertThat(jdbcTemplate.queryForObject("SELECT CAST(file_content AS CHAR) FROM ejc_file_attachment WHERE id = ?", String.class, copied)).isEqualTo("png");
    }
}
