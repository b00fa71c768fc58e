/*
 * Checks that the inquiry list endpoint of the supplier web service returns only those
 * zds_erp_stub_row inquiries whose SupplierSid equals the subcontractor's third_source_id, and
 * that each returned row carries a status name. seed() writes one subcontractor into the zds
 * schema and three inquiry rows, two for that subcontractor and one for another supplier.
 * cleanUp() runs both before and after each test, so reruns with the same fixed ids start from the
 * same state.
 */
package com.lorlalio.business.zds.archive.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The suppliers' side asks zdssupplier for a subcontractor's inquiries: they are the ERP's (its stand-in zds-erp),
 * narrowed to the subcontractor's ERP id, each with its status's name.
 */
class InquiryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Puts the current database name plus "_zds", in backticks, in front of every ejc_supplier_
     * table name. For example, database "svc" turns ejc_supplier_sub into
     * `svc_zds`.ejc_supplier_sub.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @BeforeEach
    void seed() {
        // Clears leftovers of an aborted run first, because the inserts below use fixed ids and
        // would fail on duplicate keys.
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, tenant, third_source_id, dr)"
                + " VALUES (96990001, 1, 'FB-96990001', '询价分包', 96990002, 'SUP-96990', 0)"));
        // INQ-2 carries a different SupplierSid, so the endpoint must leave it out; the other two
        // rows differ only in status, 1 and 3.
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES"
                + " (96990011, 'Inquiry', 'INQ-1', '{\"SupplierSid\":\"SUP-96990\",\"InquiryName\":\"钢筋询价\",\"status\":\"1\"}'),"
                + " (96990013, 'Inquiry', 'INQ-3', '{\"SupplierSid\":\"SUP-96990\",\"InquiryName\":\"水泥询价\",\"status\":\"3\"}'),"
                + " (96990012, 'Inquiry', 'INQ-2', '{\"SupplierSid\":\"SUP-OTHER\",\"InquiryName\":\"别家询价\",\"status\":\"1\"}')");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 96990001"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE id IN (96990011, 96990012, 96990013)");
    }

    @Test
    void aSubcontractorsInquiriesAreTheErpsOfItsErpId() throws Exception {
        // supplierTenant 96990002 is the seeded subcontractor's tenant column. A total of 2 proves
        // that INQ-2 was filtered out, and the status filters check one row per status.
        mvc(SERVICE).perform(get(SERVICE, "/inquiry/getInquiryList").param("supplierTenant", "96990002")
                        .param("linkerSupUserId", "96990003").param("supplierType", "sub"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[?(@.status == '1')].InquiryName").value("钢筋询价"))
                .andExpect(jsonPath("$.data.records[?(@.status == '1')].statusName").value("待报价"))
                .andExpect(jsonPath("$.data.records[?(@.status == '3')].statusName").value("已中标"));
    }
}
