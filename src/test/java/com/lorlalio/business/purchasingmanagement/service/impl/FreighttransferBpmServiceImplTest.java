/*
 * Runs the purchasing-management after-approval hook for PM_FREIGHTTRANSFER bills over MockMvc,
 * seeding tables with JdbcTemplate beforehand and reading them back afterwards. A transfer with
 * detail rows must set each linked transportation acceptance's meet money to the detail's adjusted
 * money. A transfer with no detail rows must book a new acceptance that splits its adjustment
 * amount into untaxed money and tax at the freight rate of its contract detail. Each test inserts
 * the bill-type row its hook URL names and empties the transfer, detail and acceptance tables, so
 * the checks read only the rows seeded here.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FreighttransferBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-purchasingmanagement-web";

    @Test
    void anApprovedTransferSetsTheMeetMoneyOfItsAcceptances() throws Exception {
        // INSERT IGNORE keeps an existing row with id 13901, so the test can run again on a
        // database that already has the bill type.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (13901, 1, 'PM_FREIGHTTRANSFER', '运费调账', 'freighttransfer', 0)");
        // These three tables are emptied so the lookup by acceptance id, or by
        // salesreconciliation_id in the second test, sees nothing left from earlier runs.
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransfer");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransferdetail");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_transportationacceptance");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransfer (id, tenant_id, dr) VALUES (1, 1, 0)");
        // Detail 2 belongs to transfer 1 through mid, points at acceptance 3 through
        // materialacceptance_id, and carries an adjusted money of 40.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransferdetail (id, tenant_id, mid, materialacceptance_id, adjusted_money, dr)"
                + " VALUES (2, 1, 1, 3, 40, 0)");
        // Meet money starts at 100, so an end value of 40 shows it is replaced, not reduced to 60
        // or raised to 140.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_transportationacceptance (id, tenant_id, meet_money, dr) VALUES (3, 1, 100, 0)");
        // state=3 is the approval state passed to the hook, and a JSON code of 0 is the success
        // answer.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PM_FREIGHTTRANSFER&billId=1&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(40, jdbcTemplate.queryForObject("SELECT meet_money FROM ejc_purchasingmanagement_transportationacceptance WHERE id = 3", Integer.class));
    }

    @Test
    void anApprovedTransferWithoutRowsBooksAnAcceptanceOfItsUntaxedMoneyAndTax() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (13901, 1, 'PM_FREIGHTTRANSFER', '运费调账', 'freighttransfer', 0)");
        // This case also seeds a bill code rule, because it takes the path that creates a new
        // acceptance row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransfer");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransferdetail");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_transportationacceptance");
        // REPLACE INTO overwrites any row with id 4, so the freight rate is 0.09 whatever an
        // earlier run left. The transfer reaches this row through material_id 4 and reaches the
        // contract through contract_id 5.
        jdbcTemplate.update("REPLACE INTO ejc_purchasingmanagement_purchasecontractdetail (id, tenant_id, freight_rate, dr) VALUES (4, 1, 0.09, 0)");
        jdbcTemplate.update("REPLACE INTO ejc_purchasingmanagement_purchaseContract (id, tenant_id, bill_code, dr) VALUES (5, 1, 'PC-5', 0)");
        // With an adjustment of 109 and a rate of 0.09, the untaxed money is 109 / 1.09 = 100 and
        // the tax is 109 - 100 = 9.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransfer (id, tenant_id, material_id, contract_id, adjustment_amount, dr)"
                + " VALUES (1, 1, 4, 5, 109, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PM_FREIGHTTRANSFER&billId=1&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The new acceptance is found by a salesreconciliation_id equal to the transfer id 1.
        // queryForMap fails unless exactly one row matches.
        Map<String, Object> acceptance = jdbcTemplate.queryForMap("SELECT money, tax FROM ejc_purchasingmanagement_transportationacceptance WHERE salesreconciliation_id = 1");
        // compareTo is used instead of equals, so a different scale such as 100.00 still counts as
        // 100.
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) acceptance.get("money")));
        assertEquals(0, new BigDecimal("9").compareTo((BigDecimal) acceptance.get("tax")));
    }
}
