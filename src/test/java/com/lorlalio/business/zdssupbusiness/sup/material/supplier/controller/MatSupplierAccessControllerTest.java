/*
 * Walks the material supplier access flow end to end: an invite is synced in, its code opens a
 * single access bill, rows are added, push validation is hit step by step, the push copies the
 * bill and its rows to company-side tables, and a rejection sync sends it back. The @BeforeEach
 * method derives the "_zds" schema and deletes every row tied to the 92077000–92077999 range
 * before each test. The syncInvite helper is the one way invites enter, and it asserts the
 * endpoint echoes the invite id.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.controller;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class MatSupplierAccessControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    /**
     * Set in clear() before each test and used to qualify every table name.
     */
    private String zds;

    @BeforeEach
    void clear() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_supplier_invite WHERE id BETWEEN 92077000 AND 92077999");
        // Child rows go first because their filter finds access ids through the parent table;
        // deleting the parents first would leave these children unreachable.
        for (String t : new String[] {"attaches", "bank", "material_info"}) {
            jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_supplier_access_" + t + " WHERE access_id IN (SELECT id FROM "
                    + zds + ".ejc_supbusiness_mat_supplier_access WHERE invite_id BETWEEN 92077000 AND 92077999)");
        }
        // Linker rows are matched by their own id, since the test inserts them with an id inside
        // the range.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_linker_access WHERE id BETWEEN 92077000 AND 92077999");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_supplier_access WHERE invite_id BETWEEN 92077000 AND 92077999");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_material_access WHERE invite_id BETWEEN 92077000 AND 92077999");
    }

    /**
     * transData is built by concatenation, so extra must be empty or start with a comma and hold
     * ready-quoted JSON members.
     */
    private void syncInvite(long id, String status, String extra) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/matSupplierInvite/syncBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("transData", "{\"id\":" + id + ",\"status\":\"" + status + "\"" + extra + "}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(String.valueOf(id)));
    }

    @Test
    void anInviteLinkOpensOneAccessBillThatIsCheckedPushedAndSentBack() throws Exception {
        // Status "1" with a validity that has not passed makes the link usable.
        syncInvite(92077001L, "1", ",\"inviteCode\":\"MATSUP-92077001\",\"timeValidity\":\"2099-12-31 00:00:00\",\"supplierName\":\"物资商乙\"");
        // Opening the link creates the bill from the invite, naming it after supplierName and
        // giving it ten attachment rows.
        mvc(SERVICE).perform(get(SERVICE, "/matSupplierAccess/accessDetail").param("inviteCode", "MATSUP-92077001"))
                .andExpect(jsonPath("$.data.inviteId").value(92077001L)).andExpect(jsonPath("$.data.name").value("物资商乙"))
                .andExpect(jsonPath("$.data.attachesList.length()").value(10));
        // A second open must reuse the bill; the size check below proves no second row appeared.
        mvc(SERVICE).perform(get(SERVICE, "/matSupplierAccess/accessDetail").param("inviteCode", "MATSUP-92077001"));
        String idSql = "SELECT id FROM " + zds + ".ejc_supbusiness_mat_supplier_access WHERE invite_id = 92077001";
        assertEquals(1, jdbcTemplate.queryForList(idSql).size());
        Long accessId = jdbcTemplate.queryForObject(idSql, Long.class);

        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_mat_linker_access (id, access_id, name, user_type, dr) VALUES (92077101, ?, '赵六', 1, 0)", accessId);
        // The bank save answers with the bill's whole bank list, here one row.
        mvc(SERVICE).perform(post(SERVICE, "/matSupplierAccess/bank/saveOrUpdate").content("{\"accessId\":" + accessId + ",\"bankNumber\":\"6222000092077001\"}"))
                .andExpect(jsonPath("$.data.length()").value(1));
        // The push is refused without a supply-information row, and syncDetailBill by invite id
        // runs the same check.
        mvc(SERVICE).perform(get(SERVICE, "/matSupplierAccess/pushBill").param("id", accessId.toString()))
                .andExpect(jsonPath("$.msg").value("必须有一条供货信息!"));
        mvc(SERVICE).perform(post(SERVICE, "/matSupplierAccess/syncDetailBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("inviteId", "92077001")).andExpect(jsonPath("$.msg").value("必须有一条供货信息!"));
        mvc(SERVICE).perform(post(SERVICE, "/matSupplierAccess/materialInfo/saveOrUpdate")
                        .content("{\"accessId\":" + accessId + ",\"materialTypeId\":92077201,\"materialTypeName\":\"钢材\"}"))
                .andExpect(jsonPath("$.data[0].materialTypeName").value("钢材"));
        // With supply information present the next refusal is for attachments without files.
        mvc(SERVICE).perform(get(SERVICE, "/matSupplierAccess/pushBill").param("id", accessId.toString()))
                .andExpect(jsonPath("$.msg").value(containsString("未上传附件或未上传成功")));
        // Giving every attachment row a file id clears that check.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_mat_supplier_access_attaches SET file_id = 44 WHERE access_id = ?", accessId);
        // the company side (openapi/matSupplierAccess/saveSyncBill) takes the bill of its invite with its rows; the invite is filled in
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_material_invite (id, tenant_id, status, dr) VALUES (92077001, 1, '1', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/matSupplierAccess/pushBill").param("id", accessId.toString())).andExpect(jsonPath("$.code").value(0));
        // queryForObject demands exactly one copied live bill under this invite and name.
        Long companyId = jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_supplier_material_access WHERE invite_id = 92077001 AND bill_state = 0"
                + " AND name = '物资商乙'", Long.class);
        // Bank and linker rows are copied under the company-side bill id, not the local one.
        assertEquals("6222000092077001", jdbcTemplate.queryForObject("SELECT bank_number FROM " + zds + ".ejc_supplier_material_access_bank WHERE access_id = ?",
                String.class, companyId));
        assertEquals("赵六", jdbcTemplate.queryForObject("SELECT name FROM " + zds + ".ejc_supplier_material_access_linker WHERE access_id = ?", String.class, companyId));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_supplier_material_invite WHERE id = 92077001", String.class));
        // The local bill is marked submitted by hand so the rejection can reset it.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_mat_supplier_access SET bill_state = 1 WHERE id = ?", accessId);

        // Status "4" with a backReason is the rejection; it returns bill_state to 0 and the reason
        // shows on reopen with the linker kept.
        syncInvite(92077001L, "4", ",\"backReason\":\"补充资料\"");
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM " + zds + ".ejc_supbusiness_mat_supplier_access WHERE id = ?", Integer.class, accessId));
        mvc(SERVICE).perform(get(SERVICE, "/matSupplierAccess/accessDetail").param("inviteCode", "MATSUP-92077001"))
                .andExpect(jsonPath("$.data.backReason").value("补充资料")).andExpect(jsonPath("$.data.linkerList.length()").value(1));
        // the company information service answers nothing here: a blank paid-in capital reads "-", a missing end date is today
        mvc(SERVICE).perform(get(SERVICE, "/matSupplierAccess/TYCDetail").param("id", accessId.toString()))
                .andExpect(jsonPath("$.data.paidCapitalStr").value("-")).andExpect(jsonPath("$.data.businessEndDate").isNotEmpty());
    }
}
