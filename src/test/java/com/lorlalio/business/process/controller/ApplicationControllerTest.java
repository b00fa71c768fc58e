package com.lorlalio.business.process.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApplicationControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 613501");
        jdbcTemplate.update("DELETE FROM ejc_prosub_application WHERE contract_id = 613501");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, contract_name, contract_tax_mny, dr) VALUES (613501, 1, '零工合同', 1000, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_application (id, tenant_id, bill_code, contract_id, bill_state, tax_mny, create_time, dr) VALUES"
                + " (613511, 1, 'SQ-1', 613501, 1, 100, '2024-01-01 00:00:00', 0), (613512, 1, 'SQ-2', 613501, 3, 150, '2024-02-01 00:00:00', 0),"
                + " (613513, 1, 'SQ-3', 613501, 0, 700, '2024-03-01 00:00:00', 0)");
    }

    @Test
    void contractApplicationRecordSumsTheSubmittedAndApprovedApplicationsOfTheContract() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/application/contractApplicationRecord?id=613501"))
                .andExpect(jsonPath("$.data.applicationList.length()").value(2))
                .andExpect(jsonPath("$.data.applicationList[0].billCode").value("SQ-2"))
                .andExpect(jsonPath("$.data.totalApplicationTaxMny").value(250))
                .andExpect(jsonPath("$.data.applicationRatio").value(0.25));
    }
}
