/*
 * Reads other income contracts through its mapper and copies them into the shared contract pool.
 * pushContract builds the pool record from a bean copy of the VO plus explicit settings, including
 * the parent org when the project lookup answers with data. The pool's success flag is its result,
 * and any exception becomes false. When asked to cancel, it first calls delContractFromPool, which
 * removes the pool record by source id.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.steelstructure.other.mapper.OtherContractMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherContractService;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Other income contracts of the steel company (table ejc_other_contract): the contract and its copy
 * in the contract pool. saveOrUpdate and countContractAmount belong to the contract card, which
 * stands in no part, and answer UnsupportedOperationException.
 */
@Service("otherContractService")
public class OtherContractServiceImpl extends BaseServiceImpl<OtherContractMapper, OtherContractEntity> implements IOtherContractService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private OtherContractMapper otherContractMapper;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IProjectSetApi projectSetApi;

    @Override
    public OtherContractVO saveOrUpdate(OtherContractVO contractVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam param) {
        throw new UnsupportedOperationException("countContractAmount");
    }

    @Override
    public Date getSignDate(Long id) {
        return otherContractMapper.getSignDate(id);
    }

    @Override
    public OtherContractVO contractDetail(Long id) {
        // A missing row gives null rather than an exception, so callers must check before use.
        OtherContractEntity entity = selectById(id);
        return entity == null ? null : BeanMapper.map(entity, OtherContractVO.class);
    }

    /**
     * Puts the contract into the contract pool as an other income contract (its fields marked on
     * OtherContractVO, its project's org as the pool's parent org, its card): terminated once it is
     * relieved, else in performance. A relieve bill (contractCancel) first takes the pool's copy out.
     */
    @Override
    public boolean pushContract(OtherContractVO contractVO, Boolean contractCancel) {
        // Boolean.TRUE.equals treats a null flag as false, so null skips the delete; the delete's
        // own result is ignored and the push goes on either way.
        if (Boolean.TRUE.equals(contractCancel)) {
            delContractFromPool(contractVO.getId());
        }
        ContractPoolVO poolVO = new ContractPoolVO();
        try {
            // The bean copy runs before the setters below, so each explicit value overrides
            // whatever the copy put in the same field.
            BeanConvertorUtil.convert(contractVO, poolVO);
            poolVO.setSourceId(contractVO.getId());
            // createInteger gives null for a null change status and throws NumberFormatException
            // for non-numeric text, which the catch turns into a false result.
            poolVO.setChangeStatus(NumberUtils.createInteger(contractVO.getChangeStatus()));
            // Only an isRelieve of exactly 1 gives the terminated state; null or any other value
            // gives in performance.
            poolVO.setPerformanceStatus(Integer.valueOf(1).equals(contractVO.getIsRelieve())
                    ? ContractPerformanceStateEnum.已终止.getStateCode() : ContractPerformanceStateEnum.履约中.getStateCode());
            poolVO.setContractProperty(1);
            poolVO.setSourceType(ContractTypeEnum.其他收入合同.getTypeCode());
            // Supplement flag 1 picks the supplement card, anything else including null picks the
            // approve card; for example id 42 with flag 1 gives a link ending
            // otherContractSupplement?id=42.
            poolVO.setPcCardUrl(Integer.valueOf(1).equals(contractVO.getSupplementFlag())
                    ? "/ejc-steelstructure-frontend/#/otherContract/otherContractSupplement?id=" + contractVO.getId()
                    : "/ejc-steelstructure-frontend/#/otherContract/otherContractApprove?id=" + contractVO.getId());
            CommonResponse<ProjectPoolSetVO> projectResp = projectSetApi.getProjectId(contractVO.getProjectId());
            // Without a successful response carrying data, the parent org fields keep the values
            // the bean copy gave them.
            if (projectResp.isSuccess() && projectResp.getData() != null) {
                poolVO.setParentOrgId(projectResp.getData().getOrgId());
                poolVO.setParentOrgCode(projectResp.getData().getOrgCode());
                poolVO.setParentOrgName(projectResp.getData().getOrgName());
            }
            CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
            logger.info("其他收入合同推送合同池：{}，结果：{}", contractVO.getId(), response.isSuccess());
            return response.isSuccess();
        } catch (Exception e) {
            logger.error("其他收入合同-{}推送合同池失败，", contractVO.getId(), e);
            return false;
        }
    }

    @Override
    public boolean delContractFromPool(Long id) {
        ContractPoolVO poolVO = new ContractPoolVO();
        // Only the source id is set, so the pool matches the record to delete by the contract id
        // alone.
        poolVO.setSourceId(id);
        return contractPoolApi.deleteContract(poolVO).isSuccess();
    }
}
