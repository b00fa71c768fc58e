/*
 * Drives the subcontract supplier access flow: a synced invite opens one access bill, which is
 * filled row by row with bank, certificate and header data, hits each push check in turn, is
 * copied to the company side on push and sent back by a rejection; the company information lookup
 * is then read back from seeded data. A second test covers unknown, expired and void links and
 * then the invite's detail, reference query and delete. Before each test clear() derives the
 * "_zds" schema and removes every row in the 92075000–92079999 range, deleting child tables before
 * the parent they are found through.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class SupplierAccessControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    private String zds;

    @BeforeEach
    void clear() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Invites here are matched by id, because the synced id becomes the local invite id, as
        // the inviteId assertion below shows.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_sub_supplier_invite WHERE id BETWEEN 92075000 AND 92079999");
        // Children go first, since their filter reaches the parent by invite_id; reversed, they
        // could no longer be found.
        for (String t : new String[] {"attaches", "bank", "certificate", "manager"}) {
            jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_sub_supplier_access_" + t + " WHERE access_id IN (SELECT id FROM "
                    + zds + ".ejc_supbusiness_sub_supplier_access WHERE invite_id BETWEEN 92075000 AND 92079999)");
        }
        // Linker rows are inserted by hand with an id in the range, so they are matched by id.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_sub_linker_access WHERE id BETWEEN 92075000 AND 92079999");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_sub_supplier_access WHERE invite_id BETWEEN 92075000 AND 92079999");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_sub_access WHERE invite_id BETWEEN 92075000 AND 92079999");
    }

    /**
     * extra must be empty or begin with a comma and hold ready-quoted JSON members, because
     * transData is built by concatenation.
     */
    private void syncInvite(long id, String status, String extra) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/supplierInvite/syncBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("transData", "{\"id\":" + id + ",\"status\":\"" + status + "\"" + extra + "}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(String.valueOf(id)));
    }

    @Test
    void anInviteLinkOpensOneAccessBillFilledRowByRowThatARejectionSendsBack() throws Exception {
        syncInvite(92075001L, "1", ",\"inviteCode\":\"SUPINV-92075001\",\"timeValidity\":\"2099-12-31 00:00:00\",\"supplierName\":\"分包商甲\"");
        // The bill is named after supplierName, marked sourceType "2" and given eight attachment
        // rows.
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/accessDetail").param("inviteCode", "SUPINV-92075001"))
                .andExpect(jsonPath("$.data.inviteId").value(92075001L)).andExpect(jsonPath("$.data.name").value("分包商甲"))
                .andExpect(jsonPath("$.data.sourceType").value("2")).andExpect(jsonPath("$.data.attachesList.length()").value(8));
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/accessDetail").param("inviteCode", "SUPINV-92075001"));
        String idSql = "SELECT id FROM " + zds + ".ejc_supbusiness_sub_supplier_access WHERE invite_id = 92075001";
        // queryForObject already fails on more than one row; the size assertion states the count
        // of one outright.
        Long accessId = jdbcTemplate.queryForObject(idSql, Long.class);
        assertEquals(1, jdbcTemplate.queryForList(idSql).size());

        // The bank save answers with the bill's full bank list, here one row.
        mvc(SERVICE).perform(post(SERVICE, "/supplierAccess/bank/saveOrUpdate")
                        .content("{\"accessId\":" + accessId + ",\"bankNumber\":\"6222000092075001\",\"bankName\":\"开户行\"}"))
                .andExpect(jsonPath("$.data.length()").value(1));
        // The same body is posted twice so the second post is an exact duplicate.
        String cert = "{\"accessId\":" + accessId + ",\"certificateTypeName\":\"施工总承包\",\"certificateNumber\":\"C-92075001\",\"certificateFileId\":42}";
        // The certificate URL is built from the file id, so file 42 ends in /file/openDown/42.
        mvc(SERVICE).perform(post(SERVICE, "/supplierAccess/certificate/saveOrUpdate").content(cert))
                .andExpect(jsonPath("$.data[0].certificateFileUrl").value(org.hamcrest.Matchers.endsWith("/file/openDown/42")));
        // A second certificate with the same number and name under this supplier is refused.
        mvc(SERVICE).perform(post(SERVICE, "/supplierAccess/certificate/saveOrUpdate").content(cert))
                .andExpect(jsonPath("$.msg").value("该供应商下已存在编号、名称相同的资质信息，请重新输入"));
        // The header save answers with the whole bill, child lists included, so the bank row shows
        // in bankList.
        mvc(SERVICE).perform(post(SERVICE, "/supplierAccess/saveOrUpdate").content("{\"id\":" + accessId + ",\"taxCreditLevel\":\"A\",\"laborServNums\":30}"))
                .andExpect(jsonPath("$.data.taxCreditLevel").value("A")).andExpect(jsonPath("$.data.bankList.length()").value(1));

        // The first push check is for a linker, and syncDetailBill by invite id gives the same
        // refusal.
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/pushBill").param("id", accessId.toString()))
                .andExpect(jsonPath("$.msg").value("联系人必须录入一人!"));
        mvc(SERVICE).perform(post(SERVICE, "/supplierAccess/syncDetailBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("inviteId", "92075001")).andExpect(jsonPath("$.msg").value("联系人必须录入一人!"));
        // The linker is inserted directly under the access bill with an id inside the cleared
        // range.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_sub_linker_access (id, access_id, name, user_type, dr) VALUES (92075101, ?, '李四', 1, 0)", accessId);
        // With a linker present the next refusal is for attachments without files.
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/pushBill").param("id", accessId.toString()))
                .andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.containsString("未上传附件")));
        // Every attachment row gets a file id, which clears that check.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_sub_supplier_access_attaches SET file_id = 43 WHERE access_id = ?", accessId);
        // the company side (openapi/supplierAccess/saveSyncBill) takes the bill of its invite with its rows; the invite is filled in
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92168001, 1, 'ZDS_SUB_SUPPLIER_ACCESS', 'SA', 4, 0)");
        // The company invite starts at "1" so the push can be seen moving it to "2".
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_sub_invite (id, tenant_id, status, dr) VALUES (92075001, 1, '1', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/pushBill").param("id", accessId.toString())).andExpect(jsonPath("$.code").value(0));
        // Exactly one live copied bill with an SA code must exist for the invite.
        Long companyId = jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_supplier_sub_access WHERE invite_id = 92075001"
                + " AND bill_state = 0 AND code LIKE 'SA%'", Long.class);
        // Bank and linker rows are copied under the company-side bill id.
        assertEquals("6222000092075001", jdbcTemplate.queryForObject("SELECT bank_number FROM " + zds + ".ejc_supplier_sub_access_bank WHERE access_id = ?",
                String.class, companyId));
        assertEquals("李四", jdbcTemplate.queryForObject("SELECT name FROM " + zds + ".ejc_supplier_sub_linker_access WHERE access_id = ?", String.class, companyId));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_supplier_sub_invite WHERE id = 92075001", String.class));
        // bill_state is set to 1 by hand so the rejection can be seen resetting it.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_sub_supplier_access SET bill_state = 1 WHERE id = ?", accessId);

        // Status "4" with a backReason is the rejection; the bill returns to 0 and the reopened
        // detail shows the reason and keeps its linker.
        syncInvite(92075001L, "4", ",\"backReason\":\"资料不全\"");
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM " + zds + ".ejc_supbusiness_sub_supplier_access WHERE id = ?", Integer.class, accessId));
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/accessDetail").param("inviteCode", "SUPINV-92075001"))
                .andExpect(jsonPath("$.data.backReason").value("资料不全")).andExpect(jsonPath("$.data.linkerList.length()").value(1));
        // the company information service (stand-in) knows the company's base data; a blank paid-in capital reads "-"
        jdbcTemplate.update("REPLACE INTO enterprise_info_stub (kind, keyword, result) VALUES ('baseinfo', '分包商甲', ?)",
                "{\"creditCode\":\"91110000920750001X\",\"regStatus\":\"存续\",\"legalPersonName\":\"周九\",\"actualCapital\":\"\"}");
        // creditCode comes back as socialCreditCode and legalPersonName as legalPerson, and
        // invokeDate is filled in.
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/TYCDetail").param("id", accessId.toString()))
                .andExpect(jsonPath("$.data.socialCreditCode").value("91110000920750001X")).andExpect(jsonPath("$.data.legalPerson").value("周九"))
                .andExpect(jsonPath("$.data.paidCapitalStr").value("-")).andExpect(jsonPath("$.data.invokeDate").isNotEmpty());
    }

    @Test
    void anUnknownVoidOrExpiredLinkIsRefused() throws Exception {
        // A code that matches no invite gets the invalid-link message.
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/accessDetail").param("inviteCode", "SUPINV-NONE-9207"))
                .andExpect(jsonPath("$.msg").value("链接无效!"));
        // A validity already in the past makes the link expired.
        syncInvite(92075002L, "1", ",\"inviteCode\":\"SUPINV-92075002\",\"timeValidity\":\"2000-01-01 00:00:00\"");
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/accessDetail").param("inviteCode", "SUPINV-92075002"))
                .andExpect(jsonPath("$.msg").value("链接过期!"));
        // Here the void status arrives through sync rather than a direct update, and it still
        // outranks expiry.
        syncInvite(92075002L, "5", "");
        mvc(SERVICE).perform(get(SERVICE, "/supplierAccess/accessDetail").param("inviteCode", "SUPINV-92075002"))
                .andExpect(jsonPath("$.msg").value("链接作废!"));
        // The synced invite is readable by its id with the void status kept.
        mvc(SERVICE).perform(get(SERVICE, "/supplierInvite/queryDetail").param("id", "92075002"))
                .andExpect(jsonPath("$.data.inviteCode").value("SUPINV-92075002")).andExpect(jsonPath("$.data.status").value("5"));
        // searchObject is a JSON filter; the invite code matches one invite, so total is 1.
        mvc(SERVICE).perform(get(SERVICE, "/supplierInvite/refSupplierInviteData").param("pageNumber", "1").param("pageSize", "500")
                .param("searchObject", "{\"inviteCode\":\"SUPINV-92075002\"}")).andExpect(jsonPath("$.data.total").value(1));
        // Deleting takes a list of ids and only sets dr to 1; the row stays, which the select
        // below needs in order to return at all.
        mvc(SERVICE).perform(post(SERVICE, "/supplierInvite/delete").content("[{\"id\":92075002}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + zds + ".ejc_supbusiness_sub_supplier_invite WHERE id = 92075002", Integer.class));
    }
}
