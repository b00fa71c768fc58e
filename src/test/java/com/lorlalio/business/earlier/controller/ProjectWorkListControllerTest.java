/*
 * Exercises the work-list endpoints of the ejc-invest-web service over MockMvc and then reads the
 * rows they write through jdbcTemplate. In the first test, saveOrUpdate is called for a root and
 * then for a child, so the child's path is built from the id that the first call returned. In the
 * other two tests, insertBatch copies a tree that is given with source ids, and the tests find
 * each copy again by its old_list_id. @BeforeEach empties the table, so codes and old ids from one
 * test never meet rows from another.
 */
package com.lorlalio.business.earlier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProjectWorkListControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @BeforeEach
    void clean() {
        // Clearing every row keeps the duplicate-code and repeat-batch checks from being set off
        // by rows left over from earlier tests.
        jdbcTemplate.update("DELETE FROM ejc_invest_project_work_list");
    }

    @Test
    void aChildCarriesItsParentsInnerCodeAndCodesAreUniqueInTheProject() throws Exception {
        // The root has to be saved first, because its generated id, read from $.data.id, becomes
        // the child's parentId.
        String root = mvc(SERVICE).perform(post(SERVICE, "/projectWorkList/saveOrUpdate")
                        .content("{\"projectId\":\"701\",\"code\":\"01\",\"name\":\"前期手续\",\"enabled\":1,\"billType\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String rootId = JsonPath.read(root, "$.data.id");
        String child = mvc(SERVICE).perform(post(SERVICE, "/projectWorkList/saveOrUpdate")
                        .content("{\"projectId\":\"701\",\"parentId\":\"" + rootId + "\",\"code\":\"0101\",\"name\":\"立项\",\"enabled\":1,\"billType\":1}"))
                .andReturn().getResponse().getContentAsString();
        String childId = JsonPath.read(child, "$.data.id");
        // inner_code is the comma-joined id path from the root down to the node; for example, root
        // id 7 and child id 9 give "7,9".
        assertEquals(rootId + "," + childId,
                jdbcTemplate.queryForObject("SELECT inner_code FROM ejc_invest_project_work_list WHERE id = ?", String.class, childId));
        // This save repeats project 701 and code "01" from the root, so it is refused with code 1
        // and the duplicate-code message, even though name and enabled are left out.
        mvc(SERVICE).perform(post(SERVICE, "/projectWorkList/saveOrUpdate").content("{\"projectId\":\"701\",\"code\":\"01\",\"billType\":1}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据编码不能重复！"));
        // queryList returns the roots as records with their children nested inside them, so the
        // child saved above shows up as the first root's first child.
        mvc(SERVICE).perform(post(SERVICE, "/projectWorkList/queryList").content("{}"))
                .andExpect(jsonPath("$.data.records[0].children[0].name").value("立项"));
    }

    @Test
    void insertBatchCopiesAListTreeUnderNewIdsOnce() throws Exception {
        // The ids 51 and 52 belong to the source tree; the copies get new ids and keep the source
        // id in old_list_id.
        String tree = "[{\"id\":\"51\",\"projectId\":\"702\",\"code\":\"01\",\"name\":\"手续\"},"
                + "{\"id\":\"52\",\"parentId\":\"51\",\"projectId\":\"702\",\"code\":\"0101\",\"name\":\"立项\"}]";
        mvc(SERVICE).perform(post(SERVICE, "/projectWorkList/insertBatch").content(tree)).andExpect(jsonPath("$.code").value(0));
        // queryForMap fails unless exactly one row matches, so each lookup also proves that its
        // source row was copied exactly once.
        Map<String, Object> root = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_project_work_list WHERE old_list_id = 51");
        Map<String, Object> child = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_project_work_list WHERE old_list_id = 52");
        // The copied child's parent_id holds the new id of the copied root, not the source id 51.
        assertEquals(root.get("id"), child.get("parent_id"));
        // The input gives no enabled value, yet the stored copy has 1.
        assertEquals(1, child.get("enabled"));
        // Sending the same tree again, after it has already been copied, is refused with code 1
        // and the repeat-data message.
        mvc(SERVICE).perform(post(SERVICE, "/projectWorkList/insertBatch").content(tree))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请勿重复添加清单数据！"));
    }

    @Test
    void insertBatchLinksAGrandchildListedBeforeItsParentAndGivesEachCopyItsPath() throws Exception {
        // The grandchild 63 comes before its parent 62 in the list, so the copy cannot depend on
        // parents arriving first.
        String tree = "[{\"id\":\"61\",\"projectId\":\"703\",\"code\":\"01\",\"name\":\"手续\"},"
                + "{\"id\":\"63\",\"parentId\":\"62\",\"projectId\":\"703\",\"code\":\"010101\",\"name\":\"批复\"},"
                + "{\"id\":\"62\",\"parentId\":\"61\",\"projectId\":\"703\",\"code\":\"0101\",\"name\":\"立项\"}]";
        mvc(SERVICE).perform(post(SERVICE, "/projectWorkList/insertBatch").content(tree)).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> root = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_project_work_list WHERE old_list_id = 61");
        Map<String, Object> child = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_project_work_list WHERE old_list_id = 62");
        Map<String, Object> grandchild = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_project_work_list WHERE old_list_id = 63");
        assertEquals(child.get("id"), grandchild.get("parent_id"));
        // The grandchild's path holds all three new ids, in order from root to leaf.
        assertEquals(root.get("id") + "," + child.get("id") + "," + grandchild.get("id"), grandchild.get("inner_code"));
    }
}
