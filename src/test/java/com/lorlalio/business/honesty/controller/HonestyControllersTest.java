/*
 * Drives the honesty web service's archive controllers over HTTP. These cover aptitude and
 * qualification categories and items, business qualifications, awards, certificates, financial
 * reports, enterprise info and occupation registrations. The seed puts in org 1 and five bill code
 * rules, empties fifteen ejc_honesty_ tables, and adds two root aptitude categories with one item
 * under the first. Saves are posted as JSON and checked against the response and, through
 * jdbcTemplate, against the stored rows.
 */
package com.lorlalio.business.honesty.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HonestyControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-honesty-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the seed from failing when a row with the same id is already there.
        // Org 1 is the orgId used in the bodies below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Each rule joins a prefix to a four-digit sequence, so the first bill under
        // businessQualification_code is expected as QY0001. HJ, ZS, CW and ZY follow the same
        // pattern for awards, certificates, financial reports and occupations.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (34501, 1, 'businessQualification_code', 'QY', 4, 0), (34502, 1, 'corporateAwards_billcode', 'HJ', 4, 0),"
                + " (34503, 1, 'corporateCert_billCode', 'ZS', 4, 0), (34504, 1, 'FINANCIAL_REPORT_CODE', 'CW', 4, 0),"
                + " (34505, 1, 'occupation_billCode', 'ZY', 4, 0)");
        for (String table : new String[] {"aptitude_category", "aptitude_item", "qualification_category", "qualification_item",
                "business_qualification", "business_qualification_detail", "corporate_awards", "corporate_cert", "financial_report",
                "financial_report_file", "enterprise_info", "enterprise_performance", "occupation", "occupation_qualification", "occupation_performance"}) {
            // Table names are built from the ejc_honesty_ prefix plus the array entry.
            jdbcTemplate.update("DELETE FROM ejc_honesty_" + table);
        }
        // Root categories have no parent and an inner code equal to their own id. Item 34611 under
        // 34601 is what keeps that category from being deleted below.
        jdbcTemplate.update("INSERT INTO ejc_honesty_aptitude_category (id, tenant_id, category_name, parent_id, inner_code, dr)"
                + " VALUES (34601, 1, '建筑', NULL, '34601', 0), (34602, 1, '市政', NULL, '34602', 0)");
        jdbcTemplate.update("INSERT INTO ejc_honesty_aptitude_item (id, tenant_id, category_id, trawling_name, enabled, dr)"
                + " VALUES (34611, 1, 34601, '总承包一级', 1, 0)");
    }

    @Test
    void aptitudeCategoryOfAParentTakesTheParentsInnerCode() throws Exception {
        // The new id is read from $.data.id of the response, so the expected inner code is the
        // parent's 34601, a bar and that id.
        String id = com.jayway.jsonpath.JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/aptitudeCategory/saveOrUpdate")
                .content("{\"categoryName\":\"房建\",\"parentId\":34601}")).andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        assertEquals("34601|" + id, jdbcTemplate.queryForObject("SELECT inner_code FROM ejc_honesty_aptitude_category WHERE id = ?", String.class, Long.valueOf(id)));
        // queryList answers the two roots only, with the new category nested in the children of
        // 34601.
        mvc(SERVICE).perform(post(SERVICE, "/aptitudeCategory/queryList").content("{}"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[?(@.id == 34601)].children[0].categoryName").value("房建"));
    }

    @Test
    void aptitudeCategoryWithItemsIsNotDeleted() throws Exception {
        // 34601 still holds item 34611 and is refused with the message. 34602 holds none and is
        // deleted by setting dr to 1, so its row stays.
        mvc(SERVICE).perform(post(SERVICE, "/aptitudeCategory/delete").content("[{\"id\":34601}]"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("分类下有明细档案！"));
        mvc(SERVICE).perform(post(SERVICE, "/aptitudeCategory/delete").content("[{\"id\":34602}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_honesty_aptitude_category WHERE id = 34602", Integer.class));
    }

    @Test
    void aptitudeItemIsSavedEnabledAndItsStateChanges() throws Exception {
        // An item saved without an enabled value answers enabled 1. changeEnableState is a GET
        // taking the id and the new state.
        mvc(SERVICE).perform(post(SERVICE, "/aptitudeItem/saveOrUpdate").content("{\"categoryId\":34601,\"trawlingName\":\"总承包二级\"}"))
                .andExpect(jsonPath("$.data.enabled").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/aptitudeItem/changeEnableState?id=34611&enabled=0")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT enabled FROM ejc_honesty_aptitude_item WHERE id = 34611", Integer.class));
    }

    @Test
    void qualificationItemRefNamesItsCategoryPath() throws Exception {
        // Category 34622 is a child of 34621, so its inner code is "34621|34622", and the item
        // hangs off the child.
        jdbcTemplate.update("INSERT INTO ejc_honesty_qualification_category (id, tenant_id, category_name, parent_id, inner_code, dr)"
                + " VALUES (34621, 1, '建造师', NULL, '34621', 0), (34622, 1, '一级', 34621, '34621|34622', 0)");
        jdbcTemplate.update("INSERT INTO ejc_honesty_qualification_item (id, tenant_id, category_id, trawling_name, enabled, dr)"
                + " VALUES (34631, 1, 34622, '建筑工程', 1, 0)");
        // The condition names the parent 34621, yet the item under its child is found. Its name is
        // shown as the category path and the item name, joined by slashes.
        mvc(SERVICE).perform(get(SERVICE, "/qualificationItem/refQualificationItemData?pageNumber=1&pageSize=10").param("relyCondition", "categoryId=34621"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].categoryName").value("建造师/一级/建筑工程"));
    }

    @Test
    void businessQualificationNamesItsDetailsQualifications() throws Exception {
        // The detail row is marked rowState add. The header stores its details' qualification
        // names in qualification_names, read here through the pid join.
        mvc(SERVICE).perform(post(SERVICE, "/businessQualification/saveOrUpdate").content("{\"orgId\":1,\"businessQualificationDetailList\":"
                + "[{\"qualificationName\":\"总承包一级\",\"rowState\":\"add\"}]}")).andExpect(jsonPath("$.data.billCode").value("QY0001"));
        assertEquals("总承包一级", jdbcTemplate.queryForObject("SELECT q.qualification_names FROM ejc_honesty_business_qualification q"
                + " JOIN ejc_honesty_business_qualification_detail d ON d.pid = q.id", String.class));
    }

    @Test
    void corporateAwardsOfNoProjectBelongsToNone() throws Exception {
        // Without a project, the award answers belongProject 否.
        mvc(SERVICE).perform(post(SERVICE, "/corporateAwards/saveOrUpdate").content("{\"awardsName\":\"鲁班奖\",\"orgId\":1}"))
                .andExpect(jsonPath("$.data.billCode").value("HJ0001")).andExpect(jsonPath("$.data.belongProject").value("否"));
        mvc(SERVICE).perform(post(SERVICE, "/corporateAwards/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].awardsName").value("鲁班奖"));
    }

    @Test
    void corporateCertAndFinancialReportGetTheirCodes() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/corporateCert/saveOrUpdate").content("{\"certName\":\"ISO9001\",\"orgId\":1}"))
                .andExpect(jsonPath("$.data.billCode").value("ZS0001"));
        // The file row marked add is stored with a pid pointing at the report of year 2025.
        mvc(SERVICE).perform(post(SERVICE, "/financialReport/saveOrUpdate").content("{\"reportYear\":\"2025\","
                + "\"financialReportFileList\":[{\"rowState\":\"add\"}]}")).andExpect(jsonPath("$.data.billCode").value("CW0001"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_honesty_financial_report_file f"
                + " JOIN ejc_honesty_financial_report r ON f.pid = r.id WHERE r.report_year = '2025'", Integer.class));
    }

    @Test
    void enterprisePerformancesAreListedFromTheEnterprisesInfo() throws Exception {
        // The performance rows are saved with the enterprise and listed by queryPerformanceList,
        // whose searchText 一号 matches the project name.
        mvc(SERVICE).perform(post(SERVICE, "/enterpriseInfo/saveOrUpdate").content("{\"enterpriseName\":\"一公司\",\"orgId\":1,"
                + "\"enterprisePerformanceList\":[{\"projectName\":\"一号楼\",\"partyA\":\"甲方\",\"sourceType\":\"新增\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/enterpriseInfo/queryPerformanceList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"一号\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].partyA").value("甲方"));
    }

    @Test
    void occupationNamesItsQualificationsAndIsNotRegisteredTwice() throws Exception {
        // The same employee is posted twice: the first gets ZY0001 and the second is refused with
        // the message. The report then lists one occupation with its qualification names.
        String body = "{\"employeeId\":34701,\"employeeName\":\"张三\",\"orgId\":1,\"occupationQualificationList\":"
                + "[{\"qualificationName\":\"一级建造师\",\"rowState\":\"add\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/occupation/saveOrUpdate").content(body)).andExpect(jsonPath("$.data.billCode").value("ZY0001"));
        mvc(SERVICE).perform(post(SERVICE, "/occupation/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("职业人员已存在！"));
        mvc(SERVICE).perform(post(SERVICE, "/occupation/queryListReport").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].qualificationNames").value("一级建造师"));
    }

    @Test
    void anEmployeesOwnPerformancesAreListedWithoutEnterprisePerformances() throws Exception {
        // The occupation and its performance row are inserted directly, linked by pid 34711.
        // queryEmployeeList for employee 34702 with sourceType 2 answers that row alone.
        jdbcTemplate.update("INSERT INTO ejc_honesty_occupation (id, tenant_id, employee_id, bill_state, dr) VALUES (34711, 1, 34702, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_honesty_occupation_performance (id, tenant_id, pid, project_name_performance, dr) VALUES (34712, 1, 34711, '二号楼', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/occupation/queryEmployeeList").content("{\"employeeId\":34702,\"sourceType\":\"2\"}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].projectNamePerformance").value("二号楼"));
    }
}
