/*
 * Checks the supplier side of material reconciliations. Before each test, the company-side
 * reconciliation 170601 is recreated unsigned, and saveReconciliation stores the same id on the
 * supplier side with a detail row, a collect row and a file. The tests then sign it, checking what
 * the signature pushes and writes back to the company side. They also delete it and confirm that
 * deletion is refused for a foreign system. Supplier tables are reached through sup; attachments
 * and push stubs live in the current database.
 */
package com.lorlalio.business.supbusiness.promaterial.reconciliation.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ReconciliationControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";
    /**
     * Page request filtered to bill code DZ-1 only, which the list endpoints in both tests share.
     */
    private static final String PAGE = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"billCode\":{\"type\":\"eq\",\"value\":\"DZ-1\"}}}";

    @BeforeEach
    void saveReconciliation() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_reconciliation WHERE id = 170601"));
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 170601");
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/reconciliation/supSignSync'");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_reconciliation WHERE id = 170601");
        // The company side's own unsigned copy, so that signing has a row to write back to.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_reconciliation (id, tenant_id, sign_status, dr) VALUES (170601, 1, 0, 0)");
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/reconciliation/saveReconciliation")
                .file(new MockMultipartFile("file", "dz.pdf", null, "pdf".getBytes()));
        // transData carries one detail row and one collect row, with ids 170611 and 170621, and
        // systemId 170001, which matches the inserted third-system row.
        save.merge(post(SERVICE, "/reconciliation/saveReconciliation").param("transData", "{\"id\":170601,\"billCode\":\"DZ-1\",\"systemId\":\"170001\","
                + "\"signStatus\":1,\"reconciliationDetailList\":[{\"id\":170611,\"materialName\":\"钢筋\",\"num\":3}],"
                + "\"reconciliationCollectList\":[{\"id\":170621,\"materialName\":\"钢筋\",\"num\":3}]}"));
        mvc(SERVICE).perform(save).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void saveSignStatusSignsTheReceivedReconciliationAndSendsTheSuppliersFilesBack() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/reconciliation/queryWaitList").content(PAGE)).andExpect(jsonPath("$.data.records.length()").value(1));
        // Adds the supplier's own file on the same source id and bill type with source type
        // reconciliationFile; signing is expected to send this file back.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, dr, file_name, file_content, source_id, bill_type, source_type) "
                + "VALUES (170631, 1, 0, 'sign.pdf', 'x', 170601, 'BT220314000000002', 'reconciliationFile')");
        // The operator name given here is the one checked afterwards on both the supplier list and
        // the company row.
        mvc(SERVICE).perform(post(SERVICE, "/reconciliation/saveSignStatus").content("{\"id\":170601,\"supOperatorName\":\"王五\"}"))
                .andExpect(jsonPath("$.data.signStatus").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/reconciliation/queryList").content(PAGE)).andExpect(jsonPath("$.data.records[0].supOperatorName").value("王五"));
        // The push to supSignSync records the supplier file's name, sign.pdf, for supplier id
        // 170001.
        assertEquals("sign.pdf", jdbcTemplate.queryForObject("SELECT file_names FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/reconciliation/supSignSync' AND supplier_id = '170001'", String.class));
        // the company's reconciliation is signed, with the supplier's file
        assertEquals("王五", jdbcTemplate.queryForObject("SELECT sup_operator_name FROM ejc_promaterial_reconciliation WHERE id = 170601 AND sign_status = 1", String.class));
        // Both copies share ejc_file_attachment, so the company-side copy is told apart from the
        // inserted row by its id differing from 170631.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 170601 AND bill_type = 'BT220314000000002'"
                + " AND file_name = 'sign.pdf' AND id <> 170631", Integer.class));
    }

    @Test
    void delReconciliationRemovesTheReconciliationWithItsRowsAndFileForItsSystemOnly() throws Exception {
        // The file saved with the reconciliation has source type reconciliationProjectFile, unlike
        // the supplier's reconciliationFile.
        assertEquals("reconciliationProjectFile", jdbcTemplate.queryForObject("SELECT source_type FROM ejc_file_attachment WHERE source_id = 170601", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/reconciliation/delReconciliation").content("{\"id\":170601,\"systemId\":\"other\"}"))
                .andExpect(jsonPath("$.msg").value("系统来源不匹配！"));
        mvc(SERVICE).perform(post(SERVICE, "/reconciliation/delReconciliation").content("{\"id\":170601,\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.data").value(true));
        // Adds the row counts of the header, detail and collect tables, so a single 0 shows that
        // all three are gone.
        assertEquals(0, jdbcTemplate.queryForObject(sup("SELECT (SELECT COUNT(*) FROM ejc_promaterial_reconciliation WHERE id = 170601)"
                + " + (SELECT COUNT(*) FROM ejc_promaterial_reconciliation_detail WHERE reconciliation_id = 170601)"
                + " + (SELECT COUNT(*) FROM ejc_promaterial_reconciliation_collect WHERE reconciliation_id = 170601)"), Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 170601 AND dr = 0", Integer.class));
    }

    /** The statement on the suppliers' database, where the supplier-side tables stand. */
    private String sup(String sql) {
        // Every ejc_promaterial_ prefix is pointed at the database named after the current one
        // plus "_sup".
        return sql.replace("ejc_promaterial_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.ejc_promaterial_");
    }
}
