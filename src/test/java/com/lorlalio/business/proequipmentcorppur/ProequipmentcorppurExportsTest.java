/*
 * Checks the purchase service's Excel export of contract freezes and its purchase settlement
 * report export. Each test hands the shared support class a path together with the rows that the
 * answer must reflect.
 */
package com.lorlalio.business.proequipmentcorppur;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-proequipmentp-web: each answers its template filled with a stored row.
 */
class ProequipmentcorppurExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row holds the export path, the table to seed, the row id, and a column list with
        // its matching SQL value list.
        Object[][] exports = {
                {"/purchaseContractFreeze/excelExport", "ejc_proequipmentcorp_purchase_contract_freeze", 96401001, "org_id, bill_code", "1, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void thePurchaseSettleReportCarriesAContract() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract (id, tenant_id, dr, org_id, contract_name, contract_tax_mny)"
                + " VALUES (96450631, 1, 0, 96450700, 'EXPB设备采购合同', 1000)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_settlement (id, tenant_id, dr, contract_id, bill_state, settlement_date, settlement_mny, settlement_tax_mny)"
                + " VALUES (96450632, 1, 0, 96450631, 3, '2026-06-10', 100, 100)");
        // The try/finally deletes both seeded rows even when the report assertion fails, so they
        // cannot leak into later tests.
        try {
            assertReportCarries(SERVICE, "/purCon/settleReport/export", "", "EXPB设备采购合同");
        } finally {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_contract WHERE id = 96450631");
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_settlement WHERE contract_id = 96450631");
        }
    }
}
