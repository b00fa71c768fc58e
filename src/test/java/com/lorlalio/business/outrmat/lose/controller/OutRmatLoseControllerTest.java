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

    @Test
    void aShareLinkIsGivenForAPushedLossBillAndRefusedWhileTheProjectSideCannotTakeIt() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_outrmat_lose (id, tenant_id, bill_code, contract_id, supplier_id, supplier_sign_status, bill_push_flag, dr)"
                + " VALUES (25661, 1, 'ZCYS25661', 25663, 25664, 0, 1, 0), (25662, 1, 'ZCYS25662', 25663, 25664, 0, 0, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/outRmatLose/getBillShareLink?id=25661"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/outRmatLose/getBillShareLink?id=25662"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("单据推送供方失败，生成分享连接失败！"));
    }

    @Test
    void theLossPriceOfAMaterialFallsBackToItsTypeOnTheContract() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract_daily_rent (id, tenant_id, contract_id, material_type_id, material_id,"
                + " lose_unit_tax_price, lose_unit_price, tax_rate, dr) VALUES (25671, 1, 25672, 25673, NULL, 113, 100, 13, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/outRmatLose/getLosePrice")
                        .content("[{\"rentCalculationType\":\"0\",\"contractId\":25672,\"materialId\":25674,\"materialTypeId\":25673}]"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].loseUnitTaxPrice").value(113));
    }
}
