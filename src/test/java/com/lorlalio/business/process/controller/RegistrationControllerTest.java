/*
 * Exercises the odd-job registration endpoints. Saving a registration against an application line
 * adds its work to the line's registered amount, and deleting it subtracts that work again, while
 * the application's use_flag follows whether its lines are full. Other tests cover totals that
 * skip deleted rows, listing, reference, detail and Excel export, per-contract records, money
 * control, and a supplier's share link and signature write-back. Before each test, contract 613521
 * of 400 gets two registrations by supplier 613539, both unsigned and unpushed. DJ-1 is at state 3
 * with 100 and DJ-2 at state 2 with 300, next to approved application SQ-9, whose lines have 10
 * with 4 registered and 5 with 5 registered.
 */
package com.lorlalio.business.process.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.MappingMatch;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletMapping;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class RegistrationControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The cooperating supplier and the share row for the registration bill type are what the
        // share-link test relies on.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, dr) VALUES (613539, 1, 'S3', '协同分包商', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_cooperate (id, tenant_id, bill_type_code, dr) VALUES (613538, 1, 'BT211230000000003', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 613521");
        // Both registration tables are emptied, so the list, reference and export counts see only
        // DJ-1 and DJ-2.
        jdbcTemplate.update("DELETE FROM ejc_prosub_oldjob_registration");
        jdbcTemplate.update("DELETE FROM ejc_prosub_oldjob_registration_detail");
        jdbcTemplate.update("DELETE FROM ejc_prosub_application WHERE id = 613522");
        jdbcTemplate.update("DELETE FROM ejc_prosub_application_detail WHERE application_id = 613522");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, contract_name, contract_tax_mny, dr) VALUES (613521, 1, '零工合同', 400, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_oldjob_registration (id, tenant_id, bill_code, org_id, contract_id, contract_type, bill_type, bill_state,"
                + " supplier_id, supplier_sign_status, bill_push_flag, create_user_id, employee_id, total_tax_mny, create_time, dr) VALUES"
                + " (613531, 1, 'DJ-1', 1, 613521, 0, 0, 3, 613539, 0, 0, 1, 1, 100, '2024-01-01 00:00:00', 0),"
                + " (613532, 1, 'DJ-2', 1, 613521, 0, 1, 2, 613539, 0, 0, 1, 1, 300, '2024-02-01 00:00:00', 0)");
        // SQ-9 starts with use_flag 0 so that the values 1 and 2 seen later come from the
        // registrations.
        jdbcTemplate.update("INSERT INTO ejc_prosub_application (id, tenant_id, bill_code, bill_state, use_flag, dr) VALUES (613522, 1, 'SQ-9', 3, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_application_detail (id, tenant_id, application_id, work_num, registration_num, dr) VALUES"
                + " (613523, 1, 613522, 10, 4, 0), (613524, 1, 613522, 5, 5, 0)");
    }

    @Test
    void aRegistrationOfAnApplicationCountsItsWorkAndDeletingItGivesTheWorkBack() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (613592, 1, 'RESG_JOB', 'DJ', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/registration/saveOrUpdate").content("{\"orgId\":\"1\",\"applicationId\":\"613522\",\"contractId\":\"613521\","
                        + "\"detailList\":[{\"listId\":\"613523\",\"workNum\":6,\"listMny\":50,\"listTax\":5,\"listTaxMny\":55,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.totalTaxMny").value(55));
        // 4 already registered plus 6 gives 10, so the line is now full.
        assertEquals(0, BigDecimal.TEN.compareTo(jdbcTemplate.queryForObject("SELECT registration_num FROM ejc_prosub_application_detail WHERE id = 613523", BigDecimal.class)));
        // Both lines are now full (10 of 10 and 5 of 5), and the application is expected at
        // use_flag 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT use_flag FROM ejc_prosub_application WHERE id = 613522", Integer.class));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_prosub_oldjob_registration WHERE application_id = 613522", Long.class);
        mvc(SERVICE).perform(post(SERVICE, "/registration/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deleting the registration takes its 6 back, from 10 to 4, and with one line partly
        // registered use_flag becomes 2.
        assertEquals(0, new BigDecimal(4).compareTo(jdbcTemplate.queryForObject("SELECT registration_num FROM ejc_prosub_application_detail WHERE id = 613523", BigDecimal.class)));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT use_flag FROM ejc_prosub_application WHERE id = 613522", Integer.class));
    }

    @Test
    void aDeletedRowCountsNotInTheTotalsAndALineLeftUnregisteredKeepsTheApplicationPartlyRegistered() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (613592, 1, 'RESG_JOB', 'DJ', 4, 0)");
        jdbcTemplate.update("UPDATE ejc_prosub_application_detail SET registration_num = 0 WHERE id = 613524");
        // The del row's 100 must be left out, so the total is 55 rather than 155.
        mvc(SERVICE).perform(post(SERVICE, "/registration/saveOrUpdate").content("{\"orgId\":\"1\",\"applicationId\":\"613522\",\"contractId\":\"613521\",\"detailList\":["
                        + "{\"listId\":\"613523\",\"workNum\":6,\"listMny\":50,\"listTax\":5,\"listTaxMny\":55,\"rowState\":\"add\"},"
                        + "{\"listMny\":90,\"listTax\":10,\"listTaxMny\":100,\"rowState\":\"del\"}]}"))
                .andExpect(jsonPath("$.data.totalTaxMny").value(55));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT use_flag FROM ejc_prosub_application WHERE id = 613522", Integer.class));
    }

    @Test
    void theListExportAndReferenceShowTheTenantsRegistrations() throws Exception {
        // DJ-2 comes first because it was created after DJ-1.
        mvc(SERVICE).perform(post(SERVICE, "/registration/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].billCode").value("DJ-2"));
        mvc(SERVICE).perform(get(SERVICE, "/registration/refRegistrationData")).andExpect(jsonPath("$.data.total").value(2));
        // The labels are derived from the stored codes, here bill_type 1 and contract_type 0.
        mvc(SERVICE).perform(get(SERVICE, "/registration/queryDetail?id=613532"))
                .andExpect(jsonPath("$.data.billTypeStr").value("申请单")).andExpect(jsonPath("$.data.contractTypeStr").value("劳务分包合同"));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/registration/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            // Row 1 is the first data row, and cell 6 holds the label for supplier_sign_status 0.
            assertEquals("乙方未签字", workbook.getSheetAt(0).getRow(1).getCell(6).getStringCellValue());
        }
    }

    @Test
    void contractRegistrationRecordSumsTheSubmittedAndApprovedRegistrationsOfTheContract() throws Exception {
        // One registration is listed, and its 100 over the contract's 400 gives the 0.25 ratio.
        mvc(SERVICE).perform(get(SERVICE, "/registration/contractRegistrationRecord?id=613521"))
                .andExpect(jsonPath("$.data.registrationList.length()").value(1))
                .andExpect(jsonPath("$.data.contractTaxMny").value(400))
                .andExpect(jsonPath("$.data.registrationRatio").value(0.25));
    }

    @Test
    void mnyCtrlCountsTheOtherRegistrationsOfTheContractAgainstItsShare() throws Exception {
        // Bill parameter for org 1 with control_type 2 and role_value 50, which money control
        // reads.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr) VALUES (613593, 1, 'P-34v45349', 1, 2, 50, 0)");
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET contract_tax_mny = 800 WHERE id = 613521");
        // With the contract raised to 800, the seeded 100 and 300 plus this request's 50 make 450.
        // The expected overrun of 50.00 is the amount above half of 800.
        mvc(SERVICE).perform(post(SERVICE, "/registration/mnyCtrl").content("{\"contractId\":\"613521\",\"contractType\":0,\"orgId\":\"1\",\"totalTaxMny\":50}"))
                .andExpect(jsonPath("$.data.warnType").value("alert"))
                .andExpect(jsonPath("$.data.dataSource[0].content").value(org.hamcrest.Matchers.containsString("超结金额：50.00")));
        // DJ-1's 100 plus DJ-2's 300 make 400, which does not go past 400, so no warning is
        // raised.
        mvc(SERVICE).perform(get(SERVICE, "/registration/mnyCtrlById?id=613531")).andExpect(jsonPath("$.data.warnType").value("none"));
    }

    @Test
    void aSharedRegistrationIsPushedToItsSupplierWhoseSignatureIsWrittenBack() throws Exception {
        // Asking for a share link also marks the registration as pushed, which moves
        // bill_push_flag from 0 to 1.
        mvc(SERVICE).perform(get(SERVICE, "/registration/getBillShareLink?id=613531"))
                .andExpect(jsonPath("$.data.shareLink").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_oldjob_registration WHERE id = 613531", Integer.class));
        // Built directly as a multipart request, so the service prefix, servlet mapping and
        // tenant, user and org headers are all set here by hand. supOperateTime is given in epoch
        // milliseconds, and nameSourceTypeMapping files sign.pdf under the source type signFile.
        mvc(SERVICE).perform(MockMvcRequestBuilders.multipart("/" + SERVICE + "/registration/supSignSync")
                        .file(new MockMultipartFile("file", "sign.pdf", "application/pdf", new byte[]{1, 2}))
                        .param("billId", "613531").param("supOperatorName", "张三").param("supOperateTime", "1700000000000")
                        .param("nameSourceTypeMapping", "{\"sign.pdf\":\"signFile\"}")
                        .servletPath("/" + SERVICE).requestAttr(RequestDispatcher.INCLUDE_MAPPING,
                                new MockHttpServletMapping("", "/" + SERVICE + "/*", SERVICE, MappingMatch.PATH))
                        .header("tenantId", TENANT_ID).header("userId", 1L).header("orgId", ORG_ID).header("orgType", "1"))
                .andExpect(jsonPath("$.code").value(0));
        // The signer's name is written back, and supplier_sign_status must now be 1.
        assertEquals("张三", jdbcTemplate.queryForObject("SELECT sup_operator_name FROM ejc_prosub_oldjob_registration WHERE id = 613531 AND supplier_sign_status = 1", String.class));
        // The uploaded file is stored as one attachment of this registration, with the source type
        // taken from the name mapping.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 613531 AND source_type = 'signFile'", Integer.class));
    }
}
