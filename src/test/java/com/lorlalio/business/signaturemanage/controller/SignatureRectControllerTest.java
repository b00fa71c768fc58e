/*
 * Drives the signing-placement endpoints end to end, against a database reseeded before each test
 * and the external signing platform reached through its SDK. seed rebuilds one
 * rent-contract-change bill with its organisations, bill type, attachment and inner user, and
 * wipes earlier signings of that bill. signature builds the placement body, and signing reads back
 * the one live signing row. Each test starts with fetchPreSignUrl, because sending, recalling and
 * deleting all act on the signing it stores; platform and assertPlatformHasNo then check what the
 * platform itself holds.
 */
package com.lorlalio.business.signaturemanage.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Arrays;
import java.util.Map;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.bean.contract.ContractStatus;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;
import net.qiyuesuo.sdk.impl.ContractServiceImpl;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class SignatureRectControllerTest extends ServiceTestSupport {

    /**
     * Passed to mvc and to each request builder, so every call goes to the signature-manage web
     * module.
     */
    private static final String SERVICE = "ejc-signaturemanage-web";

    /**
     * Base URL of the signing platform: the presign link is compared against it, and platform()
     * connects to it.
     */
    @Value("${qiyuesuo.client.url}")
    private String url;

    @BeforeEach
    void seed() {
        // ON DUPLICATE KEY UPDATE resets the mobile of a user that already exists, so on every run
        // the inner operator's contact in signature() matches user 1.
        jdbcTemplate.update("INSERT INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13800000001', 0)"
                + " ON DUPLICATE KEY UPDATE user_mobile = '13800000001'");
        // Department 146401, the placement's orgId, hangs under company 146400, and that company's
        // short name appears in the signing subject.
        jdbcTemplate.update("REPLACE INTO ejc_org_org (id, tenant_id, code, name, short_name, parent_id, org_type, dr) VALUES"
                + " (146400, 1, 'SIGN-CO', '签章建设有限公司', '签章建设', NULL, 1, 0), (146401, 1, 'SIGN-DEP', '项目部', '项目部', 146400, 5, 0)");
        // Ties RENT_CHANGE_SIGN to the rent-contract-change entity; INSERT IGNORE leaves an
        // existing row with this id as it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, project_name, entity_name, dr)"
                + " VALUES (146300, 1, 'RENT_CHANGE_SIGN', '租赁合同变更', 'ejc-proequipment-web', 'RentContractChangeEntity', 0)");
        // Attachment 146402 is the bill document named by billDocId in signature().
        jdbcTemplate.update("REPLACE INTO ejc_file_attachment (id, tenant_id, file_name, file_path, dr) VALUES (146402, 1, '租赁合同.pdf', 'files/146402.pdf', 0)");
        // Signatory rows go first because the subquery finds them through their ejc_signmgr
        // parents; deleting the parents first would leave these rows unmatched and in place.
        jdbcTemplate.update("DELETE FROM ejc_signmgr_signatory WHERE pid IN (SELECT id FROM ejc_signmgr WHERE bill_id = 146401)");
        jdbcTemplate.update("DELETE FROM ejc_signmgr WHERE bill_id = 146401");
        // The source bill starts at signature_state '1'; the first test expects sending to move it
        // to '3'.
        jdbcTemplate.update("REPLACE INTO ejc_proequipment_rent_contract_change (id, tenant_id, signature_state, dr) VALUES (146401, 1, '1', 0)");
    }

    /**
     * The external signatory (signatureType 1, signOrder 2) is listed before the internal one
     * (signatureType 0, signOrder 1), so the stored order must come from signOrder and not from
     * list position. Only the internal operator carries operatorId 1, the seeded user, which one
     * test swaps for an unknown id; another test extends the external action's operator list.
     */
    private String signature() {
        return "{\"billId\":146401,\"billType\":\"RENT_CHANGE_SIGN\",\"billCode\":\"ZLBG-001\",\"billName\":\"租赁合同变更\","
                + "\"billRefCode\":\"rentContractChange\",\"billDocId\":146402,\"subject\":\"签章\",\"contractName\":\"塔吊租赁\","
                + "\"orgId\":146401,\"signatoryVOS\":["
                + "{\"signatureType\":1,\"tenantType\":\"COMPANY\",\"tenantName\":\"租赁公司\",\"receiverName\":\"李四\",\"contact\":\"13800000002\","
                + "\"signOrder\":2,\"signatoryActionVOS\":[{\"signActionType\":\"CORPORATE\",\"name\":\"乙方盖章\",\"sealSignOrder\":1,"
                + "\"operatorVOS\":[{\"operatorName\":\"李四\",\"operatorContact\":\"13800000002\"}],"
                + "\"signatoryRectVOS\":[{\"keywords\":\"乙方（盖章）\",\"acrossFlag\":true,\"acrossSetting\":\"ACROSS_PAGE\"}]}]},"
                + "{\"signatureType\":0,\"tenantType\":\"COMPANY\",\"tenantName\":\"签章建设有限公司\",\"signOrder\":1,"
                + "\"signatoryActionVOS\":[{\"signActionType\":\"CORPORATE\",\"name\":\"甲方盖章\",\"sealSignOrder\":1,\"sourceSealId\":\"901\","
                + "\"sourceSealName\":\"公章\",\"operatorVOS\":[{\"operatorId\":1,\"operatorName\":\"tester\",\"operatorContact\":\"13800000001\"}],"
                + "\"signatoryRectVOS\":[{\"keywords\":\"甲方（盖章）\",\"keywordIndex\":1}]}]}]}";
    }

    /**
     * queryForMap requires exactly one row, so this fails outright if a placement left no live
     * signing for bill 146401 or left two.
     */
    private Map<String, Object> signing() {
        return jdbcTemplate.queryForMap("SELECT id, source_bill_id, subject, sign_status, recall_reason, recall_user_name FROM ejc_signmgr"
                + " WHERE bill_id = 146401 AND del_flag = 0 AND dr = 0");
    }

    @Test
    void aPlacedContractIsSentWithOurSideFirstAndThenRecalled() throws Exception {
        // Sending before any placement is rejected. MockMvc rethrows the controller's exception
        // wrapped, so the message is read from the cause.
        Exception unplaced = assertThrows(Exception.class, () -> mvc(SERVICE).perform(get(SERVICE, "/signatureRect/sendSignature?contractId=146401")));
        assertEquals("请先点击签章定位，设置印章位置后发起签章", unplaced.getCause().getMessage());
        // The answer's data is a presign link under the platform URL.
        mvc(SERVICE).perform(post(SERVICE, "/signatureRect/fetchPreSignUrl").content(signature()))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data", startsWith(url + "/presign/")));
        // Kept for its id and source_bill_id, which stay fixed; status and recall fields are read
        // again through signing() after each step.
        Map<String, Object> signing = signing();
        // The subject joins the body's subject and billName, then the short name of the company
        // above department 146401, then contractName: "签章" + "租赁合同变更", "_", "签章建设", "_", "塔吊租赁".
        assertEquals("签章租赁合同变更_签章建设_塔吊租赁", signing.get("subject"));
        // The external action's keyword lands on the sign_order 2 row, even though that signatory
        // came first in the body.
        assertEquals("乙方（盖章）", jdbcTemplate.queryForObject("SELECT keywords FROM ejc_signmgr_signatory WHERE pid = ? AND sign_order = 2",
                String.class, signing.get("id")));

        // The authority header names tenant 1 and user tester for the send.
        mvc(SERVICE).perform(get(SERVICE, "/signatureRect/sendSignature?contractId=146401").header("authority", "tenantId=1;userCode=tester;"))
                .andExpect(jsonPath("$.code").value(0));
        // After sending, the signing is in status 3. Only the sign_order 1 signatory is active
        // (job_status 1) while the second waits at 0, and the source bill's signature_state goes
        // from '1' to '3'.
        assertEquals(3, ((Number) signing().get("sign_status")).intValue());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT job_status FROM ejc_signmgr_signatory WHERE pid = ? AND sign_order = 1",
                Integer.class, signing.get("id")));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT job_status FROM ejc_signmgr_signatory WHERE pid = ? AND sign_order = 2",
                Integer.class, signing.get("id")));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipment_rent_contract_change WHERE id = 146401", String.class));

        // Once the contract is sent, its placement can no longer be deleted.
        mvc(SERVICE).perform(get(SERVICE, "/signatureRect/deleteSignatureRect?contractId=146401")).andExpect(jsonPath("$.code").value(1));
        // Recalling stores the reason and the recalling user on the signing, and the platform then
        // reports the contract under source_bill_id as recalled.
        mvc(SERVICE).perform(post(SERVICE, "/signatureRect/recallContract").content("{\"contractId\":146401,\"recallReason\":\"改价\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("改价", signing().get("recall_reason"));
        assertEquals("tester", signing().get("recall_user_name"));
        assertEquals(ContractStatus.RECALLED, platform().detail(((Number) signing.get("source_bill_id")).longValue(), false).getStatus());
        // A second recall is refused, because the contract is no longer in signing.
        mvc(SERVICE).perform(post(SERVICE, "/signatureRect/recallContract").content("{\"contractId\":146401}"))
                .andExpect(jsonPath("$.msg").value("第三方电子签章合同不是签署中状态，不能执行撤回操作！"));
    }

    @Test
    void aNewPlacementReplacesTheDraftAndADeletedDraftLeavesTheBillWithoutSigning() throws Exception {
        // A second placement replaces the first: one live signing remains, and the first platform
        // contract id no longer exists on the platform.
        mvc(SERVICE).perform(post(SERVICE, "/signatureRect/fetchPreSignUrl").content(signature())).andExpect(jsonPath("$.code").value(0));
        long first = ((Number) signing().get("source_bill_id")).longValue();
        mvc(SERVICE).perform(post(SERVICE, "/signatureRect/fetchPreSignUrl").content(signature())).andExpect(jsonPath("$.code").value(0));
        long second = ((Number) signing().get("source_bill_id")).longValue();
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_signmgr WHERE bill_id = 146401 AND dr = 0", Integer.class));
        assertPlatformHasNo(first);

        // Deleting the draft removes the live signing and all its live signatory rows here, and
        // removes the second contract on the platform.
        mvc(SERVICE).perform(get(SERVICE, "/signatureRect/deleteSignatureRect?contractId=146401")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_signmgr WHERE bill_id = 146401 AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_signmgr_signatory s JOIN ejc_signmgr m ON m.id = s.pid"
                + " WHERE m.bill_id = 146401 AND s.dr = 0", Integer.class));
        assertPlatformHasNo(second);
    }

    @Test
    void eachOperatorOfAnActionKeepsASigningRowOfItsOwn() throws Exception {
        // A second operator is added to the external action; each operator gets its own sign_order
        // 2 row, told apart by signature_contact.
        mvc(SERVICE).perform(post(SERVICE, "/signatureRect/fetchPreSignUrl").content(signature().replace("{\"operatorName\":\"李四\",\"operatorContact\":\"13800000002\"}",
                "{\"operatorName\":\"李四\",\"operatorContact\":\"13800000002\"},{\"operatorName\":\"王五\",\"operatorContact\":\"13800000003\"}")))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Arrays.asList("13800000002", "13800000003"), jdbcTemplate.queryForList("SELECT signature_contact FROM ejc_signmgr_signatory"
                + " WHERE pid = ? AND sign_order = 2 ORDER BY signature_contact", String.class, signing().get("id")));
    }

    @Test
    void anInnerOperatorWhoIsNoUserOfTheTenantStopsThePlacement() throws Exception {
        // An inner operator id with no user row in the tenant fails the placement with code 1. The
        // count has no dr filter, so it shows that no signing row was written at all, soft-deleted
        // or not.
        mvc(SERVICE).perform(post(SERVICE, "/signatureRect/fetchPreSignUrl").content(signature().replace("\"operatorId\":1,", "\"operatorId\":146499,")))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_signmgr WHERE bill_id = 146401", Integer.class));
    }

    /**
     * Builds a new SDK client and contract service on each call, against the configured platform
     * URL.
     */
    private ContractServiceImpl platform() {
        return new ContractServiceImpl(new SDKClient(url, "ejc", "ejc"));
    }

    /**
     * AssertionError is an Error and not a PrivateAppException, so it escapes the catch; the check
     * passes only when the lookup fails with PrivateAppException.
     */
    private void assertPlatformHasNo(long contractId) {
        try {
            platform().detail(contractId, false);
            throw new AssertionError("the platform still holds contract " + contractId);
        } catch (PrivateAppException expected) {
            // deleted on the platform
        }
    }
}
