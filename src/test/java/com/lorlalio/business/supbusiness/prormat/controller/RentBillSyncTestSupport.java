/*
 * Drives ejc-supbusiness-web through each bill that bills() lists and through the start bill,
 * checking both the JSON answers and the suppliers' and company's tables. Each test takes its ids
 * from firstId(). The push loop steps by 10 per bill and uses id and id+1, the signing test starts
 * at firstId()+500 and the share-link test at firstId()+600, so up to 50 listed bills stay clear
 * of the other two tests. Every bill comes from bill(), which always sends sourceSystemId "88",
 * the system seeded before each test.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.util.DESUtils;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The rent bills that a company module pushes to the suppliers' side: a pushed bill is stored once
 * with its rows, read back, signed (the signature is written back to the pushing system's bill) and voided; the files pushed with it are its own.
 */
public abstract class RentBillSyncTestSupport extends SupplierBillTestSupport {

    /** the bills with billSync, billDel and queryDetail: path, table of the rows, their link column, the rows' name in the bill */
    protected abstract List<String[]> bills();

    /** the file type of the supplier's signature on a start bill */
    protected String startSignType() {
        // Used as the source_type of the signature attachment the confirm step looks for; a
        // subclass overrides it when its start bill's signature is filed under another type.
        return "supplierSignImg";
    }

    @Test
    void aPushedBillIsStoredOnceWithItsRowsReadBackAndVoided() throws Exception {
        long id = firstId();
        for (String[] b : bills()) {
            // b[0] is both the controller path below module() and the table suffix given to sup().
            String path = "/" + module() + "/" + b[0];
            JSONObject row = new JSONObject();
            row.put("id", id + 1);
            row.put("materialName", "钢管");
            // The row carries the id one past the bill's so the row check can find it; bill() adds
            // rows only when b[3] is non-null.
            mvc(SERVICE).perform(push(path + "/billSync", bill(id, b[3], row))).andExpect(jsonPath("$.code").value(0));
            // The supplier's copy keeps the pushed id as its own id and as source_id, and is
            // stored under tenant 1 although the pushed bill says tenantId 99.
            assertEquals(String.valueOf(id), jdbcTemplate.queryForObject("SELECT source_id FROM " + sup(b[0]) + " WHERE id = ? AND tenant_id = 1", String.class, id), b[0]);
            // A bill with no rows table (b[1] null) skips the row checks here and after the
            // delete.
            if (b[1] != null) {
                assertEquals(id, jdbcTemplate.queryForObject("SELECT " + b[2] + " FROM " + sup(b[1]) + " WHERE id = ?", Long.class, id + 1), b[0]);
            }
            // The identical second push is refused with code 1, so a bill is synced only once.
            mvc(SERVICE).perform(push(path + "/billSync", bill(id, b[3], row)))
                    .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据已经进行过同步操作，请勿重复操作！"));
            mvc(SERVICE).perform(get(SERVICE, path + "/queryDetail?id=" + id)).andExpect(jsonPath("$.data.billCode").value("B" + id));
            // "89" differs from the "88" the bill was pushed with, so the delete is refused with
            // the source-system mismatch message.
            mvc(SERVICE).perform(post(SERVICE, path + "/billDel").content("{\"sourceId\":\"" + id + "\",\"sourceSystemId\":\"89\"}"))
                    .andExpect(jsonPath("$.msg").value("操作失败，单据来源系统信息不匹配！"));
            mvc(SERVICE).perform(post(SERVICE, path + "/billDel").content("{\"sourceId\":\"" + id + "\",\"sourceSystemId\":\"88\"}"))
                    .andExpect(jsonPath("$.code").value(0));
            // The bill is counted only among rows with dr = 0, while the rows below are counted
            // with no dr filter, so they must be gone outright.
            assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup(b[0]) + " WHERE id = ? AND dr = 0", Integer.class, id), b[0]);
            if (b[1] != null) {
                assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup(b[1]) + " WHERE id = ?", Integer.class, id + 1), b[0]);
            }
            // Example: with firstId() 1000 the bills use 1000/1001, 1010/1011, 1020/1021 and so
            // on.
            id += 10;
        }
    }

    @Test
    void aSignedStartBillIsWrittenBackToThePushingSystem() throws Exception {
        long id = firstId() + 500;
        String path = "/" + module() + "/start";
        // Pushed without rows but with one file part named "file", which becomes an attachment
        // whose source_id is the bill's id.
        mvc(SERVICE).perform(push(path + "/billSync", bill(id, null, null)).file(new MockMultipartFile("file", "start.pdf", "application/pdf", new byte[] {1})))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = ? AND file_name = 'start.pdf'", Integer.class, id));
        // While no signature attachment of type startSignType() exists, the confirm fails with the
        // no-matching-signature-file message.
        mvc(SERVICE).perform(post(SERVICE, path + "/billConfirm").content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.msg").value("没找到匹配的签字文件"));
        // The signature attachment id+1 is tied to the bill by source_id and to the start bill by
        // source_type.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (?, 1, 'sign.png', '/files/sign.png', ?, 'BT220322000000006', ?, 0)", id + 1, id, startSignType());
        // the start bill of the pushing (company) side, which the signature is written back to
        jdbcTemplate.update("DELETE FROM ejc_" + module() + "_start WHERE id = ?", id);
        // A bare row with dr 0 and version 0 is enough for the write-back to mark it signed.
        jdbcTemplate.update("INSERT INTO ejc_" + module() + "_start (id, tenant_id, dr, version) VALUES (?, 1, 0, 0)", id);
        mvc(SERVICE).perform(post(SERVICE, path + "/billConfirm").content("{\"id\":" + id + "}")).andExpect(jsonPath("$.code").value(0));
        // The company row is signed in the name of the header user "tester", seeded before each
        // test.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT sup_operator_name FROM ejc_" + module() + "_start WHERE id = ? AND supplier_sign_status = 1",
                String.class, id));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM " + sup("start") + " WHERE id = ?", Integer.class, id));
        // The supplier copy records attachment id+1 as the file it was signed with.
        assertEquals(id + 1, jdbcTemplate.queryForObject("SELECT sup_operate_file_id FROM " + sup("start") + " WHERE id = ?", Long.class, id));
        // The newest call stubbed for the start bill's supSignSync url must name this bill as
        // billId.
        String sent = jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE url = ? ORDER BY id DESC LIMIT 1", String.class,
                "/ejc-" + module() + "-web/openapi/start/supSignSync");
        assertEquals(String.valueOf(id), JSONObject.parseObject(sent).getString("billId"));
    }

    @Test
    void aPushedStartBillIsListedForItsProjectAndOpenedByAShareLinkOnly() throws Exception {
        long id = firstId() + 600;
        String path = "/" + module() + "/start";
        mvc(SERVICE).perform(push(path + "/billSync", bill(id, null, null))).andExpect(jsonPath("$.code").value(0));
        // Searching for the bill code finds exactly this bill.
        mvc(SERVICE).perform(post(SERVICE, path + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"B" + id + "\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(id));

        // tl is the current time plus 600000 ms, ten minutes on, and is sent both in the clear and
        // inside secret.
        String tl = String.valueOf(System.currentTimeMillis() + 600000);
        // The secret encrypts the same id, tl, supplierTenant and weakFlag along with the bill's
        // supplierId 1701.
        String secret = DESUtils.encrypt("id=" + id + "&tl=" + tl + "&supplierTenant=t1&weakFlag=1&supplierId=1701");
        mvc(SERVICE).perform(get(SERVICE, path + "/detailBySourceId").param("id", String.valueOf(id)).param("tl", tl).param("weakFlag", "1")
                .param("supplierTenant", "t1").param("secret", secret)).andExpect(jsonPath("$.data.billCode").value("B" + id));
        // The same secret with supplierTenant t2 instead of t1 no longer matches the plain
        // parameters, so the share link is answered as tampered.
        mvc(SERVICE).perform(get(SERVICE, path + "/detailBySourceId").param("id", String.valueOf(id)).param("tl", tl).param("weakFlag", "1")
                .param("supplierTenant", "t2").param("secret", secret)).andExpect(jsonPath("$.msg").value("分享连接数据被篡改，请重新获取。"));
    }
}
