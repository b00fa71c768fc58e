/*
 * Exercises the workflow hooks of the rent-in contract change bill (bill type BT25931, service
 * name change) in ejc-assistrmat-web. The approval test seeds a contract and a change that
 * reference each other. It posts afterApprovalProcessor, checks what was copied onto the contract,
 * then posts beforeAbstainingProcessor and expects a refusal that leaves the change as it was. The
 * second test reads the priceFlag workflow variable for two changes whose rent prices sit on
 * either side of their history range.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class ChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anApprovedOfflineChangeIsWrittenOntoTheRentInContract() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25931, 1, 'BT25931', '辅料中心租入合同变更', 'change', 0)");
        // Clearing the parameter by code before inserting it keeps a single row with value '1' for
        // this run.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (25932, 1, 'P-00a9W886', '1', 0)");
        // The attachment's source_id 25934 is the change inserted below, and the change's
        // change_file_id 25933 names this attachment.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, dr) VALUES (25933, 1, '变更.pdf', 25934, 0)");
        // The rent-in contract starts with an old name, tax amount 113 and change_status 2, so the
        // overwritten values stand out.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_contract (id, tenant_id, bill_code, contract_name, contract_tax_mny, change_status, dr)"
                + " VALUES (25935, 1, 'ZRHT-25935', '旧租入合同', 113, 2, 0)");
        // The change holds the new name, lessor, amount 226 and signature_status 1, with
        // change_draft_type 3, the case the test name calls offline.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_change (id, tenant_id, bill_code, change_draft_type, change_file_id, contract_id, contract_name,"
                + " contract_tax_mny, supplier_name, signature_status, performance_status, dr)"
                + " VALUES (25934, 1, 'BG-25934', 3, 25933, 25935, '新租入合同', 226, '租赁商', 1, 1, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT25931&billId=25934&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Name and lessor are copied from the change, and change_status goes from 2 to 1.
        assertEquals("新租入合同/租赁商/1", jdbcTemplate.queryForObject("SELECT CONCAT(contract_name, '/', supplier_name, '/', change_status)"
                + " FROM ejc_assistrmat_contract WHERE id = 25935", String.class));
        assertEquals(0, new BigDecimal("226").compareTo(jdbcTemplate.queryForObject("SELECT contract_tax_mny FROM ejc_assistrmat_contract WHERE id = 25935", BigDecimal.class)));
        // The commit_date condition makes the query find the row only if approval also stamped a
        // commit date. queryForObject throws when no row matches, so a missing date fails the
        // test.
        assertEquals(4, jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_assistrmat_change WHERE id = 25934 AND commit_date IS NOT NULL", Integer.class));

        // Withdrawing after the change has taken effect must answer code 1 with the message
        // 合同变更已生效，不能撤回!.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT25931&billId=25934&state=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("合同变更已生效，不能撤回!"));
        // Rechecked after the refused withdrawal: signature_status stays 4 and commit_date stays
        // set.
        assertEquals(4, jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_assistrmat_change WHERE id = 25934 AND commit_date IS NOT NULL", Integer.class));
    }

    @Test
    void aChangeWithARentPriceAboveItsHistoryRangeAsksForThePriceApproval() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25931, 1, 'BT25931', '辅料中心租入合同变更', 'change', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The maximum-price control parameter for org 1, with role value 110.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr) VALUES (25961, 1, 'ASSIST_RMAT_HISTORY_MAX_PRICE_CTRL_CON_PRICE', 1, 1, 110, 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_change (id, tenant_id, org_id, dr) VALUES (25962, 1, 1, 0), (25963, 1, 1, 0)");
        // Both rent lines have the range '80-120'. Price 140 is above 120, while 100 lies inside
        // it.
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_change_daily_rent (id, tenant_id, change_id, material_name, unit_price, history_price_area, dr)"
                + " VALUES (25964, 1, 25962, '钢管', 140, '80-120', 0), (25965, 1, 25963, '扣件', 100, '80-120', 0)");
        // The change with the 140 line gets 是 and the change with the 100 line gets 否.
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=BT25931&billId=25962")).andExpect(jsonPath("$.data.priceFlag").value("是"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=BT25931&billId=25963")).andExpect(jsonPath("$.data.priceFlag").value("否"));
    }
}
