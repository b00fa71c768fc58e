/*
 * Sends income contracts to the contract pool service and removes them from it, on top of the
 * register persistence it inherits. pushContract builds the pool record in one of two ways: from a
 * full copy of the contract, or, when flag is TRUE, from a blank record that carries only identity
 * and status. Both paths stamp the same source type and name. delContractFromPool addresses the
 * pool entry by the contract id alone, which is the same value pushContract sets as source id, so
 * the two calls pair up on one key. Both return the pool's success flag and log the pool's message
 * on failure instead of throwing.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.market.vo.SqlParam;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.mapper.ContractRegisterMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.business.pro.income.vo.ContractReviewVO;
import com.lorlalio.business.pro.income.vo.ProjectCostVO;
import com.lorlalio.business.pro.income.vo.RegisterSupplementHistoryVO;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同登记. The output bills read the registered contracts through the persistence of
 * BaseServiceImpl and the income hooks hand a contract on to the contract pool; the register's own
 * bill jobs (its controller stands nowhere) have no caller in this program.
 */
@Service("contractRegisterService")
public class ContractRegisterServiceImpl extends BaseServiceImpl<ContractRegisterMapper, ContractRegisterEntity> implements IContractRegisterService {

    /**
     * Stamped as the source type on every record this service pushes, so the pool can tell
     * register contracts from other sources.
     */
    private static final String BILL_TYPE = "contraction";
    /**
     * Display name sent alongside BILL_TYPE as the pool's source type name.
     */
    private static final String BILL_NAME = "施工合同";

    /**
     * Used only to record failed pool calls, with the contract id and the pool's message.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Remote pool service. Both its save-or-update and its delete answers are read only through
     * isSuccess and getMsg.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    @Override
    public ContractRegisterVO saveOrUpdate(ContractRegisterVO vo) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public JSONObject pageList(QueryParam queryParam) {
        throw new UnsupportedOperationException("pageList");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam param) {
        throw new UnsupportedOperationException("countContractAmount");
    }

    @Override
    public List<ContractRegisterVO> excelExport(QueryParam queryParam) {
        throw new UnsupportedOperationException("excelExport");
    }

    @Override
    public ContractRegisterVO addRegisterByRevId(Long reviewId) {
        throw new UnsupportedOperationException("addRegisterByRevId");
    }

    @Override
    public ContractRegisterVO addSupplementByConId(Long contractId) {
        throw new UnsupportedOperationException("addSupplementByConId");
    }

    @Override
    public RegisterSupplementHistoryVO querySupplementRecord(Long supplementId) {
        throw new UnsupportedOperationException("querySupplementRecord");
    }

    @Override
    public List<ContractRegisterEntity> queryRegisterByReviewId(Long reviewId) {
        throw new UnsupportedOperationException("queryRegisterByReviewId");
    }

    /**
     * Puts the registered contract into the contract pool (its id as the pool's source id, its
     * status as the pool's performance status); true when the pool took it. flag: the contract is
     * already in the pool and only changes (a release), so its amounts are left as the pool has them.
     */
    @Override
    public boolean pushContract(ContractRegisterVO contractVO, Boolean flag) {
        // Starts blank. When flag is TRUE it stays blank apart from the identity and status set
        // below, so no parties, code or property go to the pool.
        ContractPoolVO poolVO = new ContractPoolVO();
        // A null flag counts as not TRUE, so null takes the full-copy path just like false.
        if (!Boolean.TRUE.equals(flag)) {
            // The generic copy runs first. The explicit setters after it override or fill fields
            // the copy may not map, so they must stay after it.
            poolVO = BeanMapper.map(contractVO, ContractPoolVO.class);
            poolVO.setContractCode(contractVO.getBillCode());
            poolVO.setContractTaxMny(contractVO.getContractTaxMny());
            poolVO.setPartyaId(contractVO.getCustomerId());
            poolVO.setPartyaName(contractVO.getCustomerName());
            poolVO.setPartybId(contractVO.getSupplierId());
            poolVO.setPartybName(contractVO.getSupplierName());
            // Tags the record as an income contract for the pool.
            poolVO.setContractProperty(ContractPropertyEnum.收入合同.getPropertyCode());
        }
        // Clears any id the copy carried over from the contract, so the register's own id is never
        // sent as the pool record id.
        poolVO.setId(null);
        // delContractFromPool looks the entry up by this same source id, so a contract pushed here
        // can be removed with just its id.
        poolVO.setSourceId(contractVO.getId());
        poolVO.setContractId(contractVO.getId());
        poolVO.setSourceType(BILL_TYPE);
        poolVO.setSourceTypeName(BILL_NAME);
        poolVO.setPerformanceStatus(contractVO.getContractStatus());
        // An exception thrown by the pool call is not caught here and reaches the caller.
        CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
        if (!response.isSuccess()) {
            logger.error("收入合同推送合同池失败，合同id-{}：{}", contractVO.getId(), response.getMsg());
        }
        return response.isSuccess();
    }

    /**
     * Takes the contract out of the contract pool; true when the pool answered success.
     */
    @Override
    public boolean delContractFromPool(Long contractId) {
        // Only the source id is set, so the delete request carries no other field.
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(contractId);
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        if (!response.isSuccess()) {
            logger.error("收入合同从合同池删除失败，合同id-{}：{}", contractId, response.getMsg());
        }
        return response.isSuccess();
    }

    @Override
    public List<Map<String, Object>> queryBudgetWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("queryBudgetWarnContract");
    }

    @Override
    public List<Map<String, Object>> queryCostWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("queryCostWarnContract");
    }

    @Override
    public ContractReviewVO queryReviewByProject(Long projectId) {
        throw new UnsupportedOperationException("queryReviewByProject");
    }

    @Override
    public List<Map<String, Object>> querySettleReportWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("querySettleReportWarnContract");
    }

    @Override
    public List<Map<String, Object>> queryContractRegisterWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("queryContractRegisterWarnContract");
    }

    @Override
    public List<Map<String, Object>> queryFinalizedWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("queryFinalizedWarnContract");
    }

    @Override
    public List<Map<String, Object>> queryBudgetInWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("queryBudgetInWarnContract");
    }

    @Override
    public List<ProjectCostVO> queryProjectCostList(String orgId, String type) {
        throw new UnsupportedOperationException("queryProjectCostList");
    }
}
