/*
 * Exercises the material invoice endpoints against seeded ERP invoices, contracts and a contract
 * operator in the zds schema; seed runs cleanUp first, and cleanUp runs again after each test. A
 * self-made bill on contract 92041010 is saved, read back and checked against the contract's
 * amount, and the same bill quoting an already quoted ERP invoice is refused. A bill posted by the
 * supplier side is saved on contract 92041011, which has an operator; it is then voided once and
 * refused a second voiding bill. On contract 92041010, which has no operator, the posted bill is
 * refused outright. The last test pushes a directly inserted bill to the ERP tables, marks its
 * invoice as quoted there, and has a second push refused.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The material invoice bills: a self-made bill summed from its ERP invoices' lines and
 * warned over its contract's amount, an invoice another bill quotes refused, a bill the suppliers'
 * side pushes given to its contract's operator (and refused on a contract with nobody to review it),
 * the one voiding a bill may have, and a bill pushed to the ERP (its stand-in), which then quotes its invoices.
 */
class MatInvoiceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /** The statement on the zds database, where the zds material tables stand. */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        // INSERT IGNORE keeps these bill code rules, which cleanUp never deletes, from failing on
        // a later run; MAT_INVOICE numbers the invoice bills and MAT_INVOICE_INVALID the voiding
        // bills.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92041090, 1, 'MAT_INVOICE', 'CLFP', 4, 0), (92041091, 1, 'MAT_INVOICE_INVALID', 'CLFPZF', 4, 0)");
        // 92041001 is free with quote_flag 0, while 92041002 already has quote_flag 1; the refusal
        // test relies on that.
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_erp_invoice (id, tenant_id, number, quote_flag, erp_quote_flag, dr)"
                + " VALUES (92041001, 1, 'FP-92041001', '0', '0', 0), (92041002, 1, 'FP-92041002', '1', '0', 0)"));
        // The single ERP line of invoice 92041001 has 10 units at a total of 1000, and its spec
        // and unit price are carried onto the bill lines.
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_erp_invoice_detail (id, tenant_id, pid, detail_spec, detail_unit_name, detail_num, detail_mny, dr)"
                + " VALUES (92041003, 1, 92041001, 'Φ12', '吨', 10, 1000, 0)"));
        // 92041010 has a tax amount of only 100 and no manager row; 92041011 has 5000 and, in the
        // next insert, an operator whose employee row is also seeded.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract (id, tenant_id, contract_name, tax_mny, dr)"
                + " VALUES (92041010, 1, '钢材采购合同', 100, 0), (92041011, 1, '水泥采购合同', 5000, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_manager (id, tenant_id, contract_type, contract_id, operator_id, operator_name, dr)"
                + " VALUES (92041020, 1, '1', 92041011, 92041030, '王经办', 0)"));
        // The employee table stands in the current database, so it is written without zds().
        jdbcTemplate.update("INSERT INTO ejc_org_employee (id, tenant_id, code, name, user_id, dr) VALUES (92041030, 1, 'E92041030', '王经办', 92041031, 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice WHERE id IN (92041001, 92041002)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_erp_invoice_detail WHERE id = 92041003"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_contract WHERE id IN (92041010, 92041011)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_contract_manager WHERE id = 92041020"));
        // Bills saved during the tests get generated ids, so they are removed by contract, and
        // their lines by the ERP invoice they quote.
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_mat_invoice WHERE contract_id IN (92041010, 92041011)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_mat_invoice_detail WHERE invoice_id IN (92041001, 92041002)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_mat_invoice_invalid WHERE contract_name = '水泥采购合同'"));
        jdbcTemplate.update("DELETE FROM ejc_org_employee WHERE id IN (92041030, 92069102)");
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 92069101");
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 92069103"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_mat_invoice WHERE id = 92069105"));
        jdbcTemplate.update(zds("DELETE FROM ejc_zdsmaterial_mat_invoice_detail WHERE id = 92069106"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list IN ('ProcureMEBill', 'MEBillSub') AND sid IN ('92069105', '92069106')");
    }

    private String selfMade(long invoiceId) {
        return "{\"contractId\":92041010,\"contractName\":\"钢材采购合同\",\"openOcrState\":\"0\",\"fileList\":[{\"fileName\":\"fp.pdf\"}],"
                + "\"detailList\":[{\"invoiceId\":" + invoiceId + ",\"invoiceDetailId\":92041003,\"invoiceNumber\":\"FP-" + invoiceId
                + "\",\"invoiceHeader\":\"某建设公司\",\"mny\":100,\"tax\":13}]}";
    }

    @Test
    void aSelfMadeInvoiceIsSummedFromItsLinesAndWarnedOverItsContract() throws Exception {
        // The body carries neither signState nor adminName, so the service sets signState 1 and
        // adminName tester; totalTaxMny 113 is mny 100 plus tax 13, and invoiceDetailPrice 100 is
        // the ERP line's 1000 divided by its 10 units.
        String body = mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveOrUpdate").content(selfMade(92041001)))
                .andExpect(jsonPath("$.data.signState").value(1))
                .andExpect(jsonPath("$.data.totalTaxMny").value(113))
                .andExpect(jsonPath("$.data.invoiceHeader").value("某建设公司"))
                .andExpect(jsonPath("$.data.adminName").value("tester"))
                .andExpect(jsonPath("$.data.detailList[0].invoiceDetailSpec").value("Φ12"))
                .andExpect(jsonPath("$.data.detailList[0].invoiceDetailPrice").value(100))
                .andReturn().getResponse().getContentAsString();
        // The saved id is read from the response, because the request body carried none.
        long id = JSONObject.parseObject(body).getJSONObject("data").getLongValue("id");
        mvc(SERVICE).perform(get(SERVICE, "/matInvoice/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.detailList[0].invoiceNumber").value("FP-92041001"))
                .andExpect(jsonPath("$.data.fileList[0].fileName").value("fp.pdf"));
        // validateMny compares the bill's total of 113 with the contract's tax amount of 100 and
        // returns the over-amount warning text as data.
        mvc(SERVICE).perform(get(SERVICE, "/matInvoice/validateMny?id=" + id))
                .andExpect(jsonPath("$.data").value("累计发票金额超过了合同金额，审核请注意！"));
    }

    @Test
    void anInvoiceAnotherBillQuotesIsRefused() throws Exception {
        // This is the same body as the self-made bill but quoting 92041002, whose quote_flag is
        // already 1, so the message names that invoice's number.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveOrUpdate").content(selfMade(92041002)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，发票[FP-92041002]已被引用！"));
    }

    /**
     * Builds what the supplier side sends: its own bill id 92041040, with file and line ids tied
     * to it through mainId, quoting ERP invoice 92041001; only the contract id varies between
     * tests.
     */
    private String pushed(long contractId) {
        return "{\"id\":92041040,\"contractId\":" + contractId + ",\"supplierId\":92041050,\"supplierName\":\"水泥公司\",\"openOcrState\":\"0\","
                + "\"fileList\":[{\"id\":92041041,\"mainId\":92041040,\"fileName\":\"fp.pdf\"}],"
                + "\"detailList\":[{\"id\":92041042,\"mainId\":92041040,\"invoiceId\":92041001,\"invoiceDetailId\":92041003,"
                + "\"invoiceNumber\":\"FP-92041001\",\"invoiceHeader\":\"某建设公司\",\"mny\":100,\"tax\":13}]}";
    }

    @Test
    void aPushedInvoiceGoesToItsContractOperatorAndQuotesItsInvoices() throws Exception {
        // transData carries the bill as a form parameter, and the response data is the id of the
        // new bill.
        String body = mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveSyncBill").param("transData", pushed(92041011)).param("fileList", "[]"))
                .andReturn().getResponse().getContentAsString();
        long id = JSONObject.parseObject(body).getLongValue("data");
        // admin_id holds the operator's employee id as text, taken together with the name from the
        // contract's manager row; sign_state 0 and source_id 92041040 differ from the self-made
        // bill's signState 1.
        Map<String, Object> bill = jdbcTemplate.queryForMap(zds("SELECT admin_id, admin_name, sign_state, source_id FROM ejc_zdsmaterial_mat_invoice WHERE id = " + id));
        assertEquals("92041030", bill.get("admin_id"));
        assertEquals("王经办", bill.get("admin_name"));
        assertEquals(0, ((Number) bill.get("sign_state")).intValue());
        assertEquals(92041040L, ((Number) bill.get("source_id")).longValue());
        // Saving the posted bill sets quote_flag 1 on the ERP invoice it quotes, which is the flag
        // the refusal test trips over.
        assertEquals("1", jdbcTemplate.queryForObject(zds("SELECT quote_flag FROM ejc_zdsmaterial_erp_invoice WHERE id = 92041001"), String.class));

        String invalid = "{\"matInvoiceId\":" + id + ",\"contractName\":\"水泥采购合同\"}";
        // The first voiding bill is accepted with pushErpFlag 0, and the identical second request
        // is refused because the bill already has one.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoiceInvalid/saveOrUpdate").content(invalid))
                .andExpect(jsonPath("$.data.pushErpFlag").value("0"));
        mvc(SERVICE).perform(post(SERVICE, "/matInvoiceInvalid/saveOrUpdate").content(invalid))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该发票登记已存在作废单，请重新选择"));
    }

    @Test
    void aPushedInvoiceOnAContractWithNobodyToReviewItIsRefused() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveSyncBill").param("transData", pushed(92041010)).param("fileList", "[]"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败,发票未设置对应审核人!"));
        // The refusal comes before anything is written, so no bill with source_id 92041040 exists
        // afterwards.
        assertEquals(0, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_zdsmaterial_mat_invoice WHERE source_id = 92041040"), Integer.class));
    }

    @Test
    void aBillPushedToTheErpHasItsInvoicesQuotedThereAndIsNotPushedAgain() throws Exception {
        // These rows give the ERP push a source id for the project, for employee 92069102 (the
        // bill's admin), for supplier 92069103 and, through source_contract_id, for the contract.
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, code, name, source_id, dr)"
                + " VALUES (92069101, 1, 'XM-92069101', '发票项目', 'PSID-92069101', 0)");
        jdbcTemplate.update("INSERT INTO ejc_org_employee (id, tenant_id, code, name, source_id, dr) VALUES (92069102, 1, 'E92069102', '核准人', 'EMP-SID', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, name, third_source_id, dr) VALUES (92069103, 1, '水泥公司', 'SUP-SID', 0)"));
        jdbcTemplate.update(zds("UPDATE ejc_material_contract SET project_id = 92069101, source_contract_id = 'CON-SID' WHERE id = 92041011"));
        // The bill is inserted directly rather than through saveOrUpdate, with tax_create_state 1
        // and pre_state 0, and it has one line quoting ERP invoice 92041001.
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_mat_invoice (id, tenant_id, bill_code, contract_id, supplier_id, admin_id,"
                + " tax_create_state, pre_state, create_time, dr) VALUES (92069105, 1, 'CLFP-92069105', 92041011, 92069103, '92069102', 1, 0, NOW(), 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_zdsmaterial_mat_invoice_detail (id, tenant_id, main_id, invoice_id, invoice_detail_id, invoice_number, dr)"
                + " VALUES (92069106, 1, 92069105, 92041001, 92041003, 'FP-92041001', 0)"));

        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/syncBillToErp").content("92069105"))
                .andExpect(jsonPath("$.msg").value("推送ERP成功！"));
        // The ProcureMEBill row keyed by the bill id carries the contract's source_contract_id
        // CON-SID as SubContractInfo_Sid.
        assertEquals("CON-SID", JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row"
                + " WHERE list = 'ProcureMEBill' AND sid = '92069105'", String.class)).getString("SubContractInfo_Sid"));
        // After syncMatUsedInvoice, invoice 92041001 carries erp_quote_flag 1 and the pushing
        // bill's code CLFP-92069105.
        mvc(SERVICE).perform(get(SERVICE, "/erpInvoice/syncMatUsedInvoice")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> invoice = jdbcTemplate.queryForMap(zds("SELECT erp_quote_flag, erp_quote_bill_code FROM ejc_zdsmaterial_erp_invoice WHERE id = 92041001"));
        assertEquals("1", invoice.get("erp_quote_flag"));
        assertEquals("CLFP-92069105", invoice.get("erp_quote_bill_code"));

        // Pushing the same bill again stops with the message about invoices already quoted,
        // because its invoice now has erp_quote_flag 1.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/syncBillToErp").content("92069105"))
                .andExpect(jsonPath("$.msg").value("推送终止，发票登记单中存在已被引用的发票或查询引用异常"));
    }
}
