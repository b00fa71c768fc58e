/*
 * Posts production batches and equipment readings to the production data service, then reads what
 * was stored. The seed empties both target tables and registers one crew, JZ1, and one piece of
 * equipment, SB1, both in org 7. The stored rows can then be checked for the crew and equipment
 * ids and names resolved from those codes. Batches go through MockMvc; readings go through the
 * injected API bean.
 */
package com.lorlalio.business.productiondata.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.productiondata.vo.EquipDataVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ProductiondataApiTest extends ServiceTestSupport {

    private static final String SERVICE = "jcjt-productiondata-web";

    /**
     * Readings are sent through this injected API bean instead of MockMvc.
     */
    @Autowired
    private com.lorlalio.business.productiondata.api.ProductiondataApi productiondataClient;

    @BeforeEach
    void seed() {
        // Emptying the tables lets the single-row queries below find only this run's rows.
        jdbcTemplate.update("DELETE FROM hz_base_production");
        jdbcTemplate.update("DELETE FROM hz_base_equip_data");
        jdbcTemplate.update("INSERT IGNORE INTO hz_base_crew (id, tenant_id, code, name, org_id, dr) VALUES (12401, 1, 'JZ1', '一号机组', 7, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO hz_base_equipment (id, tenant_id, code, name, equip_type, org_id, dr)"
                + " VALUES (12411, 1, 'SB1', '一号罐', 2, 7, 0)");
    }

    @Test
    void saveBaseProductionStoresTheBatchesOfKnownCrewsWithTheirCrew() throws Exception {
        // Two batches: JZ1 is known, JZ9 is not. queryForMap throws unless exactly one row exists,
        // so success shows the unknown crew was skipped.
        mvc(SERVICE).perform(post(SERVICE, "/no_auth/api/base/productiondata/saveBaseProduction").content("["
                + "{\"crewCode\":\"JZ1\",\"orgId\":7,\"orgName\":\"拌合站\",\"productionMixtureName\":\"AC-13\",\"totalWeight\":4000,"
                + "\"productionAsphalt\":190.5,\"createtime\":\"2026-12-01 08:30:00\",\"diskNumber\":3},"
                + "{\"crewCode\":\"JZ9\",\"orgId\":7,\"createtime\":\"2026-12-01 08:31:00\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM hz_base_production");
        assertEquals(12401L, ((Number) row.get("crew_id")).longValue());
        assertEquals("一号机组", row.get("crew_name"));
        // compareTo ignores scale, so a stored 190.50 still equals 190.5.
        assertEquals(0, new BigDecimal("190.5").compareTo((BigDecimal) row.get("production_asphalt")));
        // The text time is stored as a timestamp; java.sql.Timestamp.toString adds the ".0"
        // fraction.
        assertEquals("2026-12-01 08:30:00.0", row.get("createtime").toString());
        // The stored tenant is 999999, not the crew's tenant 1.
        assertEquals(999999L, ((Number) row.get("tenant_id")).longValue());
    }

    @Test
    void theClientSavesTheReadingsOfKnownEquipmentOverTheService() {
        EquipDataVO reading = new EquipDataVO();
        // The org as the string "7" and equipType 2 match the seeded equipment, along with code
        // SB1.
        reading.setOrgId("7");
        reading.setEquipType(2);
        reading.setEquipCode("SB1");
        reading.setEquipValue(new BigDecimal("163.2"));
        reading.setCreatetime("2026-12-01 09:00:00");
        CommonResponse<String> response = productiondataClient.saveEquipData(Collections.singletonList(reading));
        assertTrue(response.isSuccess());
        // The equipment code SB1 was resolved to its id 12411.
        assertEquals(12411L, jdbcTemplate.queryForObject("SELECT equip_id FROM hz_base_equip_data WHERE equip_value = 163.2", Long.class));
    }
}
