/*
 * Posts editor callbacks to /changxie/callback, with an attachment id as the key. It checks both
 * the JSON answer and the ejc_file_attachment row in the current database. Status 2 with a url
 * makes the service download that url and record its size. For this the test points it at an
 * endpoint of this same running application on server.port. The stored file keeps its name and
 * source_id and gains a nonzero size. Status 3, and a url with another host, both answer error -1.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

/**
 * The online editor callback: a document closed with a new version is fetched from the
 * editor's URL and stored as the attachment the key names; a status without a new version only
 * answers.
 */
class ChangxieControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    @Value("${server.port}")
    private int port;

    @BeforeEach
    void seed() {
        cleanUp();
        // file_size starts at 0, so a positive size after the callback shows the download was
        // stored, and the second test relies on it staying 0.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, file_size, dr)"
                + " VALUES (205901, 1, '合同.docx', 205902, 'CONTRACT', 'contract', 0, 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 205901");
    }

    @Test
    void aNewVersionIsStoredUnderTheKey() throws Exception {
        // the edited document: any file this machine serves
        String url = "http://127.0.0.1:" + port + "/" + SERVICE + "/api/subTypeApi/getSubTypeList";
        // Key 205901 is the seeded attachment's id, sent as a string.
        mvc(SERVICE).perform(post(SERVICE, "/changxie/callback").content("{\"key\":\"205901\",\"status\":2,\"url\":\"" + url + "\"}"))
                .andExpect(content().string("{\"error\":0}"));
        Map<String, Object> file = jdbcTemplate.queryForMap("SELECT file_name, source_id, file_size FROM ejc_file_attachment WHERE id = 205901");
        assertEquals("合同.docx", file.get("file_name"));
        assertEquals(205902L, ((Number) file.get("source_id")).longValue());
        assertTrue(((Number) file.get("file_size")).longValue() > 0);

        mvc(SERVICE).perform(post(SERVICE, "/changxie/callback").content("{\"key\":\"205901\",\"status\":3}"))
                .andExpect(content().string("{\"error\":-1}"));
    }

    @Test
    void aNewVersionAtAnotherAddressThanTheDocumentServerIsNotStored() throws Exception {
        // this machine too, but not under the document server's address
        String url = "http://localhost:" + port + "/" + SERVICE + "/api/subTypeApi/getSubTypeList";
        mvc(SERVICE).perform(post(SERVICE, "/changxie/callback").content("{\"key\":\"205901\",\"status\":2,\"url\":\"" + url + "\"}"))
                .andExpect(content().string("{\"error\":-1}"));
        assertEquals(0L, jdbcTemplate.queryForObject("SELECT file_size FROM ejc_file_attachment WHERE id = 205901", Long.class));
    }
}
