/*
 * Runs the subFeeApply approval hook on the suppliers' service and the signature callback on the
 * project service, seeding and checking both sides' tables in the "_zds" schema. The hook is given
 * a bill type with service name subFeeApply, a third system ejc-business, a bill code rule
 * ZDS_SUP_SUB_FEE_APPLY, an employee as audit worker, two subcontract lines and one applied line.
 * The project-side id that the hook produces then drives the signature call.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The subcontractors' side's "subFeeApply" hook: an approved fee application is pushed to the project side
 * (zdsmaterial subFeeApply/saveSyncBill), which books it against the subcontract's lines (the lines not applied for
 * come in at nought) and answers its id; the subcontractor's signature then comes back at subFeeApply/supSignSync.
 */
class SubFeeApplyBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Two services are exercised, each through its own mvc: the hook runs on the suppliers'
     * service and the signature call on the project service.
     */
    private static final String SUP = "ejc-zdssupbusiness-web";

    private static final String MATERIAL = "ejc-zdsmaterial-web";

    @Test
    void anApprovedApplicationIsBookedOnTheProjectSideAgainstTheSubcontractLines() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92168100, 1, 'ZDS_SUBFEE_92168100', '分包费用申请', 'subFeeApply', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92168103, 1, 'ZDS_SUP_SUB_FEE_APPLY', 'FBSQ', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (92168104, 1, 'E-92168104', '审核工程师', 0)");
        // Contract 92168110 has lines A-01 and A-02 with sort_id 1 and 2. Only A-01 is applied
        // for: 5 units at price 10, giving mny 50 and tax_mny 55.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_sub_contract_detail (id, tenant_id, contract_id, detail_code, project_content,"
                + " detail_num, source_type, sort_id, dr) VALUES (92168111, 1, 92168110, 'A-01', '砌墙', 10, 1, 1, 0),"
                + " (92168112, 1, 92168110, 'A-02', '抹灰', 20, 1, 2, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_sub_fee_apply (id, tenant_id, bill_code, bill_state, contract_id, contract_name,"
                + " project_name, supplier_id, supplier_name, audit_worker_id, apply_mny, dr) VALUES (92168101, 1, 'SQ-92168101', 1, 92168110,"
                + " '砌筑分包', '费用项目', 92168105, '砌筑分包商', 92168104, 55, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_sub_fee_apply_detail (id, tenant_id, apply_id, info_code, contract_num,"
                + " num, total_original_num, compare_price, compare_tax_price, mny, tax_mny, dr)"
                + " VALUES (92168102, 1, 92168101, 'A-01', 10, 5, 5, 10, 11, 50, 55, 0)");

        mvc(SUP).perform(post(SUP, "/billState/afterApprovalProcessor?billTypeCode=ZDS_SUBFEE_92168100&billId=92168101&state=1"))
                .andExpect(jsonPath("$.code").value(0));

        // The booked bill is found by source_id 92168101. It keeps the supplier's code as
        // sup_bill_code, gets a code from the FBSQ rule, and starts in bill_state 0. It takes
        // create_user_code from the audit worker E-92168104 and approve_mny from apply_mny 55.
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT id, bill_code, sup_bill_code, bill_state, apply_type, approve_mny, create_user_code"
                + " FROM " + zds + ".ejc_material_sub_fee_apply WHERE source_id = 92168101");
        assertThat(bill.get("sup_bill_code")).isEqualTo("SQ-92168101");
        assertThat((String) bill.get("bill_code")).startsWith("FBSQ");
        assertThat(bill.get("bill_state")).isEqualTo(0);
        assertThat(bill.get("create_user_code")).isEqualTo("E-92168104");
        assertThat((BigDecimal) bill.get("approve_mny")).isEqualByComparingTo("55");
        Long id = ((Number) bill.get("id")).longValue();
        // The supplier row's source_id is overwritten with the project-side id, linking the two
        // bills both ways.
        assertThat(jdbcTemplate.queryForObject("SELECT source_id FROM " + zds + ".ejc_supbusiness_sub_fee_apply WHERE id = 92168101", Long.class))
                .isEqualTo(id);
        // CAST AS SIGNED drops the decimals, so rows read like A-01:5:5. The unapplied line comes
        // back as A-02:0:0, and the rows are ordered by sort_id.
        assertThat(jdbcTemplate.queryForList("SELECT CONCAT(info_code, ':', CAST(approve_num AS SIGNED), ':', CAST(sum_num AS SIGNED)) FROM " + zds
                + ".ejc_material_sub_fee_apply_detail WHERE apply_id = ? ORDER BY sort_id", String.class, id)).containsExactly("A-01:5:5", "A-02:0:0");

        MockMultipartHttpServletRequestBuilder sign = multipart("/" + MATERIAL + "/subFeeApply/supSignSync");
        sign.merge(post(MATERIAL, "/subFeeApply/supSignSync"));
        // supOperateTime is given in epoch milliseconds. After the call, apply_type reads the
        // string 4 and the signer's name is stored.
        mvc(MATERIAL).perform(sign.param("billId", id.toString()).param("applyType", "4").param("supOperatorName", "分包签字人")
                        .param("supOperateTime", "1700000000000").param("nameSourceTypeMapping", "{}"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForMap("SELECT apply_type, sup_operator_name FROM " + zds + ".ejc_material_sub_fee_apply WHERE id = ?", id))
                .containsEntry("apply_type", "4").containsEntry("sup_operator_name", "分包签字人");
    }
}
