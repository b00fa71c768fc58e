/*
 * Covers the construction-diary ledger controller: saving with bill-code generation, detail reads,
 * the paged list, deletion, the row-section pages, the personal-log counter and two Excel exports.
 * @BeforeEach rebuilds one approved ledger, 118501 of project 1185, with two detail rows, one
 * other row and an air-quality reference to a defdoc entry. It deletes old copies first so reruns
 * start from the same rows. The export test parses the returned bytes with Apache POI and checks
 * fixed cells, so the expected row and column positions follow the export layout.
 */
package com.lorlalio.business.probuilddiary.ledger.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LedgerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-probuilddiary-web";

    @BeforeEach
    void ledger() {
        // The org with id 1 is inserted only if missing. The ledger below names it as
        // parent_org_id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Deleting by project 1185 as well removes ledgers saved by earlier runs of the save test,
        // which receive generated ids.
        jdbcTemplate.update("DELETE FROM ejc_probuilddiary_ledger WHERE id = 118501 OR project_id = 1185");
        jdbcTemplate.update("DELETE FROM ejc_probuilddiary_ledger_detail WHERE ledger_id = 118501");
        jdbcTemplate.update("DELETE FROM ejc_probuilddiary_ledger_other WHERE ledger_id = 118501");
        // air_quality holds 118509, the id of the defdoc entry inserted below. The detail export
        // shows that entry's name in its place.
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_ledger (id, tenant_id, bill_code, project_id, project_name, parent_org_id, fill_date,"
                + " weather, air_quality, bill_state, dr) VALUES (118501, 1, 'TZ-1', 1185, '五号楼', 1, '2024-05-09', '晴', 118509, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_ledger_detail (id, tenant_id, ledger_id, construct_name, team_name, dr)"
                + " VALUES (118511, 1, 118501, '主体砌筑', '一班', 0), (118512, 1, 118501, '抹灰', '二班', 0)");
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_ledger_other (id, tenant_id, ledger_id, other_memo, dr) VALUES (118513, 1, 118501, '停电一小时', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES (118509, 1, 'airQuality', '01', '良', 0)");
    }

    @Test
    void saveOrUpdateCodesANewLedgerAndQueryDetailReadsItWithItsRows() throws Exception {
        // The ledger's code rule gives prefix RZTZ with a four-digit sequence, so the saved bill
        // code must start with RZTZ.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (11851, 1, 'ZJKJ-BUILD-DIARY-LEDGER', 'RZTZ', 4, 0)");
        // The detail row is marked rowState add, and the read below finds it stored under the new
        // ledger.
        mvc(SERVICE).perform(post(SERVICE, "/ledger/saveOrUpdate").content("{\"projectId\":1185,\"projectName\":\"五号楼\","
                + "\"ledgerDetailList\":[{\"constructName\":\"钢筋绑扎\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.data.billName").value("日志台账")).andExpect(jsonPath("$.data.billCode").value(startsWith("RZTZ")));
        // queryForObject needs exactly one other ledger of project 1185. That holds because
        // @BeforeEach removed those left by earlier runs.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_probuilddiary_ledger WHERE project_id = 1185 AND id <> 118501", Long.class);
        mvc(SERVICE).perform(get(SERVICE, "/ledger/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.projectName").value("五号楼"))
                .andExpect(jsonPath("$.data.ledgerDetailList[0].constructName").value("钢筋绑扎"));
    }

    @Test
    void queryListShowsTheLedgersOfTheCallersOrgsAndDeleteRemovesThem() throws Exception {
        // The filter is a params map from field to a type and value. An eq filter on projectId
        // 1185 finds only the seeded ledger.
        mvc(SERVICE).perform(post(SERVICE, "/ledger/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":1185}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("TZ-1"));
        mvc(SERVICE).perform(post(SERVICE, "/ledger/delete").content("[{\"id\":118501}]")).andExpect(jsonPath("$.code").value(0));
        // The delete is soft: the row stays and its dr becomes 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_probuilddiary_ledger WHERE id = 118501", Integer.class));
    }

    @Test
    void theRowPagesAnswerTheLedgersRows() throws Exception {
        // With pageSize 1 the page returns one record, while total still counts both detail rows.
        mvc(SERVICE).perform(get(SERVICE, "/ledger/ledgerDetailQueryPage?id=118501&pageIndex=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
        // No rows are seeded for these four sections, so each page reports a total of 0.
        for (String page : new String[] {"Type", "Material", "Equipment", "Schedule"}) {
            mvc(SERVICE).perform(get(SERVICE, "/ledger/ledger" + page + "QueryPage?id=118501")).andExpect(jsonPath("$.data.total").value(0));
        }
        mvc(SERVICE).perform(get(SERVICE, "/ledger/fetchOtherSubDetail?id=118501")).andExpect(jsonPath("$.data[0].otherMemo").value("停电一小时"));
        // The print detail reads the id inside detailJson and returns every row at once: two
        // detail rows and the one other row.
        mvc(SERVICE).perform(post(SERVICE, "/ledger/handlePrintDetail").content("{\"detailJson\":{\"id\":118501}}"))
                .andExpect(jsonPath("$.data.ledgerDetailList.length()").value(2)).andExpect(jsonPath("$.data.ledgerOtherList[0].otherMemo").value("停电一小时"));
    }

    @Test
    void countBillNumCountsThePersonalLogsOfTheProjectAndDay() throws Exception {
        // Three personal logs are seeded: two on the requested day, one of them in state 0, and
        // one on the next day. The expected total is 2, and uncommited is 1, the state-0 log of
        // that day.
        jdbcTemplate.update("INSERT INTO ejc_probuilddiary_person (id, tenant_id, project_id, informant_date, bill_state, dr)"
                + " VALUES (118521, 1, 1186, '2024-05-10', 0, 0), (118522, 1, 1186, '2024-05-10', 1, 0), (118523, 1, 1186, '2024-05-11', 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/ledger/countBillNum").content("{\"projectId\":1186,\"fillDate\":\"2024-05-10\"}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.uncommited").value(1));
    }

    @Test
    void theExportsWriteTheLedgers() throws Exception {
        // excelExport takes the same params filter as queryList and returns the workbook bytes in
        // the response body.
        byte[] list = mvc(SERVICE).perform(post(SERVICE, "/ledger/excelExport").content("{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":1185}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(list))) {
            // The seeded ledger is expected on row 1, with its bill code in column 0 and the name
            // for bill_state 3 in column 4.
            assertEquals("TZ-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertEquals("审批通过", workbook.getSheetAt(0).getRow(1).getCell(4).getStringCellValue());
        }
        // detailExcelExport takes the bare ledger id as the request body.
        byte[] detail = mvc(SERVICE).perform(post(SERVICE, "/ledger/detailExcelExport").content("118501"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(detail))) {
            XSSFSheet sheet = workbook.getSheetAt(0);
            // Row 1, column 3 holds the air-quality name looked up through the defdoc entry. The
            // two detail rows are expected on rows 3 and 4.
            assertEquals("良", sheet.getRow(1).getCell(3).getStringCellValue());
            assertEquals("主体砌筑", sheet.getRow(3).getCell(0).getStringCellValue());
            assertEquals("抹灰", sheet.getRow(4).getCell(0).getStringCellValue());
        }
    }
}
