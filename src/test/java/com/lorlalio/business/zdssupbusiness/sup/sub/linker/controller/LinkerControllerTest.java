package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class LinkerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theLinkerArchiveIsAskedOfTheCompanySideWhichStandsNowhere() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/linker/queryDetail")).andExpect(jsonPath("$.msg").value("查询分包联系人档案失败"));
        mvc(SERVICE).perform(get(SERVICE, "/linker/queryFileByFileId").param("fileId", "92070500"))
                .andExpect(jsonPath("$.msg").value("查询分包联系人变更档案失败"));
    }
}
