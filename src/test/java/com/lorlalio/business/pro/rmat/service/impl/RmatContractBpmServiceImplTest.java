/*
 * Calls the afterApprovalProcessor hook for rent contract bills in ejc-prormat-web, then reads
 * back the contract pool and the contract row. Before each call, each test sets the support
 * parameter P-00a9W886 to 1, deleting any earlier row with that code so that a single value is in
 * force. Each test also registers PRORMAT_CONTRACT under service name contract, so billTypeCode
 * reaches the contract hook.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The rent materials' contract hook (bean "contract"): an approved offline-signed contract reaches
 * the contract pool with its code, parties and amount; an online draft without its file is refused
 * and stays out of the pool; an uploaded contract whose file the file centre no longer holds takes the
 * bill's newest rent contract file.
 */
class RmatContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void anApprovedContractReachesTheContractPoolAndAnOnlineDraftWithoutItsFileIsRefused() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (22361, 1, 'PRORMAT_CONTRACT', 'contract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (22362, 1, 'P-00a9W886', '1', 0)");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id IN (22363, 22364)");
        // INSERT IGNORE keeps the shared attachment 22369 from failing on a rerun.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, online_path, dr) VALUES (22369, 1, '合同.pdf', '/f/22369', 0)");
        // 22363 is offline-signed (draft_type 3) with file 22369; 22364 is an online draft
        // (draft_type 1) with no file.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, bill_code, contract_name, project_id, project_name, org_id, parent_org_id,"
                + " supplier_id, supplier_name, contract_tax_mny, draft_type, contract_file_id, dr) VALUES"
                + " (22363, 1, 'ZL-22363', '钢管租赁', 22365, '一号项目', 22366, 22367, 22368, '租赁商', 10900, '3', 22369, 0),"
                + " (22364, 1, 'ZL-22364', '扣件租赁', 22365, '一号项目', 22366, 22367, 22368, '租赁商', 500, '1', NULL, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PRORMAT_CONTRACT&billId=22363&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The pool row copies the contract: bill_code becomes contract_code, the project and org
        // ids and names carry over, the supplier becomes party B, and 10900 becomes the amount.
        // The row also gets performance_status 2, contract_property 2 and source_type rmat.
        assertEquals("ZL-22363 钢管租赁 22365 一号项目 22366 22367 22368 租赁商 10900.00 2 2 rmat", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ',"
                + " contract_code, contract_name, project_id, project_name, org_id, parent_org_id, partyb_id, partyb_name, ROUND(contract_tax_mny, 2),"
                + " performance_status, contract_property, source_type) FROM ejc_conbase_contract_pool WHERE id = 22363 AND dr = 0", String.class));

        // The online draft without a file is refused with this message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PRORMAT_CONTRACT&billId=22364&state=1"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        // No pool row exists for it at all, whether live or deleted.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 22364", Integer.class));
    }

    @Test
    void anOfflineSignedContractWithoutAFileIsApproved() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (22361, 1, 'PRORMAT_CONTRACT', 'contract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (22362, 1, 'P-00a9W886', '1', 0)");
        // This contract is offline-signed but has no file id, unlike 22363.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, bill_code, contract_name, project_id, supplier_id, supplier_name,"
                + " contract_tax_mny, draft_type, contract_file_id, dr) VALUES (22360, 1, 'ZL-22360', '线下租赁', 22365, 22368, '租赁商', 300, '3', NULL, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PRORMAT_CONTRACT&billId=22360&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval still goes through and sets the contract's own performance_status to 2.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prormat_contract WHERE id = 22360", String.class));
    }

    @Test
    void anUploadedContractWhoseFileIsGoneTakesTheNewestRentContractFileOfTheBill() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (22361, 1, 'PRORMAT_CONTRACT', 'contract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (22362, 1, 'P-00a9W886', '1', 0)");
        // Both attachments belong to bill 812031 and share its bill_type, but only 812041 has
        // source_type rmatContractFile; 812042 has contractFile.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, dr) VALUES"
                + " (812041, 1, '租赁合同.pdf', 812031, 'BT210615000000001', 'rmatContractFile', 0),"
                + " (812042, 1, '合同.pdf', 812031, 'BT210615000000001', 'contractFile', 0)");
        // Draft type 2 points at file 812039, for which no attachment row is inserted.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, bill_code, contract_name, project_id, supplier_id, supplier_name,"
                + " contract_tax_mny, draft_type, contract_file_id, dr) VALUES (812031, 1, 'ZL-812031', '模板租赁', 22365, 22368, '租赁商', 800, '2', 812039, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PRORMAT_CONTRACT&billId=812031&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The contract's file id now points to 812041, the rmatContractFile attachment, and the
        // contractFile attachment is passed over.
        assertEquals(812041L, jdbcTemplate.queryForObject("SELECT contract_file_id FROM ejc_prormat_contract WHERE id = 812031", Long.class));
    }
}
