/*
 * Seeds one org and three equipment purchase contracts by JDBC and calls the withdrawal hook of
 * the equipment service through MockMvc for each, changing the org's inner code between calls. The
 * org and contracts are deleted and inserted again before each test, so the inner code starts as
 * 'A7|A8' whatever the last run left.
 */
package com.lorlalio.business.rmat.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Withdrawing an equipment purchase contract: a centralised one ("2") only by its org or an org
 * above it (an id in its org's inner code).
 */
class PurchaseContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-equipment-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (14300, 1, 'EQUIPMENT_PURCHASE_CONTRACT', '设备采购合同', 'purchaseContract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id = 14340");
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, inner_code, org_type, dr) VALUES (14340, 1, 'ORG14340', '三公司', 'A7|A8', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_equipment_purchase_contract");
        // 14341 is centralised ('2') in org 14340, 14342 is of type '1' in the same org, and 14343
        // names org 14399, which has no org row.
        jdbcTemplate.update("INSERT INTO ejc_equipment_purchase_contract (id, tenant_id, org_id, org_name, purchase_type, bill_state, dr)"
                + " VALUES (14341, 1, 14340, '三公司', '2', 3, 0), (14342, 1, 14340, '三公司', '1', 3, 0), (14343, 1, 14399, '无', '1', 3, 0)");
    }

    @Test
    void aCentralisedContractIsWithdrawnOnlyByItsOrgOrAnOrgAboveIt() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=EQUIPMENT_PURCHASE_CONTRACT&billId=14341&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前集采合同编制组织是【三公司】，不可撤回！"));
        // The type '1' contract in the same org passes under the same inner code.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=EQUIPMENT_PURCHASE_CONTRACT&billId=14342&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Only the org's inner code changes and the centralised contract then passes, so the check
        // reads the inner code.
        jdbcTemplate.update("UPDATE ejc_org_org SET inner_code = 'A1|A7' WHERE id = 14340");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=EQUIPMENT_PURCHASE_CONTRACT&billId=14341&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The failed org lookup refuses even a type '1' contract, so the lookup runs for type '1'
        // contracts too.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=EQUIPMENT_PURCHASE_CONTRACT&billId=14343&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("查询合同组织信息失败！"));
    }
}
