/*
 * Checks that project manager records are listed both over HTTP and through the injected
 * IProManageApi client. Three rows are inserted, one with dr 1. The reply must hold only the two
 * live rows, with XM-01 listed first.
 */
package com.lorlalio.business.dataexchange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.dataexchange.api.IProManageApi;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ProManageApiTest extends ServiceTestSupport {

    private static final String SERVICE = "cscec5b-dataexchange-web";

    @Autowired
    private IProManageApi proManageApi;

    @Test
    void listsTheManagerOfEveryLiveProject() throws Exception {
        // Row 9001 is inserted after 9002, yet the reply below lists XM-01 first, so insertion
        // order does not set the result order. Row 9003 has dr 1 and must be left out.
        jdbcTemplate.update("insert into ejc_dataexchange_pro_manage (id, project_code, project_name, manager_name, manager_phone, dr) values "
                + "(9002, 'XM-02', '二号项目', '李四', '139', 0), (9001, 'XM-01', '一号项目', '张三', '138', 0), "
                + "(9003, 'XM-00', '已删项目', '王五', '137', 1)");
        mvc(SERVICE).perform(get(SERVICE, "/api/proManage/queryProManageInfo"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].projectCode").value("XM-01"))
                .andExpect(jsonPath("$.data[0].managerName").value("张三"))
                .andExpect(jsonPath("$.data[1].managerPhone").value("139"));
        // The client returns the same two live rows as the HTTP call.
        assertEquals(2, proManageApi.queryProManageInfo().getData().size());
    }
}
