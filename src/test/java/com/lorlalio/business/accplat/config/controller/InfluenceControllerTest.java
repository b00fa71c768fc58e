/*
 * Tests the influences of ejc-accplat-web: named factors with an optional memo. Three are seeded,
 * two in tenant 1 and one (2303) in tenant 2 with the same name as 2301. Searches, exports and
 * pages that count only two show that the caller's tenant 1 limits them.
 */
package com.lorlalio.business.accplat.config.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InfluenceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-accplat-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_accplat_influence");
        jdbcTemplate.update("INSERT INTO ejc_accplat_influence (id, tenant_id, name, memo, dr) VALUES"
                + " (2301, 1, '项目类型', '按项目类型取科目', 0), (2302, 1, '供应商类别', NULL, 0), (2303, 2, '项目类型', NULL, 0)");
    }

    @Test
    void saveOrUpdateStoresTheInfluenceOfTheCallersTenant() throws Exception {
        // No id is sent, so a new row is expected. The count then checks that it landed under
        // tenant 1, taken from the caller's headers, and is not marked deleted.
        mvc(SERVICE).perform(post(SERVICE, "/influence/saveOrUpdate").content("{\"name\":\"合同类型\",\"memo\":\"m\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_accplat_influence WHERE name = '合同类型' AND tenant_id = 1 AND dr = 0", Integer.class));
    }

    @Test
    void queryDetailAnswersTheInfluence() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/influence/queryDetail?id=2301")).andExpect(jsonPath("$.data.name").value("项目类型"));
    }

    @Test
    void deleteMarksTheInfluencesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/influence/delete").content("[{\"id\":\"2301\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_accplat_influence WHERE id = 2301", Integer.class));
    }

    @Test
    void queryListSearchesNameAndMemoWithinTheCallersTenant() throws Exception {
        // '项目' matches the names of 2301 and 2303, but 2303 belongs to tenant 2, so a total of 1
        // shows the tenant filter. 2302 matches neither name nor memo.
        mvc(SERVICE).perform(post(SERVICE, "/influence/queryList").content("{\"searchText\":\"项目\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("2301"));
    }

    @Test
    void excelExportWritesTheCallersInfluences() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/influence/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Two rows below the header mean the tenant 2 influence is left out of the file.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refInfluenceDataAnswersTheAskedPage() throws Exception {
        // Page 1 of size 1 still reports a total of 2, the caller's tenant only.
        mvc(SERVICE).perform(get(SERVICE, "/influence/refInfluenceData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
