package com.lorlalio.business.zdssupplier.utils.enterprise.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * A company check names its information source by bean name; a source the service does not have is refused by name.
 * The check asks its source for no kind of information, so the company lookup (TYCProcessor) answers an empty one.
 */
class CompanyCheckControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void aCheckThroughASourceTheServiceDoesNotHaveIsRefused() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/companyCheck/test").param("type", "noSuchProcessor").param("companyName", "示例公司"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("没有配置与noSuchProcessor企业信息获取实现。请检查企业信息获取实现配置，或者传入的企业信息获取类型有误"));
    }

    @Test
    void aCheckThroughTheCompanyLookupAsksForNoKindOfInformation() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/companyCheck/test").param("type", "TYCProcessor").param("companyName", "示例公司"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.socialCreditCode").doesNotExist())
                .andExpect(jsonPath("$.data.certiList").isEmpty());
    }
}
