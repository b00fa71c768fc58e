/*
 * Tests the expense account sync against a JDK HttpServer on a free local port. The server answers
 * /cefoc/yql/getFMPayment with whatever JSON erpAnswer holds. For each test, the static reqHost
 * field of ZDSInterfaceCommonUtil is pointed at this server. setUp seeds the project in the main
 * database, plus a brand and a purchase plan line in the zds schema that the answer's sids and
 * material code refer to. cleanUp stops the server, puts reqHost back, and removes the seeded and
 * synced rows.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The expense accounts: the ERP's accounts are taken in (project by its ERP id, lines by the purchase plan
 * line they name and their brand; lines of no plan line are left out) and listed for reference; an ERP that
 * keeps failing ends the sync with its error. The ERP is a small HTTP server of the test.
 */
class ExpenseAccountControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";
    /**
     * One account AB-92045100 with two lines: the first names plan line pd-92045104 and brand
     * bsid-92045103 and is kept, the second names ERP-1, which matches no seeded plan line, and is
     * left out; PurchaseAmount 4 times PurchasePrice 2.5 gives the 10 expected as detail_tax_mny.
     */
    private static final String ERP_ANSWER = "{\"status\":\"ok\",\"PaymentList\":[{\"C_PS_FMPaymentOID\":\"AB-92045100\","
            + "\"Account_Project_id\":\"P1\",\"Account_Project_Sid\":\"psid-92045101\",\"Payee\":\"张三\",\"ma_id\":\"BX-92045100\","
            + "\"Status\":\"2\",\"ApprMoney\":10}],\"PaymentList_SubD\":["
            + "{\"C_PS_FMPayment_SubDOID\":\"AB-92045102\",\"FMPayment_FK\":\"AB-92045100\",\"BrandSid\":\"bsid-92045103\","
            + "\"Brand\":\"X\",\"PurchaseAmount\":4,\"PurchasePrice\":2.5,\"ListMaterialCode\":\"pd-92045104\"},"
            + "{\"C_PS_FMPayment_SubDOID\":\"AB-92045107\",\"FMPayment_FK\":\"AB-92045100\",\"BrandSid\":\"bsid-92045103\","
            + "\"PurchaseAmount\":1,\"PurchasePrice\":1,\"ListMaterialCode\":\"ERP-1\"}]}";

    private HttpServer erp;
    private String erpAnswer;
    private Object reqHost;

    private String zds(String sql) {
        // Only ejc_material tables move into the `<database>_zds` schema, so
        // ejc_share_project_pool_set stays in the current database.
        return sql.replace("ejc_material", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material");
    }

    @BeforeEach
    void setUp() throws Exception {
        cleanUp();
        // Port 0 lets the system pick a free port, read back through getAddress to build reqHost.
        erp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        erp.createContext("/cefoc/yql/getFMPayment", exchange -> {
            // erpAnswer is read on each request, so a test must set it before calling the sync.
            byte[] body = erpAnswer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        erp.start();
        // The old value is kept so cleanUp can restore it; the field is static and would otherwise
        // stay pointed at a stopped server for later tests.
        reqHost = ReflectionTestUtils.getField(ZDSInterfaceCommonUtil.class, "reqHost");
        ReflectionTestUtils.setField(ZDSInterfaceCommonUtil.class, "reqHost", "http://127.0.0.1:" + erp.getAddress().getPort());
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, code, name, source_id, dr)"
                + " VALUES (92045105, 1, 'XM-92045105', '报销项目', 'psid-92045101', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand (id, tenant_id, brand_name, source_id, dr)"
                + " VALUES (92045103, 1, '品牌甲', 'bsid-92045103', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_purchase_plan_detail (id, tenant_id, material_serial_no, material_id,"
                + " material_name, unit_name, dr) VALUES (92045104, 1, 'pd-92045104', 92045106, '电缆', '米', 0)"));
    }

    @AfterEach
    void cleanUp() {
        // When setUp calls cleanUp on a new instance, erp is still null, and this guard keeps that
        // call from stopping a server or writing a reqHost that was never saved.
        if (erp != null) {
            erp.stop(0);
            ReflectionTestUtils.setField(ZDSInterfaceCommonUtil.class, "reqHost", reqHost);
        }
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 92045105");
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand WHERE id = 92045103"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_purchase_plan_detail WHERE id = 92045104"));
        // The synced account and its line both carry source id ab-92045100, which is also what the
        // asserts match.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_expense_account WHERE source_id = 'ab-92045100'"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_expense_account_detail WHERE source_id = 'ab-92045100'"));
    }

    @Test
    void theErpsAccountsAreTakenInAndListed() throws Exception {
        erpAnswer = ERP_ANSWER;
        mvc(SERVICE).perform(post(SERVICE, "/expenseAccount/syncErpExpenseAccount").content("{\"noDate\":\"true\"}"))
                .andExpect(jsonPath("$.code").value(0));

        Map<String, Object> account = jdbcTemplate.queryForMap(zds("SELECT * FROM ejc_material_expense_account WHERE source_id = 'ab-92045100'"));
        // The project is found through Account_Project_Sid psid-92045101, the source_id of the
        // seeded project 92045105.
        assertThat(account.get("project_id")).isEqualTo(92045105L);
        assertThat(account.get("project_name")).isEqualTo("报销项目");
        // queryForMap demands a single line, so the ERP-1 line must have been left out; the kept
        // line takes its material name from plan line pd-92045104 and its brand from
        // bsid-92045103.
        Map<String, Object> line = jdbcTemplate.queryForMap(zds("SELECT * FROM ejc_material_expense_account_detail WHERE source_id = 'ab-92045100'"));
        assertThat(line.get("pid")).isEqualTo(account.get("id"));
        assertThat(line.get("material_name")).isEqualTo("电缆");
        assertThat(line.get("brand_id")).isEqualTo(92045103L);
        assertThat(line.get("brand_name")).isEqualTo("品牌甲");
        assertThat((java.math.BigDecimal) line.get("detail_tax_mny")).isEqualByComparingTo("10");

        mvc(SERVICE).perform(get(SERVICE, "/expenseAccount/refExpenseAccountData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"projectId\":92045105}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value("BX-92045100"));
    }

    @Test
    void anAccountWithNoLineToStoreIsNotTakenIn() throws Exception {
        // With a brand sid no brand has, the first line loses its brand and the second still has
        // no plan line, so no line is stored and neither is the account.
        erpAnswer = ERP_ANSWER.replace("bsid-92045103", "bsid-92045199");
        mvc(SERVICE).perform(post(SERVICE, "/expenseAccount/syncErpExpenseAccount").content("{\"noDate\":\"true\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_material_expense_account WHERE source_id = 'ab-92045100'"),
                Integer.class)).isZero();
    }

    @Test
    void anErpThatKeepsFailingEndsTheSyncWithItsError() throws Exception {
        erpAnswer = "not json";
        // The server answers text that is not JSON, reqErrorTimes is sent as 4, and the sync ends
        // with that error message.
        mvc(SERVICE).perform(post(SERVICE, "/expenseAccount/syncErpExpenseAccount").content("{\"reqErrorTimes\":\"4\"}"))
                .andExpect(jsonPath("$.msg").value("同步中电四报销单信息异常"));
    }
}
