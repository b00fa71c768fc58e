/*
 * Tests the ERP invoice endpoints against two seeded invoices and a goods line in the zds schema.
 * It also uses rows of zds_erp_stub_row under the lists MEBill, InvoiceGoods and MEBillSub. One
 * test reads an invoice and lists by quote. One checks that a missing invoice code is refused. One
 * runs the full sync and then a check with a changed amount. One checks that syncing used invoices
 * does not duplicate an invoice already stored by number. Cleanup also deletes by source id,
 * number and stub ids, since the sync creates rows whose ids the test does not know.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The ERP invoices: read with their goods lines, listed by whether a bill quotes them, and a
 * single invoice's check refused before the ERP is asked when its fields are missing; the ERP's (its stand-in's)
 * invoices taken in with their lines, and a check whose amount is not the ERP's refused.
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
        // FP-1 has erp_quote_flag 1 and FP-2 has 0; both have quote_flag 0 and the same seller.
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_erp_invoice (id, tenant_id, source_id, number, sale_name, quote_flag, erp_quote_flag, dr)"
                + " VALUES (204901, 1, 'sid-1', 'FP-1', '钢材公司', '0', '1', 0), (204902, 1, 'sid-2', 'FP-2', '钢材公司', '0', '0', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_erp_invoice_detail (id, tenant_id, pid, detail_name, detail_mny, dr)"
                + " VALUES (204903, 1, 204901, '螺纹钢', 1000, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice WHERE id IN (204901, 204902) OR number = 'FP-1'"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice_detail WHERE id = 204903 OR invoice_sid = 'inv-92069301'"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice WHERE source_id = 'inv-92069301'"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE id IN (92069301, 92069302, 92069303)");
    }

    @Test
    void anInvoiceIsReadWithItsLinesAndListedByItsQuote() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/erpInvoice/queryDetail?id=204901"))
                .andExpect(jsonPath("$.data.number").value("FP-1"))
                .andExpect(jsonPath("$.data.detailList[0].detailName").value("螺纹钢"));
        // The two invoices differ only in erp_quote_flag, and usedFlag 1 keeps FP-1 alone.
        mvc(SERVICE).perform(post(SERVICE, "/erpInvoice/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"saleName\":{\"type\":\"eq\",\"value\":\"钢材公司\"},\"usedFlag\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].number").value("FP-1"));
    }

    @Test
    void aNormalInvoiceWithoutItsCodeIsNotChecked() throws Exception {
        // syncInvoiceType 0 with no invoice code is refused with code 1 and a message naming the
        // missing invoice code.
        mvc(SERVICE).perform(post(SERVICE, "/erpInvoice/synSingleInvoice")
                .content("{\"number\":\"FP-3\",\"typeCode\":\"c\",\"invoiceDate\":\"2026-12-01\",\"syncInvoiceType\":\"0\"}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("发票代码不能为空"));
    }

    @Test
    void theErpsInvoicesAreTakenInWithTheirLinesAndAWrongAmountFailsTheCheck() throws Exception {
        // An invoice header in MEBill and one goods line in InvoiceGoods, linked by
        // C_PS_InvoiceInfo_FK; the header's amounts are JE 100 and SE 13.
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES (92069301, 'MEBill', 'INV-92069301', '{\"C_PS_InvoiceInfoOID\":"
                + "\"INV-92069301\",\"FPZLDM\":\"s\",\"FPDM\":\"0440\",\"FPHM\":\"92069301\",\"JE\":100,\"SE\":13,\"KPRQ\":\"2026-12-01T00:00:00\"}'),"
                + " (92069302, 'InvoiceGoods', 'G-92069302', '{\"C_PS_InvoiceInfo_FK\":\"INV-92069301\",\"SPMC\":\"电缆\",\"SL\":10,\"SPJE\":100}')");
        mvc(SERVICE).perform(post(SERVICE, "/erpInvoice/zdsInvoiceSync").content("{}")).andExpect(jsonPath("$.code").value(0));
        // Finds the synced invoice by source_id and joins its line by pid, so the line must point
        // at the new invoice's id.
        Map<String, Object> invoice = jdbcTemplate.queryForMap(zds("SELECT i.number, d.detail_name FROM ejc_zdsmaterial_erp_invoice i"
                + " JOIN ejc_zdsmaterial_erp_invoice_detail d ON d.pid = i.id WHERE i.source_id = 'inv-92069301'"));
        assertEquals("92069301", invoice.get("number"));
        assertEquals("电缆", invoice.get("detail_name"));

        // mny 101 against the ERP's JE 100, with tax 13 matching SE 13, so only the amount differs
        // and the check fails with that message.
        mvc(SERVICE).perform(post(SERVICE, "/erpInvoice/synSingleInvoice")
                .content("{\"number\":\"92069301\",\"typeCode\":\"s\",\"invoiceDate\":\"2026-12-01\",\"syncInvoiceType\":\"1\",\"mny\":101,\"tax\":13}"))
                .andExpect(jsonPath("$.msg").value("查验失败：发票信息不一致"));
    }

    @Test
    void anInvoiceTheErpQuotesAgainIsNotStoredTwice() throws Exception {
        // A MEBillSub row naming invoice FP-1, which is already stored as 204901.
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES (92069303, 'MEBillSub', 'FP-1',"
                + " '{\"InvoiceHM\":\"FP-1\",\"GoodsName\":\"螺纹钢\",\"Ma_id\":\"CG-1\"}')");
        mvc(SERVICE).perform(get(SERVICE, "/erpInvoice/syncMatUsedInvoice")
                        .param("beginDate", "2000-01-01 00:00:00").param("endDate", "2100-01-01 00:00:00"))
                .andExpect(jsonPath("$.code").value(0));
        // Exactly one row with number FP-1 exists afterwards, so the sync added no second invoice.
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_zdsmaterial_erp_invoice WHERE number = 'FP-1'"), Integer.class));
    }
}
