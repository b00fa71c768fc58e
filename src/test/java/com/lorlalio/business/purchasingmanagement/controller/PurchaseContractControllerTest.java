/*
 * Checks the purchase contract controller of the purchasing management web service: saving with a
 * unique bill code, listing change records, terminating a contract together with its plans and
 * transports, the end-date sweep and the Excel export. seed empties the contract, contract detail,
 * plan and transport tables on each run. The change-record table is cleaned only for the ids its
 * own test uses. The export test parses the response bytes with Apache POI.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PurchaseContractControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-purchasingmanagement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_purchaseContract");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_purchasecontractdetail");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_materialplan");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_purchasetransportation");
    }

    @Test
    void saveOrUpdateTakesTheCarrierOfTheFirstRowAndRefusesATakenCode() throws Exception {
        // The same body is posted twice. The first save stores HT-1 with the first row's carrier
        // name as transporter_name, is_terminate 1 and change_state '1'. The second save must be
        // refused because the code is taken.
        String body = "{\"billCode\":\"HT-1\",\"purchasecontractdetailList\":[{\"materialName\":\"水泥\",\"shippersId\":9,\"shippersName\":\"运输九\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContract/saveOrUpdate").content(body)).andExpect(jsonPath("$.code").value(0));
        assertEquals("运输九", jdbcTemplate.queryForObject("SELECT transporter_name FROM ejc_purchasingmanagement_purchaseContract"
                + " WHERE bill_code = 'HT-1' AND is_terminate = 1 AND change_state = '1'", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContract/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据编号已存在，请修改单据编号后保存"));
    }

    @Test
    void queryDetailListsTheChangeRecordsOfAChangedContractOnly() throws Exception {
        // seed does not clear this record table, so only the ids used here are removed before
        // inserting.
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_recordPurchasecontract WHERE original_id IN (812051, 812052)");
        // Both contracts have one change record each. Only the one with change_state '2' is
        // expected to list it; with '1' the list is empty. The record id comes back as a string.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_purchaseContract (id, tenant_id, bill_code, change_state, dr)"
                + " VALUES (812051, 1, 'HT-812051', '1', 0), (812052, 1, 'HT-812052', '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_recordPurchasecontract (id, tenant_id, original_id, dr)"
                + " VALUES (812053, 1, 812051, 0), (812054, 1, 812052, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/purchaseContract/queryDetail?id=812051"))
                .andExpect(jsonPath("$.data.changeState").value("1"))
                .andExpect(jsonPath("$.data.recordPurchasecontractList.length()").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/purchaseContract/queryDetail?id=812052"))
                .andExpect(jsonPath("$.data.recordPurchasecontractList[0].id").value("812054"));
    }

    @Test
    void updateIsTerminateEndsTheContractAndClosesItsPlansAndTransports() throws Exception {
        // A chain of rows: contract 1, plan 2 through purchasecontract_id, and transport 3 through
        // materialplan_id. Terminating the contract is expected to close all three.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_purchaseContract (id, tenant_id, is_terminate, stage, dr) VALUES (1, 1, 1, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_materialplan (id, tenant_id, purchasecontract_id, is_colse, dr) VALUES (2, 1, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_purchasetransportation (id, tenant_id, materialplan_id, is_colse, dr) VALUES (3, 1, 2, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/purchaseContract/updateIsTerminate?id=1")).andExpect(jsonPath("$.data.stage").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_terminate FROM ejc_purchasingmanagement_purchaseContract WHERE id = 1", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_colse FROM ejc_purchasingmanagement_materialplan WHERE id = 2", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_colse FROM ejc_purchasingmanagement_purchasetransportation WHERE id = 3", Integer.class));
    }

    @Test
    void contractTimeEndsTheContractsPastTheirEndDate() throws Exception {
        // One end date is long past and one far ahead; the sweep should move only the first from
        // stage 0 to stage 1.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_purchaseContract (id, tenant_id, stage, end_date, dr)"
                + " VALUES (1, 1, 0, '2000-01-01', 0), (2, 1, 0, '2999-01-01', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContract/contractTime")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT stage FROM ejc_purchasingmanagement_purchaseContract WHERE id = 1", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT stage FROM ejc_purchasingmanagement_purchaseContract WHERE id = 2", Integer.class));
    }

    @Test
    void excelExportWritesTheContractsOfTheCallersOrgsWithTheirExpiry() throws Exception {
        // The export covers only the caller's orgs: HT-1 of org 1 is written and HT-2 of org 99 is
        // left out.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_purchaseContract (id, tenant_id, bill_code, org_id, stage, start_date, end_date, dr)"
                + " VALUES (1, 1, 'HT-1', 1, 1, '2020-01-01', '2020-12-31', 0), (2, 1, 'HT-2', 99, 0, '2020-01-01', '2020-12-31', 0)");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/purchaseContract/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 1 means one header row plus one data row.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("HT-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            // Column index 5 holds the expiry text, expected here for an end date of 2020-12-31.
            assertEquals("已过期", workbook.getSheetAt(0).getRow(1).getCell(5).getStringCellValue());
        }
    }
}
