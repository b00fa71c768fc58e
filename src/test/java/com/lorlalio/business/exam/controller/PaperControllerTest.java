/*
 * Drives the exam paper endpoints of ejc-exam-web through MockMvc and checks both the JSON answers
 * and, where a call writes, the rows it leaves. Before each test, seed rebuilds the same data: it
 * empties the paper, paper question and paper user tables and refills them with three papers.
 * Papers 31401 and 31402 belong to org 1 and 31403 to org 99, and 31401 also gets two questions
 * and the seed adds four exam rows. Most expectations below are counts over exactly these rows, so
 * adding a seeded row shifts totals in several tests at once.
 */
package com.lorlalio.business.exam.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.either;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaperControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-exam-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE lets org 1 survive reruns on a database that already holds it, and the
        // next update gives every org without a type the type 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("UPDATE ejc_org_org SET org_type = 1 WHERE org_type IS NULL");
        // Only the three paper tables are emptied here; org, bill code and message rows persist
        // between tests and runs.
        for (String table : new String[]{"ejc_exam_paper", "ejc_exam_paper_questions", "ejc_exam_paper_user"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Bill states are 1, 0 and 3 and orgs are 1, 1 and 99. The org filter of queryList and
        // excelExport drops 31403, and the user exam lists drop 31402, whose state is 0.
        jdbcTemplate.update("INSERT INTO ejc_exam_paper (id, tenant_id, bill_code, bill_state, paper_name, paper_type_name, org_id, dr) VALUES"
                + " (31401, 1, 'P-1', 1, '安全考试31', '安全', 1, 0), (31402, 1, 'P-2', 0, '质量考试', '质量', 1, 0),"
                + " (31403, 1, 'P-3', 3, '安全考试（他组织）', '安全', 99, 0)");
        // Question 7 has number 2 and question 8 has number 1, so ordering by number reverses
        // insertion order: queryDetail must answer 8 before 7.
        jdbcTemplate.update("INSERT INTO ejc_exam_paper_questions (id, tenant_id, pid, questions_id, questions_number, dr) VALUES"
                + " (31421, 1, 31401, 7, 2, 0), (31422, 1, 31401, 8, 1, 0)");
        // User 1 has an exam on every paper, user 2 only on 31401; of 31401's two rows only user
        // 1's is 未完成, which makes user 1 the one sendSysMessage must remind.
        jdbcTemplate.update("INSERT INTO ejc_exam_paper_user (id, tenant_id, pid, user_id, exam_state, dr) VALUES"
                + " (31411, 1, 31401, 1, '未完成', 0), (31412, 1, 31401, 2, '已完成', 0), (31413, 1, 31402, 1, '未完成', 0),"
                + " (31414, 1, 31403, 1, '已完成', 0)");
    }

    @Test
    void saveOrUpdateStoresThePaperWithItsQuestionsAndUsersAndAnswersTheQuestionsInNumberOrder() throws Exception {
        // Seeds a bill code rule with IGNORE before the save, whose answer must carry a non-empty
        // billCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // Questions 1 and 2 are sent with numbers 2 and 1, and the answer lists question 2 first,
        // so the saved list comes back sorted by number rather than in request order.
        String body = mvc(SERVICE).perform(post(SERVICE, "/paper/saveOrUpdate").content("{\"paperName\":\"新考试\","
                        + "\"paperQuestionsList\":[{\"questionsId\":\"1\",\"questionsNumber\":2},{\"questionsId\":\"2\",\"questionsNumber\":1}],"
                        + "\"paperUserList\":[{\"userId\":\"5\",\"examState\":\"未完成\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.paperQuestionsList[0].questionsId").value("2"))
                .andReturn().getResponse().getContentAsString();
        // The id is read from the JSON as a String and bound as is to the two row checks below.
        String id = JsonPath.read(body, "$.data.id");
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_exam_paper_questions WHERE pid = ?", Integer.class, id));
        // queryForObject needs exactly one row, so a duplicated user row would fail here just as a
        // wrong user id would.
        assertEquals(5, jdbcTemplate.queryForObject("SELECT user_id FROM ejc_exam_paper_user WHERE pid = ?", Integer.class, id));
    }

    @Test
    void queryDetailAnswersThePaperWithItsQuestionsInNumberOrder() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/paper/queryDetail?id=31401"))
                .andExpect(jsonPath("$.data.paperName").value("安全考试31"))
                .andExpect(jsonPath("$.data.paperQuestionsList[0].questionsId").value("8"))
                .andExpect(jsonPath("$.data.paperQuestionsList[1].questionsId").value("7"));
    }

    @Test
    void deleteMarksThePapersDeleted() throws Exception {
        // Delete takes a JSON array of id objects; afterwards row 31402 is still in the table,
        // with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/paper/delete").content("[{\"id\":\"31402\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_exam_paper WHERE id = 31402", Integer.class));
    }

    @Test
    void queryListAnswersThePapersOfTheCallersOrgsMatchingTheSearchText() throws Exception {
        // 安全 matches the names and type names of both 31401 and 31403, yet total is 1: 31403
        // belongs to org 99, outside the caller's orgs, which leaves P-1.
        mvc(SERVICE).perform(post(SERVICE, "/paper/queryList").content("{\"searchText\":\"安全\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("P-1"));
    }

    @Test
    void queryUserPaperListAnswersThePageOfTheCallersExamsOfReleasedPapers() throws Exception {
        // User 1, the caller according to the answered userId, has exams on all three papers.
        // Total 2 leaves out 31402 because its bill state is 0, and pageSize 1 keeps one record on
        // the page.
        mvc(SERVICE).perform(post(SERVICE, "/paper/queryUserPaperList").content("{\"pageIndex\":1,\"pageSize\":1}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].userId").value("1"));
    }

    @Test
    void queryAllUserPaperListAnswersTheExamsOfEveryUserOfReleasedPapers() throws Exception {
        // The search text matches only 31401, and both of its exam rows come back, one per user,
        // whatever their state.
        mvc(SERVICE).perform(post(SERVICE, "/paper/queryAllUserPaperList").content("{\"searchText\":\"安全考试31\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[*].examState", containsInAnyOrder("未完成", "已完成")));
    }

    @Test
    void excelExportWritesThePapersOfTheCallersOrgs() throws Exception {
        // An empty filter object asks for every paper the caller's orgs can see.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/paper/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero based, so 2 means three rows: one header row, then the two
            // org-1 papers 31401 and 31402, with 31403 of org 99 left out.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refPaperDataAnswersTheAskedPage() throws Exception {
        // No org filter shows here: total 3 counts all seeded papers, and page 2 of size 2 holds
        // only the third.
        mvc(SERVICE).perform(get(SERVICE, "/paper/refPaperData?pageNumber=2&pageSize=2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void sendSysMessageRemindsTheUsersWhoHaveNotFinishedThePaper() throws Exception {
        // ejc_message_push is not emptied by the seed, so messages naming this paper are removed
        // first; otherwise an earlier run's rows would add receivers to the concatenation below.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE content LIKE '%安全考试31%'");
        mvc(SERVICE).perform(get(SERVICE, "/paper/sendSysMessage?id=31401")).andExpect(jsonPath("$.code").value(0));
        // GROUP_CONCAT over one row yields just "1": only user 1 is reminded, since user 2 is 已完成.
        // Any extra matching row would append a comma and another id.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(receiver_id) FROM ejc_message_push"
                + " WHERE content LIKE '%安全考试31%' AND channel = 'sys'", String.class));
    }

    @Test
    void getRandomQuestionsDrawsFromThePlatesOfThePostOrOfThePlateAndTheirSubPlates() throws Exception {
        // The question and mode tables are emptied so the draws below see only the five seeded
        // questions.
        for (String table : new String[]{"ejc_exam_questions", "ejc_exam_questions_mode", "ejc_exam_questions_mode_post"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Mode 31432's inner code 31431.31432 extends 31431's, which makes it a sub-mode of 31431;
        // 31433 stands alone.
        jdbcTemplate.update("INSERT INTO ejc_exam_questions_mode (id, tenant_id, code, inner_code, bill_state, dr) VALUES"
                + " (31431, 1, 'M1', '31431', 1, 0), (31432, 1, 'M2', '31431.31432', 1, 0), (31433, 1, 'M3', '31433', 1, 0)");
        // Post 7 is linked to mode 31431 only, and post 9 has no link at all.
        jdbcTemplate.update("INSERT INTO ejc_exam_questions_mode_post (id, tenant_id, post_id, mode_id, bill_state, dr)"
                + " VALUES (31451, 1, 7, '31431', 1, 0)");
        // Q1 and Q2 sit in 31431 and its sub-mode with states 1 and 3. Q4 shares Q2's mode but has
        // state 0, Q3 is in the unlinked mode 31433, and Q5 has no mode and names post 9 directly.
        jdbcTemplate.update("INSERT INTO ejc_exam_questions (id, tenant_id, question_name, mode_id, question_post, bill_state, dr) VALUES"
                + " (31441, 1, 'Q1', 31431, NULL, 1, 0), (31442, 1, 'Q2', 31432, NULL, 3, 0), (31443, 1, 'Q3', 31433, NULL, 1, 0),"
                + " (31444, 1, 'Q4', 31432, NULL, 0, 0), (31445, 1, 'Q5', NULL, 9, 1, 0)");
        // Post 7 reaches mode 31431 and its sub-mode, which gives Q1 and Q2; Q4 drops out for its
        // state 0 and Q3 for its mode.
        mvc(SERVICE).perform(get(SERVICE, "/paper/getRandomQuestions?questionPost=7"))
                .andExpect(jsonPath("$.data[*].questionName", containsInAnyOrder("Q1", "Q2")));
        // Post 9 has no mode link, so its question is found through its own question_post column.
        mvc(SERVICE).perform(get(SERVICE, "/paper/getRandomQuestions?questionPost=9"))
                .andExpect(jsonPath("$.data[*].questionName", containsInAnyOrder("Q5")));
        // Drawing one question from mode 31431 picks at random between Q1 and Q2, so either one is
        // accepted.
        mvc(SERVICE).perform(get(SERVICE, "/paper/getRandomQuestions?modeId=31431&questionCount=1"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].questionName", either(is("Q1")).or(is("Q2"))));
    }
}
