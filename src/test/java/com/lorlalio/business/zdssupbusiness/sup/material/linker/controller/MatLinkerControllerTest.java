package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class MatLinkerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theMaterialLinkerArchiveIsAskedOfTheCompanySidesOpenApiWhichStandsNowhere() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/matLinker/queryDetail")).andExpect(jsonPath("$.msg").value("查询物资联系人档案失败"));
        mvc(SERVICE).perform(get(SERVICE, "/matLinker/queryFileByFileId").param("fileId", "92070600"))
                .andExpect(jsonPath("$.msg").value("查询分包联系人变更档案失败"));
    }
}
