/*
 * Runs the ejc-assistrmat-web exports and settlement or receivables reports against rows the tests
 * store, and looks for a known value in what each one returns. The export test hands a table of
 * endpoints and rows to assertExportsCarry. Each report test inserts bills with fixed ids, then
 * calls assertReportCarries with the path, an extra JSON filter fragment and the text expected in
 * the output. An @AfterEach hook deletes those bills, so later runs can insert the same ids again.
 */
package com.lorlalio.business.assist.rmat;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The exports of ejc-assistrmat-web: each answers its template filled with a stored row.
 */
class AssistrmatExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void eachExportCarriesAStoredRow() throws Exception {
        // Each entry gives the export path, the table, the row id, a column list and the matching
        // values. The EXP- codes are the marker text the export should carry.
        Object[][] exports = {
                {"/otherIn/excelExport", "ejc_assiststore_other_in", 96400301, "org_id, source_type, bill_state, bill_code", "1, 0, 0, 'EXP-billCode'"},
                {"/outRmatContract/excelExport", "ejc_outrmat_contract", 96400302, "org_id, bill_state, contract_code", "1, 0, 'EXP-contractCode'"},
                {"/outRmatLose/excelExport", "ejc_outrmat_lose", 96400303, "supplier_sign_status, bill_state, bill_code", "0, 0, 'EXP-billCode'"}
        };
        assertExportsCarry(SERVICE, exports);
    }

    @AfterEach
    void removeTheReportsBills() {
        // Removes the contracts by id and their settlements by contract id after every test, since
        // the report tests insert with plain INSERT and would fail on ids left from a prior run.
        jdbcTemplate.update("DELETE FROM ejc_assistrmat_contract WHERE id = 96450601");
        jdbcTemplate.update("DELETE FROM ejc_assistrmat_settle WHERE contract_id = 96450601");
        jdbcTemplate.update("DELETE FROM ejc_assistmaterial_contract WHERE id = 96450611");
        jdbcTemplate.update("DELETE FROM ejc_assistmaterial_settle WHERE contract_id = 96450611");
        jdbcTemplate.update("DELETE FROM ejc_outrmat_contract WHERE id IN (96450621, 96450622)");
    }

    /** A rent-in contract settled last year, in March and in the period (June): the report's year column sums March and June. */
    @Test
    void theRentInSettleReportCarriesTheYearsSettlements() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_contract (id, tenant_id, dr, org_id, bill_code, contract_name, contract_tax_mny)"
                + " VALUES (96450601, 1, 0, 96450700, 'EXPB-rentIn', 'EXPB租赁合同', 1000)");
        // Settlements of 7 on 2025-05-10, 40 on 2026-03-10 and 100 on 2026-06-10. The expected 140
        // is 40 + 100, so the 2025 amount must stay out of the year column.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_settle (id, tenant_id, dr, contract_id, bill_state, settle_date, settle_mny, settle_tax_mny) VALUES"
                + " (96450602, 1, 0, 96450601, 3, '2025-05-10', 7, 7), (96450603, 1, 0, 96450601, 3, '2026-03-10', 40, 40), (96450604, 1, 0, 96450601, 3, '2026-06-10', 100, 100)");
        // The empty string adds no filter beyond the defaults, and 140 is the text the export must
        // contain.
        assertReportCarries(SERVICE, "/rentIn/settleReport/export", "", "140");
    }

    @Test
    void thePurchaseSettleReportCarriesAContract() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_contract (id, tenant_id, dr, org_id, bill_code, contract_name, contract_tax_mny)"
                + " VALUES (96450611, 1, 0, 96450700, 'EXPB-purCon', 'EXPB采购合同', 1000)");
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_settle (id, tenant_id, dr, contract_id, bill_state, settle_date, settle_mny, settle_tax_mny)"
                + " VALUES (96450612, 1, 0, 96450611, 3, '2026-06-10', 100, 100)");
        // The contract name is what the purchase settlement export is expected to show.
        assertReportCarries(SERVICE, "/purCon/settleReport/export", "", "EXPB采购合同");
    }

    /** Own projects (rent type 1) and outer ones (0) each have their receivables report, a row a project or first party. */
    @Test
    void theReceivablesReportsCarryTheirRentTypesContracts() throws Exception {
        // The rent_type '1' contract has a project and no supplier, and the '0' one has a supplier
        // and no project. Each is told apart by its sign date.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, dr, org_id, rent_type, project_id, supplier_id, sign_date, contract_tax_mny) VALUES"
                + " (96450621, 1, 0, 96450700, '1', 96450623, NULL, '2026-01-05', 500), (96450622, 1, 0, 96450700, '0', NULL, 96450624, '2026-02-06', 800)");
        // The filter fragment begins with a comma because it is appended to the request's JSON.
        // Each rentType value must bring out only its own contract's date.
        assertReportCarries(SERVICE, "/outRmat/accReciReport/export", ",\"rentType\":{\"type\":\"eq\",\"value\":\"1\"}", "2026-01-05");
        assertReportCarries(SERVICE, "/outRmat/accReciReport/export", ",\"rentType\":{\"type\":\"eq\",\"value\":\"0\"}", "2026-02-06");
    }
}
