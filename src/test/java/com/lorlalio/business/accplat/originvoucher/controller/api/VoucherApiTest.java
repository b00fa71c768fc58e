/*
 * Tests the voucher API of ejc-accplat-web, which turns a source bill into an origin voucher
 * through its voucher template. The seed sets up org 6701 and two bill types, VT67 with a template
 * and VT67N without, each with an account book and auxiliary setting. It adds two subjects and
 * template 6709, with a debit line on 1403 and a credit line on 2202, both valued by the bill's
 * taxMny. Tests post the same bill under one of the two type codes and read the voucher and its
 * entries back from the database.
 */
package com.lorlalio.business.accplat.originvoucher.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VoucherApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-accplat-web";

    /**
     * %s takes the bill type code. billData is the bill itself: its taxMny of 118.5 is what both
     * template lines pick up through mny_expression, and billDate is the template's business date
     * column.
     */
    private static final String BILL = "{\"billTypeCode\":\"%s\",\"billCode\":\"RK-67\",\"orgId\":6701,\"srcSystemCode\":\"ejc-material\",\"billData\":"
            + "{\"id\":6790,\"orgId\":6701,\"billCode\":\"RK-67\",\"billDate\":\"2024-05-06\",\"taxMny\":118.5}}";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id = 6701");
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, inner_code, org_type, dr) VALUES (6701, 1, 'ORG67', '六七公司', '6701', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE id IN (6702, 6712)");
        // VT67N gets the same account book and auxiliary settings as VT67 but no template, so a
        // refusal for it can only come from the missing template.
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, dr) VALUES (6702, 1, 'VT67', '材料入库', 0), (6712, 1, 'VT67N', '无模板单据', 0)");
        jdbcTemplate.update("DELETE FROM ejc_accplat_bill_accbook_set WHERE id IN (6703, 6713)");
        jdbcTemplate.update("INSERT INTO ejc_accplat_bill_accbook_set (id, tenant_id, bill_type_code, source_org_id, accbook_id, accbook_code, accbook_name, dr)"
                + " VALUES (6703, 1, 'VT67', 6701, 6704, 'AB67', '六七账簿', 0), (6713, 1, 'VT67N', 6701, 6704, 'AB67', '六七账簿', 0)");
        jdbcTemplate.update("DELETE FROM ejc_accplat_bill_auxiliary_set WHERE id IN (6705, 6715)");
        jdbcTemplate.update("INSERT INTO ejc_accplat_bill_auxiliary_set (id, tenant_id, bill_type_code, auxiliary_id, column_expression, dr)"
                + " VALUES (6705, 1, 'VT67', 6706, 'supplierId', 0), (6715, 1, 'VT67N', 6706, 'supplierId', 0)");
        jdbcTemplate.update("DELETE FROM ejc_accplat_subject WHERE id IN (6707, 6708)");
        jdbcTemplate.update("INSERT INTO ejc_accplat_subject (id, tenant_id, subject_code, subject_name, dr) VALUES (6707, 1, '2202', '应付账款', 0), (6708, 1, '1403', '原材料', 0)");
        jdbcTemplate.update("DELETE FROM ejc_accplat_voucher_template WHERE id = 6709");
        // voucher_type is stored as '01:记账', while the save test expects voucher_type_name '记账' on
        // the voucher, the part after the colon.
        jdbcTemplate.update("INSERT INTO ejc_accplat_voucher_template (id, tenant_id, src_bill_type_code, accbook_id, accbook_code, accbook_name, voucher_type,"
                + " business_date_column, mny_null_filter_flag, dr) VALUES (6709, 1, 'VT67', 6704, 'AB67', '六七账簿', '01:记账', 'billDate', 0, 0)");
        jdbcTemplate.update("DELETE FROM ejc_accplat_voucher_template_detail WHERE voucher_template_id = 6709");
        jdbcTemplate.update("INSERT INTO ejc_accplat_voucher_template_detail (id, tenant_id, voucher_template_id, description_expression, subject_rule_flag,"
                + " subject_rule_id, subject_rule_code, subject_rule_name, direction_flag, mny_expression, dr) VALUES"
                + " (6710, 1, 6709, '材料入库', 'subject', 6708, '1403', '原材料', 'debit', 'taxMny', 0),"
                + " (6711, 1, 6709, '材料入库', 'subject', 6707, '2202', '应付账款', 'credit', 'taxMny', 0)");
        // Entries go before their vouchers because the subquery finds them through the voucher
        // rows of bill 6790. Deleting the vouchers first would leave the entries unreachable.
        jdbcTemplate.update("DELETE FROM ejc_accplat_origin_voucher_entry WHERE origin_voucher_id IN (SELECT id FROM ejc_accplat_origin_voucher WHERE src_bill_id = 6790)");
        jdbcTemplate.update("DELETE FROM ejc_accplat_origin_voucher WHERE src_bill_id = 6790");
    }

    @Test
    void saveBuildsTheBillsVoucherFromItsTemplateGetFindsItAndDelRemovesIt() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/voucher/save").content(String.format(BILL, "VT67")))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.voucherFlag").value(1))
                .andExpect(jsonPath("$.data.billTypeCode").value("VT67"));
        Long voucherId = jdbcTemplate.queryForObject("SELECT id FROM ejc_accplat_origin_voucher WHERE src_bill_id = 6790 AND dr = 0"
                + " AND accbook_code = 'AB67' AND voucher_type_name = '记账' AND src_bill_code = 'RK-67'", Long.class);
        // Amounts are compared with compareTo so that a stored scale such as 118.50 still equals
        // 118.5. Both the debit on 1403 and the credit on 2202 are expected to carry the full
        // 118.5.
        assertEquals(0, new BigDecimal("118.5").compareTo(jdbcTemplate.queryForObject("SELECT debit_original_mny FROM ejc_accplat_origin_voucher_entry"
                + " WHERE origin_voucher_id = ? AND subject_code = '1403' AND direction_flag = 'debit'", BigDecimal.class, voucherId)));
        assertEquals(0, new BigDecimal("118.5").compareTo(jdbcTemplate.queryForObject("SELECT credit_original_mny FROM ejc_accplat_origin_voucher_entry"
                + " WHERE origin_voucher_id = ? AND subject_code = '2202' AND direction_flag = 'credit'", BigDecimal.class, voucherId)));

        // get is expected to answer the one voucher with the bill type's name from
        // ejc_support_billtype and both of its entries.
        mvc(SERVICE).perform(post(SERVICE, "/api/voucher/get").content("{\"billId\":6790,\"billTypeCode\":\"VT67\"}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].srcBillTypeName").value("材料入库"))
                .andExpect(jsonPath("$.data[0].originVoucherEntryList.length()").value(2));

        // After del, neither the voucher nor its entries may keep a row with dr 0. The voucher id
        // read earlier is what still finds the entries.
        mvc(SERVICE).perform(post(SERVICE, "/api/voucher/del").content("{\"billId\":6790,\"billTypeCode\":\"VT67\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_accplat_origin_voucher WHERE src_bill_id = 6790 AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_accplat_origin_voucher_entry WHERE origin_voucher_id = ? AND dr = 0", Integer.class, voucherId));
    }

    @Test
    void handleVoucherReplacesTheBillsVoucherAndRefusesABillTypeWithoutTemplate() throws Exception {
        // Saving the same bill twice through handleVoucher is expected to leave one live voucher,
        // so a repeat save replaces rather than adds. del then clears it and answers voucherFlag
        // 0.
        mvc(SERVICE).perform(post(SERVICE, "/api/voucher/handleVoucher?voucherOptFlag=save").content(String.format(BILL, "VT67")))
                .andExpect(jsonPath("$.data.voucherFlag").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/api/voucher/handleVoucher?voucherOptFlag=save").content(String.format(BILL, "VT67")))
                .andExpect(jsonPath("$.data.voucherOptFlag").value("save"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_accplat_origin_voucher WHERE src_bill_id = 6790 AND dr = 0", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/api/voucher/handleVoucher?voucherOptFlag=del").content(String.format(BILL, "VT67")))
                .andExpect(jsonPath("$.data.voucherFlag").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_accplat_origin_voucher WHERE src_bill_id = 6790 AND dr = 0", Integer.class));

        // VT67N has no template, so save is expected to fail with code 1 and a message naming the
        // voucher template.
        mvc(SERVICE).perform(post(SERVICE, "/api/voucher/save").content(String.format(BILL, "VT67N")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(Matchers.containsString("凭证模板")));
    }
}
