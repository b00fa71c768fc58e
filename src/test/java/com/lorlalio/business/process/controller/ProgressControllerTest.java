/*
 * Exercises the subcontract progress endpoints: saving a new progress with a generated code,
 * keeping the settled flag on edit, finding a contract's latest progress, listing within the
 * caller's orgs, and Excel export. Before each test every progress and detail row is wiped. Two
 * bills are then seeded for contract 613190 in org 1 (JD-1 in January, JD-2 in February) and a
 * third, JD-3, in org 99, plus one detail on JD-2 at 50%.
 */
package com.lorlalio.business.process.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProgressControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Unfiltered deletes leave only the three seeded bills, so list and export counts are
        // exact.
        jdbcTemplate.update("DELETE FROM ejc_prosub_progress");
        jdbcTemplate.update("DELETE FROM ejc_prosub_progress_detail");
        // JD-3 belongs to org 99, so it should be left out of every org-scoped query below.
        jdbcTemplate.update("INSERT INTO ejc_prosub_progress (id, tenant_id, bill_code, org_id, contract_id, contract_name, create_time, dr) VALUES"
                + " (613101, 1, 'JD-1', 1, 613190, '分包合同甲', '2024-01-01 00:00:00', 0),"
                + " (613102, 1, 'JD-2', 1, 613190, '分包合同甲', '2024-02-01 00:00:00', 0),"
                + " (613103, 1, 'JD-3', 99, 613191, '分包合同乙', '2024-03-01 00:00:00', 0)");
        // mid is the detail's link to its progress header, and the joins below use the same
        // column.
        jdbcTemplate.update("INSERT INTO ejc_prosub_progress_detail (id, tenant_id, mid, current_progress, dr) VALUES (613111, 1, 613102, '50%', 0)");
    }

    @Test
    void saveOrUpdateStoresANewProgressWithItsCodeAndDetails() throws Exception {
        // Code rule that lets the new bill get a bill code; INSERT IGNORE tolerates a rerun.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (613191, 1, 'SUB-PROGRESS', 'JD', 4, 0)");
        String id = mvc(SERVICE).perform(post(SERVICE, "/progress/saveOrUpdate").content(
                "{\"orgId\":\"1\",\"contractId\":\"613192\",\"contractName\":\"分包合同丙\",\"detailList\":[{\"currentProgress\":\"30%\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString().replaceAll(".*\"id\":\"?(\\d+).*", "$1");
        // A new progress starts unsettled, with settle_flag 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT settle_flag FROM ejc_prosub_progress WHERE contract_id = 613192", Integer.class));
        assertEquals("30%", jdbcTemplate.queryForObject("SELECT d.current_progress FROM ejc_prosub_progress_detail d"
                + " JOIN ejc_prosub_progress p ON p.id = d.mid WHERE p.contract_id = 613192", String.class));
    }

    @Test
    void anEditedSettledProgressStaysSettled() throws Exception {
        // Marks JD-1 settled first, so the edit below must not reset the flag, even though its
        // body omits it.
        jdbcTemplate.update("UPDATE ejc_prosub_progress SET settle_flag = 1 WHERE id = 613101");
        mvc(SERVICE).perform(post(SERVICE, "/progress/saveOrUpdate").content("{\"id\":\"613101\",\"contractName\":\"分包合同甲\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT settle_flag FROM ejc_prosub_progress WHERE id = 613101", Integer.class));
    }

    @Test
    void queryDetailByConDescAnswersTheContractsLatestProgress() throws Exception {
        // Of the two progress bills for 613190, JD-2 was created later, so it is the one returned
        // with its 50% detail.
        mvc(SERVICE).perform(get(SERVICE, "/progress/queryDetailByConDesc?contractId=613190"))
                .andExpect(jsonPath("$.data.billCode").value("JD-2"))
                .andExpect(jsonPath("$.data.detailList[0].currentProgress").value("50%"));
    }

    @Test
    void queryListAnswersTheProgressOfTheCallersOrgs() throws Exception {
        // JD-3's contract name also matches the search text, but its org 99 keeps it out, so the
        // total is 2.
        mvc(SERVICE).perform(post(SERVICE, "/progress/queryList").content("{\"searchText\":\"分包合同\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheProgressOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/progress/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // A zero-based last row index of 2 means rows 0 to 2, one more than org 1's two bills.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
