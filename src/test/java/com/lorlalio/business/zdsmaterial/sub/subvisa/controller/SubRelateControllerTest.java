/*
 * Walks a contact sheet from the suppliers' side through save, refused delete, rejection, export
 * and delete. It also drives the instruction set's approval hooks directly. The seed adds code
 * rules for sheets and instruction sets, a supplier, a contract carrying suppliers'-side source
 * ids, the suppliers'-side sheet, and a bill type that maps a code to the instructionSet service.
 * The hook test calls the hooks with that bill type code. Statements on the zds tables go through
 * zds; the rule, supplier and bill type statements run on the current database.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The contact sheets (分包联系单): a sheet the suppliers' side pushes is kept under a code of its own;
 * signing it writes the sign state back to the suppliers' side and makes an instruction set (指令单), which is
 * pushed to the suppliers' side too; only a rejected sheet is deleted. The instruction set's hooks refuse a bill
 * without items and push an approved one.
 */
class SubRelateControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Qualifies both the ejc_material and the ejc_supbusiness tables with the current database
     * name plus "_zds", and asks the database for that name once per replacement.
     */
    private String zds(String sql) {
        return sql.replace("ejc_material", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material")
                .replace("ejc_supbusiness", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supbusiness");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92048040, 1, 'SUB_RELATE', 'FBLXD', 4, 0), (92048041, 1, 'INSET-CODE', 'ZLD', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, supplier_tenant_id, cooperate, dr)"
                + " VALUES (92048020, 1, 'S-92048020', '联系分包商', 1, 1, 0)");
        // The contract's source_contract_id, C-SID, is expected to reappear as the instruction
        // set's sub_contract_sid.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_contract (id, tenant_id, bill_code, contract_name, project_id, supplier_name,"
                + " source_project_id, source_contract_id, source_supplier_id, dr)"
                + " VALUES (92048010, 1, 'FB-92048010', '联系合同', 92048011, '联系分包商', 'P-SID', 'C-SID', 'S-SID', 0)"));
        // The suppliers' side's own sheet, which receives the sign state and the reject reason
        // written back on rejection.
        jdbcTemplate.update(zds("INSERT INTO ejc_supbusiness_sub_visa_relate (id, tenant_id, bill_code, sign_state, bill_state, dr)"
                + " VALUES (92048001, 1, 'SUP-LXD-1', 0, 1, 0)"));
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92048050, 1, 'ZDS_INSTRUCTION_SET_92048050', '指令单', 'instructionSet', 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 92048020");
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_contract WHERE id = 92048010"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supbusiness_sub_visa_relate WHERE id = 92048001"));
        // The instruction set details are deleted before their sets, because their delete finds
        // the set ids through a subquery on the sets.
        jdbcTemplate.update(zds("DELETE FROM ejc_supbusiness_sub_visa_instruction_set WHERE supplier_id = 92048020"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_visa_relate_file WHERE source_main_id = 92048001"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_visa_relate WHERE source_id = 92048001"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_visa_instruction_set_detail WHERE instruction_set_id IN"
                + " (SELECT id FROM ejc_material_sub_visa_instruction_set WHERE supplier_id = 92048020)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_visa_instruction_set WHERE supplier_id = 92048020"));
    }

    @Test
    void aPushedSheetIsKeptSignedAndMadeAnInstructionSetAndOnlyARejectedOneIsDeleted() throws Exception {
        // The pushed sheet carries the suppliers' side's id, its bill code and one file, and names
        // the seeded contract.
        String transData = "{\"id\":92048001,\"billCode\":\"SUP-LXD-1\",\"projectName\":\"联系项目\",\"contractId\":92048010,"
                + "\"contractName\":\"联系合同\",\"supplierId\":92048020,\"supplierName\":\"联系分包商\",\"purchaseWorkerId\":92048030,"
                + "\"purchaseWorkerName\":\"采购员\",\"fileList\":[{\"id\":92048002,\"mainId\":92048001,\"fileName\":\"联系单.pdf\"}]}";
        String saved = mvc(SERVICE).perform(post(SERVICE, "/subRelate/saveSyncBill").param("transData", transData))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        long id = JSONObject.parseObject(saved).getLongValue("data");
        Map<String, Object> sheet = jdbcTemplate.queryForMap(zds("SELECT * FROM ejc_material_sub_visa_relate WHERE id = ?"), id);
        // The sheet keeps the pushed id as source_id and the pushed code as sup_bill_code, but the
        // next check shows its own bill_code differs from the pushed code.
        assertThat(sheet).containsEntry("source_id", 92048001L).containsEntry("sup_bill_code", "SUP-LXD-1").containsEntry("sign_state", 0);
        assertThat(sheet.get("bill_code")).isNotNull().isNotEqualTo("SUP-LXD-1");
        // The file row points at the local sheet through main_id and keeps the pushed file id as
        // source_id.
        assertThat(jdbcTemplate.queryForMap(zds("SELECT main_id, source_id FROM ejc_material_sub_visa_relate_file WHERE source_main_id = 92048001")))
                .containsEntry("main_id", id).containsEntry("source_id", 92048002L);

        // An unsigned sheet cannot be deleted, so the endpoint answers with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/subRelate/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(1));

        // Rejection sets sign state 2 with the reason, writes both back to the suppliers' side,
        // and makes an instruction set.
        mvc(SERVICE).perform(get(SERVICE, "/subRelate/rejectSign").param("id", String.valueOf(id)).param("rejectReason", "资料不全"))
                .andExpect(jsonPath("$.data.signState").value(2)).andExpect(jsonPath("$.data.rejectReason").value("资料不全"));
        assertThat(jdbcTemplate.queryForMap(zds("SELECT sign_state, reject_reason FROM ejc_supbusiness_sub_visa_relate WHERE id = 92048001")))
                .containsEntry("sign_state", 2).containsEntry("reject_reason", "资料不全");
        // The new set starts at status 0 and takes its contract source id from the contract the
        // sheet names.
        Map<String, Object> set = jdbcTemplate.queryForMap(zds("SELECT id, instruction_set_status, sub_contract_sid, bill_code"
                + " FROM ejc_material_sub_visa_instruction_set WHERE sub_relate_id = ?"), id);
        assertThat(set).containsEntry("instruction_set_status", 0).containsEntry("sub_contract_sid", "C-SID");
        // The sheet's file becomes the set's item, under the same attachment name.
        assertThat(jdbcTemplate.queryForObject(zds("SELECT attachment_name FROM ejc_material_sub_visa_instruction_set_detail"
                + " WHERE instruction_set_id = ?"), String.class, set.get("id"))).isEqualTo("联系单.pdf");
        // The set is pushed to the suppliers' side under the same id, with that id as its
        // source_id.
        assertThat(jdbcTemplate.queryForObject(zds("SELECT source_id FROM ejc_supbusiness_sub_visa_instruction_set WHERE id = ?"),
                Long.class, set.get("id"))).isEqualTo(set.get("id"));

        byte[] exported = mvc(SERVICE).perform(post(SERVICE, "/subRelate/excelExport").content("{\"searchText\":\"联系项目\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        // Row 0 is the header, so row 1 is the rejected sheet found by its project name, and its
        // column 6 shows the sign state as text.
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(exported))) {
            assertThat(book.getSheetAt(0).getRow(1).getCell(6).getStringCellValue()).isEqualTo("已驳回");
        }

        // Once the sheet is rejected, the delete succeeds and only flags the row with dr 1.
        mvc(SERVICE).perform(post(SERVICE, "/subRelate/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject(zds("SELECT dr FROM ejc_material_sub_visa_relate WHERE id = ?"), Integer.class, id)).isEqualTo(1);
    }

    @Test
    void anInstructionSetWithoutItemsIsNotSubmittedAndAnApprovedOneIsPushed() throws Exception {
        // A set at status 2 that has no items yet.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_visa_instruction_set (id, tenant_id, bill_code, supplier_id, instruction_set_status, dr)"
                + " VALUES (92048060, 1, 'ZLD-92048060', 92048020, 2, 0)"));
        // The bill type code comes from the seeded bill type, which ties the hooks to the
        // instructionSet service; the state is appended per call.
        String hook = "?billTypeCode=ZDS_INSTRUCTION_SET_92048050&billId=92048060&state=";
        // Submitting is refused while the set has no items.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor" + hook + "1"))
                .andExpect(jsonPath("$.msg").value("事项为空，不允许提交！"));

        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_visa_instruction_set_detail (id, tenant_id, instruction_set_id, attachment_name, dr)"
                + " VALUES (92048061, 1, 92048060, '指令.pdf', 0)"));
        // With one item the submit passes, and approval at state 3 leaves status 0 and pushes the
        // set under its own id.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor" + hook + "1")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + hook + "3")).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject(zds("SELECT instruction_set_status FROM ejc_material_sub_visa_instruction_set WHERE id = 92048060"),
                Integer.class)).isEqualTo(0);
        assertThat(jdbcTemplate.queryForObject(zds("SELECT source_id FROM ejc_supbusiness_sub_visa_instruction_set WHERE id = 92048060"),
                Long.class)).isEqualTo(92048060L);
    }
}
