/*
 * Checks the asset statistics endpoints against six seeded assets. The expected counts include
 * only rows of org 1 and its child 41101 that have dr 0, so asset 5 of the outside org and deleted
 * asset 6 never show. Each test reads a different grouping of the same rows.
 */
package com.lorlalio.business.asset.controller;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AssetCountNumsControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-asset-web";

    @BeforeEach
    void seed() {
        // org 41101 is a child of the caller's org 1, org 41199 is not
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (41101, 1, 'ORG41101', '二公司', 1, 1, 0), (41199, 1, 'ORG41199', '外单位', 41198, 1, 0)");
        // The whole asset table is cleared so that every count below comes only from these six
        // rows.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset (id, tenant_id, org_id, org_name, asset_type_id, asset_type_name,"
                + " equipment_state, purchase_date, update_time, dr) VALUES"
                + " (1, 1, 1, '一公司', 11, '挖掘机', 1, '2024-03-05', NULL, 0),"
                + " (2, 1, 1, '一公司', 11, '挖掘机', 3, '2023-01-01', '2024-03-20 10:00:00', 0),"
                + " (3, 1, 41101, '二公司', 12, '起重机', 1, '2024-03-10', NULL, 0),"
                + " (4, 1, 41101, '二公司', 11, '挖掘机', 2, '2024-02-01', NULL, 0),"
                + " (5, 1, 41199, '外单位', 11, '挖掘机', 1, '2024-03-01', NULL, 0),"
                + " (6, 1, 1, '一公司', 12, '起重机', 1, '2024-03-01', NULL, 1)");
    }

    @Test
    void equipmentStatisticsCountsTheAssetsOfTheCallersOrgsByType() throws Exception {
        // Grouped by type, assets 1, 2 and 4 make three of type 11, and asset 3 makes one of type
        // 12.
        mvc(SERVICE).perform(get(SERVICE, "/assetCountNums/equipmentStatistics"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].assetTypeName").value("挖掘机")).andExpect(jsonPath("$.data[0].num").value(3))
                .andExpect(jsonPath("$.data[1].assetTypeName").value("起重机")).andExpect(jsonPath("$.data[1].num").value(1));
    }

    @Test
    void situationStatisticsCountsByOrgAndType() throws Exception {
        // The org and type pairs (1, 11), (41101, 11) and (41101, 12) give three entries, and org
        // 1's entry holds assets 1 and 2.
        mvc(SERVICE).perform(get(SERVICE, "/assetCountNums/situationStatistics")).andExpect(jsonPath("$.data", hasSize(3)))
                .andExpect(jsonPath("$.data[0].orgName").value("一公司")).andExpect(jsonPath("$.data[0].num").value(2))
                .andExpect(jsonPath("$.data[2].orgName").value("二公司")).andExpect(jsonPath("$.data[2].assetTypeName").value("起重机"));
    }

    @Test
    void usageCountsByStateAndEquipmentUsageByOrgAndState() throws Exception {
        // States 1, 2 and 3 give three entries, with state 1 holding assets 1 and 3. Grouped by
        // org and state there are four pairs, and org 1's state-3 pair comes second.
        mvc(SERVICE).perform(get(SERVICE, "/assetCountNums/usage")).andExpect(jsonPath("$.data", hasSize(3)))
                .andExpect(jsonPath("$.data[0].equipmentState").value(1)).andExpect(jsonPath("$.data[0].num").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/assetCountNums/equipmentUsage")).andExpect(jsonPath("$.data", hasSize(4)))
                .andExpect(jsonPath("$.data[1].orgName").value("一公司")).andExpect(jsonPath("$.data[1].equipmentState").value(3));
    }

    @Test
    void announceCountsThePurchasesAndScrapsOfTheMonthOfTheDateOrOfAllTime() throws Exception {
        // For the month of the given date, org 1 has one purchase (asset 1) and one scrap (asset
        // 2, the only state-3 row, updated in that month). Org 41101 has one purchase (asset 3),
        // because asset 4 was bought in an earlier month.
        mvc(SERVICE).perform(get(SERVICE, "/assetCountNums/announce?data=2024-03-15")).andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].orgName").value("一公司"))
                .andExpect(jsonPath("$.data[0].purchaseNum").value(1)).andExpect(jsonPath("$.data[0].scrapNum").value(1))
                .andExpect(jsonPath("$.data[1].purchaseNum").value(1)).andExpect(jsonPath("$.data[1].scrapNum").value(0));
        // Without a date, every purchase counts: assets 1 and 2 for org 1, and assets 3 and 4 for
        // org 41101.
        mvc(SERVICE).perform(get(SERVICE, "/assetCountNums/announce"))
                .andExpect(jsonPath("$.data[0].purchaseNum").value(2)).andExpect(jsonPath("$.data[1].purchaseNum").value(2));
    }
}
