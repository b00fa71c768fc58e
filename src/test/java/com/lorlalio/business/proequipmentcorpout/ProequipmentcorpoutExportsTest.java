/*
 * Checks that the Excel exports of the rent-out equipment service produce content from stored
 * rows, using the helpers of ExportTemplateTestSupport. One test feeds a table of exports to
 * assertExportsCarry; the other stores a contract and a settlement for it, then checks that the
 * settle report carries the contract.
 */
package com.lorlalio.business.proequipmentcorpout;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-proequipmentcorpout-web: each answers its template filled with a stored row.
 */
class ProequipmentcorpoutExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorpout-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row gives the export path, the table, the id of the row to store, its extra columns
        // and their values in the same order.
        Object[][] exports = {
                {"/outRentContractFreeze/excelExport", "ejc_outequipmentcorp_rent_contract_freeze", 96400901, "org_id, code", "1, 'EXP-code'"},
                {"/outRentContractRelieve/excelExport", "ejc_outequipmentcorp_rent_contract_relieve", 96400902, "org_id, code", "1, 'EXP-code'"},
                {"/outRentSettlement/excelExport", "ejc_outequipmentcorp_rent_settlement", 96400903, "org_id, rent_harbor_type, settlement_type, sign_status, bill_state, bill_code", "1, 0, 0, 0, 0, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void theRentOutSettleReportCarriesAContract() throws Exception {
        // The contract name is the text the report is expected to carry.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, dr, org_id, contract_name, contract_tax_mny)"
                + " VALUES (96450641, 1, 0, 96450700, 'EXPB设备出租合同', 1000)");
        // The settlement points at the contract, shares its org and is stored with bill_state 3.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_settlement (id, tenant_id, dr, contract_id, org_id, bill_state, settlement_date, settlement_mny, settlement_tax_mny)"
                + " VALUES (96450642, 1, 0, 96450641, 96450700, 3, '2026-06-10', 100, 100)");
        // The finally block removes both rows even when the assertion fails, so they do not leak
        // into other tests.
        try {
            assertReportCarries(SERVICE, "/outRent/settleReport/export", "", "EXPB设备出租合同");
        } finally {
            jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract WHERE id = 96450641");
            jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_settlement WHERE contract_id = 96450641");
        }
    }
}
