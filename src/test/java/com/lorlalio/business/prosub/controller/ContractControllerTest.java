/*
 * Exercises the subcontract contract endpoints of ejc-prosub-web over HTTP, checking both the JSON
 * answers and the rows left in the database. Every test starts from the clean step, which removes
 * contracts coded FB-% with their details and the fixed-id rows the tests create. It then seeds
 * organisation 1 and contract 13311, coded FB-9. Within each test the calls run in a fixed order,
 * and each step relies on the contract, signing or pool state that the step before it left.
 */
package com.lorlalio.business.prosub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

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

class ContractControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void clean() {
        // Details go first because their subquery finds contracts by the FB- code, and the next
        // delete removes those contracts.
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_detail WHERE contract_id IN (SELECT id FROM ejc_prosub_contract WHERE bill_code LIKE 'FB-%')");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE bill_code LIKE 'FB-%'");
        // Rows that single tests create are removed by fixed id, so a rerun can insert them again
        // without a key clash.
        jdbcTemplate.update("DELETE FROM ejc_prosub_settle WHERE id = 13312");
        jdbcTemplate.update("DELETE FROM ejc_prosub_settle_detail WHERE id = 13313");
        jdbcTemplate.update("DELETE FROM ejc_payment_apply WHERE id = 13315");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_payment WHERE id = 13316");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_other_cost WHERE id = 13318");
        // INSERT IGNORE leaves an existing organisation 1 untouched. Its code ORG1 and its name
        // are what the manager lookup test matches.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // 13311 starts at bill_state 1 and performance_status '1', with tax amount 110, file 13319
        // and push flag 0. The tests below rely on these starting values.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_name, contract_type, add_type,"
                + " project_id, org_id, parent_org_id, bill_state, signature_status, performance_status, contract_mny, contract_tax_mny,"
                + " base_tax_mny, supplement_flag, contract_file_id, filing_status, bill_push_flag, contract_template_type, project_name, dr)"
                + " VALUES (13311, 1, 'FB-9', '桩基分包', 1, 1, 7, 1, 1, 1, '1', '1', 100, 110, 110, 0, 13319, 0, 0, 1, '一号项目', 0)");
    }

    @Test
    void aContractIsSavedReadListedAndDeleted() throws Exception {
        // The answer to a new contract with one detail row must echo the code and start
        // performance at '1'.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/contract/saveOrUpdate").content("{\"billCode\":\"FB-1\","
                + "\"contractName\":\"土方分包\",\"contractType\":1,\"addType\":1,\"projectId\":7,\"orgId\":1,\"parentOrgId\":1,"
                + "\"contractMny\":100,\"contractTaxMny\":110,\"detailList\":[{\"tid\":\"t1\",\"detailName\":\"土方开挖\","
                + "\"detailNum\":10,\"detailPrice\":10,\"detailMny\":100}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value("FB-1"))
                .andExpect(jsonPath("$.data.performanceStatus").value("1"))
                .andReturn().getResponse().getContentAsString();
        // The generated id is read from the answer, since the request did not carry one.
        Long id = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // A newly saved contract sits at bill_state 0, which is what lets it be deleted further
        // down.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_prosub_contract WHERE id = ?", Integer.class, id));
        // compareTo ignores scale, so a stored 10.00 still counts as 10, where equals would not.
        assertEquals(0, new BigDecimal("10").compareTo(jdbcTemplate.queryForObject(
                "SELECT detail_num FROM ejc_prosub_contract_detail WHERE contract_id = ?", BigDecimal.class, id)));
        // a second contract of the same code is refused
        mvc(SERVICE).perform(post(SERVICE, "/contract/saveOrUpdate").content("{\"billCode\":\"FB-1\",\"contractType\":1,\"contractTaxMny\":5}"))
                .andExpect(jsonPath("$.code").value(1));

        // Reading by id returns the contract together with its detail list.
        mvc(SERVICE).perform(get(SERVICE, "/contract/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.contractName").value("土方分包"))
                .andExpect(jsonPath("$.data.detailList[0].detailName").value("土方开挖"));
        // FB- matches the seeded FB-9 and the new FB-1, so total is 2 and contractTaxMny sums 110
        // + 110 = 220.
        mvc(SERVICE).perform(post(SERVICE, "/contract/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"FB-\"}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.sumMnyMap.contractTaxMny").value(220));
        // a zero amount is refused whatever its scale
        mvc(SERVICE).perform(post(SERVICE, "/contract/saveOrUpdate").content("{\"billCode\":\"FB-2\",\"contractType\":1,\"contractTaxMny\":0.00}"))
                .andExpect(jsonPath("$.msg").value("合同金额不能为0!"));

        // only a free bill is deleted
        mvc(SERVICE).perform(post(SERVICE, "/contract/delete").content("[{\"id\":13311}]")).andExpect(jsonPath("$.code").value(1));
        // The new draft is deleted, while 13311 at bill_state 1 was refused just above.
        mvc(SERVICE).perform(post(SERVICE, "/contract/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        // dr becomes 1, so the row stays in the table and is only marked deleted.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_contract WHERE id = ?", Integer.class, id));
    }

    @Test
    void aSupplementIsDraftedFromItsContractSavedAndListed() throws Exception {
        // The draft links back to 13311 through mainContractId and carries supplementFlag 1.
        String draft = mvc(SERVICE).perform(get(SERVICE, "/contract/addConvertByConId?contractId=13311"))
                .andExpect(jsonPath("$.data.mainContractId").value(13311))
                .andExpect(jsonPath("$.data.supplementFlag").value(1))
                .andReturn().getResponse().getContentAsString();
        // The draft is posted back as it came, with only its amount set to 20.
        JSONObject supplement = JSONObject.parseObject(draft).getJSONObject("data");
        supplement.put("contractTaxMny", 20);
        // The supplement's code is built on the main contract's code, FB-9.
        mvc(SERVICE).perform(post(SERVICE, "/contract/saveOrUpdateSupplement").content(supplement.toJSONString()))
                .andExpect(jsonPath("$.data.billCode").value("FB-9-2-01"));

        // Once a supplement is saved for 13311, this check answers code 1.
        mvc(SERVICE).perform(get(SERVICE, "/contract/addSupplementFlag?id=13311")).andExpect(jsonPath("$.code").value(1));
        // The record lists the one supplement, with the amount of 20 set above.
        mvc(SERVICE).perform(get(SERVICE, "/contract/querySupplementRecord?id=13311"))
                .andExpect(jsonPath("$.data.supplementList.length()").value(1))
                .andExpect(jsonPath("$.data.supplementList[0].contractTaxMny").value(20));
    }

    @Test
    void theSettleReportAndThePaymentAppliesOfAContract() throws Exception {
        // Settle 13312 on 13311 uses contract_type 1 and settle_type 2, the values that the list
        // query below filters on.
        jdbcTemplate.update("INSERT INTO ejc_prosub_settle (id, tenant_id, bill_code, contract_id, contract_type, settle_type,"
                + " bill_state, settle_date, create_time, dr) VALUES (13312, 1, 'JS-1', 13311, 1, 2, 1, '2026-11-30', NOW(), 0)");
        // The detail points at contract detail 13314, which serves only as a filter key; no
        // contract detail row with that id is seeded.
        jdbcTemplate.update("INSERT INTO ejc_prosub_settle_detail (id, tenant_id, settle_id, contract_detail_id, detail_name,"
                + " detail_work_content, settle_num, settle_tax_mny, dr) VALUES (13313, 1, 13312, 13314, '桩基', '钻孔', 3, 33, 0)");
        jdbcTemplate.update("INSERT INTO ejc_payment_apply (id, tenant_id, bill_code, contract_id, create_time, dr)"
                + " VALUES (13315, 1, 'FK-1', 13311, NOW(), 0)");

        // The settle code comes from the settle header, and the amount 33 comes from its detail
        // row.
        mvc(SERVICE).perform(post(SERVICE, "/contract/queryLabProSettleDetails").content(
                "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":13311}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].settleCode").value("JS-1"))
                .andExpect(jsonPath("$.data.records[0].settleTaxMny").value(33));
        // The filter 钻 is only part of the stored work content 钻孔 and still finds the row.
        // contractCode is taken from contract 13311.
        mvc(SERVICE).perform(get(SERVICE, "/contract/queryLabProSettleDetailsList?pageNumber=1&pageSize=10"
                + "&contractDetailId=13314&contractType=1&settleType=2&detailWorkContent=钻"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].contractCode").value("FB-9"));
        // Payment apply FK-1 is found through its contract_id.
        mvc(SERVICE).perform(get(SERVICE, "/contract/queryPaymentApplyList?id=13311"))
                .andExpect(jsonPath("$.data.paymentApplyList[0].billCode").value("FK-1"));
        // the payment terms of a contract without detail rows
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_payment (id, tenant_id, contract_id, payment_scale, dr) VALUES (13316, 1, 13311, 30, 0)");
        // The 30 is read from the payment_scale of row 13316.
        mvc(SERVICE).perform(get(SERVICE, "/contract/queryPayment?contractId=13311")).andExpect(jsonPath("$.data[0].paymentScale").value(30));
    }

    @Test
    void theGuaranteeAgentSignatureAndFileOfAContractAreUpdated() throws Exception {
        // The guarantee fields are written to the contract row, and guarantee_sun is checked as
        // the sample.
        mvc(SERVICE).perform(post(SERVICE, "/contract/updateValidityOfGuaranteeByContractId").content(
                "{\"id\":13311,\"validityOfGuarantee\":\"2027-01-01\",\"guaranteeSun\":\"G1\",\"guaranteeProportion\":5}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("G1", jdbcTemplate.queryForObject("SELECT guarantee_sun FROM ejc_prosub_contract WHERE id = 13311", String.class));

        mvc(SERVICE).perform(get(SERVICE, "/contract/updateAgentStatus?contractId=13311")).andExpect(jsonPath("$.code").value(0));
        // agent_user is stored as the text [1].
        assertEquals("[1]", jdbcTemplate.queryForObject("SELECT agent_user FROM ejc_prosub_contract WHERE id = 13311", String.class));

        mvc(SERVICE).perform(get(SERVICE, "/contract/signatureProcess?id=13311")).andExpect(jsonPath("$.code").value(0));
        // The signature step moves performance_status from the seeded '1' to '2'.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_contract WHERE id = 13311", String.class));

        mvc(SERVICE).perform(post(SERVICE, "/contract/deleteContractFile").content("{\"id\":13311}")).andExpect(jsonPath("$.code").value(0));
        // contract_file_id, seeded as 13319, becomes NULL, and queryForObject with Long.class
        // answers null for it.
        assertNull(jdbcTemplate.queryForObject("SELECT contract_file_id FROM ejc_prosub_contract WHERE id = 13311", Long.class));
    }

    @Test
    void aContractIsSignedElectronicallyThroughTheSigningPlatform() throws Exception {
        // A file path and a first party name are set so that the signing set-up can proceed.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET contract_file_path = '/f/13319', first_party_name = '一公司' WHERE id = 13311");
        // There is no signing record before any signSet, so sign is refused.
        mvc(SERVICE).perform(post(SERVICE, "/contract/sign").content("{\"id\":13311}")).andExpect(jsonPath("$.code").value(1));

        // Names one party B signer and a manager. The contract's sign_id then points at a new
        // esign_stub_contract row.
        mvc(SERVICE).perform(post(SERVICE, "/contract/signSet").content("{\"id\":13311,\"signUserName1\":\"李四\","
                + "\"signUserPhone1\":\"13900000001\",\"managerName\":\"王五\",\"managerPhone\":\"13900000002\"}"))
                .andExpect(jsonPath("$.code").value(0));
        Long signId = jdbcTemplate.queryForObject("SELECT sign_id FROM ejc_prosub_contract WHERE id = 13311", Long.class);
        // The platform record starts as DRAFT.
        assertEquals("DRAFT", jdbcTemplate.queryForObject("SELECT status FROM esign_stub_contract WHERE id = ?", String.class, signId));

        // Signing moves the contract to signStatus 2 and the platform record to SIGNING.
        mvc(SERVICE).perform(post(SERVICE, "/contract/sign").content("{\"id\":13311}")).andExpect(jsonPath("$.data.signStatus").value(2));
        assertEquals("SIGNING", jdbcTemplate.queryForObject("SELECT status FROM esign_stub_contract WHERE id = ?", String.class, signId));
        // The view link carries the platform record id, and so does the download link further
        // down.
        mvc(SERVICE).perform(post(SERVICE, "/contract/viewurl").content("{\"id\":13311}"))
                .andExpect(jsonPath("$.data").value("/esign-stub/pages/viewurl?contractId=" + signId));

        // the list takes the platform's state: signed
        jdbcTemplate.update("UPDATE esign_stub_contract SET status = 'COMPLETE' WHERE id = ?", signId);
        // Listing reads COMPLETE from the platform and writes sign_status 3 back to the contract,
        // which the next line checks.
        mvc(SERVICE).perform(post(SERVICE, "/contract/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"FB-\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sign_status FROM ejc_prosub_contract WHERE id = 13311", Integer.class));
        // a signed contract is not recalled
        mvc(SERVICE).perform(post(SERVICE, "/contract/recall").content("{\"id\":13311}")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/contract/signFile").content("{\"id\":13311}"))
                .andExpect(jsonPath("$.data").value("/esign-stub/pages/downloadurl?contractId=" + signId));
        // Uploading the signed file stores its id, 13318, in signed_file_id.
        mvc(SERVICE).perform(post(SERVICE, "/contract/signFinishFileUp").content("{\"id\":13311,\"signFilePath\":\"/f/13318\",\"signFileId\":13318}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(13318L, jdbcTemplate.queryForObject("SELECT signed_file_id FROM ejc_prosub_contract WHERE id = 13311", Long.class));
        // Cancelling answers with the success message and marks the platform record CANCELLED.
        mvc(SERVICE).perform(post(SERVICE, "/contract/cancel").content("{\"id\":13311}")).andExpect(jsonPath("$.msg").value("发起作废成功"));
        assertEquals("CANCELLED", jdbcTemplate.queryForObject("SELECT status FROM esign_stub_contract WHERE id = ?", String.class, signId));
    }

    @Test
    void theSigningOfAnUploadedContractNeedsItsSealsAndSignersAndPartyBsFileWaitsForTheSignature() throws Exception {
        // With draft_type '5' and no signers in the request, the answer asks for at least one
        // party B signer.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET contract_file_path = '/f/13319', first_party_name = '无章公司', draft_type = '5'"
                + " WHERE id = 13311");
        mvc(SERVICE).perform(post(SERVICE, "/contract/signSet").content("{\"id\":13311}"))
                .andExpect(jsonPath("$.msg").value("请至少指定一个乙方签字人员信息!"));
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET draft_type = '2' WHERE id = 13311");
        // With draft_type '2', the same empty request gets past the signer check and is refused
        // over party A's seal for 无章公司.
        mvc(SERVICE).perform(post(SERVICE, "/contract/signSet").content("{\"id\":13311}"))
                .andExpect(jsonPath("$.msg").value("甲方印章未维护,需要甲方维护后方可发起!"));

        // change_draft_type '2' with sign_status 2, the signing state seen above, makes the
        // signed-file upload wait for the electronic signature.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET change_draft_type = '2', sign_status = 2 WHERE id = 13311");
        mvc(SERVICE).perform(post(SERVICE, "/contract/signFinishFileUp").content("{\"id\":13311,\"signFileId\":13318}"))
                .andExpect(jsonPath("$.msg").value("请先完成电子签章!"));
    }

    @Test
    void theGuaranteeEditorsAndTheAuthorisedManagersAreLookedUp() throws Exception {
        // The role rows are reset by id here, since the clean step does not cover them.
        jdbcTemplate.update("DELETE FROM ejc_permission_role WHERE id = 13318");
        jdbcTemplate.update("DELETE FROM ejc_permission_role_user WHERE id = 13319");
        // The role code GUARNTEE_AUTH is used as spelled. User 42 holds it, so 42 leads the
        // answer.
        jdbcTemplate.update("INSERT INTO ejc_permission_role (id, tenant_id, code, name, dr) VALUES (13318, 1, 'GUARNTEE_AUTH', '修改保函权限', 0)");
        jdbcTemplate.update("INSERT INTO ejc_permission_role_user (id, tenant_id, role_id, user_id, dr) VALUES (13319, 1, 13318, 42, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/contract/getGuaranteeAuthUserList")).andExpect(jsonPath("$.data[0]").value(42));

        // no manager-auth system answers: another company's contract goes on, the main company's is refused
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET parent_org_code = 'ORG1', first_party_name = '一公司' WHERE id = 13311");
        // parent_org_code ORG1 and the first party 一公司 match organisation 1 from the clean step,
        // and this pair answers code 0.
        mvc(SERVICE).perform(post(SERVICE, "/contract/queryManageUser").content("{\"id\":13311}")).andExpect(jsonPath("$.code").value(0));
        // A first party name that differs from the organisation's answers code 1.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET first_party_name = '示例甲方单位' WHERE id = 13311");
        mvc(SERVICE).perform(post(SERVICE, "/contract/queryManageUser").content("{\"id\":13311}")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void theContractIsReferredCopiedExportedPrintedAndPooled() throws Exception {
        // Both detail ids are free again because the clean step removed every detail of 13311.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_detail (id, tenant_id, contract_id, detail_name, detail_num, detail_price, dr)"
                + " VALUES (13316, 1, 13311, '桩基', 5, 20, 0), (13317, 1, 13311, '钻孔', 5, 20, 0)");
        // The parent link is set once both rows exist, which makes 钻孔 a child of 桩基.
        jdbcTemplate.update("UPDATE ejc_prosub_contract_detail SET parent_id = 13316 WHERE id = 13317");
        // The condition is passed as one JSON string parameter, and FB-9 is expected as its single
        // match.
        mvc(SERVICE).perform(get(SERVICE, "/contract/prosubContractRef").param("condition",
                "{\"projectId\":7,\"contractType\":1,\"performanceStatus\":\"1\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("FB-9"));
        mvc(SERVICE).perform(get(SERVICE, "/contract/proContractRef").param("condition", "{\"projectId\":7,\"contractType\":1}"))
                .andExpect(jsonPath("$.data.total").value(1));
        // Rows come back as a tree with one root, 桩基, that holds 钻孔 as its child.
        mvc(SERVICE).perform(get(SERVICE, "/contract/contractDetailRef").param("condition", "{\"contractId\":13311}"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].children[0].detailName").value("钻孔"));
        // The latest contract found by template type and project name comes back with its name but
        // without an id.
        mvc(SERVICE).perform(post(SERVICE, "/contract/queryLastOne").content("{\"contractTemplateType\":1,\"projectName\":\"一号项目\"}"))
                .andExpect(jsonPath("$.data.contractName").value("桩基分包")).andExpect(jsonPath("$.data.id").doesNotExist());

        byte[] export = mvc(SERVICE).perform(post(SERVICE, "/contract/excelExport").content("{\"searchText\":\"FB-9\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        // The export is read as an xlsx workbook. Row 1, below the header, holds FB-9 in column 0
        // and the sign state label in column 7.
        try (XSSFWorkbook workbook = new XSSFWorkbook(new java.io.ByteArrayInputStream(export))) {
            assertEquals("FB-9", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertEquals("未签订", workbook.getSheetAt(0).getRow(1).getCell(7).getStringCellValue());
        }

        // Of the two print detail rows, the one with an empty detailNum is dropped, leaving 1.
        mvc(SERVICE).perform(post(SERVICE, "/contract/handlePrintDetail").content("{\"billType\":\"BT220216000000003\","
                + "\"detailJson\":{\"Contract\":{\"ContractDetail\":[{\"detailNum\":\"1\"},{\"detailNum\":\"\"}]}}}"))
                .andExpect(jsonPath("$.data.Contract.ContractDetail.length()").value(1));

        // The body is the bare contract id, and bill_push_flag goes from the seeded 0 to 1.
        mvc(SERVICE).perform(post(SERVICE, "/contract/pushContractToPool").content("13311")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_contract WHERE id = 13311", Integer.class));
    }

    @Test
    void contractRowsAreImportedFromTheTemplate() throws Exception {
        // The import file is built in memory from a header row and two data rows.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            // Row 2 gives 10 m at a taxed price of 109 with 9% tax, so the price is 109 / 1.09 =
            // 100 and the taxed amount is 10 × 109 = 1090. Row 3's quantity 十 is not a number, so
            // that row fails.
            String[][] rows = {{"编码", "名称", "工作内容", "计量规则", "单位", "数量", "含税单价", "税率(%)"},
                    {"01", "桩基", "钻孔", "按长度", "m", "10", "109", "9"}, {"02", "承台", "", "", "m3", "十", "50", "9"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // The workbook is written to out before it closes, so the bytes are complete when
            // uploaded.
            workbook.write(out);
        }
        // A multipart builder is used so the request can carry the file part.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/contract/contractDetailImport")
                .file(new MockMultipartFile("file", "details.xlsx", null, out.toByteArray()));
        // merge copies the post builder's settings into the upload wherever the upload has not set
        // its own.
        upload.merge(post(SERVICE, "/contract/contractDetailImport"));
        // The row 已有 is sent along, so the list holds 2 rows with the imported one at index 1.
        // errorList gives 3, the failing row's place in the sheet counting the header.
        mvc(SERVICE).perform(upload.param("detailList", "[{\"detailName\":\"已有\"}]"))
                .andExpect(jsonPath("$.data.successNum").value(1))
                .andExpect(jsonPath("$.data.detailList.length()").value(2))
                .andExpect(jsonPath("$.data.detailList[1].detailPrice").value(100))
                .andExpect(jsonPath("$.data.detailList[1].detailTaxMny").value(1090))
                .andExpect(jsonPath("$.data.errorList[0].rowNum").value(3));
        // The import template itself downloads with status 200.
        mvc(SERVICE).perform(get(SERVICE, "/contract/contractDetailDownload"))
                .andExpect(org.springframework.test.web.servlet.result.MockMvcResultMatchers.status().isOk());
    }

    @Test
    void theContractFileCategoryRowsAndTargetCostAreServed() throws Exception {
        // Links the contract to category 13316, and the file info reports that category's
        // bill_type_code.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET contract_category_id = 13316 WHERE id = 13311");
        jdbcTemplate.update("DELETE FROM ejc_conbase_template_category WHERE id = 13316");
        jdbcTemplate.update("INSERT INTO ejc_conbase_template_category (id, tenant_id, name, bill_type_code, enable_status, dr)"
                + " VALUES (13316, 1, '专业分包', 'BT220216000000003', '1', 0)");
        // Both codes in the answer equal the category's bill_type_code.
        mvc(SERVICE).perform(get(SERVICE, "/contract/getContractFileMgrInfo?contractId=13311"))
                .andExpect(jsonPath("$.data.contractBillTypeCode").value("BT220216000000003"))
                .andExpect(jsonPath("$.data.boBillType").value("BT220216000000003"));
        // The posted file id, 13317, comes back as contractTemplateFileId.
        mvc(SERVICE).perform(post(SERVICE, "/contract/updateFileInfo").content("{\"billId\":13311,\"fileId\":13317,\"fileOnlinePath\":\"/f/13317\"}"))
                .andExpect(jsonPath("$.data.billData.contractTemplateFileId").value(13317));

        // The 标题 row has a NULL price, and the reference lists only the priced 桩基 row, so total is
        // 1.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_detail (id, tenant_id, contract_id, detail_name, detail_price, dr) VALUES"
                + " (13316, 1, 13311, '桩基', 20, 0), (13317, 1, 13311, '标题', NULL, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_other_cost (id, tenant_id, contract_id, dr) VALUES (13318, 1, 13311, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/contract/prosubContractDetailRef").param("condition", "{\"contractId\":13311}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].detailName").value("桩基"));
        mvc(SERVICE).perform(get(SERVICE, "/contract/prosubContractOtherCostRef").param("condition", "{\"contractId\":13311}"))
                .andExpect(jsonPath("$.data.total").value(1));
        // addRelieveFlag answers true for 13311 in this state.
        mvc(SERVICE).perform(get(SERVICE, "/contract/addRelieveFlag?id=13311")).andExpect(jsonPath("$.data").value(true));

        // the contract's execution goes to the target cost service (ejc-targetcost-web)
        jdbcTemplate.update("DELETE FROM ejc_targetcost_total_execution WHERE source_id = 13311");
        mvc(SERVICE).perform(get(SERVICE, "/contract/pushTargetCost?id=13311")).andExpect(jsonPath("$.code").value(0));
        // The delete before the push leaves a single live execution row for the source, so the
        // count is exactly 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_targetcost_total_execution WHERE source_id = 13311 AND dr = 0", Integer.class));
    }
}
