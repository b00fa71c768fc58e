/*
 * Tests the change-bill endpoints of the portal project info in the contractbase service: save,
 * detail, list, reference data, Excel export, delete and the finished history. seed empties the
 * info table and both change tables, makes sure org 1 and the PROTAL_PROJECT_INFO_CHANGE code rule
 * exist, and inserts info row 54361 as the source of every change.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The project info's change bills: a new one marks its project as changing, a deleted one frees it. */
class PortalProjectInfoChangeControllerTest extends ContractbaseTestSupport {

    @BeforeEach
    void seed() {
        // The empty suffix names the info table itself; the other two are its change and history
        // tables.
        for (String table : new String[]{"", "_change", "_change_his"}) {
            jdbcTemplate.update("DELETE FROM ejc_conbase_portal_project_info" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The rule's XMBG prefix is what the detail check below expects at the start of billCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (54302, 1, 'PROTAL_PROJECT_INFO_CHANGE', 'XMBG', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_portal_project_info (id, tenant_id, dr, version, name, jt_code, org_id)"
                + " VALUES (54361, 1, 0, 1, '甲项目', 'JT1', 1)");
    }

    @Test
    void aChangeIsSavedListedExportedAndDeleted() throws Exception {
        // infoSourceId links the change to info row 54361.
        String saved = ok(post(SERVICE, "/portalProjectInfoChange/saveOrUpdate").content("{\"name\":\"甲项目二期\",\"infoSourceId\":54361,\"orgId\":1}"));
        Long id = JSON.parseObject(saved).getJSONObject("data").getLong("id");
        // Saving sets change_status 1 on the source row and records the new bill's id in
        // change_id.
        assertEquals(id, jdbcTemplate.queryForObject("SELECT change_id FROM ejc_conbase_portal_project_info WHERE id = 54361 AND change_status = 1", Long.class));
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfoChange/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("XMBG")));
        mvc(SERVICE).perform(post(SERVICE, "/portalProjectInfoChange/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].name").value("甲项目二期"));
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfoChange/refPortalProjectInfoChangeData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records[0].infoSourceId").value(54361));
        // The export is requested with an empty filter, so it holds the single change.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/portalProjectInfoChange/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        // Row index 1, cell index 2 of the first sheet holds the changed name.
        assertEquals("甲项目二期", new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        // The delete item names its source, which is then set to change_status 2, and the change
        // row is marked dr 1.
        ok(post(SERVICE, "/portalProjectInfoChange/delete").content("[{\"id\":" + id + ",\"infoSourceId\":54361}]"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_conbase_portal_project_info WHERE id = 54361", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_conbase_portal_project_info_change WHERE id = ?", Integer.class, id));
        // The same delete without infoSourceId is refused.
        refused(post(SERVICE, "/portalProjectInfoChange/delete").content("[{\"id\":" + id + "}]"));
        // Source 54360 does not exist, so the save is refused and no change row is written.
        refused(post(SERVICE, "/portalProjectInfoChange/saveOrUpdate").content("{\"name\":\"无源变更\",\"infoSourceId\":54360,\"orgId\":1}"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_portal_project_info_change WHERE name = '无源变更'", Integer.class));
    }

    @Test
    void theFinishedChangesAreTheHistoryInOrderOfTakingEffect() throws Exception {
        // The history rows are inserted newest first. The expected first record XMBG0001 has the
        // earlier effectuate_date, so the list runs from the earliest date to the latest.
        jdbcTemplate.update("INSERT INTO ejc_conbase_portal_project_info_change_his (id, tenant_id, dr, version, name, info_source_id, bill_code, effectuate_date)"
                + " VALUES (54362, 1, 0, 1, '二名', 54361, 'XMBG0002', '2024-02-01'), (54363, 1, 0, 1, '一名', 54361, 'XMBG0001', '2024-01-01')");
        mvc(SERVICE).perform(post(SERVICE, "/portalProjectInfoChange/queryChangeFinishList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records.length()").value(2)).andExpect(jsonPath("$.data.records[0].billCode").value("XMBG0001"));
    }
}
