/*
 * Checks the approval hooks of the apply-filing register bill by calling the billState endpoints
 * with billTypeCode PROSUB_APPLY_FILING_REGISTER, which the billtype row maps to service
 * applyFilingRegister. Each test starts from a single register row, 13192, with whether_accept 1
 * and no signatures recorded.
 */
package com.lorlalio.business.prosub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApplyFilingRegisterBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void register() {
        // INSERT IGNORE keeps this registration in place across tests, while the register table
        // itself is emptied and reseeded each time.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (13191, 1, 'PROSUB_APPLY_FILING_REGISTER', 'applyFilingRegister', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_apply_filing_register");
        jdbcTemplate.update("INSERT INTO ejc_prosub_apply_filing_register (id, tenant_id, whether_accept, dr) VALUES (13192, 1, 1, 0)");
    }

    @Test
    void aDepartmentsSignRecordsItsSignerDateAndOpinion() throws Exception {
        // With sign=wzb the hook fills the jyb date, employee and opinion, using 同意 as the opinion
        // when none is posted. It leaves the other signers' columns alone, as the null
        // gcb_employee shows.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?billTypeCode=PROSUB_APPLY_FILING_REGISTER&billId=13192&state=2&sign=wzb"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT jyb_date, jyb_employee, opinion_jyb, gcb_employee FROM ejc_prosub_apply_filing_register WHERE id = 13192");
        assertNotNull(row.get("jyb_date"));
        assertEquals(1L, ((Number) row.get("jyb_employee")).longValue());
        assertEquals("同意", row.get("opinion_jyb"));
        assertNull(row.get("gcb_employee"));
    }

    @Test
    void theQualitySignWaitsForTheContractsAcceptance() throws Exception {
        // With sign=zlkzb on a row whose whether_accept is 1, the hook refuses with code 1 and
        // writes nothing, so zkb_employee stays null.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?billTypeCode=PROSUB_APPLY_FILING_REGISTER&billId=13192&state=2&sign=zlkzb"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请先验收合同"));
        assertNull(jdbcTemplate.queryForObject("SELECT zkb_employee FROM ejc_prosub_apply_filing_register WHERE id = 13192", Long.class));
    }
}
