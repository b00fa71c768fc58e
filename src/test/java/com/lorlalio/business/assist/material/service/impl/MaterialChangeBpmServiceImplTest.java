/*
 * Exercises the workflow hooks of the purchase-contract change bill in ejc-assistrmat-web through
 * its billState endpoints. Each test seeds rows with jdbcTemplate, posts to an endpoint with bill
 * type BT25941 and a bill id, then reads the tables back to see what the hook wrote. The bill type
 * row maps BT25941 to the service name materialChange. Every test inserts it with INSERT IGNORE,
 * so a row already left by another test or run is kept rather than failing on its id. Two tests
 * drive the after-approval hook, and the third reads the priceFlag workflow variable.
 */
package com.lorlalio.business.assist.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class MaterialChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anApprovedOfflineChangeIsWrittenOntoThePurchaseContract() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25941, 1, 'BT25941', '辅料中心采购合同变更', 'materialChange', 0)");
        // Deleting by code before inserting leaves exactly one row for this parameter, with value
        // '1', however earlier tests left the table.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (25942, 1, 'P-00a9W886', '1', 0)");
        // The attachment's source_id 25944 is the change bill inserted below, and that change's
        // change_file_id 25943 points back here, so the two rows reference each other.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, dr) VALUES (25943, 1, '变更.pdf', 25944, 0)");
        // The contract starts with an old name, tax amount 113 and change_status 2, so each field
        // the approval overwrites can be seen to change.
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_contract (id, tenant_id, bill_code, contract_name, contract_tax_mny, change_status, dr)"
                + " VALUES (25945, 1, 'ZRHT-25945', '旧采购合同', 113, 2, 0)");
        // The change carries the new name, a supplier, amount 226 and signature_status 1, with
        // change_draft_type 3, which the test name calls an offline change.
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_change (id, tenant_id, bill_code, change_draft_type, change_file_id, contract_id, contract_name,"
                + " contract_tax_mny, supplier_name, signature_status, performance_status, dr)"
                + " VALUES (25944, 1, 'BG-25944', 3, 25943, 25945, '新采购合同', 226, '供应商', 1, 1, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT25941&billId=25944&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // CONCAT folds three checks into one query: name and supplier come from the change, and
        // change_status moves from 2 to 1.
        assertEquals("新采购合同/供应商/1", jdbcTemplate.queryForObject("SELECT CONCAT(contract_name, '/', supplier_name, '/', change_status)"
                + " FROM ejc_assistmaterial_contract WHERE id = 25945", String.class));
        // compareTo rather than equals, so a stored scale such as 226.00 still matches 226.
        assertEquals(0, new BigDecimal("226").compareTo(jdbcTemplate.queryForObject("SELECT contract_tax_mny FROM ejc_assistmaterial_contract WHERE id = 25945", BigDecimal.class)));
        // Approval moves the change's own signature_status from 1 to 4.
        assertEquals(4, jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_assistmaterial_change WHERE id = 25944", Integer.class));
    }

    @Test
    void anApprovedChangeWhoseFileTheFileCentreLostKeepsTheFileFoundForIt() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25941, 1, 'BT25941', '辅料中心采购合同变更', 'materialChange', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (25942, 1, 'P-00a9W886', '1', 0)");
        // The attachment points at change 25948 by source_id, bill_type and source_type, and
        // carries a stored path.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (25947, 1, '变更.pdf', '/files/25947.pdf', 25948, 'BT220322000000202', 'amContractChangeFile', 0)");
        // change_file_id 25946 has no attachment row, so approval has to find the file through the
        // attachment's source link instead.
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_change (id, tenant_id, bill_code, change_draft_type, change_file_id, contract_id, dr)"
                + " VALUES (25948, 1, 'BG-25948', 1, 25946, 25949, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT25941&billId=25948&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // After approval the change holds the found attachment's id 25947 in place of 25946,
        // together with that attachment's true_path.
        assertEquals("25947 /files/25947.pdf", jdbcTemplate.queryForObject("SELECT CONCAT(change_file_id, ' ', change_file_path)"
                + " FROM ejc_assistmaterial_change WHERE id = 25948", String.class));
    }

    @Test
    void aChangeWithAPriceBelowItsHistoryRangeAsksForThePriceApproval() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25941, 1, 'BT25941', '辅料中心采购合同变更', 'materialChange', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // This bill parameter, with role value 90, applies to org 1, the org both changes below
        // belong to.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr) VALUES (25971, 1, 'ASSIST_MATERIAL_HISTORY_MIN_PRICE_CTRL_CON_PRICE', 1, 1, 90, 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_change (id, tenant_id, org_id, dr) VALUES (25972, 1, 1, 0), (25973, 1, 1, 0)");
        // Both lines share the history range '80-120'. The unit price 70 lies below 80, while 100
        // falls inside the range.
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_change_detail (id, tenant_id, change_id, material_name, unit_price, history_price_area, dr)"
                + " VALUES (25974, 1, 25972, '钢管', 70, '80-120', 0), (25975, 1, 25973, '扣件', 100, '80-120', 0)");
        // The change whose line is priced 70 gets priceFlag 是, meaning a price approval is wanted.
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=BT25941&billId=25972")).andExpect(jsonPath("$.data.priceFlag").value("是"));
        // The change whose line is priced 100, inside its range, gets 否.
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=BT25941&billId=25973")).andExpect(jsonPath("$.data.priceFlag").value("否"));
    }
}
