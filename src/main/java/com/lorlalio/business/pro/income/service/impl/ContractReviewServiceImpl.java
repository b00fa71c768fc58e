/*
 * Registers the contract review service as the Spring bean contractReviewService, whose
 * persistence comes from BaseServiceImpl bound to ContractReviewMapper and ContractReviewEntity.
 * Each method it declares itself throws UnsupportedOperationException named after that method, so
 * only the inherited methods touch data.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.income.bean.ContractReviewEntity;
import com.lorlalio.business.pro.income.mapper.ContractReviewMapper;
import com.lorlalio.business.pro.income.service.IContractReviewService;
import com.lorlalio.business.pro.income.vo.ContractReviewVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 合同评审. The history contract agent marks a review through the persistence of BaseServiceImpl;
 * the review's own bill jobs (its controller and hook stay in the part folder) have no caller in
 * this program.
 */
@Service("contractReviewService")
public class ContractReviewServiceImpl extends BaseServiceImpl<ContractReviewMapper, ContractReviewEntity> implements IContractReviewService {

    /**
     * No override here reads its arguments. A caller gets UnsupportedOperationException whose
     * message is the method name, which tells which entry point was reached.
     */
    @Override
    public ContractReviewVO saveOrUpdate(ContractReviewVO vo) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public ContractReviewVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public ContractReviewVO addSupplementByConId(Long contractId) {
        throw new UnsupportedOperationException("addSupplementByConId");
    }

    /**
     * The QueryParam is never read, so no filtering, paging or query runs before the exception.
     */
    @Override
    public JSONObject pageList(QueryParam queryParam) {
        throw new UnsupportedOperationException("pageList");
    }

    @Override
    public List<ContractReviewVO> excelExport(QueryParam queryParam) {
        throw new UnsupportedOperationException("excelExport");
    }

    @Override
    public String relationProject(ContractReviewVO vo) {
        throw new UnsupportedOperationException("relationProject");
    }

    /**
     * No Boolean is ever returned, so a caller cannot treat this check as either passed or failed.
     */
    @Override
    public Boolean validateReview(Long projectId, Long id) {
        throw new UnsupportedOperationException("validateReview");
    }
}
