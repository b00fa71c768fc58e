/*
 * Passes two export endpoints, each with its table, row id, column and quoted value, to
 * assertExportsCarry.
 */
package com.lorlalio.business.tax;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-tax-web: each answers its template filled with a stored row.
 */
class TaxExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-tax-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // The value keeps its SQL quotes, while the table and column names are given bare.
        Object[][] exports = {
                {"/invoiceDetail/excelExport", "ejc_tax_invoice_detail", 96402201, "invoice_code", "'EXP-invoiceCode'"},
                {"/invoiceReceiveSettle/excelExport", "ejc_tax_invoice_receive_settle", 96402202, "settle_code", "'EXP-settleCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }
}
