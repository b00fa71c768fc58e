/*
 * Pushes change visas as multipart requests to signatureChange/syncBill and checks how the
 * instruction set they name is handled. When an employee's code matches the set's creator code,
 * the visa is stored awaiting review by that employee, the set moves from status 3 to 1, and the
 * uploaded file is attached to the visa's item. When no such employee is seeded, the push is
 * refused and the set keeps status 3. Both tests use REPLACE for the set, so every run starts from
 * status 3.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The subcontractors' side's change visas (signatureChange/syncBill): kept for review by whoever issued their
 * instruction set, which is then taken; an item's file comes with it.
 */
class SignatureChangeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    @Test
    void aPushedChangeVisaWaitsForItsInstructionSetsIssuerWithItsItemsFile() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // The employee's code equals the set's create_user_code, and that match is what makes this
        // employee the visa's reviewer.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (92168512, 1, 'E-92168512', '指令发布人', 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_sub_visa_instruction_set (id, tenant_id, bill_code, instruction_set_status,"
                + " create_user_code, dr) VALUES (92168511, 1, 'ZL-92168511', 3, 'E-92168512', 0)");
        // The multipart builder needs the service's path prefix written out by hand. merge copies
        // onto it whatever the request built by post(...) sets and the multipart request leaves
        // unset.
        MockMultipartHttpServletRequestBuilder sync = multipart("/" + SERVICE + "/signatureChange/syncBill");
        sync.merge(post(SERVICE, "/signatureChange/syncBill"));
        // The part's name and file name are both the attachment name, and nameSourceTypeMapping
        // gives that name its file type.
        sync.file(new MockMultipartFile("签证单.pdf", "签证单.pdf", null, "pdf".getBytes()));
        sync.param("nameSourceTypeMapping", "{\"签证单.pdf\":\"file01\"}");
        // The item's attachmentName matches the uploaded part's name, so the stored item refers to
        // the stored file. The itemize and set detail lists are sent empty.
        sync.param("transData", "{\"id\":92168510,\"billCode\":\"BG-92168510\",\"setId\":92168511,\"detailList\":[{\"attachmentName\":\"签证单.pdf\"}],"
                + "\"itemizeList\":[],\"setDetailList\":[]}");
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));

        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT id, bill_state, receive_status, reviewer_id FROM " + db
                + ".ejc_material_sub_visa_signature_change WHERE source_id = 92168510");
        // The bill is stored as a free bill with receive status 1, and its source_id is the pushed
        // id.
        assertThat(bill).containsEntry("bill_state", 0).containsEntry("receive_status", 1);
        assertThat(((Number) bill.get("reviewer_id")).longValue()).isEqualTo(92168512L);
        // Taking the visa moves the instruction set from status 3 to 1.
        assertThat(jdbcTemplate.queryForObject("SELECT instruction_set_status FROM " + db + ".ejc_material_sub_visa_instruction_set WHERE id = 92168511",
                Integer.class)).isEqualTo(1);
        // The attachment table is joined unqualified, so it lives in the current database while
        // the visa details live in the zds one.
        assertThat(jdbcTemplate.queryForObject("SELECT a.file_name FROM " + db + ".ejc_material_sub_visa_signature_change_detail d JOIN ejc_file_attachment a"
                + " ON a.id = d.attachment_id WHERE d.signature_id = ?", String.class, bill.get("id"))).isEqualTo("签证单.pdf");
    }

    @Test
    void aChangeVisaWhoseIssuerIsUnknownLeavesItsInstructionSetFree() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // The creator code E-92168522 has no employee seeded in this test.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_sub_visa_instruction_set (id, tenant_id, bill_code, instruction_set_status,"
                + " create_user_code, dr) VALUES (92168521, 1, 'ZL-92168521', 3, 'E-92168522', 0)");
        MockMultipartHttpServletRequestBuilder sync = multipart("/" + SERVICE + "/signatureChange/syncBill");
        sync.merge(post(SERVICE, "/signatureChange/syncBill"));
        sync.param("nameSourceTypeMapping", "{}");
        sync.param("transData", "{\"id\":92168520,\"billCode\":\"BG-92168520\",\"setId\":92168521,\"detailList\":[],\"itemizeList\":[],\"setDetailList\":[]}");
        // The push is refused with code 1, and the set's status stays at 3 instead of moving to 1.
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(1));

        assertThat(jdbcTemplate.queryForObject("SELECT instruction_set_status FROM " + db + ".ejc_material_sub_visa_instruction_set WHERE id = 92168521",
                Integer.class)).isEqualTo(3);
    }
}
