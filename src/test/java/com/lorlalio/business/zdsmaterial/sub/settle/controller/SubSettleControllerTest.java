/*
 * Covers the subcontract settlement endpoints with a seeded supplier, its linker, a local settle
 * bill and the suppliers' side's copy of that bill. One test saves a new bill and expects the
 * linker's suppliers'-side user to be copied onto it; it also expects a save without a linker to
 * be refused. The other test feeds in what the subcontractor commits, which updates the local bill
 * and stores its file. It then approves the bill and expects the new fill status to be written to
 * the suppliers'-side row.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract settlement instructions: a bill is saved with its code and the linker's
 * account on the suppliers' side; the files the subcontractor sends back are taken in, and the
 * approval goes back to the suppliers' side's bill.
 */
class SubSettleControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private String zds(String sql) {
        // Qualifies every "ejc_" table with the current database name plus "_zds". The supplier
        // table lives in the current database, so its statements are not wrapped.
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92040300, 1, 'SUB_SETTLE', 'FBJS', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, supplier_tenant_id, cooperate, dr)"
                + " VALUES (92040303, 1, 'S-92040303', '结算分包商', 1, 1, 0)");
        // The linker's sup_user_id, 92040302, is the value the saved bill is expected to carry as
        // supSubLinkId.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker (id, tenant_id, supplier_id, name, sup_user_id, dr)"
                + " VALUES (92040301, 1, 92040303, '结算联系人', 92040302, 0)"));
        // A local bill that is still at fill status 1; the commit test moves it to 2 and the
        // approval to 3.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_settle (id, tenant_id, bill_code, supplier_id, sub_link_id, fill_status, dr)"
                + " VALUES (92040320, 1, 'FBJS-92040320', 92040303, 92040301, 1, 0)"));
        // The suppliers'-side bill keeps the local bill's id as a string in source_id, and this is
        // how the approval finds it.
        jdbcTemplate.update(zds("INSERT INTO ejc_supbusiness_sub_settle (id, tenant_id, source_id, fill_status, bill_state, dr)"
                + " VALUES (92040310, 1, '92040320', 2, 1, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 92040303");
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker WHERE id = 92040301"));
        // Bills saved through the endpoint get generated ids, so they are removed by supplier
        // instead of by id.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_settle WHERE supplier_id = 92040303"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_settle_file WHERE settle_id = 92040320"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supbusiness_sub_settle WHERE id = 92040310"));
    }

    @Test
    void aBillIsSavedWithTheLinkersAccount() throws Exception {
        String saved = mvc(SERVICE).perform(post(SERVICE, "/subSettle/saveOrUpdate")
                        .content("{\"supplierId\":92040303,\"subLinkId\":92040301,\"projectName\":\"结算项目\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.supSubLinkId").value(92040302))
                .andReturn().getResponse().getContentAsString();
        assertThat(JSONObject.parseObject(saved).getJSONObject("data").getString("billCode")).isNotBlank();

        // Without subLinkId, the save stops with this message before any bill is made.
        mvc(SERVICE).perform(post(SERVICE, "/subSettle/saveOrUpdate").content("{\"supplierId\":92040303}"))
                .andExpect(jsonPath("$.msg").value("操作失败，乙方联系人信息为空!"));
    }

    @Test
    void theSubcontractorsFilesComeInAndTheApprovalGoesBack() throws Exception {
        // The id is the suppliers'-side bill and sourceId names the local bill that the commit
        // updates. The single file entry becomes one row in the settle file table.
        String transData = "{\"id\":92040310,\"sourceId\":\"92040320\",\"fillStatus\":2,\"subSettleFileList\":"
                + "[{\"attachmentName\":\"结算书.pdf\",\"sourceFileId\":5,\"sourceFilePath\":\"http://sup/filepreview/a.pdf\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/subSettle/subSettleCommitSyncBill").param("transData", transData))
                .andExpect(jsonPath("$.code").value(0));
        // The commit copies the fill status, 2, and stores the suppliers'-side id as the string
        // source_id.
        assertThat(jdbcTemplate.queryForMap(zds("SELECT fill_status, source_id FROM ejc_material_sub_settle WHERE id = 92040320")))
                .containsEntry("fill_status", 2).containsEntry("source_id", "92040310");
        assertThat(jdbcTemplate.queryForObject(zds("SELECT attachment_name FROM ejc_material_sub_settle_file WHERE settle_id = 92040320"),
                String.class)).isEqualTo("结算书.pdf");

        // Approving the local bill at fill status 3 is expected to be written back to the
        // suppliers'-side row found through its source_id.
        mvc(SERVICE).perform(get(SERVICE, "/subSettle/updateApproveStatus?id=92040320&fillStatus=3"))
                .andExpect(jsonPath("$.msg").value("操作成功！"));
        assertThat(jdbcTemplate.queryForObject(zds("SELECT fill_status FROM ejc_supbusiness_sub_settle WHERE id = 92040310"),
                Integer.class)).isEqualTo(3);
    }
}
