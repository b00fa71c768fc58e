package com.lorlalio.business.process.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RegistrationControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 613521");
        jdbcTemplate.update("DELETE FROM ejc_prosub_oldjob_registration WHERE contract_id = 613521");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, contract_name, contract_tax_mny, dr) VALUES (613521, 1, '零工合同', 400, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_oldjob_registration (id, tenant_id, bill_code, contract_id, bill_state, total_tax_mny, create_time, dr) VALUES"
                + " (613531, 1, 'DJ-1', 613521, 3, 100, '2024-01-01 00:00:00', 0), (613532, 1, 'DJ-2', 613521, 2, 300, '2024-02-01 00:00:00', 0)");
    }

    @Test
    void contractRegistrationRecordSumsTheSubmittedAndApprovedRegistrationsOfTheContract() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/registration/contractRegistrationRecord?id=613521"))
                .andExpect(jsonPath("$.data.registrationList.length()").value(1))
                .andExpect(jsonPath("$.data.contractTaxMny").value(400))
                .andExpect(jsonPath("$.data.registrationRatio").value(0.25));
    }
}
