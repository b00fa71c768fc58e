/*
 * Checks five Excel exports and the rent-in settlement report of the corp service. Each test
 * passes a path, together with the rows it should reflect, to the shared export support class.
 */
package com.lorlalio.business.proequipmentcorprent;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-proequipmentcorp-web: each answers its template filled with a stored row.
 */
class ProequipmentcorpExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each row gives path, table, id, columns and SQL values. The appearance row also sets
        // not_signature and bill_state, and the two temporary-contract tables are seeded by code
        // rather than by org and bill code.
        Object[][] exports = {
                {"/appearance/excelExport", "ejc_proequipmentcorp_appearance", 96400801, "org_id, not_signature, bill_state, bill_code", "1, 0, 0, 'EXP-billCode'"},
                {"/delivery/excelExport", "ejc_proequipmentcorp_rent_delivery", 96400802, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/rentCheckBefore/excelExport", "ejc_proequipmentcorp_rent_check_before", 96400803, "org_id, bill_code", "1, 'EXP-billCode'"},
                {"/temporaryContractFreeze/excelExport", "ejc_proequipmentcorp_temporary_contract_freeze", 96400804, "code", "'EXP-code'"},
                {"/temporaryContractRelieve/excelExport", "ejc_proequipmentcorp_temporary_contract_relieve", 96400805, "code", "'EXP-code'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @Test
    void theRentInSettleReportCarriesAContract() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract (id, tenant_id, dr, org_id, contract_name, contract_tax_mny)"
                + " VALUES (96450651, 1, 0, 96450700, 'EXPB设备租入合同', 1000)");
        // Unlike the purchase report's settlement, this settlement also carries the org id
        // 96450700 of its contract.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_settlement (id, tenant_id, dr, contract_id, org_id, bill_state, settlement_date, settlement_mny, settlement_tax_mny)"
                + " VALUES (96450652, 1, 0, 96450651, 96450700, 3, '2026-06-10', 100, 100)");
        // finally removes both seeded rows even when the assertion fails, so they cannot leak into
        // later tests.
        try {
            assertReportCarries(SERVICE, "/rentIn/settleReport/export", "", "EXPB设备租入合同");
        } finally {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_contract WHERE id = 96450651");
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_settlement WHERE contract_id = 96450651");
        }
    }
}
