/*
 * Seeds a project's received and issued invoices, then calls ejc-finance-web and ejc-tax-web to
 * check the sums they answer and the used amount a payment writes back. The seed holds one
 * received invoice in state 1 and one in state 0, plus two issued invoices, one under a contract
 * and one without. The rows are removed after each test, including the finance rows that a payment
 * creates.
 */
package com.lorlalio.business.tax.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The tax service's invoices as the finance jobs read and use them (IInvoiceApi): the project
 * board's input and sales invoices, the amount a payment uses of a received invoice, the project's
 * contract invoicing and its invoicing of a customer without contract.
 */
class InvoiceApiTest extends ServiceTestSupport {

    private static final String FINANCE = "ejc-finance-web";
    private static final String TAX = "ejc-tax-web";

    @BeforeEach
    void seed() {
        // Received invoice 96716004 has bill_state 0 and 900, and the board's input sum of 100
        // shows it is left out.
        jdbcTemplate.update("INSERT INTO ejc_tax_invoice_receive (id, tenant_id, bill_state, project_id, depend_on_project, contract_id, contract_type,"
                + " supplier_id, supplier_name, invoice_tax_mny, dr) VALUES (96716001, 1, 1, 96716000, '1', 96716009, '6', 96716008, '供应商', 100, 0),"
                + " (96716004, 1, 0, 96716000, '1', 96716009, '6', 96716008, '供应商', 900, 0)");
        // Issued invoice 96716002 is under a contract for 300, and 96716003 has no contract and is
        // for 50; both are for customer 96716007.
        jdbcTemplate.update("INSERT INTO ejc_tax_invoice_open (id, tenant_id, bill_state, project_id, contract_id, customer_id, invoice_tax_mny, dr) VALUES"
                + " (96716002, 1, 3, 96716000, 96716019, 96716007, 300, 0), (96716003, 1, 1, 96716000, NULL, 96716007, 50, 0)");
    }

    @AfterEach
    void clean() {
        // Rows are removed by project, by invoice and by bill code, which are the keys the seed
        // and the payment test use.
        jdbcTemplate.update("DELETE FROM ejc_tax_invoice_receive WHERE project_id = 96716000");
        jdbcTemplate.update("DELETE FROM ejc_tax_invoice_open WHERE project_id = 96716000");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_invoice WHERE invoice_id = 96716001");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract WHERE bill_code = 'FK-96716'");
    }

    @Test
    void theProjectBoardShowsTheEffectiveInputAndSalesInvoices() throws Exception {
        // The input sum of 100 is the state-1 received invoice alone, and the sales sum of 350 is
        // 300 + 50, counting issued bills in states 3 and 1.
        mvc(FINANCE).perform(get(FINANCE, "/api/project/queryReceiveInfoByProjectId?projectId=96716000"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.paymentBalance.inputInvoice").value(100))
                .andExpect(jsonPath("$.data.paymentBalance.salesInvoice").value(350));
    }

    @Test
    void aPaymentUsesItsInvoicesAmount() throws Exception {
        // The payment applies 40 of received invoice 96716001 to contract 96716009, the contract
        // that invoice was seeded with.
        String body = "{\"billCode\":\"FK-96716\",\"orgId\":\"1\",\"contractId\":\"96716009\",\"contractType\":6,\"contractName\":\"合同\","
                + "\"applyMny\":40,\"feeType\":2,\"accountName\":\"乙方\",\"accountNum\":\"6222\",\"accountBank\":\"工行\","
                + "\"invoiceVOList\":[{\"invoiceId\":\"96716001\",\"currentInvoiceTaxMny\":40}]}";
        mvc(FINANCE).perform(post(FINANCE, "/payContract/saveOrUpdate").content(body)).andExpect(jsonPath("$.code").value(0));
        // Saving the payment in the finance service writes 40 into use_invoice_tax_mny of the tax
        // table.
        assertEquals(0, new BigDecimal("40").compareTo(jdbcTemplate.queryForObject(
                "SELECT use_invoice_tax_mny FROM ejc_tax_invoice_receive WHERE id = 96716001", BigDecimal.class)));
    }

    @Test
    void theProjectsInvoicingWithAndWithoutContract() throws Exception {
        // 300 counts only the issued invoice under a contract, and the one without a contract,
        // asked for by customer, answers 50.
        mvc(TAX).perform(get(TAX, "/api/invoice/sumContractMny?projectId=96716000")).andExpect(jsonPath("$.data").value(300));
        mvc(TAX).perform(get(TAX, "/api/invoice/getNoContractOpenMny?projectId=96716000&customerId=96716007")).andExpect(jsonPath("$.data").value(50));
        mvc(TAX).perform(get(TAX, "/api/invoice/getTaxReceive?projectId=96716000"))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[0].type").value(1))
                .andExpect(jsonPath("$.data[0].contractType").value("6"))
                .andExpect(jsonPath("$.data[1].type").value(2));
    }

    @Test
    void anUnknownInvoiceLeavesTheUsedAmountsOfTheOthersUnchanged() throws Exception {
        // Invoice 96716099 does not exist, so the call fails and 96716001's amount stays empty,
        // meaning no part of the map is applied.
        mvc(TAX).perform(post(TAX, "/api/invoice/updateUseInvoiceTaxMny").content("{\"96716001\":40,\"96716099\":10}"))
                .andExpect(jsonPath("$.code").value(1));
        assertNull(jdbcTemplate.queryForObject("SELECT use_invoice_tax_mny FROM ejc_tax_invoice_receive WHERE id = 96716001", BigDecimal.class));
    }
}
