/*
 * Drives the contract pool endpoints of the contractbase service through MockMvc and checks the
 * results against tables that jdbcTemplate seeds and reads back. Most tests write rows in the
 * 54100–54199 id range, call one or more endpoints, then assert on the JSON envelope or on stored
 * columns. Setup clears that range and any hand-added contract, and makes sure org 1 exists with
 * child orgs 54101 and 54102, so each run starts from the same rows. The contract helper gives
 * every seeded row party B supplier 54150, which the list and supplier-total calls filter on.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The contract pool's pages: contracts added by hand, the list of the caller's orgs, the
 * expense contracts' shares by type, the sub-units' ranking and the suppliers' totals.
 */
class ContractPoolControllerTest extends ContractbaseTestSupport {

    @BeforeEach
    void data() {
        // The hand-added contract gets its id from the service, so it is also removed by its name.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id BETWEEN 54100 AND 54199 OR contract_name = '手工合同'");
        // INSERT IGNORE skips rows whose key already exists, so these seeds can run before every
        // test without duplicate-key failures; org 1 is the parent of 54101 and 54102.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (54101, 1, 'ORG541', '一分公司', 1, 2, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (54102, 1, 'ORG542', '二分公司', 1, 2, 0)");
    }

    /**
     * Inserts one live row (dr 0) whose source id equals its id and whose code and name are built
     * from it (54110 gives HT54110). Its org and parent org are both orgId, and its party B is
     * supplier 54150 with source type name 分包.
     */
    private void contract(long id, long orgId, String sourceType, int property, String taxMny) {
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, version, source_id, source_type, contract_code,"
                + " contract_name, contract_property, org_id, parent_org_id, partyb_id, partyb_name, source_type_name, contract_tax_mny,"
                + " sign_date, create_time) VALUES (?, 1, 0, 1, ?, ?, ?, ?, ?, ?, ?, 54150, '乙方公司', '分包', ?, NOW(), NOW())",
                id, id, sourceType, "HT" + id, "合同" + id, property, orgId, orgId, new BigDecimal(taxMny));
    }

    @Test
    void aContractAddedByHandTakesItsCodeFromTheRuleAndItsAmountFromTheBase() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (54100, 1, 'CONTRACT_POOL', 'HTC', 4, 0)");
        String body = ok(post(SERVICE, "/contractPool/saveOrUpdate").content("{\"contractName\":\"手工合同\",\"baseTaxMny\":88,\"baseTax\":8,"
                + "\"orgId\":1,\"parentOrgId\":1}"));
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        String code = jdbcTemplate.queryForObject("SELECT contract_code FROM ejc_conbase_contract_pool WHERE id = ?", String.class, id);
        assertEquals(true, code.startsWith("HTC"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT add_type FROM ejc_conbase_contract_pool WHERE id = ?", Integer.class, id));
        // compareTo is used because BigDecimal.equals also compares scale, so a stored 88.00 would
        // not equal 88; the stored amount is expected to match the baseTaxMny of 88 that was sent.
        assertEquals(0, new BigDecimal("88").compareTo(jdbcTemplate.queryForObject(
                "SELECT contract_tax_mny FROM ejc_conbase_contract_pool WHERE id = ?", BigDecimal.class, id)));
        mvc(SERVICE).perform(get(SERVICE, "/contractPool/queryDetail?id=" + id)).andExpect(jsonPath("$.data.contractName").value("手工合同"));
    }

    @Test
    void theListShowsTheContractsOfTheCallersOrgsWithTheirTotal() throws Exception {
        contract(54110, 54101, "proSub", 2, "100");
        contract(54111, 54102, "proSub", 2, "50");
        contract(54112, 99999, "proSub", 2, "7");
        // The expected total is 100 + 50 = 150. Contract 54112 matches both filters, but its 7 and
        // its record are left out because its org 99999 is never seeded as one of the caller's
        // orgs.
        mvc(SERVICE).perform(post(SERVICE, "/contractPool/queryList").content("{\"pageIndex\":1,\"pageSize\":50,"
                + "\"params\":{\"sourceType\":{\"type\":\"eq\",\"value\":\"proSub\"},\"partybId\":{\"type\":\"eq\",\"value\":54150}}}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 54110)]").exists())
                .andExpect(jsonPath("$.data.records[?(@.id == 54112)]").doesNotExist())
                .andExpect(jsonPath("$.data.totalMny").value(150.0));
    }

    @Test
    void expenseContractsAreSharedOutByTypeAndSubUnitsRankedByAmount() throws Exception {
        contract(54120, 54101, "proSub", 2, "300");
        contract(54121, 54102, "laborSub", 2, "100");
        // The share below holds only if this 5000 is kept out of the base: proSub 300 over 300 +
        // 100 gives 75.0, while counting the 5000 would give about 5.6.
        contract(54122, 54102, "contraction", 1, "5000");
        mvc(SERVICE).perform(get(SERVICE, "/contractPool/payContractNewSignScale?yearFlag=0&orgId=1"))
                .andExpect(jsonPath("$.data[0].contractCategoryCode").value("proSub"))
                .andExpect(jsonPath("$.data[0].weight").value(75.0))
                .andExpect(jsonPath("$.data[1].contractCategoryCode").value("laborSub"));
        // topN=1 trims the ranking to one entry. The expected 二分公司 (54102) matches a sum of 100 +
        // 5000 = 5100, against 300 for 54101.
        mvc(SERVICE).perform(get(SERVICE, "/contractPool/querySubUnitTopN?topN=1&mnyFlag=0&yearFlag=0&orgId=1"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].orgName").value("二分公司"));
    }

    @Test
    void aSuppliersTotalsCountItsContracts() throws Exception {
        contract(54130, 54101, "proSub", 2, "100");
        contract(54131, 54102, "laborSub", 2, "20");
        // Count 2 and total 100 + 20 = 120; the type name is the source_type_name that the helper
        // writes on both rows.
        mvc(SERVICE).perform(get(SERVICE, "/contractPool/querySumContractDetail?suplyId=54150"))
                .andExpect(jsonPath("$.data.contractNum").value(2))
                .andExpect(jsonPath("$.data.contractTaxMny").value(120.0))
                .andExpect(jsonPath("$.data.supplyTypeName").value("分包"));
    }

    @Test
    void deletingRemovesTheContract() throws Exception {
        contract(54140, 54101, "proSub", 2, "100");
        ok(post(SERVICE, "/contractPool/delete").content("[{\"id\":54140}]"));
        // The row is still present with dr set to 1, so deleting flags the row instead of removing
        // it.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_conbase_contract_pool WHERE id = 54140", Integer.class));
    }

    @Test
    void theReferAndTheMasterDataSyncListTheContracts() throws Exception {
        contract(54160, 54101, "proSub", 2, "100");
        contract(54161, 54101, "proSub", 2, "100");
        jdbcTemplate.update("UPDATE ejc_conbase_contract_pool SET performance_status = '2' WHERE id = 54160");
        // The condition is a JSON string sent as a query parameter. Both rows match its source
        // type and org, so a total of 1 with record 54160 shows the refer also selects on
        // performance_status.
        mvc(SERVICE).perform(get(SERVICE, "/contractPool/refContractPoolDataList?pageNumber=1&pageSize=10")
                .param("condition", "{\"sourceType\":\"proSub\",\"orgId\":54101,\"orgType\":5}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value(54160));
        // The large page size keeps 54160 on the first page among other rows; its orgId is
        // expected as the string "54101", not as a number.
        mvc(SERVICE).perform(post(SERVICE, "/contractPool/queryListJson").content("{\"pageIndex\":1,\"pageSize\":1000}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 54160)].orgId").value("54101"));
    }

    @Test
    void theSyncCopiesTheSuppliersAndSubLeadersChangedSinceYesterday() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id IN (54170, 54171)");
        jdbcTemplate.update("DELETE FROM ejc_conbase_supplier WHERE id IN (54170, 54171)");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, name, social_credit_code, dr, version, create_time)"
                + " VALUES (54170, 1, '同步供应商', '91X54170', 0, 1, NOW())");
        // Supplier 54171 already has a contractbase copy, and its support row below is marked
        // deleted.
        jdbcTemplate.update("INSERT INTO ejc_conbase_supplier (id, tenant_id, dr, version, social_credit_code) VALUES (54171, 1, 0, 1, 'OLD')");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, name, social_credit_code, dr, version, create_time)"
                + " VALUES (54171, 1, '已删供应商', 'OLD', 1, 1, NOW())");
        jdbcTemplate.update("DELETE FROM ejc_support_subleaders WHERE id = 54172");
        jdbcTemplate.update("DELETE FROM ejc_conbase_sub_leader WHERE id = 54172");
        jdbcTemplate.update("INSERT INTO ejc_support_subleaders (id, tenant_id, name, phone, supplier_id, dr, version, create_time)"
                + " VALUES (54172, 1, '李四', '13900054172', 54170, 0, 1, NOW())");
        ok(get(SERVICE, "/contractPool/upData"));
        assertEquals("91X54170", jdbcTemplate.queryForObject("SELECT social_credit_code FROM ejc_conbase_supplier WHERE id = 54170 AND dr = 0", String.class));
        // The support row's deletion is carried over, so the copy of 54171 ends with dr 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_conbase_supplier WHERE id = 54171", Integer.class));
        assertEquals("李四", jdbcTemplate.queryForObject("SELECT name FROM ejc_conbase_sub_leader WHERE id = 54172 AND dr = 0", String.class));
    }

    @Test
    void theImportStoresTheRowsOfTheTemplateThatPassAndListsTheOthers() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE contract_code LIKE 'DRHT9161%'");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr)"
                + " VALUES (91610001, 1, 'ORG9161', '合同池导入公司', 1, 2, 0)");
        byte[] template = mvc(SERVICE).perform(get(SERVICE, "/contractPool/downloadExcelModel")).andReturn().getResponse().getContentAsByteArray();
        // Values follow the template's column order: one valid row, one with an unknown org and
        // contract type, and one reusing the first row's code. The count query expects the numeric
        // 45000 as sign date 2023-03-15, its Excel serial-date value, and 1200.5 as the amount.
        Object[][] rows = {{"合同池导入公司", "导入合同", "DRHT91610001", "专业分包合同", "支出", "导入项目", "甲方公司", "乙方公司", 45000, 1200.5, "备注"},
                {"无此公司", "导入合同二", "DRHT91610002", "无此类型", "支出", "", "", "", "", 10, ""},
                {"合同池导入公司", "导入合同三", "DRHT91610001", "施工合同", "收入", "", "", "", "", 10, ""}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(template))) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastCellNum is one past the last cell index, so 11 means an eleven-column header,
            // the width of each row above.
            assertEquals(11, sheet.getRow(0).getLastCellNum());
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    if (rows[r][c] instanceof Number) {
                        row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            workbook.write(out);
        }
        mvc(SERVICE).perform(upload("pool.xlsx", out.toByteArray()))
                .andExpect(jsonPath("$.data.successList.length()").value(1))
                .andExpect(jsonPath("$.data.errorList[0].errorMessage").value("合同类型填写不正确"))
                .andExpect(jsonPath("$.data.errorList[1].rowNum").value(4))
                .andExpect(jsonPath("$.data.errorList[1].errorMessage").value("合同编码已存在"));
        // A count of exactly 1 shows two things: the first row was stored with type proSub mapped
        // from its name, property 2 and the date and amount above, and the duplicate third row was
        // not stored.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_contract_pool WHERE contract_code LIKE 'DRHT9161%'"
                + " AND parent_org_id = 91610001 AND source_type = 'proSub' AND contract_property = 2 AND contract_tax_mny = 1200.5"
                + " AND add_type = 2 AND handle_type = 1 AND sign_date = '2023-03-15' AND tenant_id = 1 AND dr = 0", Integer.class));
        mvc(SERVICE).perform(upload("pool.txt", new byte[] {1})).andExpect(jsonPath("$.msg").value("文件格式不合法"));
    }

    private MockMultipartHttpServletRequestBuilder upload(String name, byte[] content) {
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/contractPool/excelImport")
                .file(new MockMultipartFile("file", name, null, content));
        // merge copies onto the multipart builder what the shared post builder sets and this one
        // leaves unset, so the upload goes out like the other calls; the URL set above is kept.
        upload.merge(post(SERVICE, "/contractPool/excelImport"));
        return upload;
    }
}
