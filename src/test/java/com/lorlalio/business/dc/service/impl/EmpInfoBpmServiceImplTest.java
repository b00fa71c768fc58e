/*
 * Drives one person record through the bill state hooks of ejc-dc-web over HTTP and checks the
 * tables after each call. setUp registers two bill types, empties the info, pool and entry tables,
 * and seeds one info row with two attachments, all keyed to id 67303. The single test has to run
 * its calls in this order. Submitting puts the person in the pool, and an approval back with a
 * sign raises the pool status. Approval is refused until the exam state changes, and approving the
 * entry bill then reports the account sync.
 */
package com.lorlalio.business.dc.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EmpInfoBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-dc-web";

    @BeforeEach
    void setUp() {
        // INSERT IGNORE lets repeated runs keep these fixed-id bill type rows instead of failing
        // on a duplicate key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (67301, 1, 'BT230807000000001', '人员信息采集', 'empInfo', 0), (67302, 1, 'BT230830000000001', '人员入场', 'empEntry', 0)");
        for (String table : new String[]{"emp_info", "emp_pool", "emp_entry"}) {
            jdbcTemplate.update("DELETE FROM ejc_ztpchr_" + table);
        }
        // Attachments are removed by source id rather than table-wide, which also clears the
        // copies earlier runs made under other bill type codes.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 67303");
        // The two state columns hold the values the approval check reads; with these seeded values
        // the first approval is refused.
        jdbcTemplate.update("INSERT INTO ejc_ztpchr_emp_info (id, tenant_id, name, id_no, work_code, contact_phone, gender, org_id,"
                + " safety_learn_attachment_state, phyexam_state, dr) VALUES (67303, 1, '张三', 'W1', '6703', '13812345678', 0, 1,"
                + " 1696489989719724034, 1696708309534380033, 0)");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, file_content, dr) VALUES"
                + " (67304, 1, 'a.jpg', 67303, 'BT230807000000001', 'photoAttachment', 'x', 0),"
                + " (67305, 1, 'b.jpg', 67303, 'BT230807000000001', 'medicalreportAttachment', 'y', 0)");
    }

    /**
     * Only the event and bill type vary between calls; billId is always 67303 and state always 1,
     * so afterSubmitProcessor yields
     * "/billState/afterSubmitProcessor?billTypeCode=...&billId=67303&state=1".
     */
    private String hook(String event, String billType) {
        return "/billState/" + event + "?billTypeCode=" + billType + "&billId=67303&state=1";
    }

    @Test
    void aSubmittedPersonEntersThePoolAndAnApprovedOneWithPassedChecksIsEnteredAndSynced() throws Exception {
        // Submitting creates a pool row that reuses the info row's id and name with status 0, and
        // copies one attachment under another bill type code.
        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor", "BT230807000000001"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT status FROM ejc_ztpchr_emp_pool WHERE id = 67303 AND name = '张三'", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 67303"
                + " AND bill_type = 'BT230831000000001'", Integer.class));

        // The sign parameter names the mark being approved back; this one moves the pool status
        // from 0 to 1.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeInApprovalBack", "BT230807000000001") + "&sign=safety_learn_mark"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT status FROM ejc_ztpchr_emp_pool WHERE id = 67303", Integer.class));

        // While the exam or safety learning state is not accepted, the approval returns code 1
        // with this message instead of entering the person.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "BT230807000000001")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("体检或安全教育未合格"));
        // Only phyexam_state changes here; the safety learn state stays as seeded, and the next
        // approval returns code 0.
        jdbcTemplate.update("UPDATE ejc_ztpchr_emp_info SET phyexam_state = 1696708367025704962 WHERE id = 67303");
        // The physical_mark sign copies the medical report attachment under the other bill type
        // code, so that source type now counts 1.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeInApprovalBack", "BT230807000000001") + "&sign=physical_mark"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 67303"
                + " AND bill_type = 'BT230831000000001' AND source_type = 'medicalreportAttachment'", Integer.class));
        // The passing approval writes an entry row under the same id that carries the info row's
        // id number.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "BT230807000000001"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("W1", jdbcTemplate.queryForObject("SELECT id_no FROM ejc_ztpchr_emp_entry WHERE id = 67303", String.class));

        // Approving the entry bill type reports the work code in its message, sets pool status 2
        // with display_status 0, and adds a second medical report copy, so the count becomes 2.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "BT230830000000001"))).andExpect(jsonPath("$.msg").value("账号同步成功：6703"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT status FROM ejc_ztpchr_emp_pool WHERE id = 67303 AND display_status = 0", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 67303"
                + " AND bill_type = 'BT230831000000001' AND source_type = 'medicalreportAttachment'", Integer.class));
    }
}
