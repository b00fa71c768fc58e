/*
 * Seeds four material checks, one check detail and one concrete check for project 1359. It then
 * calls the check API and the check image query and compares their sums, counts and fields with
 * the seeded rows. Each test starts from emptied check tables, so every expected sum and count
 * covers only these rows.
 */
package com.lorlalio.business.promaterial.check.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The material checks: the check API (/api/check/) and the check image wall (checkImg).
 */
class CheckControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // Whole tables are cleared, not just the seeded ids, because the sums and counts below
        // span every row of the project.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_check");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_check_detail");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_concrete_check");
        // Attachments are cleared only for the two checks that get images, leaving the files of
        // other sources in place.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id IN (135901, 135902)");
        // two effective checks without a contract, one with a contract, one still free
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check (id, tenant_id, project_id, supplier_id, supplier_name, bill_code, bill_state,"
                + " contract_id, check_all_tax_mny, check_date, memo, dr) VALUES"
                + " (135901, 1, 1359, 77, 'S1', 'JC-1', 1, NULL, 100.5, '2026-03-02', 'm1', 0),"
                + " (135902, 1, 1359, 77, 'S1', 'JC-2', 3, NULL, 20, '2026-03-20', 'm2', 0),"
                + " (135903, 1, 1359, 77, 'S1', 'JC-3', 3, 5, 1000, '2026-03-21', NULL, 0),"
                + " (135904, 1, 1359, 77, 'S1', 'JC-4', 0, NULL, 7, '2026-04-01', NULL, 0)");
        // The detail belongs to 135902, so a lookup by detail id must answer that check's bill
        // code, JC-2.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check_detail (id, tenant_id, check_id, dr) VALUES (135911, 1, 135902, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_concrete_check (id, tenant_id, project_id, bill_state, check_date, check_all_tax_mny, dr)"
                + " VALUES (135921, 1, 1359, 0, '2026-03-05', 3, 0)");
    }

    @Test
    void checkApiAnswersTheProjectsChecks() throws Exception {
        // 120.5 is 100.5 from 135901 plus 20 from 135902. 135903 is left out by its contract and
        // 135904 by its bill state of 0.
        mvc(SERVICE).perform(get(SERVICE, "/api/check/querycheckMnyById").param("projectId", "1359").param("supplierId", "77"))
                .andExpect(jsonPath("$.data.checkTaxMny").value(120.5));
        mvc(SERVICE).perform(get(SERVICE, "/api/check/queryCheckByDetailId").param("detailId", "135911"))
                .andExpect(jsonPath("$.data.billCode").value("JC-2"));
        mvc(SERVICE).perform(get(SERVICE, "/api/check/querycheckListByProjectId").param("projectId", "1359"))
                .andExpect(jsonPath("$.data.length()").value(2));
        // March: three material checks and one concrete check, of which the concrete one is not submitted
        mvc(SERVICE).perform(post(SERVICE, "/api/check/countBillNum").content("{\"projectId\":1359,\"fillDate\":\"2026-03-15\"}"))
                .andExpect(jsonPath("$.data.total").value(4))
                .andExpect(jsonPath("$.data.uncommited").value(1));
    }

    @Test
    void queryProjectCheckImgsShowsTheFirstImageOfEachKind() throws Exception {
        // Two images belong to 135901 and one PDF to 135902. Only the two images come back, so the
        // contractFile kind is not listed.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, source_id, source_type, true_path, dr) VALUES"
                + " (135931, 1, 135901, 'originalImgs', 'img/a.jpg', 0), (135932, 1, 135901, 'sceneImgs', 'img/b.png', 0),"
                + " (135933, 1, 135902, 'contractFile', 'doc/c.pdf', 0)");
        // The URL gets _500x500 inserted before its extension, so img/a.jpg is answered as
        // img/a_500x500.jpg.
        mvc(SERVICE).perform(get(SERVICE, "/checkImg/queryProjectCheckImgs").param("projectId", "1359"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].url").value("img/a_500x500.jpg"))
                .andExpect(jsonPath("$.data[0].flag").value(1))
                .andExpect(jsonPath("$.data[0].billCode").value("JC-1"))
                .andExpect(jsonPath("$.data[1].url").value("img/b_500x500.png"));
        // The count stays at the three inserted rows, so the image query adds and removes no
        // attachments.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id IN (135901, 135902)", Integer.class));
    }
}
