package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupplierControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aFileKeptHereIsViewedAndTheArchiveFailsWhereTheCompanySideStandsNowhere() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (92070401, 1, 'a.pdf', 'x/a.pdf', 92070400, 'EJCBT202404000001', 'personFile', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/supplier/queryFileByFileId").param("fileId", "92070400"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data", endsWith("92070401")));
        // this side has no link to the company side (other tests register one): the archive query is refused
        jdbcTemplate.update("DELETE FROM ejc_usercenter_third_system WHERE code = 'ejc-business'");
        mvc(SERVICE).perform(get(SERVICE, "/supplier/queryDetail")).andExpect(jsonPath("$.msg").value("查询分包供应商档案失败"));
    }
}
