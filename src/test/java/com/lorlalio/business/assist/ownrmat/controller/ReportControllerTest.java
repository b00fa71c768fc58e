package com.lorlalio.business.assist.ownrmat.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistownrmat-web";

    @Test
    void withoutAProjectTheLedgerIsAnEmptyPage() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/report/queryList").content("{\"pageIndex\":1,\"pageSize\":5}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.total").value(0))
                .andExpect(jsonPath("$.data.current").value(1))
                .andExpect(jsonPath("$.data.records.length()").value(0));
    }
}
