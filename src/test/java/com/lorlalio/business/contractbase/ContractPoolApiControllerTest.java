/*
 * Exercises the contract pool API of the contractbase service over HTTP and, in one test, through
 * the IContractPoolApi bean a client service would call. Before each test, clean removes pool and
 * settlement rows in the 54000–54099 range. The contract helper inserts a pool row whose id
 * doubles as source_id, with code "HT"+id, name "合同"+id, project 5401, org 1, manager name 王五, and
 * not_include_provisional_mny equal to the tax amount. The money tests sum such rows, so each test
 * picks ids, supplier ids and source types that keep its rows apart from the others'.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The contract pool's API, which the business services push their contracts to and read them from.
 */
class ContractPoolApiControllerTest extends ContractbaseTestSupport {

    @Autowired
    private IContractPoolApi contractPoolApi;

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id BETWEEN 54000 AND 54099");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id BETWEEN 54000 AND 54099");
    }

    /**
     * isEstimation may be null, and replyTaxMny fills total_reply_tax_mny, which queryContractMny
     * adds to the tax amount.
     */
    private void contract(long id, String sourceType, long partybId, String taxMny, String replyTaxMny, Integer isEstimation) {
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, version, source_id, source_type, source_type_name,"
                + " contract_code, contract_name, project_id, project_name, org_id, parent_org_id, partyb_id, partyb_name,"
                + " contract_tax_mny, total_reply_tax_mny, not_include_provisional_mny, is_estimation, supplier_project_manager_name)"
                + " VALUES (?, 1, 0, 1, ?, ?, '分包', ?, ?, 5401, '一号楼', 1, 1, ?, '乙方公司', ?, ?, ?, ?, '王五')",
                id, id, sourceType, "HT" + id, "合同" + id, partybId, new BigDecimal(taxMny), new BigDecimal(replyTaxMny),
                new BigDecimal(taxMny), isEstimation);
    }

    @Test
    void aPushedContractIsStoredUnderItsBillAndUpdatedByTheNextPush() throws Exception {
        // Two pushes with the same sourceId leave one live row, stored under id 54001, which holds
        // the second amount, 120.
        ok(post(SERVICE, "/api/contractpool/saveOrUpdateContract").content("{\"sourceId\":54001,\"sourceType\":\"proSub\","
                + "\"contractCode\":\"HT-1\",\"contractName\":\"一号楼分包\",\"contractTaxMny\":100,\"partybId\":7,\"performanceStatus\":\"1\"}"));
        ok(post(SERVICE, "/api/contractpool/saveOrUpdateContract").content("{\"sourceId\":54001,\"sourceType\":\"proSub\","
                + "\"contractCode\":\"HT-1\",\"contractName\":\"一号楼分包\",\"contractTaxMny\":120,\"partybId\":7,\"performanceStatus\":\"1\"}"));
        assertEquals(0, new BigDecimal("120").compareTo(jdbcTemplate.queryForObject(
                "SELECT contract_tax_mny FROM ejc_conbase_contract_pool WHERE id = 54001 AND dr = 0", BigDecimal.class)));

        // Status updates and deletes are keyed by sourceId alone; deleting sets dr = 1 instead of
        // removing the row.
        ok(post(SERVICE, "/api/contractpool/updatePerformanceStatusByContractId").content("{\"sourceId\":54001,\"performanceStatus\":\"2\"}"));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_conbase_contract_pool WHERE id = 54001", String.class));

        ok(post(SERVICE, "/api/contractpool/deleteContract").content("{\"sourceId\":54001}"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_conbase_contract_pool WHERE id = 54001", Integer.class));
    }

    @Test
    void aClientOfAnotherServiceReadsTheContractById() {
        contract(54002, "proSub", 7, "80", "0", null);
        // The call goes through the injected API bean, not MockMvc, and still reads the row
        // inserted through jdbcTemplate.
        CommonResponse<ContractPoolVO> resp = contractPoolApi.queryById(54002L);
        assertEquals("HT54002", resp.getData().getContractCode());
        assertEquals(0, new BigDecimal("80").compareTo(resp.getData().getContractTaxMny()));
    }

    @Test
    void contractMoneyIsTheSumOfTheAmountsAndTheRepliedAmountsOfTheQuery() throws Exception {
        contract(54003, "proSub", 7, "100", "10", null);
        contract(54004, "proSub", 7, "50", "5", null);
        contract(54005, "laborSub", 7, "1000", "0", null);
        // Filters use type/value pairs. Only the proSub rows of project 5401 count: (100 + 10) +
        // (50 + 5) = 165, while the laborSub 1000 is left out.
        mvc(SERVICE).perform(post(SERVICE, "/api/contractpool/queryContractMny")
                .content("{\"params\":{\"sourceType\":{\"type\":\"eq\",\"value\":\"proSub\"},\"projectId\":{\"type\":\"eq\",\"value\":5401}}}"))
                .andExpect(jsonPath("$.data").value(165.0));
    }

    @Test
    void settledMoneyIsSummedBySupplierOverContractsAndSettlements() throws Exception {
        // For supplier 8 in org 1, the contract amounts sum to 100 + 60 = 160, and the settlement
        // pool adds 70 as the settled amount.
        contract(54006, "proSub", 8, "100", "0", null);
        contract(54007, "proSub", 8, "60", "0", null);
        jdbcTemplate.update("INSERT INTO ejc_conbase_settle_pool (id, tenant_id, dr, source_id, org_id, partyb_id, cur_tax_mny)"
                + " VALUES (54008, 1, 0, 54008, 1, 8, 70)");
        mvc(SERVICE).perform(post(SERVICE, "/api/contractpool/queryContractSettleTaxMny").content("{\"supplierIds\":[8],\"orgIds\":[1]}"))
                .andExpect(jsonPath("$.data[0].supplierId").value(8))
                .andExpect(jsonPath("$.data[0].contractTaxMny").value(160.0))
                .andExpect(jsonPath("$.data[0].settleTaxMny").value(70.0));
    }

    @Test
    void actualPaymentsAreAddedAndTakenBack() throws Exception {
        contract(54009, "proSub", 7, "100", "0", null);
        // updateActualPayRecMny finds the contract through contract_id, which the helper leaves
        // unset. Here flag true adds 30 and flag false subtracts 10, leaving 20.
        jdbcTemplate.update("UPDATE ejc_conbase_contract_pool SET contract_id = 54009 WHERE id = 54009");
        ok(get(SERVICE, "/api/contractpool/updateActualPayRecMny?contractId=54009&taxMny=30&mny=27&flag=true"));
        ok(get(SERVICE, "/api/contractpool/updateActualPayRecMny?contractId=54009&taxMny=10&mny=9&flag=false"));
        assertEquals(0, new BigDecimal("20").compareTo(jdbcTemplate.queryForObject(
                "SELECT total_actual_pay_rec_tax_mny FROM ejc_conbase_contract_pool WHERE id = 54009", BigDecimal.class)));
    }

    @Test
    void constructionMoneyCountsOnlyNonEstimatedContractsWhenThereAreAny() throws Exception {
        // With one non-estimated contract of 300 and one estimated contract of 900, only the 300
        // is counted.
        contract(54010, "contraction", 7, "300", "0", 0);
        contract(54011, "contraction", 7, "900", "0", 1);
        mvc(SERVICE).perform(get(SERVICE, "/api/contractpool/queryContractionTaxMny?projectId=5401")).andExpect(jsonPath("$.data").value(300.0));
    }

    @Test
    void theSuppliersContractsAndThoseOfItsManagerAreListed() throws Exception {
        contract(54012, "proSub", 9, "100", "0", null);
        mvc(SERVICE).perform(post(SERVICE, "/api/contractpool/getContractList").content("{\"supplierId\":9}"))
                .andExpect(jsonPath("$.data[0].contractCode").value("HT54012"));
        // A filter rather than index 0 is used, so other contracts with the same manager name
        // cannot break the check.
        mvc(SERVICE).perform(post(SERVICE, "/api/contractpool/getContractListByHeadUser").content("{\"headUserName\":\"王五\"}"))
                .andExpect(jsonPath("$.data[?(@.contractCode == 'HT54012')]").exists());
        mvc(SERVICE).perform(get(SERVICE, "/api/contractpool/supHisPerformanceList?supplierId=9"))
                .andExpect(jsonPath("$.data[0].contractName").value("合同54012"));
    }
}
