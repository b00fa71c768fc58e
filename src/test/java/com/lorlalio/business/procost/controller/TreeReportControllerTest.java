package com.lorlalio.business.procost.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The project tree report reads the table and its data from the report service, which is not in
 * the program: the report answers that the table could not be read.
 */
class TreeReportControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-procost-web";

    @Test
    void pagePrjTreeReportFailsWithoutTheReportService() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/treeReport/pagePrjTreeReport/proj_targetcost").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not(0)))
                .andExpect(jsonPath("$.msg").value("查询报表信息失败"));
    }
}
