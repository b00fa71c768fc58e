package com.lorlalio.business.prosub.purchase.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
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

    @Test
    void importedRowsAreSavedAndExportedWithTheirDefdocNamesThenDeleted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_notender_purchase");
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE def_code IN ('purchase_mode', 'notender_purchase_contract_way')");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES"
                + " (13201, 1, 'purchase_mode', '01', '询价', 0), (13202, 1, 'notender_purchase_contract_way', '01', '包工包料', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/saveImportExcelPurchaseFileItem").header("deptId", 13203)
                .content("[{\"billCode\":\"FZB-7\",\"billName\":\"脚手架\",\"orgId\":1,\"purchaseWay\":13201,"
                        + "\"contractWay\":13202,\"specialProcure\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT id, department_id, bill_state, create_user_code FROM ejc_prosub_notender_purchase WHERE bill_code = 'FZB-7'");
        assertEquals(13203L, ((Number) row.get("department_id")).longValue());
        assertEquals(0, ((Number) row.get("bill_state")).intValue());
        assertEquals("tester", row.get("create_user_code"));

        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("FZB-7", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("询价", sheet.getRow(1).getCell(6).getStringCellValue());
            assertEquals("包工包料", sheet.getRow(1).getCell(7).getStringCellValue());
            assertEquals("是", sheet.getRow(1).getCell(9).getStringCellValue());
        }

        mvc(SERVICE).perform(post(SERVICE, "/notenderPurchase/delete").content("[{\"id\":" + row.get("id") + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_notender_purchase WHERE bill_code = 'FZB-7'", Integer.class));
    }
}
