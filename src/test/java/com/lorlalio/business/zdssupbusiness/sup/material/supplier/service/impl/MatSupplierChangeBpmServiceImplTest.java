/*
 * Walks one change bill, id 92079010, through the workflow hooks in order. It seeds the bill type,
 * the bill, a bank row and a code rule over JDBC, and reads both schemas after each step. Each
 * hook call reuses HOOK with only the processor name swapped in, so the bill type code, bill id
 * and state stay fixed. The company-side copy found after approval is then driven through the
 * other service's submit hook, and its write-back is checked on the original row.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The supplier side's "matSupplierChange" hook: submit needs a company lookup within 15 days and a bank row, approval
 * pushes the bill to the company side, and abstaining is refused.
 */
class MatSupplierChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_SUP_MAT_SUPPLIER_CHANGE&billId=92079010&state=1";

    @Test
    void aChangeBillIsCheckedOnSubmitAndPushedOnApproval() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92079090, 1, 'ZDS_SUP_MAT_SUPPLIER_CHANGE', '物资供应商变更', 'matSupplierChange', 0)");
        // The invoke date is set 16 days back, one day past the limit. So the first submit fails
        // on age before the bank check is reached.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_mat_supplier_change (id, tenant_id, supplier_id, invoke_date, dr)"
                + " VALUES (92079010, 1, 92079001, DATE_SUB(NOW(), INTERVAL 16 DAY), 0)");

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("距离上一次调用天眼查时间已超过15天，请更新后操作！"));
        // Moving invoke_date to NOW() clears the age check, which lets the next submit reach the
        // bank rule.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_mat_supplier_change SET invoke_date = NOW() WHERE id = 92079010");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("请添加至少一条银行信息！"));
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_mat_supplier_change_bank (id, tenant_id, change_id, bank_number, dr)"
                + " VALUES (92079011, 1, 92079010, '6222-92079011', 0)");
        // With one bank row for change_id 92079010, both submit and the pre-approval hook answer
        // code 0.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));

        // the company side (openapi/matSupplierChange/saveSyncBill) takes the bill with its banks, uncommitted
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92168004, 1, 'ZDS_MAT_SUPPLIER_CHANGE', 'MSC', 4, 0)");
        // Approval needs the code rule seeded above. The pushed bill is then looked up by a code
        // starting with its MSC prefix.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        Long companyId = jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_supplier_material_change WHERE source_id = 92079010"
                + " AND code LIKE 'MSC%' AND bill_state = 0", Long.class);
        assertEquals("6222-92079011", jdbcTemplate.queryForObject("SELECT bank_number FROM " + zds + ".ejc_supplier_material_change_bank"
                + " WHERE change_id = ?", String.class, companyId));
        // the company side's review writes its status back here (openapi/matSupplierChange/syncBill)
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92168581, 1, 'ZDS_MAT_SUPPLIER_CHANGE_92168581', '物资供应商变更', 'matSupplierChange', 0)");
        // A second bill type row ties this code to the same service name, so the company side's
        // submit hook can be called on the copy. The companyId found after approval is passed as
        // billId.
        mvc("ejc-zdssupplier-web").perform(post("ejc-zdssupplier-web", "/billState/afterSubmitProcessor?billTypeCode=ZDS_MAT_SUPPLIER_CHANGE_92168581"
                + "&state=1&billId=" + companyId)).andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_supbusiness_mat_supplier_change WHERE id = 92079010", String.class));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据不允许弃审！"));
    }
}
