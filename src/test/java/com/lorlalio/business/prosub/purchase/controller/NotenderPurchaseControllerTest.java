package com.lorlalio.business.prosub.purchase.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class NotenderPurchaseControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void saveOrUpdateCodesTheNewBillAndQueryListFindsItInTheCallersOrg() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (13101, 1, 'PROSUB_NOTENDER_PURCHASE', 'FZB', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_notender_purchase");
        String body = mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/saveOrUpdate").content(
                "{\"billName\":\"钢筋加工采购\",\"orgId\":1,\"projectName\":\"一号楼\",\"cost\":1500.5,\"specialProcure\":0}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String billCode = JSONObject.parseObject(body).getJSONObject("data").getString("billCode");
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT bill_code, bill_name, cost, tenant_id FROM ejc_prosub_notender_purchase");
        assertEquals(billCode, row.get("bill_code"));
        assertEquals("FZB", billCode.substring(0, 3));
        assertEquals("钢筋加工采购", row.get("bill_name"));
        assertEquals(1L, ((Number) row.get("tenant_id")).longValue());

        mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value(billCode));
    }
}
