/*
 * Checks the withdrawal hook of a rent-in contract signed offline. The seed stores a contract
 * signed at '4' and performing at '2' that points at a watermarked attachment. Withdrawing it
 * through beforeAbstainingProcessor must reset both states to '1', clear the file link and leave
 * no live attachment.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Withdrawing a rent-in contract signed offline puts it back to unsigned and drops its watermarked file.
 */
class RentContractHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127701, 1, 'CORP_RENT_CONTRACT_HOOK', '租入合同', 'rentContract', 0)");
        // The contract table is emptied whole and the attachment row is recreated, so every run
        // starts from this one contract and one live file.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_contract");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 127712");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_type, dr) VALUES (127712, 1, '合同-水印.pdf', 'rentContractFile', 0)");
        // The watermark_contract_file_id points at attachment 127712; each of these seeded values
        // is checked after the withdrawal.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract (id, tenant_id, contract_name, draft_type, signature_state, contract_performance_state,"
                + " watermark_contract_file_id, bill_state, dr) VALUES (127710, 1, '塔吊租入', '3', '4', '2', 127712, 1, 0)");
    }

    @Test
    void aWithdrawnOfflineContractIsUnsignedAndLosesItsWatermarkedFile() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=CORP_RENT_CONTRACT_HOOK&billId=127710&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipmentcorp_rent_contract WHERE id = 127710", String.class));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_rent_contract WHERE id = 127710", String.class));
        // queryForObject with Long returns null for a NULL column, while a missing row would
        // throw, so this checks that the link was cleared.
        assertNull(jdbcTemplate.queryForObject("SELECT watermark_contract_file_id FROM ejc_proequipmentcorp_rent_contract WHERE id = 127710", Long.class));
        // Counting only dr = 0 rows lets the attachment row remain as long as it is no longer
        // live.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_file_attachment WHERE id = 127712 AND dr = 0", Integer.class));
    }
}
