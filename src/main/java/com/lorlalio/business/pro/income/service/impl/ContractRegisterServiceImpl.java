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
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 合同登记. The output bills read the registered contracts through the persistence of
 * BaseServiceImpl; the register's own bill jobs (its controller and hook stay in the part folder)
 * have no caller in this program.
 */
@Service("contractRegisterService")
public class ContractRegisterServiceImpl extends BaseServiceImpl<ContractRegisterMapper, ContractRegisterEntity> implements IContractRegisterService {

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

    @Override
    public boolean pushContract(ContractRegisterVO contractVO, Boolean flag) {
        throw new UnsupportedOperationException("pushContract");
    }

    @Override
    public boolean delContractFromPool(Long contractId) {
        throw new UnsupportedOperationException("delContractFromPool");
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
