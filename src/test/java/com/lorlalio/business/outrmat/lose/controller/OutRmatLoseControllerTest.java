package com.lorlalio.business.outrmat.lose.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatLoseControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void aLossBillKeepsItsRowsAndBlocksAnotherOnTheContractUntilApproved() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (25541, 1, 'OUT_RMAT_LOSE_CODE', 'ZCYS', 4, 0)");
        String body = "{\"contractId\":25542,\"loseDetailList\":[{\"materialId\":25543,\"loseNum\":3},{\"materialId\":25544,\"loseNum\":1}]}";
        String saved = mvc(SERVICE).perform(post(SERVICE, "/outRmatLose/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        long id = JSONObject.parseObject(saved).getJSONObject("data").getLongValue("id");
        mvc(SERVICE).perform(get(SERVICE, "/outRmatLose/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.loseDetailList.length()").value(2));

        mvc(SERVICE).perform(get(SERVICE, "/outRmatLose/validateContract?contractId=25542"))
                .andExpect(jsonPath("$.data").value("该合同存在未审批通过的遗失单，不允许新增！"));
        mvc(SERVICE).perform(get(SERVICE, "/outRmatLose/validateContract?contractId=25542&billId=" + id))
                .andExpect(jsonPath("$.data").doesNotExist());
        mvc(SERVICE).perform(post(SERVICE, "/outRmatLose/saveOrUpdate").content(body)).andExpect(jsonPath("$.code").value(1));
    }
}
