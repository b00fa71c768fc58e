/*
 * Checks the approval hooks of revolving-material and rent tender documents through the billState
 * endpoints. Bill type rows map each code to a service name, and each document points at a project
 * whose cost_adapter is 180573. An approval with state 1 must leave one message for receiver
 * 180573 whose subject names the document. The abstaining hook for the revolving-material type
 * answers with a refusal message instead.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The revolving-material and rent tender documents' hooks (beans "rmatDocument", "rentDocument"): an approved document
 * is told to the cost org of its project; abstaining is refused.
 */
class RmatDocumentBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Running cleanUp first removes rows left by an aborted earlier run, so the inserts with
        // fixed ids do not clash.
        cleanUp();
        // INSERT IGNORE keeps these bill type rows if they already exist, and cleanUp never
        // deletes them.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (180570, 1, 'TENDER_RMAT_DOCUMENT', '周转材招标文件', 'rmatDocument', 0),"
                + " (180571, 1, 'TENDER_RENT_DOCUMENT', '租赁招标文件', 'rentDocument', 0)");
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, name, cost_adapter, dr) VALUES (180572, 1, '一号楼', 180573, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_document (id, tenant_id, project_id, document_name, dr) VALUES (180574, 1, 180572, '钢管招标', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_document (id, tenant_id, project_id, document_name, dr) VALUES (180575, 1, 180572, '塔吊招标', 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 180572");
        jdbcTemplate.update("DELETE FROM ejc_tender_rmat_document WHERE id = 180574");
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_document WHERE id = 180575");
        // Messages are removed by receiver, the cost_adapter value, so the counts in the test see
        // only this run's pushes.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id = '180573'");
    }

    @Test
    void anApprovedDocumentIsToldToItsProjectsCostOrg() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TENDER_RMAT_DOCUMENT&billId=180574&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TENDER_RENT_DOCUMENT&billId=180575&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Each subject carries the document_name seeded above, 钢管招标 or 塔吊招标, and exactly one
        // message per subject is expected.
        for (String subject : new String[]{"周转材招标文件：钢管招标已完成审批!", "设备租赁招标文件：塔吊招标已完成审批!"}) {
            assertEquals(1, jdbcTemplate.queryForObject(
                    "SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id = '180573' AND subject = ?", Integer.class, subject), subject);
        }
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TENDER_RMAT_DOCUMENT&billId=180574&state=1"))
                .andExpect(jsonPath("$.msg").value("该功能不支持！"));
    }
}
