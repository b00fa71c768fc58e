/*
 * Drives each budget-service controller over HTTP through the mvc, post and get helpers of
 * ServiceTestSupport, and checks the outcome directly in the database with jdbcTemplate. Before
 * every test, bill-code rules are seeded so that saves of coded tables can draw a code. The
 * parameterized flow saves one row and then reuses the returned id and the stored value. It reads
 * the row back, finds it in the list and reference pages, reads it from an exported workbook, and
 * finally deletes it. Two further tests post a bill with nested detail rows and check the shape
 * and order in which queryDetail returns them.
 */
package com.lorlalio.business.bedget.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each controller of the budget service (ejc-bedget-web) as a caller goes through it: a new row gets
 * a code from its rule (a coded row stores it in place of the one sent), is read back, listed, offered for reference, exported
 * and deleted.
 */
class BedgetControllersTest extends ServiceTestSupport {

    /**
     * Passed to every mvc, post and get call, so one constant selects the service under test for
     * the whole class.
     */
    private static final String SERVICE = "ejc-bedget-web";

    @BeforeEach
    void rules() {
        // Ten rule codes, one per coded bill family. Each gets its own prefix and a four-digit
        // sequence length.
        String[] rules = {"Invoice_Open_Apply_Code", "budgetmanager-changsubpackagetotal", "record-budgetmanage-consdrawbudget-total",
            "record-budgetmanage-designestimate", "record-budgetmanage-budgetestimatesummary", "budgetmanager-recordmaterialanalysis",
            "record-budgetmanage-quotadesign", "record-budgetmanage-quotasummary", "budgetmanager-recordsubpackage",
            "budgetmanager-recordsubpackagematerialanalysis"};
        // The id and prefix both come from the index. For example, i = 0 gives id 22001 with
        // prefix YS0, and i = 9 gives id 22009 + 1 = 22010 with prefix YS9.
        for (int i = 0; i < rules.length; i++) {
            // INSERT IGNORE makes the repeated run before each test a no-op once the rows exist,
            // instead of a duplicate-key failure on the fixed ids.
            jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                    + " VALUES (?, 1, ?, ?, 4, 0)", 22001 + i, rules[i], "YS" + i);
        }
    }

    /**
     * Columns are: URL segment of the controller, its table, the JSON field sent, the column that
     * field lands in, and whether the saved value is replaced by a generated bill code.
     */
    @ParameterizedTest
    @CsvSource({
        "changeQuotaanalysisdetail, ejc_change_budgetmanage_quotaanalysisdetail, name, name, false",
        "changeconsdrawbudgetdetail, ejc_change_budgetmanage_consdrawbudgetdetail, subitemName, subitem_name, false",
        "changeconsdrawbudgettotaldetail, ejc_change_budgetmanage_consdrawbudget_totaldetail, billCode, bill_code, true",
        "changeestimatesummarydetail, ejc_change_budgetmanage_budgetestsumdetail, sort, sort, false",
        "changematerialanalysisdetail, ejc_change_budgetmanage_materialanalysisdetail, billCode, bill_code, true",
        "changequotadesigndetail, ejc_change_budgetmanage_quotadesigndetaill, sort, sort, false",
        "changequotasummarydetaill, ejc_change_budgetmanage_quotasummarydetaill, sort, sort, false",
        "changesubpackagedetail, ejc_change_budgetmanage_subpackagedetail, billCode, bill_code, true",
        "changesubpackagetotal, ejc_change_budgetmanage_subpackagetotal, billCode, bill_code, true",
        "changesubpackmateanalydetail, ejc_change_budgetmanage_subpackmateanalydetail, billCode, bill_code, true",
        "consdrawbudgetdetail, ejc_budgetmanage_consdrawbudgetdetail, subitemName, subitem_name, false",
        "consdrawbudgettotaldetail, ejc_budgetmanage_consdrawbudget_totaldetail, billCode, bill_code, true",
        "recordconsdrawbudgetdetail, ejc_record_budgetmanage_consdrawbudgetdetail, subitemName, subitem_name, false",
        "recordconsdrawbudgettotal, ejc_record_budgetmanage_consdrawbudget_total, billCode, bill_code, true",
        "recordconsdrawbudgettotaldetail, ejc_record_budgetmanage_consdrawbudget_totaldetail, billCode, bill_code, true",
        "recorddesignestimate, ejc_record_budgetmanage_designestimate, billCode, bill_code, true",
        "recorddesignestimatedetail, ejc_record_budgetmanage_designestimatedetail, name, name, false",
        "recordestimatesummary, ejc_record_budgetmanage_budgetestimatesummary, billCode, bill_code, true",
        "recordestsumdetail, ejc_record_budgetmanage_budgetestsumdetail, sort, sort, false",
        "recordmaterialanalysis, ejc_record_budgetmanage_materialanalysis, billCode, bill_code, true",
        "recordmaterialanalysisdetail, ejc_record_budgetmanage_materialanalysisdetail, billCode, bill_code, true",
        "recodematerialrequirements, ejc_record_budgetmanage_materialrequirements, billCode, bill_code, true",
        "recordQuotaanalysis, ejc_record_budgetmanage_quotaanalysis, billCode, bill_code, true",
        "recordquotadesign, ejc_record_budgetmanage_quotadesign, billCode, bill_code, true",
        "recordquotasummary, ejc_record_budgetmanage_quotasummary, billCode, bill_code, true",
        "recordsubpackage, ejc_record_budgetmanage_subpackage, billCode, bill_code, true",
        "recordsubpackagematerialanalysis, ejc_record_budgetmanage_subpackagematerialanalysis, billCode, bill_code, true"
    })
    void aRowIsSavedReadListedExportedAndDeleted(String mapping, String table, String field, String column, boolean coded) throws Exception {
        // Emptying the table first is what lets queryList expect a total of exactly 1 and the
        // saved row at records[0]. Leftovers from earlier runs would break both checks.
        jdbcTemplate.update("DELETE FROM " + table);
        // The body carries only the one field, with the value "7". A code of 0 in the response is
        // taken as success.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content("{\"" + field + "\":\"7\"}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        JSONObject saved = JSONObject.parseObject(body).getJSONObject("data");
        String id = saved.getString("id");
        // Reading the column as a String lets one comparison work for text and numeric columns
        // alike, such as sort.
        String value = jdbcTemplate.queryForObject("SELECT " + column + " FROM " + table + " WHERE id = ?", String.class, id);
        // For coded tables, the stored code must equal the billCode the save returned. It must
        // also be longer than four characters, which rules out both the "7" that was sent and a
        // bare four-digit sequence.
        if (coded) {
            assertEquals(saved.getString("billCode"), value);
            assertTrue(value.length() > 4, value);
        } else {
            // Uncoded fields must be stored exactly as sent.
            assertEquals("7", value);
        }
        // The detail endpoint must echo the same value under the same JSON field name that the
        // save used.
        mvc(SERVICE).perform(get(SERVICE, "/" + mapping + "/queryDetail").param("id", id))
                .andExpect(jsonPath("$.data." + field).value(value));
        // The list endpoint pages with pageIndex in a JSON body, while the reference endpoint
        // below pages with pageNumber as query parameters.
        mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(id));
        // The reference path is built from the mapping with its first letter upper-cased. For
        // example, recordsubpackage gives /recordsubpackage/refRecordsubpackageData, and
        // changeQuotaanalysisdetail gives refChangeQuotaanalysisdetailData.
        mvc(SERVICE).perform(get(SERVICE, "/" + mapping + "/ref" + Character.toUpperCase(mapping.charAt(0)) + mapping.substring(1) + "Data")
                .param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.records[0].id").value(id));
        // An empty filter exports every row, which here is just the one saved.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        // Row 0 is taken as the header, so row 1, cell 0 is the first data row. The tested field
        // is therefore expected to be the first exported column.
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals(value, book.getSheetAt(0).getRow(1).getCell(0).toString());
        }
        // Delete takes a JSON array of objects carrying ids, even for a single row.
        mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/delete").content("[{\"id\":\"" + id + "\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The delete is soft: the row stays in the table, with dr set to 1.
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT dr FROM " + table + " WHERE id = ?", Integer.class, id));
    }

    /** A record bill is saved with its detail rows, which come back as a tree by tid and tpid. */
    @ParameterizedTest
    @CsvSource({
        "recordconsdrawbudgettotal, consdrawbudgettotaldetailEntities, subitemCode, ejc_record_budgetmanage_consdrawbudget_totaldetail, record_mid",
        "recorddesignestimate, recorddesignestimatedetailEntities, sonItemCode, ejc_record_budgetmanage_designestimatedetail, record_mid",
        "recordestimatesummary, estsumdetailEntities, inventoryCode, ejc_record_budgetmanage_budgetestsumdetail, record_mid",
        "recordquotadesign, quotadesigndetailEntities, sonItemCode, ejc_record_budgetmanage_quotadesigndetaill, mid",
        "recordquotasummary, quotasummarydetailEntities, sort, ejc_record_budgetmanage_quotasummarydetaill, record_mid",
        "recordsubpackage, subpackagedetailEntities, subtitleCode, ejc_record_budgetmanage_subpackagedetail, mid"
    })
    void aRecordsDetailRowsComeBackAsATree(String mapping, String rows, String code, String table, String pid) throws Exception {
        // The child row (tid 2, tpid 1) is listed before its parent (tid 1, no tpid). The tree
        // must therefore come out right even when a parent arrives after its child.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content("{\"" + rows + "\":["
                + "{\"tid\":\"2\",\"tpid\":\"1\",\"" + code + "\":\"b\"},{\"tid\":\"1\",\"" + code + "\":\"a\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String id = JSONObject.parseObject(body).getJSONObject("data").getString("id");
        // Both rows are stored flat and linked to the bill by a column whose name differs per
        // table (record_mid or mid), which is why it is a CSV column.
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + pid + " = ?", Integer.class, id));
        // Only one root is expected at the top level, tid "1", with tid "2" nested as its first
        // child.
        mvc(SERVICE).perform(get(SERVICE, "/" + mapping + "/queryDetail").param("id", id))
                .andExpect(jsonPath("$.data." + rows + ".length()").value(1))
                .andExpect(jsonPath("$.data." + rows + "[0].tid").value("1"))
                .andExpect(jsonPath("$.data." + rows + "[0].children[0].tid").value("2"));
    }

    /** A quota analysis record's detail rows come back in the numeric order of their sort. */
    @Test
    void aQuotaAnalysisRecordsRowsComeBackInNumericOrder() throws Exception {
        // The sort values are sent as the strings "10" and "9". A text comparison would put "10"
        // first, so expecting nine before ten shows the rows are ordered by numeric value.
        String body = mvc(SERVICE).perform(post(SERVICE, "/recordQuotaanalysis/saveOrUpdate")
                .content("{\"recordQuotaanalysisdetailEntities\":[{\"name\":\"ten\",\"sort\":\"10\"},{\"name\":\"nine\",\"sort\":\"9\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String id = JSONObject.parseObject(body).getJSONObject("data").getString("id");
        mvc(SERVICE).perform(get(SERVICE, "/recordQuotaanalysis/queryDetail").param("id", id))
                .andExpect(jsonPath("$.data.recordQuotaanalysisdetailEntities[0].name").value("nine"))
                .andExpect(jsonPath("$.data.recordQuotaanalysisdetailEntities[1].name").value("ten"));
    }
}
