/*
 * Checks how the suppliers' side attaches files to an acceptance bill and signs it. pushAccept
 * attaches a file to bill 92168420 and refuses an id that has no bill. supSignSync stores a second
 * file along with the signer's name and status. Both files are expected in ejc_file_attachment
 * under the bill's id, bill type and source type supSign. The form helper builds each multipart
 * request with one file and the mapping from that file's name to supSign.
 */
package com.lorlalio.business.zdsmaterial.accept.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The suppliers' side's files of an acceptance bill (accept/pushAccept) and the subcontractor's signature of it with
 * its file (accept/supSignSync).
 */
class AcceptControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private MockMultipartHttpServletRequestBuilder form(String uri, String file) {
        // The multipart path is the service name followed by the endpoint, for example
        // /ejc-zdsmaterial-web/accept/pushAccept.
        MockMultipartHttpServletRequestBuilder form = multipart("/" + SERVICE + uri);
        // merge copies onto the multipart request whatever the builder from post(SERVICE, uri)
        // sets and the multipart builder leaves unset.
        form.merge(post(SERVICE, uri));
        // The file's name serves as both the part name and the original file name, and its content
        // is just the bytes of pdf.
        form.file(new MockMultipartFile(file, file, null, "pdf".getBytes()));
        // The JSON maps this file's name to the source type supSign, under which the attachment
        // query below looks for it.
        form.param("nameSourceTypeMapping", "{\"" + file + "\":\"supSign\"}");
        return form;
    }

    @Test
    void theSuppliersFilesAndSignatureComeOnTheAcceptanceBill() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // REPLACE INTO lets a rerun overwrite the bill row rather than fail on its id.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_accept (id, tenant_id, bill_code, dr) VALUES (92168420, 1, 'YS-92168420', 0)");
        // No bill is seeded with id 92168429, so pushAccept must answer with the missing-bill
        // message.
        mvc(SERVICE).perform(form("/accept/pushAccept", "x.pdf").param("transData", "92168429")).andExpect(jsonPath("$.msg").value("验收单不存在！"));
        mvc(SERVICE).perform(form("/accept/pushAccept", "验收附件.pdf").param("transData", "92168420")).andExpect(jsonPath("$.code").value(0));
        // subsignatureDate is given in epoch milliseconds.
        mvc(SERVICE).perform(form("/accept/supSignSync", "签字.pdf").param("billId", "92168420").param("acceptType", "1")
                .param("subsignatureUserName", "分包签字人").param("subsignatureDate", "1700000000000")).andExpect(jsonPath("$.code").value(0));
        // containsExactlyInAnyOrder checks the two file names without depending on how the ORDER
        // BY sorts them.
        assertThat(jdbcTemplate.queryForList("SELECT file_name FROM ejc_file_attachment WHERE source_id = 92168420 AND bill_type = 'EJCBT202312000001'"
                + " AND source_type = 'supSign' ORDER BY file_name", String.class)).containsExactlyInAnyOrder("验收附件.pdf", "签字.pdf");
        assertThat(jdbcTemplate.queryForMap("SELECT subsignature_status, subsignature_user_name FROM " + db + ".ejc_material_accept WHERE id = 92168420"))
                .containsEntry("subsignature_status", 1).containsEntry("subsignature_user_name", "分包签字人");
    }
}
