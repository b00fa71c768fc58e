/*
 * Checks getSignedFileInfo of the temporary contract file controller against rows written straight
 * into the contract, signing and signing-preview tables. While the signing has sign_status 1 the
 * call must fail with code 1. Once sign_status is set to 4, the call must return the preview whose
 * del_flag is 0 and write that preview's file_id onto the contract as signed_file_id.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * A temporary rent contract takes its signed file from the signature service (ISignatureManageApi
 * previewContract): the current file of its signing, once the signing is signed.
 */
class TemporaryContractFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    /**
     * Runs after each test even when it fails, so the fixed-id inserts at the start of the next
     * run do not collide with leftovers.
     */
    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_contract WHERE id = 96711001");
        jdbcTemplate.update("DELETE FROM ejc_signmgr WHERE id = 96711002");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_preview WHERE id IN (96711003, 96711004)");
    }

    @Test
    void aSignedContractTakesTheCurrentSignedFile() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_contract (id, tenant_id, dr) VALUES (96711001, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_signmgr (id, tenant_id, del_flag, bill_id, sign_status, dr) VALUES (96711002, 1, 0, 96711001, 1, 0)");
        // Two previews for the same bill. 96711003 has del_flag 1 and old.pdf; 96711004 has
        // del_flag 0 and signed.pdf. Only the latter is the expected answer.
        jdbcTemplate.update("INSERT INTO ejc_signmgr_preview (id, tenant_id, del_flag, bill_id, file_id, file_path, dr)"
                + " VALUES (96711003, 1, 1, 96711001, 96711013, 'old.pdf', 0), (96711004, 1, 0, 96711001, 96711014, 'signed.pdf', 0)");
        String uri = "/temporaryContractFileUpdate/getSignedFileInfo?billId=96711001&billType=contract";

        mvc(SERVICE).perform(get(SERVICE, uri)).andExpect(jsonPath("$.code").value(1));

        jdbcTemplate.update("UPDATE ejc_signmgr SET sign_status = 4 WHERE id = 96711002");
        mvc(SERVICE).perform(get(SERVICE, uri)).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.filePath").value("signed.pdf"));
        // The file_id 96711014 of the chosen preview must be stored on the contract row.
        assertEquals(96711014L, jdbcTemplate.queryForObject(
                "SELECT signed_file_id FROM ejc_proequipmentcorp_temporary_contract WHERE id = 96711001", Long.class));
    }
}
