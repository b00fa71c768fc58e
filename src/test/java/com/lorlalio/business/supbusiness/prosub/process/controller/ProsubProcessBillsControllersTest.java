/*
 * Pushes four kinds of subcontract bill into the supplier-side database through a multipart
 * billSync. Each test reads the bill back and, for the measurement, signs it. It then withdraws
 * the bill with billDel, which matches the bill by sourceId and sourceSystemId. Supplier-side
 * tables are reached through sup(), and company-side tables are reached without a prefix. Each
 * test deletes its own ids first so it can rerun.
 */
package com.lorlalio.business.supbusiness.prosub.process.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The subcontract bills the company pushes to the subcontractor's side: kept under the company's
 * id as sourceId, read, signed (the company is told) and withdrawn by the company.
 */
class ProsubProcessBillsControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    /**
     * Builds a multipart request carrying transData and an empty nameSourceTypeMapping. merge
     * copies in any values this request leaves unset from post(SERVICE, ...), such as the headers
     * that builder adds. Every push must answer code 0.
     */
    private ResultActions billSync(String bill, String transData) throws Exception {
        MockMultipartHttpServletRequestBuilder push = MockMvcRequestBuilders.multipart("/" + SERVICE + "/" + bill + "/billSync");
        push.param("transData", transData).param("nameSourceTypeMapping", "{}").merge(post(SERVICE, "/" + bill + "/billSync"));
        return mvc(SERVICE).perform(push).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aMeasurementIsKeptWithItsRowsSignedAndWithdrawn() throws Exception {
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_measure WHERE id = 1703001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_measure_detail WHERE measure_id = 1703001");
        // The pushed sourceSystemId "1701800" is the value billDel must match later, and it is the
        // id of the third-system row seeded below.
        billSync("measure", "{\"id\":1703001,\"billCode\":\"JL-1703\",\"supplierId\":1703090,\"sourceSystemId\":\"1701800\","
                + "\"contractName\":\"劳务分包\",\"measureDetailList\":[{\"id\":1703011,\"listName\":\"土方\",\"measure\":5}]}");
        // The supplier copy keeps the pushed id as its source_id, under tenant 1.
        assertEquals("1703001", jdbcTemplate.queryForObject("SELECT source_id FROM " + sup() + "ejc_prosub_measure WHERE id = 1703001 AND tenant_id = 1", String.class));
        // The filter picks the record by id, so other rows on the same page do not affect the
        // match.
        mvc(SERVICE).perform(post(SERVICE, "/measure/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"劳务\"}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 1703001)].billCode").value("JL-1703"));
        mvc(SERVICE).perform(get(SERVICE, "/measure/queryDetail?id=1703001"))
                .andExpect(jsonPath("$.data.measureDetailList[0].listName").value("土方"));

        // REPLACE lets reruns reseed the third system 1701800 without a duplicate-key failure.
        jdbcTemplate.update("REPLACE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (1701800, 1, 'ejc-company')");
        // User 1's name is what both sides must record as the signing operator.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13900000001', 0)");
        // The stored signature image is attached to the measurement as source 1703001 with two
        // bytes of content; the confirm must copy it to the company side.
        jdbcTemplate.update("REPLACE INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, file_content, dr)"
                + " VALUES (1703021, 1, 'sign.png', 1703001, 'BT211227000000002', 'supplierSignImg', X'0102', 0)");
        // the company's measurement of that id (ejc-prosub-web, openapi/measure/supSignSync) takes the signature back
        jdbcTemplate.update("DELETE FROM ejc_prosub_measure WHERE id = 1703001");
        jdbcTemplate.update("INSERT INTO ejc_prosub_measure (id, tenant_id, bill_code, dr) VALUES (1703001, 1, 'JL-1703', 0)");
        // After confirming, the company measurement is marked signed by user 1. A new attachment
        // row, one whose id is not 1703021, exists for it. The supplier copy is signed with
        // sup_operate_file_id pointing at 1703021.
        mvc(SERVICE).perform(post(SERVICE, "/measure/billConfirm").content("{\"id\":1703001}")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prosub_measure WHERE id = 1703001 AND supplier_sign_status = 1"
                + " AND sup_operator_name = (SELECT user_name FROM ejc_org_user WHERE id = 1)", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 1703001 AND id <> 1703021"
                + " AND bill_type = 'BT211227000000002'", Integer.class));
        assertEquals(jdbcTemplate.queryForObject("SELECT user_name FROM ejc_org_user WHERE id = 1", String.class), jdbcTemplate.queryForObject(
                "SELECT sup_operator_name FROM " + sup() + "ejc_prosub_measure WHERE id = 1703001 AND supplier_sign_status = 1 AND sup_operate_file_id = 1703021", String.class));

        // A withdrawal naming the wrong source system is refused, and the rows stay until the
        // matching withdrawal after it.
        mvc(SERVICE).perform(post(SERVICE, "/measure/billDel").content("{\"sourceId\":\"1703001\",\"sourceSystemId\":\"other\"}"))
                .andExpect(jsonPath("$.msg").value("操作失败，单据来源系统信息不匹配！"));
        mvc(SERVICE).perform(post(SERVICE, "/measure/billDel").content("{\"sourceId\":\"1703001\",\"sourceSystemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The matching withdrawal removes the measurement's rows and leaves the signature
        // attachment no longer active, with dr not 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_prosub_measure_detail WHERE measure_id = 1703001", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE id = 1703021 AND dr = 0", Integer.class));
    }

    @Test
    void aPickingIsKeptWithItsOutAndReturnRowsAndWithdrawn() throws Exception {
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_process_picking WHERE id = 1704001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_process_picking_store WHERE picking_id = 1704001");
        // One out row and one exit row, with returnStoreFlag 0 and 1, must both land in the store
        // table, giving a count of 2.
        billSync("picking", "{\"id\":1704001,\"billCode\":\"LL-1704\",\"supplierId\":1704090,\"sourceSystemId\":\"1701800\","
                + "\"outList\":[{\"id\":1704011,\"returnStoreFlag\":0,\"num\":4}],\"exitList\":[{\"id\":1704012,\"returnStoreFlag\":1,\"num\":1}]}");
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_prosub_process_picking_store WHERE picking_id = 1704001", Integer.class));
        mvc(SERVICE).perform(get(SERVICE, "/picking/queryDetail?id=1704001")).andExpect(jsonPath("$.data.billCode").value("LL-1704"));
        mvc(SERVICE).perform(post(SERVICE, "/picking/billDel").content("{\"sourceId\":\"1704001\",\"sourceSystemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_prosub_process_picking_store WHERE picking_id = 1704001", Integer.class));
    }

    @Test
    void aRegistrationIsKeptWithItsRowsAndWithdrawn() throws Exception {
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_oldjob_registration WHERE id = 1705001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_oldjob_registration_detail WHERE registration_id = 1705001");
        // The registration's one detail row must be gone after billDel.
        billSync("registration", "{\"id\":1705001,\"billCode\":\"LG-1705\",\"supplierId\":1705090,\"sourceSystemId\":\"1701800\","
                + "\"detailList\":[{\"id\":1705011,\"workContent\":\"清理\",\"workNum\":2}]}");
        mvc(SERVICE).perform(post(SERVICE, "/registration/pageList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 1705001)].billCode").value("LG-1705"));
        // a bill of another tenant is not answered
        jdbcTemplate.update("REPLACE INTO " + sup() + "ejc_prosub_oldjob_registration (id, tenant_id, bill_code, dr) VALUES (1705002, 2, 'LG-1705B', 0)");
        // Row 1705002 belongs to tenant 2, so a tenant-1 caller gets the not-found message even
        // though the row exists.
        mvc(SERVICE).perform(get(SERVICE, "/registration/queryDetail?id=1705002")).andExpect(jsonPath("$.msg").value("单据在系统中不存在或已被删除！"));
        mvc(SERVICE).perform(post(SERVICE, "/registration/billDel").content("{\"sourceId\":\"1705001\",\"sourceSystemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_prosub_oldjob_registration_detail WHERE registration_id = 1705001", Integer.class));
    }

    @Test
    void aRewardOrDeductionIsKeptAndWithdrawn() throws Exception {
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_deduction WHERE id = 1706001");
        // The money pushed as 300 is answered back as 300.0.
        billSync("deduction", "{\"id\":1706001,\"billCode\":\"KK-1706\",\"supplierId\":1706090,\"sourceSystemId\":\"1701800\",\"deductTaxMny\":300}");
        mvc(SERVICE).perform(get(SERVICE, "/deduction/queryDetail?id=1706001")).andExpect(jsonPath("$.data.deductTaxMny").value(300.0));
        mvc(SERVICE).perform(post(SERVICE, "/deduction/billDel").content("{\"sourceId\":\"1706001\",\"sourceSystemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_prosub_deduction WHERE id = 1706001", Integer.class));
    }

    /** The suppliers' side database ("`<db>_sup`."), where the supplier's bills are kept. */
    private String sup() {
        // Asks the connection for its current database each time, so for a database "test" the
        // prefix is "`test_sup`." followed by the table name.
        return "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.";
    }
}
