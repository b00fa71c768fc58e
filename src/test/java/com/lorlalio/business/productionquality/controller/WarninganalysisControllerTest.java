/*
 * Exercises the warning analysis endpoints on two seeded bills: 12601 in org 1 with one material
 * row, and 12602 in org 99. The list and export return only 12601, while the reference query
 * counts both. The last test writes a mixing batch into the separate database reached through
 * DButil. It then adds a limits row and checks the alert that selectData records for that batch.
 */
package com.lorlalio.business.productionquality.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import com.lorlalio.business.productionquality.dao.DButil;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarninganalysisControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-productionquality-web";

    @BeforeEach
    void seed() {
        // Org 1 is the org whose bill the list and export return; org 99 has no row seeded here.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_productionquality_warninganalysis");
        jdbcTemplate.update("DELETE FROM ejc_productionquality_warninganalysis_detail");
        jdbcTemplate.update("INSERT INTO ejc_productionquality_warninganalysis (id, tenant_id, bill_code, org_id, unit_name, productionratio_name, dr)"
                + " VALUES (12601, 1, 'YJ-1', 1, '一号机组', 'AC-13', 0), (12602, 1, 'YJ-2', 99, '二号机组', 'AC-20', 0)");
        jdbcTemplate.update("INSERT INTO ejc_productionquality_warninganalysis_detail (id, tenant_id, mid, materialtype_name, standard_ratio, dr)"
                + " VALUES (12611, 1, 12601, '沥青', 4.8, 0)");
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsCodeAndMaterialRows() throws Exception {
        // The bill-code rule is registered so the saved bill gets a non-empty code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // rowState "add" marks the material row as new.
        mvc(SERVICE).perform(post(SERVICE, "/warninganalysis/saveOrUpdate").content("{\"orgId\":1,\"productionratioName\":\"AC-25\","
                + "\"warninganalysisdetailEntities\":[{\"materialtypeName\":\"矿粉\",\"standardRatio\":6.5,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The join finds the new row through its bill's productionratio_name AC-25.
        assertEquals(6.5, jdbcTemplate.queryForObject("SELECT d.standard_ratio FROM ejc_productionquality_warninganalysis w"
                + " JOIN ejc_productionquality_warninganalysis_detail d ON d.mid = w.id WHERE w.productionratio_name = 'AC-25'", Double.class));
    }

    @Test
    void queryDetailAnswersTheBillWithItsRows() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/warninganalysis/queryDetail?id=12601"))
                .andExpect(jsonPath("$.data.billCode").value("YJ-1"))
                .andExpect(jsonPath("$.data.warninganalysisdetailEntities[0].materialtypeName").value("沥青"));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgs() throws Exception {
        // total is 1 although two bills exist: the one in org 99 is left out.
        mvc(SERVICE).perform(post(SERVICE, "/warninganalysis/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("YJ-1"));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        // The delete is soft: the row stays and its dr becomes 1.
        mvc(SERVICE).perform(post(SERVICE, "/warninganalysis/delete").content("[{\"id\":\"12602\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_productionquality_warninganalysis WHERE id = 12602", Integer.class));
    }

    @Test
    void excelExportWritesTheBillsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/warninganalysis/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum 1 means a header plus one bill row; column 2 of that row holds the
            // unit name.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("一号机组", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
    }

    @Test
    void refWarninganalysisDataAnswersTheAskedPage() throws Exception {
        // Unlike queryList, the total counts both orgs' bills; pageSize 1 limits records to one.
        mvc(SERVICE).perform(get(SERVICE, "/warninganalysis/refWarninganalysisData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void selectDataWarnsOfTheBatchesWhoseRatioLeavesItsLimits() throws Exception {
        // the mixing plant's batch, in its own (SQL Server) database: 60 of asphalt in 1000 is 6%, 1.2 over the standard 4.8
        try (Connection conn = new DButil().getConn()) {
            // This goes through DButil's own connection, not jdbcTemplate.
            conn.prepareStatement("DELETE FROM hz_base_production").executeUpdate();
            // Only the id is bound. Org 1 and mixture AC-13 match bill 12601, and disk 7 shows up
            // in the alert.
            PreparedStatement insert = conn.prepareStatement("INSERT INTO hz_base_production (id, org_id, org_name,"
                    + " production_mixture_name, disk_number, production_asphalt, total_weight) VALUES (?, 1, '一公司', 'AC-13', 7, 60, 1000)");
            insert.setLong(1, 12621L);
            insert.executeUpdate();
        }
        // Removing earlier alerts for batch 12621 lets the single-row query read just this run's
        // alert.
        jdbcTemplate.update("DELETE FROM ejc_productionquality_alert WHERE products_data_id = 12621");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_productionquality_materialtype (id, tenant_id, name, production_column, dr)"
                + " VALUES (12621, 1, '沥青', 'production_asphalt', 0)");
        // The limits are 0.5, 1 and 2 around 4.8. Worked: 60/1000 = 6%, which is 1.2 over 4.8,
        // above 1 but not above 2, so the expected level is second.
        jdbcTemplate.update("INSERT INTO ejc_productionquality_warninganalysis_detail (id, tenant_id, mid, materialtype_id, standard_ratio,"
                + " one_level_upper, secondary_upper, three_level_upper, dr) VALUES (12612, 1, 12601, 12621, 4.8, 0.5, 1, 2, 0)");

        mvc(SERVICE).perform(get(SERVICE, "/warninganalysis/selectData")).andExpect(jsonPath("$.code").value(0));

        // CONCAT joins type, level and disk number into one string compared at once.
        assertEquals("超出/二级预警/7", jdbcTemplate.queryForObject("SELECT CONCAT(alert_type, '/', alert_level, '/', disk_number)"
                + " FROM ejc_productionquality_alert WHERE products_data_id = 12621", String.class));
    }
}
