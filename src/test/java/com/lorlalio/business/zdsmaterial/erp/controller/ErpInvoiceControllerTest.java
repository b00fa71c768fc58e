package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Part 204's ERP invoices: read with their goods lines, listed by whether a bill quotes them, and a
 * single invoice's check refused before the ERP is asked when its fields are missing.
 */
class ErpInvoiceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /** The statement on the zds database, where the zds material tables stand. */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_erp_invoice (id, tenant_id, source_id, number, sale_name, quote_flag, erp_quote_flag, dr)"
                + " VALUES (204901, 1, 'sid-1', 'FP-1', '钢材公司', '0', '1', 0), (204902, 1, 'sid-2', 'FP-2', '钢材公司', '0', '0', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_erp_invoice_detail (id, tenant_id, pid, detail_name, detail_mny, dr)"
                + " VALUES (204903, 1, 204901, '螺纹钢', 1000, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice WHERE id IN (204901, 204902)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice_detail WHERE id = 204903"));
    }

    @Test
    void anInvoiceIsReadWithItsLinesAndListedByItsQuote() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/erpInvoice/queryDetail?id=204901"))
                .andExpect(jsonPath("$.data.number").value("FP-1"))
                .andExpect(jsonPath("$.data.detailList[0].detailName").value("螺纹钢"));
        mvc(SERVICE).perform(post(SERVICE, "/erpInvoice/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"saleName\":{\"type\":\"eq\",\"value\":\"钢材公司\"},\"usedFlag\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].number").value("FP-1"));
    }

    @Test
    void aNormalInvoiceWithoutItsCodeIsNotChecked() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/erpInvoice/synSingleInvoice")
                .content("{\"number\":\"FP-3\",\"typeCode\":\"c\",\"invoiceDate\":\"2026-12-01\",\"syncInvoiceType\":\"0\"}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("发票代码不能为空"));
    }
}
