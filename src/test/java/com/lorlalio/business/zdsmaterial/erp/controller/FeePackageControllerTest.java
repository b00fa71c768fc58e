/*
 * Drives the fee package endpoints of ejc-zdsmaterial-web through MockMvc against a live database.
 * The endpoints covered are a paged reference lookup filtered by project and material category,
 * ERP list reads for one project, and a sync that copies ERP fee package rows into the zds schema.
 * Each test starts from seed(), which empties the zds category and fee package tables and writes a
 * fixed project pool set, a two-level category and four fee packages. cleanUp() removes only the
 * ERP rows that the sync test adds.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FeePackageControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private String zds;

    @BeforeEach
    void seed() {
        // The zds tables sit in a sibling schema named after the current database plus _zds, so
        // each zds statement is prefixed with this name. The pool set table is not prefixed and
        // stays in the current schema.
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Both zds tables are emptied whole rather than by id, so the lookup in the first test
        // sees only the four packages written below. Emptying before inserting also keeps reruns
        // from clashing on ids.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_category");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_fee_package");
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 204401");
        // Pool set 204401 is the project id the tests pass. Its source_id PSID is the key carried
        // by package 204422 and by the ERP rows. Its budget_ver '2' is the case the first test's
        // name refers to.
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, name, source_id, budget_ver, dr) VALUES (204401, 1, '四号楼', 'PSID', '2', 0)");
        String category = "INSERT INTO " + zds + ".ejc_material_category (id, tenant_id, code, name, inner_code, parent_id, enabled, property_flag, dr)"
                + " VALUES (?, 1, ?, ?, ?, ?, 1, 0, 0)";
        jdbcTemplate.update(category, 204411L, "0101", "钢材", "204411", null);
        // Category 010101 is a child of 0101 (parent_id 204411, inner_code joining both ids), so a
        // lookup by 010101 can reach packages coded under the parent 0101.
        jdbcTemplate.update(category, 204412L, "010101", "螺纹钢", "204411|204412", 204411L);
        String fee = "INSERT INTO " + zds + ".ejc_material_fee_package (id, tenant_id, project_id, project_sid, material_package_code, charge_type_name,"
                + " create_time, dr) VALUES (?, 1, ?, ?, ?, ?, NOW(), 0)";
        // The first test expects only 204421 and 204422. 204421 matches by project id, with 0101
        // in its code and charge type 采购主材费. 204422 has no project id and matches through
        // project_sid PSID. 204423 differs from 204421 in charge type and code suffix, and 204424
        // belongs to project 999.
        jdbcTemplate.update(fee, 204421L, 204401L, null, "X.0101.2", "采购主材费");
        jdbcTemplate.update(fee, 204422L, null, "PSID", "F-LX-1.2", "其他");
        jdbcTemplate.update(fee, 204423L, 204401L, null, "X.0101.3", "其他");
        jdbcTemplate.update(fee, 204424L, 999L, null, "X.0101.5", "采购主材费");
    }

    @AfterEach
    void cleanUp() {
        // Only the three ERP rows of the sync test are removed; the zds tables are left for the
        // next seed() to empty.
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE id BETWEEN 92069001 AND 92069003");
    }

    @Test
    void aBudgetVersionTwoProjectSeesTheMainMaterialPackagesOfTheCategorysParentAndTheFeePackages() throws Exception {
        // condition is a JSON text passed as a request parameter. containsInAnyOrder fails on an
        // extra or a missing code, so the result must be exactly these two packages, in any order.
        mvc(SERVICE).perform(get(SERVICE, "/erpRef/feePackage/refData").param("pageNumber", "1").param("pageSize", "10")
                        .param("condition", "{\"projectId\":204401,\"categoryCode\":\"010101\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.records[*].materialPackageCode", containsInAnyOrder("X.0101.2", "F-LX-1.2")));
    }

    /** The ERP (its stand-in) lists a project's fee packages and contracts; the sync takes its packages in, page by page. */
    @Test
    void theErpsFeePackagesOfAProjectAreListedAndTakenIn() throws Exception {
        String row = "INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES (?, ?, ?, ?)";
        // Rows of list ContractLimited_SubA are fee packages and rows of ContractLimited are
        // business contracts, with their fields in the JSON body. The AccountingProjectSetOID
        // decides the project: PSID ties 92069001 to pool set 204401, while OTHER ties 92069002 to
        // nothing seeded here.
        jdbcTemplate.update(row, 92069001L, "ContractLimited_SubA", "FP-92069001", "{\"C_PCM_ContractLimited_SubAOID\":\"FP-92069001\","
                + "\"C_CM_AccountingProjectSetOID\":\"PSID\",\"Title\":\"商务合同甲\",\"ContractLimited_FK\":\"BC-1\",\"MaterialPackageCode\":\"X.0102.3\"}");
        jdbcTemplate.update(row, 92069002L, "ContractLimited_SubA", "FP-92069002", "{\"C_PCM_ContractLimited_SubAOID\":\"FP-92069002\","
                + "\"C_CM_AccountingProjectSetOID\":\"OTHER\",\"MaterialPackageCode\":\"Y.1\"}");
        jdbcTemplate.update(row, 92069003L, "ContractLimited", "BC-1", "{\"C_PCM_ContractLimitedOID\":\"BC-1\",\"C_CM_AccountingProjectSetOID\":\"PSID\","
                + "\"ContractName\":\"商务合同甲\"}");
        // The body carries condition as an escaped JSON string inside the JSON, not as a nested
        // object.
        String project = "{\"pageNum\":1,\"pageSize\":10,\"condition\":\"{\\\"projectId\\\":204401}\"}";
        // Only 92069001 carries PSID, so the project's list holds one package; total is matched as
        // the string 1, not as a number.
        mvc(SERVICE).perform(post(SERVICE, "/erpRef/feePackage/pageList").content(project))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].MaterialPackageCode").value("X.0102.3"));
        mvc(SERVICE).perform(post(SERVICE, "/erpRef/businessContract/pageList").content(project))
                .andExpect(jsonPath("$.data.records[0].ContractName").value("商务合同甲"));

        // With page size 1 and two package rows, taking both in needs at least two pages. The
        // checks below show that the sync keeps the OTHER package too, not only those of project
        // 204401.
        mvc(SERVICE).perform(post(SERVICE, "/erpRef/syncZDSFeePackage").content("{\"pageSize\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The sync resolves PSID to project id 204401 (read back as a Long) and copies
        // ContractLimited_FK into business_contract_sid.
        Map<String, Object> fee = jdbcTemplate.queryForMap("SELECT project_id, business_contract_sid, material_package_code FROM " + zds
                + ".ejc_material_fee_package WHERE source_id = 'FP-92069001'");
        assertThat(fee.get("project_id")).isEqualTo(204401L);
        assertThat(fee.get("business_contract_sid")).isEqualTo("BC-1");
        assertThat(jdbcTemplate.queryForObject("SELECT material_package_code FROM " + zds + ".ejc_material_fee_package"
                + " WHERE source_id = 'FP-92069002'", String.class)).isEqualTo("Y.1");
    }
}
