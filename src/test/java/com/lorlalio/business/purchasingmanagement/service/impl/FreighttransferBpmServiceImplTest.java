/*
 * Checks that approving a freight transfer through the shared after-approval endpoint writes each
 * detail's adjusted money onto the transport acceptance that the detail names. The bill type row
 * registers PM_FREIGHTTRANSFER with the service name freighttransfer, and INSERT IGNORE keeps a
 * row that is already present. The three tables are emptied before anything is inserted, so ids 1,
 * 2 and 3 are free.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class FreighttransferBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-purchasingmanagement-web";

    @Test
    void anApprovedTransferSetsTheMeetMoneyOfItsAcceptances() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (13901, 1, 'PM_FREIGHTTRANSFER', '运费调账', 'freighttransfer', 0)");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransfer");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransferdetail");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_transportationacceptance");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransfer (id, tenant_id, dr) VALUES (1, 1, 0)");
        // The detail belongs to transfer 1 through mid and names acceptance 3 through
        // materialacceptance_id, with an adjusted money of 40.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransferdetail (id, tenant_id, mid, materialacceptance_id, adjusted_money, dr)"
                + " VALUES (2, 1, 1, 3, 40, 0)");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_transportationacceptance (id, tenant_id, meet_money, dr) VALUES (3, 1, 100, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PM_FREIGHTTRANSFER&billId=1&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The acceptance started at 100, so reading 40 shows that the adjusted money replaced
        // meet_money. It was neither added (140) nor subtracted (60).
        assertEquals(40, jdbcTemplate.queryForObject("SELECT meet_money FROM ejc_purchasingmanagement_transportationacceptance WHERE id = 3", Integer.class));
    }
}
