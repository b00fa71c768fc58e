/*
 * Runs the pay-contract endpoints of the finance web service end to end. Each test writes rows
 * straight into the database through the inherited jdbcTemplate, calls an endpoint through the
 * inherited mvc and get/post helpers, and then checks the JSON reply or the rows left behind. The
 * seed method runs before every test and rebuilds the pay application table from the same four
 * rows. Tests that touch other tables delete their fixed ids first and, in most cases, again at
 * the end, so a rerun finds no leftovers.
 */
package com.lorlalio.business.finance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PayContractControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        // Both tables are emptied rather than trimmed by id, so the sums and counts below see only
        // the seeded rows and whatever the test itself adds.
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_reported");
        // contract 7: a paid approved prepayment of org 1, an approved application of org 1, one of org 2, a free one
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract (id, tenant_id, bill_code, contract_id, org_id, fee_type, apply_mny, pay_mny, pay_status, bill_state, dr, contract_type) VALUES"
                + " (404801, 1, 'FK-1', 7, 1, 1, 100, 100, 2, 1, 0, 1),"
                + " (404802, 1, 'FK-2', 7, 1, 2, 50, 0, 1, 3, 0, 1),"
                + " (404803, 1, 'FK-3', 7, 2, 2, 70, 70, 2, 1, 0, 1),"
                + " (404804, 1, 'FK-4', 7, 1, 2, 900, 0, 1, 0, 0, 1)");
    }

    @Test
    void getSumPayMnySumsTheContractsApprovedApplicationsOfTheOrg() throws Exception {
        // For contract 7 and org 1, FK-1 (state 1, paid 100) and FK-2 (state 3, applied 50, paid
        // 0) count, so sumPayMny is 100 + 0 and sumApplyMny is 100 + 50. FK-4 with state 0 and
        // FK-3 of org 2 stay out; if either counted, the apply sum would reach 1050 or 220.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/getSumPayMny?contractId=7&orgId=1"))
                .andExpect(jsonPath("$.data.sumPayMny").value(100.0))
                .andExpect(jsonPath("$.data.sumApplyMny").value(150.0));
    }

    @Test
    void queryDetailAnswersTheApplication() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/payContract/queryDetail?id=404802")).andExpect(jsonPath("$.data.billCode").value("FK-2"));
    }

    @Test
    void requestPaymentReportStoresEachNewPaymentOnceUnderACodeOfItsRule() throws Exception {
        // INSERT IGNORE keeps a rerun from failing on the existing rule id, since this test never
        // deletes it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (404891, 1, 'FKBB', 'BB', 4, 0)");
        String report = "[{\"cashOutPaymentCode\":\"FK-2\",\"cashOutPaymentId\":\"404802\",\"cashOutApplyPaymentAmount\":\"50.5\"}]";
        // The same report is posted twice. The count check below expects one stored row for
        // payment 404802, so the second call must answer code 0 without adding a row.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/requestPaymentReport").content(report)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/payContract/requestPaymentReport").content(report)).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_finance_pay_reported WHERE payment_id = 404802", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT payment_state FROM ejc_finance_pay_reported WHERE payment_id = 404802", Integer.class));
        // The list query takes a JSON array of payment ids and is expected to return the stored
        // report carrying the application's code.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryRequestPaymentReportList").content("[404802]"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].paymentCode").value("FK-2"));
    }

    @Test
    void updateRemarkSetsTheManagersRemarkOnTheApplicationAndItsReport() throws Exception {
        // A report row that points at application 404801 through payment_id gives the remark a
        // second row to land on.
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_reported (id, tenant_id, payment_id, dr) VALUES (404811, 1, 404801, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/payContract/updateRemark").content("[{\"id\":\"404801\",\"managerRemark\":\"尽快付\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Both assertions read back the remark sent in the body: one from the application, one
        // from its report row.
        assertEquals("尽快付", jdbcTemplate.queryForObject("SELECT manager_remark FROM ejc_finance_pay_contract WHERE id = 404801", String.class));
        assertEquals("尽快付", jdbcTemplate.queryForObject("SELECT manager_remark FROM ejc_finance_pay_reported WHERE id = 404811", String.class));
    }

    @Test
    void saveOrUpdateStoresTheApplicationAndRefusesASecondOneUnderTheSameCode() throws Exception {
        String body = "{\"billCode\":\"FK-9\",\"orgId\":\"1\",\"contractId\":\"8\",\"contractType\":6,\"contractName\":\"其他合同\","
                + "\"applyMny\":1234.5,\"feeType\":2,\"receiveInvoiceFlag\":1,\"accountName\":\"乙方\",\"accountNum\":\"6222\",\"accountBank\":\"工行\"}";
        mvc(SERVICE).perform(post(SERVICE, "/payContract/saveOrUpdate").content(body)).andExpect(jsonPath("$.code").value(0));
        // The stored receive_invoice_flag is expected to be 0 even though the body sends 1.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT receive_invoice_flag FROM ejc_finance_pay_contract WHERE bill_code = 'FK-9'", Integer.class));
        // The second save carries the same billCode and no id, so it is refused with this message,
        // and the count below confirms no second row was written.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/saveOrUpdate").content(body)).andExpect(jsonPath("$.msg").value("存在相同编码，不允许保存!"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_finance_pay_contract WHERE bill_code = 'FK-9'", Integer.class));
    }

    @Test
    void aPayApplyRefersToTheProjectsEquipmentContractsAndTheSettlementsLeftToApply() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Fixed ids in the 6569xxx range are deleted before the inserts, so an earlier run that
        // stopped midway cannot make them fail.
        jdbcTemplate.update("DELETE FROM ejc_equipment_purchase_contract WHERE id = 6569001");
        jdbcTemplate.update("DELETE FROM ejc_equipment_rent_contract WHERE id IN (6569002, 6569003)");
        jdbcTemplate.update("DELETE FROM ejc_equipment_purchase_settlement WHERE id = 6569011");
        jdbcTemplate.update("INSERT INTO ejc_equipment_purchase_contract (id, tenant_id, bill_code, contract_name, project_id, org_id, contract_tax_mny, bill_state, dr)"
                + " VALUES (6569001, 1, 'CG-6569', '塔吊采购', 6569000, 1, 300, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_equipment_rent_contract (id, tenant_id, bill_code, contract_name, project_id, org_id, contract_tax_mny, bill_state, dr)"
                + " VALUES (6569002, 1, 'ZL-6569', '泵车租赁', 6569000, 1, 80, 3, 0), (6569003, 1, 'ZL-6570', '未提交', 6569000, 1, 90, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_equipment_purchase_settlement (id, tenant_id, bill_code, contract_id, project_id, org_id, settlement_tax_mny, bill_state, dr)"
                + " VALUES (6569011, 1, 'JS-6569', 6569001, 6569000, 1, 500, 3, 0)");
        // For project 6569000 only the purchase contract (state 1) and rent contract ZL-6569
        // (state 3) come back, and ZL-6570 with state 0 is left out, giving total 2. The records
        // carry contractType 2 for purchase and 3 for rent.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryContractRefer").param("condition", "{\"projectId\":6569000}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[?(@.contractType == 2)].billCode").value("CG-6569"))
                .andExpect(jsonPath("$.data.records[?(@.contractType == 3)].billCode").value("ZL-6569"));
        // the approved application FK-2 takes 50 of the settlement's 500
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract_settle (id, tenant_id, payapply_id, settle_id, body_apply_mny, dr) VALUES (6569021, 1, 404802, 6569011, 50, 0)");
        // The settlement's settlement_tax_mny of 500, less the 50 already applied through the link
        // row, gives surplusApplyMny 500 − 50 = 450.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/querySettleRefer")
                        .param("condition", "{\"contractId\":6569001,\"orgId\":1,\"contractType\":2}"))
                .andExpect(jsonPath("$.data.records[0].id").value(6569011))
                .andExpect(jsonPath("$.data.records[0].surplusApplyMny").value(450.0));
        // The seed does not clear the link table, so this row is removed here to keep it from
        // lowering the settlement's surplus in a later run.
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract_settle WHERE id = 6569021");
    }

    @Test
    void queryInstoreMaterialByIdAnswersTheMaterialsOfTheContractsEffectiveInstores() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore WHERE id BETWEEN 96770081 AND 96770083");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore_material WHERE id BETWEEN 96770084 AND 96770087");
        // an approved in-store of contract 96770080 with two lines, a free one of it, an approved one of another contract
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore (id, tenant_id, contract_id, bill_state, dr) VALUES"
                + " (96770081, 1, 96770080, 3, 0), (96770082, 1, 96770080, 0, 0), (96770083, 1, 96770089, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_instore_material (id, tenant_id, instore_id, material_name, instore_number, dr) VALUES"
                + " (96770084, 1, 96770081, '钢筋', 5, 0), (96770085, 1, 96770081, '水泥', 8, 0), (96770086, 1, 96770082, '砂', 1, 0),"
                + " (96770087, 1, 96770083, '石', 1, 0)");
        // Only in-store 96770081 is both approved and of contract 96770080, so its two lines come
        // back; the free in-store's line and the other contract's line stay out. The index-based
        // checks rely on the lines arriving in this order.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/queryInstoreMaterialById?contractId=96770080"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].materialName").value("钢筋"))
                .andExpect(jsonPath("$.data[1].instoreNumber").value(8.0));
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore_material WHERE id BETWEEN 96770084 AND 96770087");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_instore WHERE id BETWEEN 96770081 AND 96770083");
    }

    @Test
    void queryWeeklyProgressByProjectIdAnswersThePlanRootsCompletionInTheWeeksLatestEffectiveDayFill() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_zjkjprogress_day_fill WHERE id BETWEEN 96770091 AND 96770093");
        jdbcTemplate.update("DELETE FROM ejc_zjkjprogress_day_fill_detail WHERE progress_id BETWEEN 96770091 AND 96770093");
        // project 96770090: today's approved fill, a later free one; project 96770099: a fill of last week only
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_day_fill (id, tenant_id, project_id, fill_date, bill_state, dr) VALUES"
                + " (96770091, 1, 96770090, CURDATE(), 3, 0), (96770092, 1, 96770090, CURDATE(), 0, 0),"
                + " (96770093, 1, 96770099, CURDATE() - INTERVAL 7 DAY, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_day_fill_detail (id, tenant_id, progress_id, parent_id, percent_complete, dr) VALUES"
                + " (96770094, 1, 96770091, -1, 40, 0), (96770095, 1, 96770091, 96770094, 100, 0), (96770096, 1, 96770092, -1, 99, 0),"
                + " (96770097, 1, 96770093, -1, 90, 0)");
        // For project 96770090 the approved fill's root detail (parent_id -1) gives 40. Its child
        // line of 100 and the free fill's root of 99 are not used.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/queryWeeklyProgressByProjectId?projectId=96770090")).andExpect(jsonPath("$.data").value(40.0));
        // Project 96770099 has only a fill from seven days ago, which lies outside the current
        // week, so the answer is 0.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/queryWeeklyProgressByProjectId?projectId=96770099")).andExpect(jsonPath("$.data").value(0));
        jdbcTemplate.update("DELETE FROM ejc_zjkjprogress_day_fill_detail WHERE progress_id BETWEEN 96770091 AND 96770093");
        jdbcTemplate.update("DELETE FROM ejc_zjkjprogress_day_fill WHERE id BETWEEN 96770091 AND 96770093");
    }
}
