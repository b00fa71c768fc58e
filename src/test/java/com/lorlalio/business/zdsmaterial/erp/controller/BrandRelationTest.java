/*
 * Drives the brand relation endpoints over MockMvc against seeded brands, a category and one
 * relation in the zds schema. It also uses rows of zds_erp_stub_row that the ERP calls read and
 * change. The listing tests check results at once. The push tests poll, because the relation's
 * push flag and the push records arrive later through queues, so each waits up to about 10
 * seconds. Cleanup removes every row the tests or the service can create, by id, by supplier or by
 * text in the data.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The brand supplier relations (BrandRelationServiceImpl): the brand list and the brand pool
 * of a category keep the brands a relation ties to it, and switching a brand's relations pushes them
 * to the ERP (its stand-in), which changes its own relations, and they are marked as pushed; the push's record is kept.
 */
class BrandRelationTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Moves every ejc_ table into the `<current database>_zds` schema; tables without that prefix,
     * such as zds_erp_stub_row, stay in the current database.
     */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        // Not passed through zds, so the user goes to the current database; INSERT IGNORE keeps an
        // existing user 1, and cleanup never deletes it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand (id, tenant_id, brand_name, source_id, enabled, sequence, relation_enabled, dr)"
                + " VALUES (92040001, 1, '关系品牌甲', 'RB-1', 1, 1, 1, 0), (92040002, 1, '关系品牌乙', 'RB-2', 1, 2, 1, 0)"));
        // The saveOrUpdateRelations tests later give this category the parent 92040012, which
        // cleanup also deletes.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, inner_code, enabled, property_flag, dr)"
                + " VALUES (92040011, 1, 'C9204', '关系分类', '9204|', 1, 1, 0)"));
        // The one seeded relation ties brand 92040001 (RB-1) to category 92040011 and has
        // source_id REL-SID, the sid of the ERP row the switching test inserts.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand_relation (id, tenant_id, brand_id, brand_name, material_type_id,"
                + " supplier_id, supplier_sid, supplier_name, db_supplier_flag, relation_enabled, source_id, create_time, dr)"
                + " VALUES (92040021, 1, 92040001, '关系品牌甲', 92040011, 92040031, 'SUP-SID', '关系供应商', 1, 1, 'REL-SID', now(), 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand WHERE id IN (92040001, 92040002)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_category WHERE id IN (92040011, 92040012)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand_relation WHERE id = 92040021"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE id = 92040041");
        // Push records are matched by the relation id or supplier id found in their data text,
        // since the test does not know their own ids.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_push_erp_records WHERE data LIKE '%92040021%' OR data LIKE '%92040032%'"));
        // Relations created by saveOrUpdateRelations and the ERP row for sid SUP-SID2 get ids from
        // the service, so they are found by supplier or by body text.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand_relation WHERE supplier_id = 92040032"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE body LIKE '%SUP-SID2%'");
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand_relation WHERE supplier_id = 92040033"));
    }

    @Test
    void aCategoryKeepsTheBrandsItsRelationsName() throws Exception {
        // Only brand 92040001 has a relation to category 92040011, so the category filter keeps
        // one of the two seeded brands.
        mvc(SERVICE).perform(post(SERVICE, "/brand/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"categoryId\":{\"type\":\"eq\",\"value\":92040011}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].brandName").value("关系品牌甲"));

        // The search text matches both brand names, yet the category filter again leaves only
        // RB-1.
        mvc(SERVICE).perform(post(SERVICE, "/brand/pageBrandPool")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"关系品牌\",\"params\":{\"categoryId\":{\"type\":\"eq\",\"value\":92040011}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].sourceId").value("RB-1"));
    }

    @Test
    void switchingABrandsRelationsPushesThem() throws Exception {
        // ERP row for the seeded relation, under list BrandLibraryRelation and sid REL-SID,
        // starting with Enabled true so the change to false below is visible.
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES (92040041, 'BrandLibraryRelation', 'REL-SID',"
                + " '{\"C_PS_BrandLibraryRelationOID\":\"REL-SID\",\"Enabled\":true}')");
        mvc(SERVICE).perform(post(SERVICE, "/brand/updateBrandEnable")
                        .content("{\"id\":92040001,\"relationEnabled\":0}"))
                .andExpect(jsonPath("$.code").value(0));
        // The brand's own relation_enabled is already 0 when the call returns; only the relation's
        // push is awaited.
        assertThat(jdbcTemplate.queryForObject(zds("SELECT relation_enabled FROM ejc_material_brand WHERE id = 92040001"),
                Integer.class)).isEqualTo(0);
        Integer flag = null;
        // A NULL push_erp_flag reads as null and keeps the loop going, up to 50 polls of 200 ms;
        // queryForObject throws if the relation row is missing.
        for (int i = 0; i < 50 && flag == null; i++) {
            Thread.sleep(200);
            flag = jdbcTemplate.queryForObject(zds("SELECT push_erp_flag FROM ejc_material_brand_relation WHERE id = 92040021"),
                    Integer.class);
        }
        assertThat(flag).isEqualTo(1);
        // The push rewrote the ERP row's body to Enabled false, matching relationEnabled 0.
        assertThat(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE id = 92040041", String.class)).contains("\"Enabled\":false");
        // The push's record comes back through its queue and is kept.
        String record = zds("SELECT suc_flag FROM ejc_material_push_erp_records WHERE data LIKE '%92040021%' AND url LIKE '%BrandLibraryRelation'");
        // Matched by the relation id in data and a url ending in BrandLibraryRelation;
        // containsExactly("1") also demands exactly one such record, with suc_flag 1.
        for (int i = 0; i < 50 && jdbcTemplate.queryForList(record, String.class).isEmpty(); i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForList(record, String.class)).containsExactly("1");
    }

    @Test
    void aNewRelationOfASupplierIsPushedThroughTheQueue() throws Exception {
        // Adds parent category 92040012 and links the seeded category under it before the relation
        // is saved.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, inner_code, enabled, property_flag, dr)"
                + " VALUES (92040012, 1, 'C92', '关系大类', '92|', 1, 1, 0)"));
        jdbcTemplate.update(zds("UPDATE ejc_material_category SET parent_id = 92040012 WHERE id = 92040011"));
        // A new supplier 92040032 with sid SUP-SID2 for brand 92040002; code 0 only shows the
        // request was accepted, and the push is awaited below.
        mvc(SERVICE).perform(post(SERVICE, "/api/brandRelationApi/saveOrUpdateRelations")
                        .content("[{\"supplierId\":92040032,\"supplierName\":\"关系供应商乙\",\"supplierSid\":\"SUP-SID2\",\"brandId\":92040002,"
                                + "\"materialTypeId\":92040011,\"sourceDetailId\":92040051,\"operatorId\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        // the relation goes to data_push_erp_queue, whose listener pushes it to the ERP; the push's record is kept
        String record = zds("SELECT suc_flag FROM ejc_material_push_erp_records WHERE data LIKE '%92040032%' AND url LIKE '%BrandLibraryRelation'");
        for (int i = 0; i < 50 && jdbcTemplate.queryForList(record, String.class).isEmpty(); i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForList(record, String.class)).containsExactly("1");
    }

    @Test
    void aStoredRelationNoRequestClaimsIsDeleted() throws Exception {
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, inner_code, enabled, property_flag, dr)"
                + " VALUES (92040012, 1, 'C92', '关系大类', '92|', 1, 1, 0)"));
        jdbcTemplate.update(zds("UPDATE ejc_material_category SET parent_id = 92040012 WHERE id = 92040011"));
        // Two stored relations of supplier 92040033, with source_detail_id 92040052 and 92040053;
        // the request below names only 92040052.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand_relation (id, tenant_id, brand_id, brand_name, material_type_id, supplier_id,"
                + " supplier_name, db_supplier_flag, relation_enabled, source_detail_id, create_time, dr) VALUES"
                + " (92040022, 1, 92040001, '关系品牌甲', 92040011, 92040033, '关系供应商丙', 1, 1, 92040052, now(), 0),"
                + " (92040023, 1, 92040001, '关系品牌甲', 92040011, 92040033, '关系供应商丙', 1, 1, 92040053, now(), 0)"));
        mvc(SERVICE).perform(post(SERVICE, "/api/brandRelationApi/saveOrUpdateRelations")
                        .content("[{\"supplierId\":92040033,\"supplierName\":\"关系供应商丙\",\"brandId\":92040001,"
                                + "\"materialTypeId\":92040011,\"sourceDetailId\":92040052,\"operatorId\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Only rows with dr = 0 count, so 92040023, which no request line names, must be gone or
        // marked, while 92040022 stays.
        assertThat(jdbcTemplate.queryForList(zds("SELECT id FROM ejc_material_brand_relation WHERE supplier_id = 92040033 AND dr = 0"),
                Long.class)).containsExactly(92040022L);
    }
}
