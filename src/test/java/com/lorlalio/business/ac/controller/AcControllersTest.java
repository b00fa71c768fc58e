/*
 * Exercises two callbacks of ejc-proequipment-web, then reads the database to see what they
 * stored. The change file callback is expected to write a file id and path onto a change row. The
 * relieve signature callback is expected to set the agreement's signature state and the
 * performance state of the contract it points at. Each test starts from one change, one contract
 * and one relieve agreement linked to that contract.
 */
package com.lorlalio.business.ac.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The contract change's file callback and the relieve agreement's signature callback.
 */
class AcControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_proequipment_ac_change");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_ac_contract_relieve");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_ac_contract");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_ac_change (id, tenant_id, dr) VALUES (611611, 1, 0)");
        // The contract starts at performance state '2', so a '3' afterwards can only come from the
        // signature callback.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_ac_contract (id, tenant_id, contract_performance_state, dr) VALUES (611620, 1, '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_ac_contract_relieve (id, tenant_id, contract_id, signature_state, dr) VALUES (611621, 1, 611620, '2', 0)");
    }

    @Test
    void updateFileInfoStoresTheFileAndItsPathOnTheChange() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/changeFileUpdate/UpdateFileInfo").content("{\"billId\":611611,\"fileId\":611619,\"fileOnlinePath\":\"/f/1.pdf\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("/f/1.pdf", jdbcTemplate.queryForObject("SELECT contract_file_highlight_path FROM ejc_proequipment_ac_change WHERE id = 611611", String.class));
        assertEquals(611619L, jdbcTemplate.queryForObject("SELECT contract_file_id FROM ejc_proequipment_ac_change WHERE id = 611611", Long.class));
    }

    @Test
    void aSignedRelieveAgreementEndsItsContract() throws Exception {
        // billId goes as a JSON string. Status '4' is expected to be stored on the agreement as
        // sent, and contract 611620, reached through contract_id, is expected to move to '3'.
        mvc(SERVICE).perform(post(SERVICE, "/contractRelieveSignature/changeStatus").content("{\"billId\":\"611621\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipment_ac_contract_relieve WHERE id = 611621", String.class));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipment_ac_contract WHERE id = 611620", String.class));
    }

    @Test
    void changeStatusWantsAllItsParameters() throws Exception {
        // refCode is left out here, so the request is expected to be refused with code 1 and the
        // parameter message.
        mvc(SERVICE).perform(post(SERVICE, "/contractRelieveSignature/changeStatus").content("{\"billId\":\"611621\",\"status\":\"4\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("参数异常，请检查相关参数！"));
    }
}
