package com.lorlalio.business.zdssupplier.erp.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The supplier levels come from the ERP, an outside system that does not answer here: the caller gets an empty answer.
 */
class ErpInterfaceInvokeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void aLevelLookupTheErpDoesNotAnswerGivesNoLevels() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/erpInterfaceInvoke/erpCompanyLevel").param("type", "1"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.records").doesNotExist());
    }
}
