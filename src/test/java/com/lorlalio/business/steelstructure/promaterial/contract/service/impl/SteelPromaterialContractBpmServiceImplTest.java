/*
 * Drives the steel material contract hooks and checks the contract's own status columns and its
 * contract pool row, whose id equals the contract id. seed calls cleanUp first, so rows left by a
 * failed run do not break its plain INSERTs, and cleanUp runs again after each test. It seeds a
 * bill type, a file attachment, org 160605 and three contracts. 160600 has a file, 160601 has no
 * file and draft type '1', and 160603 has no file but is already signed and in performance. The
 * tests post approval, submit and take-back hooks and read both tables back.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 160's steel material contract hook (bean "promaterialContract"): an approved offline-signed
 * contract, with or without a contract file, is signed and in performance and reaches the contract
 * pool with its code, parties and amount; an online draft is neither submitted nor approved without its file; a withdrawn contract
 * leaves the contract pool, unless a check refuses the withdrawal.
 */
class SteelPromaterialContractBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Web service that every steel hook call goes to.
     */
    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // Clearing first lets the plain INSERTs below succeed even after a run that stopped before
        // its own cleanup.
        cleanUp();
        // INSERT IGNORE keeps this bill type across tests; cleanUp does not delete it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160609, 1, 'STEEL_MATERIAL_CONTRACT', 'promaterialContract', 0)");
        // Attachment 160602 is the contract file referenced by contract 160600's contract_file_id.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, online_path, dr) VALUES (160602, 1, '合同.pdf', '/f/160602', 0)");
        // Org 160605 is the parent org of all three contracts, and its name appears in the
        // withdrawal refusal message.
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, inner_code, org_type, dr) VALUES (160605, 1, 'ORG-160605', '二公司', '0002|0005', 1, 0)");
        // 160600 has draft_type '3' and a file, 160601 has draft_type '1' and no file, and 160603
        // has draft_type '3', no file, signature '4', performance '2' and purchase_type '2'.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, bill_code, contract_type, draft_type, contract_file_id,"
                + " signature_status, performance_status, purchase_type, parent_org_id, parent_org_name, dr) VALUES"
                + " (160600, 1, 'HT-7', 0, '3', 160602, '1', '1', '1', 160605, '二公司', 0),"
                + " (160601, 1, 'HT-8', 0, '1', NULL, '1', '1', '1', 160605, '二公司', 0),"
                + " (160603, 1, 'HT-9', 0, '3', NULL, '4', '2', '2', 160605, '二公司', 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 160602");
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id = 160605");
        // Pool rows share their contract's id, so only the two contracts that reach the pool are
        // cleared here.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id IN (160600, 160603)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id IN (160600, 160601, 160603)");
    }

    @Test
    void anApprovedOfflineContractIsSignedAndInPerformanceAndReachesTheContractPool() throws Exception {
        // Fills in the fields that the pool row is compared against.
        jdbcTemplate.update("UPDATE ejc_promaterial_contract SET contract_name = '钢材采购', project_id = 160606, org_id = 160605, customer_id = 160607,"
                + " customer_name = '钢构公司', supplier_id = 160608, supplier_name = '钢材供应商', contract_tax_mny = 10900 WHERE id = 160600");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_MATERIAL_CONTRACT&billId=160600&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT signature_status, performance_status, filing_status, effective_date"
                + " FROM ejc_promaterial_contract WHERE id = 160600");
        // Approval signs the contract ('4'), puts it into performance ('2'), files it (1) and sets
        // an effective date.
        assertThat(row.get("signature_status")).isEqualTo("4");
        assertThat(row.get("performance_status")).isEqualTo("2");
        assertThat(row.get("filing_status")).isEqualTo(1);
        assertThat(row.get("effective_date")).isNotNull();
        // containsExactly checks the values and the column order of the SELECT. Party A comes from
        // the customer and party B from the supplier, and org_id and parent_org_id both hold
        // 160605. ROUND returns the amount as the BigDecimal 10900, and pc_card_url ends with the
        // contract id.
        assertThat(jdbcTemplate.queryForMap("SELECT contract_code, contract_name, project_id, org_id, parent_org_id, partya_name, partyb_id,"
                + " partyb_name, ROUND(contract_tax_mny) mny, contract_property, source_type, performance_status, pc_card_url"
                + " FROM ejc_conbase_contract_pool WHERE id = 160600 AND dr = 0")).containsExactly(entry("contract_code", "HT-7"),
                entry("contract_name", "钢材采购"), entry("project_id", 160606L), entry("org_id", 160605L), entry("parent_org_id", 160605L),
                entry("partya_name", "钢构公司"), entry("partyb_id", 160608L), entry("partyb_name", "钢材供应商"), entry("mny", new BigDecimal("10900")),
                entry("contract_property", 2), entry("source_type", "steelMaterialCorp"), entry("performance_status", "2"),
                entry("pc_card_url", "/ejc-steelstructure-frontend/#/contractMaterial/card?id=160600"));
        // Querying the list through the contract base service by project 160606 returns HT-7 as
        // its first record.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":160606}}}")).andExpect(jsonPath("$.data.records[0].contractCode").value("HT-7"));
        // Contract 160601 has draft type '1' and no file, so both submit and approval are refused
        // with a message asking to edit and save the contract file first.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=STEEL_MATERIAL_CONTRACT&billId=160601&state=1"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_MATERIAL_CONTRACT&billId=160601&state=3"))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        // The refused approval leaves no pool row behind.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 160601", Integer.class)).isZero();
        // an offline-signed contract needs no contract file
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_MATERIAL_CONTRACT&billId=160603&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aWithdrawnContractLeavesTheContractPool() throws Exception {
        // Approving 160600 first gives the withdrawal a live pool row to remove.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_MATERIAL_CONTRACT&billId=160600&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 160600 AND dr = 0", Integer.class)).isEqualTo(1);
        // Withdrawal removes the pool row and resets signature and performance to '1' and filing
        // to 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_MATERIAL_CONTRACT&billId=160600&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 160600 AND dr = 0", Integer.class)).isZero();
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT signature_status, performance_status, filing_status FROM ejc_promaterial_contract WHERE id = 160600");
        assertThat(row.get("signature_status")).isEqualTo("1");
        assertThat(row.get("performance_status")).isEqualTo("1");
        assertThat(row.get("filing_status")).isEqualTo(0);
        // a company purchase contract is withdrawn only by its own org or one above it: the caller's org 1 is neither
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (160603, 1, 0)");
        // The refusal message names the parent org as stored in parent_org_name.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_MATERIAL_CONTRACT&billId=160603&state=1"))
                .andExpect(jsonPath("$.msg").value("当前集采合同编制组织是【二公司】，不可撤回！"));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE id = 160603 AND dr = 0", Integer.class)).isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_promaterial_contract WHERE id = 160603", String.class)).isEqualTo("2");
    }
}
