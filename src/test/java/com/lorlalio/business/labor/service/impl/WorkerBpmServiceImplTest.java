/*
 * Drives the worker bill's after-approval event over MockMvc and checks what it writes to
 * face_stub_registration. Before each test the fixture holds three workers with one attachment
 * each: 9511 and 9513 have a 'face' attachment, and 9512 has only an 'idCard' one. An approved
 * worker with a face picture gets one registration row holding the id card number, the name and
 * the picture path. A worker without a face picture, or a bill id that was never seeded, gets code
 * 1 and leaves the table empty.
 */
package com.lorlalio.business.labor.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved worker's first face picture is registered with the face platform; a worker without one,
 * or a bill that is gone, is refused.
 */
class WorkerBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Passed to mvc() and to post() on every request, so all calls go to the same service.
     */
    private static final String SERVICE = "ejc-labor-web";

    /**
     * Runs before every test, so each test starts from the same three workers and no
     * registrations. The INSERT IGNORE keeps the bill type insert from failing when that row
     * already exists.
     */
    @BeforeEach
    void seed() {
        // BT202211000007 is both the billTypeCode the requests send and the bill_type of each
        // attachment below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (9501, 1, 'BT202211000007', '实名制工人', 'worker', 0)");
        jdbcTemplate.update("DELETE FROM ejc_labor_worker");
        jdbcTemplate.update("DELETE FROM face_stub_registration");
        jdbcTemplate.update("INSERT INTO ejc_labor_worker (id, tenant_id, name, id_card, dr) VALUES (9511, 1, '王五', '110101199001011234', 0),"
                + " (9512, 1, '赵六', '110101199001015678', 0), (9513, 1, '孙七', '11010119900101123X', 0)");
        // Clears only these workers' attachments, so the three inserts below start from no rows
        // for them.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id IN (9511, 9512, 9513)");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (9521, 1, 'face.jpg', '/files/face9511.jpg', 9511, 'BT202211000007', 'face', 0),"
                + " (9522, 1, 'id.jpg', '/files/id9512.jpg', 9512, 'BT202211000007', 'idCard', 0),"
                + " (9523, 1, 'face.jpg', '/files/face9513.jpg', 9513, 'BT202211000007', 'face', 0)");
    }

    @Test
    void anApprovedWorkerIsRegisteredWithHisFace() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT202211000007&billId=9511&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> face = jdbcTemplate.queryForMap("SELECT user_id, user_name, id_number, img_url FROM face_stub_registration");
        // user_id is the id card read as a number: '110101199001011234' becomes
        // 110101199001011234.
        assertEquals(110101199001011234L, ((Number) face.get("user_id")).longValue());
        assertEquals("王五", face.get("user_name"));
        assertEquals("/files/face9511.jpg", face.get("img_url"));
    }

    @Test
    void aWorkerWhoseIdCardEndsInXIsRegisteredToo() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT202211000007&billId=9513&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> face = jdbcTemplate.queryForMap("SELECT user_id, id_number FROM face_stub_registration");
        // The trailing X is dropped from the number, so '11010119900101123X' gives
        // 11010119900101123, while id_number keeps the full card.
        assertEquals(11010119900101123L, ((Number) face.get("user_id")).longValue());
        assertEquals("11010119900101123X", face.get("id_number"));
    }

    @Test
    void aWorkerWithoutAFaceOrABillThatIsGoneIsRefused() throws Exception {
        // Worker 9512 has only an idCard attachment and no face picture, so the call is refused
        // with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT202211000007&billId=9512&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        // Bill 9519 was never inserted, so the call fails with the missing-bill message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT202211000007&billId=9519&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据已不存在！"));
        // Neither refused call left a registration behind.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM face_stub_registration", Integer.class));
    }
}
