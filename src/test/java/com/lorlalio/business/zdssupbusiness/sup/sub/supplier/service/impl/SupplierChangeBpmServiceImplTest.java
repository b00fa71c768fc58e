/*
 * Drives one supplier change bill, id 92079020, through the workflow hooks of
 * ejc-zdssupbusiness-web in the order a bill moves: before submit, after submit, before approval,
 * after approval, then abstain. Each hook is posted to the same billState URL with its phase
 * spliced into HOOK. Before each retry the test adds only the row or value that the last refusal
 * named, so the refusals are asserted in the order the hooks check them. The change tables live in
 * a sibling schema, named after the current database with a _zds suffix.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The supplier side's "supplierChange" hook: before submit a manager row (not deleted) must be there; after submit the company lookup must be within 15 days, a bank row
 * and the required attachments' files must be there; approval checks them again and pushes the bill to the
 * company side; abstaining is refused.
 */
class SupplierChangeBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Service name that both mvc(...) and post(...) are given, so the request goes to
     * ejc-zdssupbusiness-web.
     */
    private static final String SERVICE = "ejc-zdssupbusiness-web";

    /**
     * The %s takes the hook phase, such as beforeSubmitProcessor. billId matches the change row
     * inserted below, and every call sends state=1.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_SUP_SUB_SUPPLIER_CHANGE&billId=92079020&state=1";

    @Test
    void aChangeBillIsCheckedOnSubmitAndApprovalAndPushedWhenApproved() throws Exception {
        // Derives the sibling schema name: a current database named test_db gives test_db_zds.
        // Every change-side table below is qualified with it.
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // INSERT IGNORE keeps a bill type row left by an earlier run instead of failing on its id.
        // service_name routes this bill type to the supplierChange handler.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92079091, 1, 'ZDS_SUP_SUB_SUPPLIER_CHANGE', '分包供应商变更', 'supplierChange', 0)");
        // An invoke_date 16 days back is one day past the 15-day limit that afterSubmitProcessor
        // enforces, so that check fails until the date is reset below.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_sub_supplier_change (id, tenant_id, supplier_id, invoke_date, dr)"
                + " VALUES (92079020, 1, 92079002, DATE_SUB(NOW(), INTERVAL 16 DAY), 0)");

        // No manager row exists yet, so before-submit refuses with code 1 and the "at least one
        // project manager" message.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("项目经理至少添加一条数据！"));
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_sub_supplier_change_manager (id, tenant_id, change_id, project_manager_name, dr)"
                + " VALUES (92079021, 1, 92079020, '项目经理甲', 0)");
        // One live manager row (dr 0) tied to the change by change_id is enough to pass
        // before-submit.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        // After-submit fails first on the 16-day-old lookup date, before it reaches the bank
        // check.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("距离上一次调用天眼查时间已超过15天，请更新后操作！"));
        // Setting invoke_date to now passes the date check, so the next refusal is the missing
        // bank row.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_sub_supplier_change SET invoke_date = NOW() WHERE id = 92079020");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("请添加至少一条银行信息！"));
        // One bank row for the change satisfies the bank check; its number is asserted again on
        // the company side below.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_sub_supplier_change_bank (id, tenant_id, change_id, bank_number, dr)"
                + " VALUES (92079022, 1, 92079020, '6222-92079022', 0)");
        // Both attachment rows are stored without a file_id, but only the tax grade certificate
        // row is named in the refusal that follows.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_sub_supplier_change_attaches (id, tenant_id, change_id, file_type, dr)"
                + " VALUES (92079023, 1, 92079020, '安全许可证（施工类企业必须上传盖公章版文件扫描件）', 0),"
                + " (92079024, 1, 92079020, '纳税等级证明（必须）', 0)");
        // Before-approval runs the attachment check again and refuses with the name of the tax
        // grade certificate row, which has no file.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("纳税等级证明（必须）未上传附件，请上传并保存后提交！"));
        // Once that row has a file_id, after-submit is run again to show that its whole set of
        // checks now passes, and before-approval passes too.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_sub_supplier_change_attaches SET file_id = 92079025 WHERE id = 92079024");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));

        // the company side (openapi/supplierChange/saveSyncBill) takes the bill with its banks, uncommitted
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92168003, 1, 'ZDS_SUB_SUPPLIER_CHANGE', 'SSC', 4, 0)");
        // The code rule inserted above gives the pushed copy a code with the SSC prefix and a
        // four-digit sequence. The query below matches that prefix with LIKE 'SSC%'.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // queryForObject needs exactly one row, so no copy or more than one copy for supplier
        // 92079002 in bill_state 0 fails the test.
        Long companyId = jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_supplier_sub_change WHERE supplier_id = 92079002"
                + " AND code LIKE 'SSC%' AND bill_state = 0", Long.class);
        // The pushed copy's bank row is found through the new company-side id, so it checks that
        // banks follow the bill.
        assertEquals("6222-92079022", jdbcTemplate.queryForObject("SELECT bank_number FROM " + zds + ".ejc_supplier_sub_change_bank"
                + " WHERE change_id = ?", String.class, companyId));

        // Abstaining from an approved change is refused with code 1 and the "not allowed to
        // abstain" message.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据不允许弃审！"));
    }
}
