/*
 * Drives the signing-platform callback endpoints of ejc-signaturemanage-web against one seeded
 * signing. That signing is rent contract change bill 146301, its sign record 146311 whose
 * third_bill_id is AZT-146, and one signatory 146321. The callbacks name the signing only by that
 * third-party id, so the tests check that the service finds the record through it. They also check
 * that it carries the status on to the signing, the signatory and the bill's own table. Each test
 * starts from the state seed() rebuilds and reads its results straight from the database.
 */
package com.lorlalio.business.signaturemanage.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignatureAztApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-signaturemanage-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves an existing row with id 146300 in place, so reruns don't fail on
        // the key; RENT_CHANGE_SIGN is the bill type the sign record below carries.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, project_name, entity_name, dr)"
                + " VALUES (146300, 1, 'RENT_CHANGE_SIGN', '租赁合同变更', 'ejc-proequipment-web', 'RentContractChangeEntity', 0)");
        // Old rows go before the fresh inserts, so reruns meet no duplicate key and the preview
        // test sees only its own row.
        jdbcTemplate.update("DELETE FROM ejc_signmgr WHERE id = 146311");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_signatory WHERE pid = 146311");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_preview WHERE bill_id = 146301");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_contract_change WHERE id = 146301");
        // signature_state starts at '1', so the '4' the status test expects can only come from the
        // callback.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_contract_change (id, tenant_id, signature_state, dr) VALUES (146301, 1, '1', 0)");
        // sign_status 1 with third_bill_id AZT-146 is the record both callbacks must find by the
        // id in their body.
        jdbcTemplate.update("INSERT INTO ejc_signmgr (id, tenant_id, del_flag, bill_id, bill_type, bill_ref_code, third_bill_id, sign_status, dr)"
                + " VALUES (146311, 1, 0, 146301, 'RENT_CHANGE_SIGN', 'rentContractChange', 'AZT-146', 1, 0)");
        // job_status 1 is the signatory's starting state; a signed callback must move it to 2.
        jdbcTemplate.update("INSERT INTO ejc_signmgr_signatory (id, tenant_id, pid, del_flag, job_status, dr) VALUES (146321, 1, 146311, 0, 1, 0)");
    }

    @Test
    void aSignedStatusCompletesTheSigningAndTellsTheBillsService() throws Exception {
        // Platform status '3' is the case traced here: it must give sign_status 4, signatory
        // job_status 2 and bill state '4', while the raw '3' is kept in third_status.
        mvc(SERVICE).perform(post(SERVICE, "/api/signatureAzt/statusNotify").content("{\"id\":\"AZT-146\",\"status\":\"3\"}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> signing = jdbcTemplate.queryForMap("SELECT sign_status, third_status, finish_time FROM ejc_signmgr WHERE id = 146311");
        assertEquals(4, ((Number) signing.get("sign_status")).intValue());
        assertEquals("3", signing.get("third_status"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT job_status FROM ejc_signmgr_signatory WHERE id = 146321", Integer.class));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipment_rent_contract_change WHERE id = 146301", String.class));
    }

    @Test
    void theSignedFileOfACallbackIsStoredAsTheBillsSignedPreviewOnce() throws Exception {
        // The file travels as Base64 text; the last assertion expects the stored attachment to
        // hold the decoded bytes, not that text.
        String file = Base64.getEncoder().encodeToString("%PDF-1.4 signed".getBytes(StandardCharsets.UTF_8));
        String body = "{\"id\":\"AZT-146\",\"status\":\"3\",\"fileBase64Str\":\"" + file + "\"}";
        // The same callback is sent twice; queryForMap below throws unless exactly one preview row
        // exists for the bill, so a repeat must not add a second one.
        mvc(SERVICE).perform(post(SERVICE, "/api/signatureAzt/contractDataNotify").content(body)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/signatureAzt/contractDataNotify").content(body)).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> preview = jdbcTemplate.queryForMap("SELECT file_id, bill_type, del_flag FROM ejc_signmgr_preview WHERE bill_id = 146301");
        assertEquals("RENT_CHANGE_SIGN", preview.get("bill_type"));
        // The single preview row must also carry del_flag 0.
        assertEquals(0, ((Number) preview.get("del_flag")).intValue());
        assertEquals("%PDF-1.4 signed", new String(jdbcTemplate.queryForObject("SELECT file_content FROM ejc_file_attachment WHERE id = ?",
                byte[].class, preview.get("file_id")), StandardCharsets.UTF_8));
    }
}
