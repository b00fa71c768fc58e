/*
 * Takes one company-state adjustment bill through the supplier web service. It reads a
 * subcontractor's current state, then saves a bill for supplier 19972 that lists company 19973. It
 * checks that the bill code takes the seeded rule's prefix, and that a second open bill is refused
 * both for the supplier itself and, after the ERP push, for a company the first bill lists. Fixed
 * 199xx rows are deleted and reinserted first so reruns start alike, while the code-rule and
 * employee rows use INSERT IGNORE and stay.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;

import org.junit.jupiter.api.Test;

class SupplierStateControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Qualifies ejc_supplier_ tables with the backquoted current database name plus _zds, so the
     * query runs in that schema.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void aStateBillIsCodedWithItsCompaniesAndNoSecondBillStandsBesideIt() throws Exception {
        // Without zds this rule lands in the current database; its prefix ZT is what the bill code
        // is checked against below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (19971, 1, 'ZDS_SUB_SUPPLIER_STATE', 'ZT', 4, 0)");
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id IN (19972, 19973)"));
        // An old bill's id is unknown here, so its company rows are cleared by the detail supplier
        // they name.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_state_company WHERE detail_supplier_id = 19973"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_state WHERE supplier_id IN (19972, 19973)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, company_state, dr) VALUES"
                + " (19972, 1, 'FB01', '一分包', '正常', 0), (19973, 1, 'FB02', '二分包', '正常', 0)"));

        // The lookup by affiliatedCompany answers the company's name and, as its before state, the
        // company_state seeded just above.
        mvc(SERVICE).perform(get(SERVICE, "/supplierState/getCompanyState").param("affiliatedCompany", "19973"))
                .andExpect(jsonPath("$.data[0].detailSupplierName").value("二分包"))
                .andExpect(jsonPath("$.data[0].beforeDetailCompanyStateName").value("正常"));

        String body = mvc(SERVICE).perform(post(SERVICE, "/supplierState/saveOrUpdate").content("{\"supplierId\":19972,"
                        + "\"supplierName\":\"一分包\",\"companyStateName\":\"暂停\",\"billState\":0,"
                        + "\"companyList\":[{\"detailSupplierId\":19973,\"detailSupplierName\":\"二分包\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String billCode = JSONObject.parseObject(body).getJSONObject("data").getString("billCode");
        assertEquals("ZT", billCode.substring(0, 2));
        // Exactly one company row must hang off the new bill through main_id.
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_sub_state_company c"
                + " JOIN ejc_supplier_sub_state s ON s.id = c.main_id WHERE s.bill_code = ? AND c.detail_supplier_id = 19973"), Integer.class, billCode));
        // A second open bill for the same supplier is refused, and the message ends with the open
        // bill's code.
        mvc(SERVICE).perform(post(SERVICE, "/supplierState/saveOrUpdate").content("{\"supplierId\":19972,\"billState\":0}"))
                .andExpect(jsonPath("$.msg").value("保存失败，当前供应商已有未生效的公司状态调整申请单！单据编码：" + billCode));

        // pushed to the ERP (stand-in), the bill and each company carry the state after the adjustment as the finish state
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        Long stateId = jdbcTemplate.queryForObject(zds("SELECT id FROM ejc_supplier_sub_state WHERE bill_code = ?"), Long.class, billCode);
        // The bill and its company row get before and after state codes and employee 1, whose row
        // the insert above makes sure exists.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_state SET employee_id = 1, before_company_state_code = 'ZC', company_state_code = 'ZT'"
                + " WHERE id = ?"), stateId);
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_state_company SET before_detail_company_state_code = 'ZC', detail_company_state_code = 'ZT'"
                + " WHERE main_id = ?"), stateId);
        mvc(SERVICE).perform(get(SERVICE, "/supplierState/pushErp").param("id", stateId.toString())).andExpect(jsonPath("$.code").value(0));
        // The pushed body is found by its list name and by the bill id in the GUID form that
        // ZdsReqUtil produces.
        JSONObject pushed = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'CompanyStatusLogSub'"
                + " AND sid = ?", String.class, ZdsReqUtil.changeLongToGUID(stateId)));
        assertEquals("ZT", pushed.getString("FinishCompanyStatussid"));
        assertEquals("ZT", pushed.getJSONArray("SubAList").getJSONObject(0).getString("FinishCompanyStatussid"));

        // Supplier 19973 has no bill of its own but is listed in the open one. Its save is
        // refused, naming the company and the bill code, each in JSON-array quoting.
        mvc(SERVICE).perform(post(SERVICE, "/supplierState/saveOrUpdate").content("{\"supplierId\":19973,\"billState\":0}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("保存失败，当前供应商关联公司-[\"二分包\"]已有未生效的公司状态调整申请单-[\"" + billCode + "\"]"));
    }
}
