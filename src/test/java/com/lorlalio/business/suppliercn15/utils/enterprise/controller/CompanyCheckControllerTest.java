/*
 * Checks that the company check refuses a type with no configured source of company information,
 * answering code 1 and a message naming that type.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class CompanyCheckControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @Test
    void aTypeWithoutASourceOfCompanyInformationIsRefused() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/companyCheck/test?type=tyc&companyName=甲建材"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("没有配置与tyc企业信息获取实现。请检查企业信息获取实现配置，或者传入的企业信息获取类型有误"));
    }
}
