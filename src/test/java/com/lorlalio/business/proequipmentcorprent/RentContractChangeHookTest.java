/*
 * Integration tests for the bill-state hooks of rent-in contracts, their changes and terminations,
 * and of temporary contracts and their changes. The seed step first deletes only the rows with the
 * fixed ids used here, so the tests can be rerun. It then registers two bill types, an org, a
 * price control on that org and a system parameter. It also adds two rent contracts with their
 * day-rent rows and one change with its row. Each test posts a billState call that names a bill by
 * billTypeCode and billId. It then reads back the contract, its change records, the contract pool
 * or the target cost execution table to see what the hook wrote.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import java.math.BigDecimal;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rent-in contract's and its change's bill-state hooks: the history price control flags a rent
 * price above the org's limit; an approved offline change is written back to the contract, whose
 * former state is kept as a record; approved rent and temporary contracts reach the contract pool.
 */
class RentContractChangeHookTest extends ServiceTestSupport {

    /**
     * Service name passed to mvc and to every post builder, so all requests in this class go to
     * the same service.
     */
    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @BeforeEach
    void seed() {
        // Ties the two bill type codes to the rentContract and rentContractChange service names.
        // INSERT IGNORE keeps reruns from failing on the fixed ids.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (127721, 1, 'CORP_RENT_CONTRACT_PRICE', '租入合同', 'rentContract', 0),"
                + " (127722, 1, 'CORP_RENT_CHANGE_HOOK', '租入合同变更', 'rentContractChange', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (127720, 1, 'ORG127720', '设备分公司', 1, 0)");
        // Clears every history price parameter, so the control below is the only one in force: org
        // 127720, control type 2, limit 100.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_param WHERE code LIKE 'CORP_RENT_HISTORY_%'");
        jdbcTemplate.update("INSERT INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr)"
                + " VALUES (127723, 1, 'CORP_RENT_HISTORY_MAX_PRICE_CTRL_CON_PRICE', 127720, 2, 100, 0)");
        // System parameter P-00a9W886 is reset to '1' before each test, so its value cannot carry
        // over from another run.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (127724, 1, 'P-00a9W886', '1', 0)");
        // These deletes are limited to this class's ids, except for the day record table, which is
        // emptied whole.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_contract WHERE id IN (127730, 127740)");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_contract_change WHERE id = 127750");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_day_detailed WHERE pid IN (127730, 127740)");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_change_day_detailed WHERE pid = 127750");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_contract_record WHERE contract_id = 127740");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_day_record");
        // Both contracts have draft type '3'. Contract 127730 is unsigned ('1') and not yet
        // performing ('1'). Contract 127740 is signed ('4') and performing ('2'), the state the
        // change and termination tests start from.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract (id, tenant_id, contract_name, contract_code, org_id, draft_type, signature_state,"
                + " contract_performance_state, contract_mny, contract_tax_mny, bill_state, dr) VALUES"
                + " (127730, 1, '塔吊租入', 'ZR-1', 127720, '3', '1', '1', 1000, 1090, 1, 0),"
                + " (127740, 1, '吊车租入', 'ZR-2', 127720, '3', '4', '2', 2000, 2180, 1, 0)");
        // Day rent prices are 150 on 127730 and 100 on 127740, and both rows have history range
        // 80-120.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_day_detailed (id, tenant_id, pid, name, day_rent_price, history_price_area, dr) VALUES"
                + " (127731, 1, 127730, '塔吊', 150, '80-120', 0), (127741, 1, 127740, '吊车', 100, '80-120', 0)");
        // Change 127750 of contract 127740, draft type 3 and unsigned. It raises the amounts from
        // 2000 / 2180 to 3000 / 3270.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract_change (id, tenant_id, code, contract_id, org_id, contract_name, contract_mny,"
                + " contract_tax_mny, change_draft_type, signature_state, dr) VALUES (127750, 1, 'ZRBG-1', 127740, 127720, '吊车租入（变更）', 3000, 3270, 3, '1', 0)");
        // The change row lifts the day price of the same item from 100 to 130.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_change_day_detailed (id, tenant_id, pid, name, day_rent_price, rent_num, history_price_area, dr)"
                + " VALUES (127751, 1, 127750, '吊车', 130, 2, '80-120', 0)");
    }

    @Test
    void aRentPriceAboveTheHistoryLimitIsFlagged() throws Exception {
        // 150 is above both the org limit of 100 and the top of the range, 120, so the flag comes
        // back 是 (yes).
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=CORP_RENT_CONTRACT_PRICE&billId=127730"))
                .andExpect(jsonPath("$.data.priceFlag").value("是"));
        // 100 is above neither, so the flag is 否 (no).
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=CORP_RENT_CONTRACT_PRICE&billId=127740"))
                .andExpect(jsonPath("$.data.priceFlag").value("否"));
        // Change bills go through the same check. Their price of 130 is above both bounds, so the
        // flag is 是.
        mvc(SERVICE).perform(post(SERVICE, "/billState/getBpmVariable?billTypeCode=CORP_RENT_CHANGE_HOOK&billId=127750"))
                .andExpect(jsonPath("$.data.priceFlag").value("是"));
    }

    @Test
    void anApprovedOfflineContractIsSignedAndPooled() throws Exception {
        // Attachment 127732 with source type proRentContractFile. It is linked next as the
        // contract's file, together with the project, parent org, party and supplier ids that the
        // pool row must carry.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 127732");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_type, dr) VALUES (127732, 1, '合同.pdf', 'proRentContractFile', 0)");
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_rent_contract SET contract_file_id = 127732, project_id = 127733, parent_org_id = 127734, party_id = 127735,"
                + " supplier_id = 127736, supplier_name = '塔吊厂' WHERE id = 127730");
        // Approving the offline contract signs it ('1' to '4'). It also writes a contract pool row
        // with the same id and performance status '2'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_RENT_CONTRACT_PRICE&billId=127730&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipmentcorp_rent_contract WHERE id = 127730", String.class));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_conbase_contract_pool WHERE id = 127730", String.class));
        // CONCAT_WS checks eleven pool columns in one string. party_id lands in partya_id, and
        // supplier_id and supplier_name land in partyb_id and partyb_name. The rest are the
        // rounded tax amount 1090, property 2 and source type equipmentRent.
        assertEquals("ZR-1 塔吊租入 127733 127720 127734 127735 127736 塔吊厂 1090 2 equipmentRent", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', contract_code,"
                + " contract_name, project_id, org_id, parent_org_id, partya_id, partyb_id, partyb_name, ROUND(contract_tax_mny), contract_property, source_type)"
                + " FROM ejc_conbase_contract_pool WHERE id = 127730", String.class));
    }

    @Test
    void aTemporaryContractIsPooledOnceApprovedWithItsFile() throws Exception {
        // Bill type for temporary contracts, under service name temporaryContract.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127727, 1, 'CORP_TEMP_CONTRACT_HOOK', '临时设备合同', 'temporaryContract', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127780");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 127780");
        // Temporary contract 127780 starts with draft type '1', unsigned and not performing.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_contract (id, tenant_id, bill_code, contract_name, project_id, org_id, parent_org_id,"
                + " supplier_id, supplier_name, contract_tax_mny, draft_type, signature_state, contract_performance_state, dr)"
                + " VALUES (127780, 1, 'LS-1', '临时吊车', 127781, 127720, 127782, 127783, '吊车行', 500, '1', '1', '1', 0)");
        String approve = "/billState/afterApprovalProcessor?billTypeCode=CORP_TEMP_CONTRACT_HOOK&billId=127780&state=1";
        // With draft type '1' the approval is refused with the message asking to edit and save the
        // contract file first. No pool row is written.
        mvc(SERVICE).perform(post(SERVICE, approve)).andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_conbase_contract_pool WHERE id = 127780", Integer.class));
        // Changing the draft type to '3' lets the same approval through.
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_temporary_contract SET draft_type = '3' WHERE id = 127780");
        mvc(SERVICE).perform(post(SERVICE, approve)).andExpect(jsonPath("$.code").value(0));
        // The temporary pool row takes bill_code as contract_code and the supplier as party B. It
        // also gets property 2, source type tempEquip and performance status 2.
        assertEquals("LS-1 临时吊车 127781 127720 127782 127783 吊车行 500 2 tempEquip 2", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', contract_code,"
                + " contract_name, project_id, org_id, parent_org_id, partyb_id, partyb_name, ROUND(contract_tax_mny), contract_property, source_type,"
                + " performance_status) FROM ejc_conbase_contract_pool WHERE id = 127780", String.class));
    }

    @Test
    void anApprovedOfflineChangeIsWrittenBackToTheContract() throws Exception {
        // Approving change 127750 (change draft type 3, unsigned) copies its head and its rows
        // onto contract 127740.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_RENT_CHANGE_HOOK&billId=127750&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The name and the tax amount 3270 now come from the change, and the contract's
        // change_status is 3.
        assertEquals("吊车租入（变更）", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_proequipmentcorp_rent_contract WHERE id = 127740", String.class));
        // compareTo is used so that a stored 3270.00 still counts as equal to 3270.
        assertEquals(0, new BigDecimal("3270").compareTo(jdbcTemplate.queryForObject("SELECT contract_tax_mny FROM ejc_proequipmentcorp_rent_contract WHERE id = 127740", BigDecimal.class)));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_proequipmentcorp_rent_contract WHERE id = 127740", Integer.class));
        // The live (dr = 0) day row now carries the change's price of 130. queryForObject fails
        // unless exactly one such row exists.
        assertEquals(0, new BigDecimal("130").compareTo(jdbcTemplate.queryForObject("SELECT day_rent_price FROM ejc_proequipmentcorp_rent_day_detailed WHERE pid = 127740 AND dr = 0", BigDecimal.class)));
        // The contract's former state is kept as record version 1 with the old name. Its day row,
        // joined by record_id, keeps the old price of 100.
        assertEquals("吊车租入", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_proequipmentcorp_rent_contract_record WHERE contract_id = 127740 AND change_version = 1", String.class));
        assertEquals(0, new BigDecimal("100").compareTo(jdbcTemplate.queryForObject("SELECT d.day_rent_price FROM ejc_proequipmentcorp_rent_day_record d"
                + " JOIN ejc_proequipmentcorp_rent_contract_record r ON d.record_id = r.id WHERE r.contract_id = 127740", BigDecimal.class)));
        // The change itself ends up signed ('4').
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipmentcorp_rent_contract_change WHERE id = 127750", String.class));
        // Exactly one pool row refers to contract 127740, whether it matches by id or by
        // source_id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_conbase_contract_pool WHERE id = 127740 OR source_id = 127740", Integer.class));
    }

    @Test
    void anApprovedOfflineTemporaryChangeIsWrittenBackToItsContract() throws Exception {
        // Bill type for temporary contract changes, under service name temporaryContractChange.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127725, 1, 'CORP_TEMP_CHANGE_HOOK', '临时设备合同变更', 'temporaryContractChange', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127760");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_contract_change WHERE id = 127761");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_contract_record WHERE contract_id = 127760");
        // Temporary contract 127760 has a tax amount of 500 and is performing. Change 127761
        // raises it to 800, with draft type '3', unsigned.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_contract (id, tenant_id, contract_name, contract_tax_mny, contract_performance_state, dr)"
                + " VALUES (127760, 1, '临时吊车', 500, '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_contract_change (id, tenant_id, contract_id, contract_name, contract_tax_mny,"
                + " change_draft_type, signature_state, dr) VALUES (127761, 1, 127760, '临时吊车（变更）', 800, '3', '1', 0)");
        // The write-back works as for rent changes. The amount 500 becomes 800 and change_status
        // becomes 3. The old name lives on in the record table, and the change is signed.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_TEMP_CHANGE_HOOK&billId=127761&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("800").compareTo(jdbcTemplate.queryForObject("SELECT contract_tax_mny FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127760", BigDecimal.class)));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127760", Integer.class));
        assertEquals("临时吊车", jdbcTemplate.queryForObject("SELECT contract_name FROM ejc_proequipmentcorp_temporary_contract_record WHERE contract_id = 127760", String.class));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipmentcorp_temporary_contract_change WHERE id = 127761", String.class));
    }

    @Test
    void anApprovedRelieveVoidsTheContractAndPushesItsTargetCost() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127726, 1, 'CORP_RENT_RELIEVE_HOOK', '租入合同解除', 'rentContractRelieve', 0)");
        // Termination 127770 of contract 127740 with draft type 2 and signature state '1'. The
        // contract is given project 127771 so that the pushed execution row can be matched to it.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_contract_relieve WHERE id = 127770");
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_rent_contract SET project_id = 127771 WHERE id = 127740");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract_relieve (id, tenant_id, contract_id, draft_type, signature_state, dr)"
                + " VALUES (127770, 1, 127740, 2, '1', 0)");
        // the relieved contract's execution goes to the target cost service (ejc-targetcost-web)
        jdbcTemplate.update("DELETE FROM ejc_targetcost_total_execution WHERE source_id = 127770");
        // Approval sets performance state '6' both on the contract (from '2') and on the
        // termination itself.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_RENT_RELIEVE_HOOK&billId=127770&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject requires exactly one live execution row for the termination. That row
        // must carry project 127771 and bill category 2.
        assertEquals("127771 2", jdbcTemplate.queryForObject("SELECT CONCAT(project_id, ' ', bill_category) FROM ejc_targetcost_total_execution"
                + " WHERE source_id = 127770 AND dr = 0", String.class));
        assertEquals("6", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_rent_contract WHERE id = 127740", String.class));
        assertEquals("6", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proequipmentcorp_rent_contract_relieve WHERE id = 127770", String.class));
    }
}
