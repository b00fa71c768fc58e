/*
 * Tests the exit bills (appearance) of ejc-proequipment-web and their rows. The seed holds org 1,
 * a bill code rule APPEARANCE_CODE with prefix TC, and one rented equipment 611201 on contract
 * 611100. It adds two bills: 611211 in org 1, state 1 and signed, with a row for that equipment,
 * and 611212 in org 99, state 0 and unsigned. Tests cover saving with its check on unfinished
 * bills, share links pushed to suppliers, supplier signature sync with files, detail, list,
 * delete, export and paging.
 */
package com.lorlalio.business.appearance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class AppearanceControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-proequipment-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // INSERT IGNORE leaves shared org and code rule rows untouched if present. The three
        // appearance tables are emptied instead, so each test sees only the seeded bills.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (611291, 1, 'APPEARANCE_CODE', 'TC', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_appearance");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_appearance_sub");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_parameter");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_parameter (id, tenant_id, equipment_name, equipment_state, contract_id, dr)"
                + " VALUES (611201, 1, '塔吊', 2, 611100, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_appearance (id, tenant_id, bill_code, org_id, contract_id, contract_name, project_name,"
                + " supplier_name, bill_state, not_signature, dr) VALUES (611211, 1, 'TC-1', 1, 611100, '塔吊租赁合同', '一号楼', '甲租赁', 1, 1, 0),"
                + " (611212, 1, 'TC-2', 99, 611101, '泵车租赁合同', '二号楼', '乙租赁', 0, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_appearance_sub (id, tenant_id, pid, source_id, dr) VALUES (611221, 1, 611211, 611201, 0)");
    }

    @Test
    void saveOrUpdateStoresANewExitBillWithItsCodeAndRows() throws Exception {
        // Ids and dates go as strings. A new bill with one added row is expected to get a
        // generated bill code, start with bill_push_flag 0 and have exactly one stored row. The
        // query skips 611211, the seeded bill on the same contract.
        mvc(SERVICE).perform(post(SERVICE, "/appearance/saveOrUpdate").content("{\"orgId\":\"1\",\"contractId\":\"611100\","
                        + "\"appearanceDate\":\"2026-01-05 00:00:00\",\"rentEndDate\":\"2026-01-05 00:00:00\","
                        + "\"appearanceSubList\":[{\"sourceId\":\"611201\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        Map<String, Object> stored = jdbcTemplate.queryForMap("SELECT id, bill_push_flag, not_signature FROM ejc_proequipment_appearance WHERE contract_id = 611100 AND id <> 611211");
        assertEquals(0, ((Number) stored.get("bill_push_flag")).intValue());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_appearance_sub WHERE pid = ?", Integer.class, stored.get("id")));
    }

    @Test
    void saveOrUpdateRefusesAnExitWhileAnotherBillOfTheContractIsNotEffective() throws Exception {
        // Putting the seeded bill on contract 611100 back to state 0 makes it unfinished, which is
        // what the refusal below is expected to react to.
        jdbcTemplate.update("UPDATE ejc_proequipment_appearance SET bill_state = 0 WHERE id = 611211");
        mvc(SERVICE).perform(post(SERVICE, "/appearance/saveOrUpdate").content("{\"orgId\":\"1\",\"contractId\":\"611100\","
                        + "\"appearanceDate\":\"2026-01-05 00:00:00\",\"appearanceSubList\":[{\"sourceId\":\"611201\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("存在未生效的退场单，无法新增单据！"));
    }

    @Test
    void getBillShareLinkPushesTheBillToItsCooperatingSupplierOnceAndAnswersTheLink() throws Exception {
        // The supplier cooperates (cooperate 1) and a cooperation setting exists for the bill type
        // code. The stub table is cleared for this supplier so that pushes can be counted.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, name, cooperate, dr) VALUES (611231, 1, '甲租赁', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_cooperate (id, tenant_id, bill_type_code, dr) VALUES (611232, 1, 'BT220302000000006', 0)");
        jdbcTemplate.update("UPDATE ejc_proequipment_appearance SET supplier_id = 611231, bill_push_flag = 0 WHERE id = 611211");
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE supplier_id = '611231'");
        mvc(SERVICE).perform(get(SERVICE, "/appearance/getBillShareLink?id=611211"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.shareLink").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_proequipment_appearance WHERE id = 611211", Integer.class));
        // The second call still answers code 0, but the test expects one push in all, the flag
        // having been set to 1 by the first call.
        mvc(SERVICE).perform(get(SERVICE, "/appearance/getBillShareLink?id=611211")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE supplier_id = '611231'", Integer.class));
    }

    @Test
    void getBillShareLinkRefusesASupplierThatDoesNotCooperate() throws Exception {
        // cooperate 0 marks this supplier as not cooperating, so the link is expected to be
        // refused with code 1 and the permission message.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, name, cooperate, dr) VALUES (611233, 1, '乙租赁', 0, 0)");
        jdbcTemplate.update("UPDATE ejc_proequipment_appearance SET supplier_id = 611233 WHERE id = 611212");
        mvc(SERVICE).perform(get(SERVICE, "/appearance/getBillShareLink?id=611212"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该供应商未开通协同权限，无法协同分享。"));
    }

    @Test
    void supSignSyncStoresTheSuppliersSignatureAndItsFiles() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 611211");
        jdbcTemplate.update("UPDATE ejc_proequipment_appearance SET not_signature = 0 WHERE id = 611211");
        // The multipart request is merged with an ordinary post so that it takes over the servlet
        // path, mapping and caller headers built there.
        MockMultipartHttpServletRequestBuilder sync = MockMvcRequestBuilders.multipart("/" + SERVICE + "/appearance/supSignSync")
                .file(new MockMultipartFile("file", "sign.png", null, new byte[] {1, 2}));
        sync.merge(post(SERVICE, "/appearance/supSignSync"));
        // supOperateTime is epoch milliseconds. nameSourceTypeMapping maps the uploaded file name
        // to the source type expected on its stored attachment.
        sync.param("billId", "611211").param("supOperatorName", "张三").param("supOperatorPhone", "13800000000")
                .param("supOperatorUserCode", "zs").param("supOperateTime", "1767225600000")
                .param("nameSourceTypeMapping", "{\"sign.png\":\"projectMangerSign\"}");
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> stored = jdbcTemplate.queryForMap("SELECT not_signature, sup_operator_name FROM ejc_proequipment_appearance WHERE id = 611211");
        assertEquals("张三", stored.get("sup_operator_name"));
        // not_signature was set to 0 before the call and is expected as true after it, read back
        // as a Boolean.
        assertEquals(true, stored.get("not_signature"));
        assertEquals("projectMangerSign", jdbcTemplate.queryForObject("SELECT source_type FROM ejc_file_attachment WHERE source_id = 611211", String.class));
    }

    @Test
    void queryDetailAnswersTheBillWithItsRows() throws Exception {
        // sourceId is compared as a number here, unlike the string ids sent in requests.
        mvc(SERVICE).perform(get(SERVICE, "/appearance/queryDetail?id=611211"))
                .andExpect(jsonPath("$.data.billCode").value("TC-1")).andExpect(jsonPath("$.data.appearanceSubList[0].sourceId").value(611201));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgs() throws Exception {
        // '租赁' matches both seeded bills, but only TC-1 is in org 1, the caller's org, so the
        // total is 1.
        mvc(SERVICE).perform(post(SERVICE, "/appearance/queryList").content("{\"searchText\":\"租赁\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("TC-1"));
    }

    @Test
    void deleteMarksTheBillDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/appearance/delete").content("[{\"id\":\"611212\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_proequipment_appearance WHERE id = 611212", Integer.class));
    }

    @Test
    void excelExportWritesTheTenantsBillsWithTheirStates() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/appearance/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 1 is the first bill below the header. Its cell 6 is expected to read '已签字', the
            // label for TC-1's not_signature of 1.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("已签字", workbook.getSheetAt(0).getRow(1).getCell(6).getStringCellValue());
        }
    }

    @Test
    void refAppearanceDataAnswersTheAskedPage() throws Exception {
        // Page 2 of size 1 holds one bill, and the total of 2 counts the org 99 bill as well,
        // unlike queryList.
        mvc(SERVICE).perform(get(SERVICE, "/appearance/refAppearanceData?pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
