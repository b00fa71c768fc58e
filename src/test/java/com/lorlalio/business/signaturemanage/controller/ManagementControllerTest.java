/*
 * Exercises the seal management endpoints of the signaturemanage web service against the database
 * that jdbcTemplate reaches, and in the sync test also the seal service of the signing platform
 * through its SDK. Each test starts from the rows that seed writes: org 14601 under org 1, an org
 * 14602 with no parent, and four seals. Three of the seals are matched to an org and one is
 * matched to none. Tests send requests with the mvc, post and get helpers of ServiceTestSupport,
 * then check both the JSON reply and the rows left in the tables.
 */
package com.lorlalio.business.signaturemanage.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.bean.seal.Seal;
import net.qiyuesuo.sdk.impl.SealServiceImpl;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class ManagementControllerTest extends ServiceTestSupport {

    /**
     * Service name handed to every mvc, post and get call in this file.
     */
    private static final String SERVICE = "ejc-signaturemanage-web";

    /**
     * Base address of the signing platform, read from configuration, so the SDK client in the sync
     * test creates seals on the platform the sync endpoints read from.
     */
    @Value("${qiyuesuo.client.url}")
    private String url;

    @BeforeEach
    void seed() {
        // Clears seals, seal users and the param row before seeding, so the id sets and totals
        // below see only rows written here. The param row must go because one test inserts it, and
        // its presence widens what querySeal returns.
        jdbcTemplate.update("DELETE FROM ejc_signmgr_management");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_management_user");
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-eF363d0191'");
        // INSERT IGNORE keeps org 1 if it already exists, since orgs are never cleared.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // 14601 hangs under org 1 while 14602 has no parent, which lets the list tests tell the
        // caller's orgs apart from an outside one.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (14601, 1, 'SEAL1', '签章一分公司', 1, 1, 0), (14602, 1, 'SEAL2', '签章外单位', NULL, 1, 0)");
        // 146011 and 146012 belong to 14601 but carry different sub type names, 146013 belongs to
        // the parentless org, and 146014 has no org id and is_match '0'.
        jdbcTemplate.update("INSERT INTO ejc_signmgr_management (id, tenant_id, source_seal_id, source_seal_name, seal_type,"
                + " seal_sub_type_name, source_status, org_id, org_name, is_match, enable_status, dr) VALUES"
                + " (146011, 1, 901, '一分公司公章', 'COMPANY', '公章', 'NORMAL', 14601, '签章一分公司', '1', 1, 0),"
                + " (146012, 1, 902, '一分公司财务章', 'COMPANY', '财务专用章', 'NORMAL', 14601, '签章一分公司', '1', 1, 0),"
                + " (146013, 1, 903, '外单位公章', 'COMPANY', '公章', 'NORMAL', 14602, '签章外单位', '1', 1, 0),"
                + " (146014, 1, 904, '未匹配公章', 'COMPANY', '公章', 'NORMAL', NULL, '某公司', '0', 1, 0)");
    }

    @Test
    void theListShowsTheSealsOfTheCallersOrgsAndThoseMatchedToNoOrg() throws Exception {
        // Expects both seals of 14601 plus the unmatched 146014; 146013 of the parentless org
        // 14602 is left out.
        mvc(SERVICE).perform(post(SERVICE, "/management/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.records[*].id", containsInAnyOrder("146011", "146012", "146014")));
    }

    @Test
    void anOrgsSealsAreThoseOfItAndItsParentsOfTheChoosableKindsUnlessTheParamOpensThemAll() throws Exception {
        // Only 146011 comes back for 14601, although 146012 shares that org; the two rows differ
        // only in name and sub type name.
        mvc(SERVICE).perform(get(SERVICE, "/management/querySealByOrgId?orgId=14601"))
                .andExpect(jsonPath("$.data[*].id", containsInAnyOrder("146011")));
        mvc(SERVICE).perform(get(SERVICE, "/management/getManagementByOrgId?orgId=14601"))
                .andExpect(jsonPath("$.data[*].id", containsInAnyOrder("146011")));
        // condition is passed as a JSON string request param; sealTypeStr is the text the reply
        // shows for seal_type COMPANY.
        mvc(SERVICE).perform(get(SERVICE, "/management/querySeals").param("condition", "{\"orgId\":14601}"))
                .andExpect(jsonPath("$.data.records[*].id", containsInAnyOrder("146011")))
                .andExpect(jsonPath("$.data.records[0].sealTypeStr").value("企业公章"));
        // With this param row holding '1', querySeal reports all four seeded seals, including the
        // outside and the unmatched ones.
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (146001, 1, 'P-eF363d0191', '1', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/management/querySeal").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(4));
    }

    @Test
    void anUpdatedSealKeepsItsOrgAndUsersWhichItsDetailAndUserReferShow() throws Exception {
        // Matches the unmatched seal 146014 to org 14601 and gives it two users through
        // userEntityList.
        mvc(SERVICE).perform(post(SERVICE, "/management/updateManagement").content("{\"id\":146014,\"orgId\":14601,"
                + "\"orgName\":\"签章一分公司\",\"sealUseName\":\"合同用章\",\"enableStatus\":1,\"userEntityList\":["
                + "{\"userId\":11,\"userName\":\"张三\"},{\"userId\":12,\"userName\":\"李四\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // The row now holds org 14601 and is_match '1', so setting an org also flips the match
        // flag.
        Map<String, Object> seal = jdbcTemplate.queryForMap("SELECT org_id, is_match, seal_use_name FROM ejc_signmgr_management WHERE id = 146014");
        assertEquals(14601L, ((Number) seal.get("org_id")).longValue());
        assertEquals("1", seal.get("is_match"));
        // The detail reads back both users written by the update.
        mvc(SERVICE).perform(get(SERVICE, "/management/queryDetail?id=146014"))
                .andExpect(jsonPath("$.data.userEntityList[*].userName", containsInAnyOrder("张三", "李四")));
        // pageSize 1 with two users gives total 2 but one record, so the refer query pages its
        // result.
        mvc(SERVICE).perform(get(SERVICE, "/management/managementUserRefer?pageSize=1").param("condition", "{\"sealId\":146014}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void theSyncsAddThePlatformsNewSealsMatchedByCompanyNameAndUpdateThoseSyncedBefore() throws Exception {
        // Seals are created straight on the platform so the sync endpoints have new data to pull.
        SealServiceImpl platform = new SealServiceImpl(new SDKClient(url, "ejc", "ejc"));
        // The inner seal's owner is the name of org 14601, while the outer seal's owner matches no
        // seeded org.
        Seal inner = seal("签章一分公司", "一分公司合同章", "合同专用章");
        Long innerId = platform.create(inner);
        Long outerId = platform.create(seal("签章平台外公司", "外公司公章", "公章"));
        // Pointing row 146012 at innerId makes that platform seal one synced before, so the auto
        // sync must update this row rather than add one.
        jdbcTemplate.update("UPDATE ejc_signmgr_management SET source_seal_id = ? WHERE id = 146012", innerId);

        mvc(SERVICE).perform(post(SERVICE, "/management/synchronizationAuto")).andExpect(jsonPath("$.code").value(0));
        // Name, sub type name and image of 146012 now mirror the platform seal.
        Map<String, Object> updated = jdbcTemplate.queryForMap("SELECT source_seal_name, seal_sub_type_name, img_url FROM ejc_signmgr_management WHERE id = 146012");
        assertEquals("一分公司合同章", updated.get("source_seal_name"));
        assertEquals("合同专用章", updated.get("seal_sub_type_name"));
        assertEquals("http://seal/一分公司合同章.png", updated.get("img_url"));
        // The outer seal arrives as a new row with no org and is_match '0'.
        Map<String, Object> added = jdbcTemplate.queryForMap("SELECT org_id, is_match FROM ejc_signmgr_management WHERE source_seal_id = ?", outerId);
        assertEquals(null, added.get("org_id"));
        assertEquals("0", added.get("is_match"));
        // Exactly one row holds innerId, so the update did not also insert a copy.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_signmgr_management WHERE source_seal_id = ?", Integer.class, innerId));

        // Takes the lowest-id top-level org name of tenant 1, so the next seal's owner names a
        // company the sync can match.
        String company = jdbcTemplate.queryForObject("SELECT name FROM ejc_org_org WHERE tenant_id = 1 AND parent_id IS NULL AND dr = 0"
                + " ORDER BY id LIMIT 1", String.class);
        Long ownId = platform.create(seal(company, company + "公章", "公章"));
        // The manual sync answers with a success message, and the new seal must land with is_match
        // '1'.
        mvc(SERVICE).perform(post(SERVICE, "/management/synchronizationMan")).andExpect(jsonPath("$.msg").value("同步成功"));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT is_match FROM ejc_signmgr_management WHERE source_seal_id = ?", String.class, ownId));
    }

    /**
     * Builds a NORMAL COMPANY seal whose image path ends in the seal name plus .png, so the
     * img_url the sync copies can be predicted from the name alone.
     */
    private static Seal seal(String company, String name, String category) {
        Seal seal = new Seal();
        seal.setOwnerName(company);
        seal.setName(name);
        seal.setType("COMPANY");
        seal.setCategoryName(category);
        seal.setStatus("NORMAL");
        seal.setImage("http://seal/" + name + ".png");
        return seal;
    }
}
