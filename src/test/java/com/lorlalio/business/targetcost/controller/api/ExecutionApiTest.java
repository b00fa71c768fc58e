/*
 * Drives the duty and execution APIs of ejc-targetcost-web for project 660800, whose duty 660801
 * gives material 660803 a cost price of 4000 and a duty cost of 1000. Pushed contracts are stored
 * as executions, while ctrlCheckVO and ctrlCost answer a warning level from the stored executions
 * plus the bill being checked. The tests trace that arithmetic, then delete the pushed contract
 * and take the duty out of force.
 */
package com.lorlalio.business.targetcost.controller.api;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The target cost control of ejc-targetcost-web: a project's duty in force (IDutyApi) and the running total of a
 * bill category on an archive against its duty cost (IExecutionApi.ctrlCheckVO, queryTotalContMny).
 */
class ExecutionApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-targetcost-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_targetcost_build_duty WHERE id = 660801");
        jdbcTemplate.update("DELETE FROM ejc_targetcost_build_duty_material WHERE material_duty_id = 660801");
        jdbcTemplate.update("DELETE FROM ejc_targetcost_total_execution WHERE project_id = 660800");
        jdbcTemplate.update("DELETE FROM ejc_targetcost_detail_execution WHERE project_id = 660800");
        // bill_state 3 makes the duty count as in force, and the test later sets it to 0 and
        // expects false.
        jdbcTemplate.update("INSERT INTO ejc_targetcost_build_duty (id, tenant_id, bill_state, project_id, dr) VALUES (660801, 1, 3, 660800, 0)");
        jdbcTemplate.update("INSERT INTO ejc_targetcost_build_duty_material (id, tenant_id, material_duty_id, material_doc_id, material_cost_price, material_cost_mny, dr)"
                + " VALUES (660802, 1, 660801, 660803, 4000, 1000, 0)");
    }

    /**
     * Builds a category-2 bill for the project with one docType-3 line on material 660803, with
     * money and taxMoney both set to the given amount.
     */
    private String contract(long sourceId, int money) {
        return "{\"totalVO\":{\"projectId\":660800,\"sourceId\":" + sourceId + ",\"billCategory\":2,\"money\":" + money + ",\"taxMoney\":" + money
                + "},\"detailList\":[{\"docType\":3,\"docId\":660803,\"name\":\"钢筋\",\"money\":" + money + "}]}";
    }

    @Test
    void aContractBeyondTheDutyCostOfItsMaterialIsWarnedOfWithTheProjectsOtherContracts() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/duty/queryDutyByProjectId?projectId=660800")).andExpect(jsonPath("$.data").value(true));
        mvc(SERVICE).perform(post(SERVICE, "/api/duty/queryPriceByDocIds?projectId=660800&docType=3").content("[660803]"))
                .andExpect(jsonPath("$.data['660803']").value(4000.0));

        mvc(SERVICE).perform(post(SERVICE, "/api/execution/aggPush").content(contract(660811, 700))).andExpect(jsonPath("$.code").value(0));
        // 700 stored plus 200 checked is 900, which is within the 1000 duty cost, so there is no
        // warning.
        mvc(SERVICE).perform(post(SERVICE, "/api/execution/ctrlCheckVO").content(contract(660812, 200)))
                .andExpect(jsonPath("$.data.warnType").value("none"));
        // 700 + 400 = 1100 passes 1000, and the message gives this amount, the running total that
        // includes it, and the duty cost.
        mvc(SERVICE).perform(post(SERVICE, "/api/execution/ctrlCheckVO").content(contract(660812, 400)))
                .andExpect(jsonPath("$.data.warnType").value("warn"))
                .andExpect(jsonPath("$.data.dataSource[0].content").value(startsWith("本次金额：400.00元，含本次累计金额：1100.00元，目标责任成本：1000.00元")));
        // a new version of the same contract replaces its execution
        mvc(SERVICE).perform(post(SERVICE, "/api/execution/ctrlCheckVO").content(contract(660811, 900)))
                .andExpect(jsonPath("$.data.warnType").value("none"));
        // The total is still 700, because the checks did not store 660812 and checking 660811 at
        // 900 did not replace its pushed 700.
        mvc(SERVICE).perform(post(SERVICE, "/api/execution/queryTotalContMny?projectId=660800")).andExpect(jsonPath("$.data").value(700.0));

        mvc(SERVICE).perform(post(SERVICE, "/api/execution/aggDel").content("[{\"sourceId\":660811}]")).andExpect(jsonPath("$.code").value(0));
        // aggDel by sourceId removes the only execution, which leaves 0.
        mvc(SERVICE).perform(post(SERVICE, "/api/execution/queryTotalContMny?projectId=660800")).andExpect(jsonPath("$.data").value(0));
        jdbcTemplate.update("UPDATE ejc_targetcost_build_duty SET bill_state = 0 WHERE id = 660801");
        mvc(SERVICE).perform(post(SERVICE, "/api/duty/queryDutyByProjectId?projectId=660800")).andExpect(jsonPath("$.data").value(false));
    }

    @Test
    void twoLinesOfABillOnOneSubjectAreCheckedTogetherAgainstItsDutyCost() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_targetcost_build_duty_sum WHERE id = 660804");
        jdbcTemplate.update("INSERT INTO ejc_targetcost_build_duty_sum (id, tenant_id, sum_duty_id, sum_fee_code, sum_plan_total_cost_mny, dr)"
                + " VALUES (660804, 1, 660801, 'KM01', 1000, 0)");
        String line = "{\"subjectId\":660805,\"subjectCode\":\"KM01\",\"subjectName\":\"人工费\",\"mny\":600}";
        // The same subject line appears twice, so 600 + 600 = 1200 is set against KM01's 1000.
        // This shows the lines are summed per subject before the comparison.
        mvc(SERVICE).perform(post(SERVICE, "/api/execution/ctrlCost").content("{\"projectId\":660800,\"sourceId\":660813,\"detailList\":[" + line + "," + line + "]}"))
                .andExpect(jsonPath("$.data.warnType").value("warn"))
                .andExpect(jsonPath("$.data.dataSource[0].content").value(startsWith("本次金额：1200.00元，含本次累计金额：1200.00元，目标责任成本：1000.00元")));
    }
}
