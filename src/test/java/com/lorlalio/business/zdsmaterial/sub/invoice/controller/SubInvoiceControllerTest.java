/*
 * Exercises the subcontract invoice endpoints against seeded rows: a code rule, an ERP invoice, a
 * subcontract with its org, a reviewer setting and the reviewer's employee. One test saves a bill
 * locally and checks the totals built from its lines. The other pushes a bill as the suppliers'
 * side would and checks the reviewer and contract amount it was given. It then voids that bill
 * twice to show that only the first voiding is accepted. The before-each hook runs the cleanup
 * first, so rows left by an aborted run cannot collide with the plain INSERTs.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract invoice bills: a self-made bill summed from its lines, a bill the
 * suppliers' side pushes for a subcontract without a manager given to the reviewer set for the
 * subcontract's second-level org, and the one voiding a bill may have.
 */
class SubInvoiceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /** The statement on the zds database, where the zds material tables stand. */
    private String zds(String sql) {
        // Rewrites every "ejc_" prefix, so it may only wrap statements whose tables all live in
        // the zds database. The code rule, org and employee statements therefore run unwrapped on
        // the current database.
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        // One rule codes the invoice bills and the other codes the voiding bills made later in the
        // push test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92043090, 1, 'SUB_INVOICE', 'FBFP', 4, 0), (92043091, 1, 'SUB_INVOICE_INVALID', 'FBFPZF', 4, 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_erp_invoice (id, tenant_id, number, quote_flag, erp_quote_flag, dr)"
                + " VALUES (92043001, 1, 'FP-92043001', '0', '0', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_contract (id, tenant_id, contract_name, org_id, contract_money, dr)"
                + " VALUES (92043010, 1, '主体劳务分包合同', 92043021, 5000, 0)"));
        // The contract's org carries an inner-code path whose middle element is the org that the
        // reviewer setting below is stored under. This is the link by which a pushed bill reaches
        // its reviewer.
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, org_type, inner_code, dr)"
                + " VALUES (92043021, 1, 'XMB-92043021', '一号楼项目部', 5, '1|92043020|92043021', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_sub_checker_setting (id, tenant_id, org_id, employee_id, employee_name, dr)"
                + " VALUES (92043030, 1, 92043020, 92043031, '钱审核', 0)"));
        // The setting's employee must exist in the main database, because the pushed bill's admin
        // id and name are expected to come from this employee.
        jdbcTemplate.update("INSERT INTO ejc_org_employee (id, tenant_id, code, name, user_id, dr) VALUES (92043031, 1, 'E92043031', '钱审核', 92043032, 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice WHERE id = 92043001"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_contract WHERE id = 92043010"));
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id = 92043021");
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_sub_checker_setting WHERE id = 92043030"));
        jdbcTemplate.update("DELETE FROM ejc_org_employee WHERE id = 92043031");
        // The bills, lines and voidings that the endpoints create get generated ids, so they are
        // removed by contract, invoice id or contract name instead.
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_sub_invoice WHERE contract_id = 92043010"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_sub_invoice_detail WHERE invoice_id = 92043001"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_sub_invoice_invalid WHERE contract_name = '主体劳务分包合同'"));
    }

    @Test
    void aSelfMadeInvoiceIsSummedFromItsLines() throws Exception {
        // The expected total tax amount is the line's 200 plus its 18 of tax, that is 218; the
        // bill's header is taken over from its line.
        mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate")
                .content("{\"contractId\":92043010,\"openOcrState\":\"0\",\"fileList\":[{\"fileName\":\"fp.pdf\"}],"
                        + "\"detailList\":[{\"invoiceId\":92043001,\"invoiceNumber\":\"FP-92043001\",\"invoiceHeader\":\"某建设公司\",\"mny\":200,\"tax\":18}]}"))
                .andExpect(jsonPath("$.data.signState").value(1))
                .andExpect(jsonPath("$.data.totalTaxMny").value(218))
                .andExpect(jsonPath("$.data.invoiceHeader").value("某建设公司"));
    }

    @Test
    void aPushedInvoiceGoesToItsOrgsReviewer() throws Exception {
        // The pushed bill carries the suppliers' side's own ids. The stored bill keeps 92043040 as
        // its source id and receives an id of its own, which is returned in data.
        String pushed = "{\"id\":92043040,\"contractId\":92043010,\"supplierId\":92043050,\"supplierName\":\"劳务公司\",\"openOcrState\":\"0\","
                + "\"fileList\":[{\"id\":92043041,\"mainId\":92043040,\"fileName\":\"fp.pdf\"}],"
                + "\"detailList\":[{\"id\":92043042,\"mainId\":92043040,\"invoiceId\":92043001,\"invoiceNumber\":\"FP-92043001\","
                + "\"invoiceHeader\":\"某建设公司\",\"mny\":200,\"tax\":18}]}";
        String body = mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveSyncBill").param("transData", pushed).param("fileList", "[]"))
                .andReturn().getResponse().getContentAsString();
        long id = JSONObject.parseObject(body).getLongValue("data");
        Map<String, Object> bill = jdbcTemplate.queryForMap(zds("SELECT admin_id, admin_name, main_cont_mny, source_id FROM ejc_zdsmaterial_sub_invoice WHERE id = " + id));
        // The admin id is read back as a string, so it is compared as text.
        assertEquals("92043031", bill.get("admin_id"));
        assertEquals("钱审核", bill.get("admin_name"));
        assertEquals(92043040L, ((Number) bill.get("source_id")).longValue());
        // compareTo ignores scale, so a column read back as 5000.00 still equals the contract's
        // 5000.
        assertEquals(0, new BigDecimal("5000").compareTo((BigDecimal) bill.get("main_cont_mny")));

        String invalid = "{\"subInvoiceId\":" + id + ",\"contractName\":\"主体劳务分包合同\"}";
        // The first voiding of the bill is accepted and stored as not yet pushed to the ERP.
        mvc(SERVICE).perform(post(SERVICE, "/subInvoiceInvalid/saveOrUpdate").content(invalid))
                .andExpect(jsonPath("$.data.pushErpFlag").value("0"));
        // The same voiding sent again is refused with code 1, so each bill can be voided at most
        // once.
        mvc(SERVICE).perform(post(SERVICE, "/subInvoiceInvalid/saveOrUpdate").content(invalid))
                .andExpect(jsonPath("$.code").value(1));
    }
}
