/*
 * Seeds one dispose bill with a detail, its project, two employees and its material category, each
 * with a source_id, and checks the ERP-facing endpoints against them. Two tests page the bills
 * over an update-time window. The third starts an in-process HttpServer as the ERP and points
 * ZDSInterfaceCommonUtil's static reqHost at it by reflection. It then checks that the amounts
 * received land on the bill. cleanUp stops that server and restores reqHost only when erp is set,
 * so later tests see the original host.
 */
package com.lorlalio.business.zdsmaterial.out.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The dispose bills for the ERP: the ERP pages through the approved bills under its own field names (project,
 * applicant, approver and category by their ERP ids), and the amounts it received for a bill are summed onto it. The
 * ERP is a small HTTP server of the test.
 */
class DisposeErpControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Set only by the sync test; while non-null it tells cleanUp there is a server to stop and a
     * host to restore.
     */
    private HttpServer erp;
    /**
     * The reqHost value found before the sync test replaced it.
     */
    private Object reqHost;

    private String zds(String sql) {
        // Only ejc_material* tables move to the _zds schema; the project pool and employee tables
        // stay in the current database.
        return sql.replace("ejc_material", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material");
    }

    @BeforeEach
    void setUp() {
        cleanUp();
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, code, name, source_id, dr)"
                + " VALUES (92045201, 1, 'XM-92045201', '处置项目', 'psid-92045201', 0)");
        jdbcTemplate.update("INSERT INTO ejc_org_employee (id, tenant_id, code, name, source_id, dr) VALUES"
                + " (92045202, 1, 'E92045202', '经理', 'esid-92045202', 0), (92045203, 1, 'E92045203', '审批人', 'esid-92045203', 0)");
        // bill_date is 2026-01-04 but update_time falls on 2026-01-05; project_management_id
        // points at the first employee and update_user_code at the second's code.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_dispose (id, tenant_id, bill_code, bill_state, bill_date, project_id,"
                + " project_management_id, update_user_code, update_time, dispose_type, dispose_tax_mny, dr) VALUES (92045200, 1,"
                + " 'CZ-92045200', 3, '2026-01-04', 92045201, 92045202, 'E92045203', '2026-01-05 10:00:00', 1, 50, 0)"));
        // The detail's category 92045205 is the category row seeded below, whose source_id the ERP
        // receives.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_dispose_detail (id, tenant_id, dispose_id, material_type_id,"
                + " material_type_name, material_name, num, tax_mny, dr) VALUES (92045204, 1, 92045200, 92045205, '废料', '废钢', 2, 50, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, inner_code, source_id, enabled, dr)"
                + " VALUES (92045205, 1, '92045205', '废料', '92045205', 'csid-92045205', 1, 0)"));
    }

    @AfterEach
    void cleanUp() {
        if (erp != null) {
            erp.stop(0);
            // The host is put back before erp is cleared, so the next test sees the original
            // value.
            ReflectionTestUtils.setField(ZDSInterfaceCommonUtil.class, "reqHost", reqHost);
            erp = null;
        }
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 92045201");
        jdbcTemplate.update("DELETE FROM ejc_org_employee WHERE id IN (92045202, 92045203)");
        jdbcTemplate.update(zds("DELETE FROM ejc_material_dispose WHERE id = 92045200"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_dispose_detail WHERE id = 92045204"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_category WHERE id = 92045205"));
    }

    @Test
    void theErpPagesThroughTheApprovedBills() throws Exception {
        // The window covers only 2026-01-05, so the bill is found by its update_time rather than
        // its 01-04 bill_date, and ApprDate echoes that day. The project, the approver and the
        // category appear by their source_id, and the applicant by the project manager's name.
        mvc(SERVICE).perform(post(SERVICE, "/dispose/erp/pageList").content("{\"PageNum\":1,\"PageSize\":10,"
                        + "\"BeginDateTime\":\"2026-01-05 00:00:00\",\"EndDateTime\":\"2026-01-05 23:59:59\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].YQL_SID").value(92045200))
                .andExpect(jsonPath("$.data.records[0].Account_Project_Sid").value("psid-92045201"))
                .andExpect(jsonPath("$.data.records[0].ApplyHuman").value("经理"))
                .andExpect(jsonPath("$.data.records[0].ApprHuman_Sid").value("esid-92045203"))
                .andExpect(jsonPath("$.data.records[0].DisposalMode").value("战略"))
                .andExpect(jsonPath("$.data.records[0].ApprDate").value("2026-01-05"))
                .andExpect(jsonPath("$.data.records[0].SubDetailList[0].MaterialType_Sid").value("csid-92045205"))
                .andExpect(jsonPath("$.data.records[0].SubDetailList[0].MeteringUnitSid").value("00000000-0000-0000-0000-000000000000"));
    }

    @Test
    void aBillLastUpdatedByNoEmployeeIsPagedWithoutAnApprover() throws Exception {
        // 'admin' matches no employee code, so no approver is found; the bill must still page,
        // with its applicant.
        jdbcTemplate.update(zds("UPDATE ejc_material_dispose SET update_user_code = 'admin' WHERE id = 92045200"));
        mvc(SERVICE).perform(post(SERVICE, "/dispose/erp/pageList").content("{\"PageNum\":1,\"PageSize\":10,"
                        + "\"BeginDateTime\":\"2026-01-05 00:00:00\",\"EndDateTime\":\"2026-01-05 23:59:59\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].ApplyHuman").value("经理"));
    }

    @Test
    void theAmountsTheErpReceivedAreSummedOntoTheBill() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build reqHost.
        erp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        erp.createContext("/cefoc/yql/getCollectionList", exchange -> {
            // Two collection records for the same YQL_SID, 30 and 12.5; the sync should sum them
            // to 42.5.
            byte[] body = ("{\"status\":\"ok\",\"data\":[{\"YQL_SID\":92045200,\"EstimatedDisposalAmount\":30},"
                    + "{\"YQL_SID\":92045200,\"EstimatedDisposalAmount\":12.5}]}").getBytes(StandardCharsets.UTF_8);
            // The fixed length is sent first; closing the body stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        erp.start();
        // The original is saved before being overwritten, for cleanUp to restore.
        reqHost = ReflectionTestUtils.getField(ZDSInterfaceCommonUtil.class, "reqHost");
        ReflectionTestUtils.setField(ZDSInterfaceCommonUtil.class, "reqHost", "http://127.0.0.1:" + erp.getAddress().getPort());

        mvc(SERVICE).perform(post(SERVICE, "/dispose/erp/syncZdsDisposeRecMny").content("{\"noDate\":true,\"pageSize\":10}"))
                .andExpect(jsonPath("$.code").value(0));
        // rec_mny_flag is read back as the string "1", not a number.
        Map<String, Object> bill = jdbcTemplate.queryForMap(zds("SELECT rec_mny, rec_mny_flag FROM ejc_material_dispose WHERE id = 92045200"));
        assertThat((BigDecimal) bill.get("rec_mny")).isEqualByComparingTo("42.5");
        assertThat(bill.get("rec_mny_flag")).isEqualTo("1");
    }
}
