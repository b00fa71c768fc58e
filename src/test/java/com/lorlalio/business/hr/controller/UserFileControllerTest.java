/*
 * Checks the HR person-file endpoints against the UsrA00 table, which is emptied before each test.
 * Export writes one stored file of a person as the response body, and upload copies the
 * attachments of one source id into UsrA00.
 */
package com.lorlalio.business.hr.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UserFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-hr-web";

    @BeforeEach
    void clear() {
        jdbcTemplate.update("DELETE FROM UsrA00");
    }

    @Test
    void aPersonsFirstFileIsExported() throws Exception {
        // U1 gets two files, with the photo inserted second but numbered I9999 1; the export
        // returns that file, not the first row inserted.
        jdbcTemplate.update("INSERT INTO UsrA00 (A0100, I9999, Title, Ole, Flag) VALUES ('U1', 2, '证书', ?, 'C'), ('U1', 1, '照片', ?, 'P')",
                "cert".getBytes(StandardCharsets.UTF_8), "photo".getBytes(StandardCharsets.UTF_8));
        byte[] body = mvc(SERVICE).perform(post(SERVICE, "/hrUserFile/fileExport").param("userCode", "U1"))
                .andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals("photo".getBytes(StandardCharsets.UTF_8), body);
    }

    @Test
    void theAttachmentsOfTheFixedSourceAreStoredAsAPersonsFiles() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 1060873068345397317");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, file_content, dr)"
                + " VALUES (8221, 1, 'a.jpg', 1060873068345397317, ?, 0)", "jpeg".getBytes(StandardCharsets.UTF_8));
        // The upload takes no parameters, and only the table contents are checked afterwards.
        mvc(SERVICE).perform(post(SERVICE, "/hrUserFile/fileUpload"));
        // The attachment's bytes become the Ole column of a single new row under the asserted
        // person code.
        assertEquals("00009139", jdbcTemplate.queryForObject("SELECT A0100 FROM UsrA00", String.class));
        assertArrayEquals("jpeg".getBytes(StandardCharsets.UTF_8), jdbcTemplate.queryForObject("SELECT Ole FROM UsrA00", byte[].class));
    }
}
