/*
 * Serves material purchase contracts over BaseServiceImpl, where three methods do work.
 * validateContract refuses a relief bill while another open relief bill exists on the same
 * contract. delWatermarkContractFile removes a watermarked copy through the attachment API.
 * queryPriceContractDataByAssistRmatPurchase maps effective contracts to PriceContractVO rows.
 * Relief rows are read through their own mapper, not a service, and each other declared method
 * throws UnsupportedOperationException.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.material.bean.MaterialContractEntity;
import com.lorlalio.business.assist.material.vo.MaterialContractVO;
import com.lorlalio.business.assist.material.vo.record.MaterialSupplementRecordVO;
import com.lorlalio.business.promaterial.pricelib.vo.PriceContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import java.util.List;
import java.util.Map;
import com.lorlalio.business.assist.material.mapper.MaterialContractMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.assist.material.service.IMaterialContractService;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import java.util.ArrayList;
import java.util.Date;
import com.lorlalio.business.assist.material.bean.MaterialContractRelieveEntity;
import com.lorlalio.business.assist.material.mapper.MaterialContractRelieveMapper;
import com.lorlalio.framework.core.exception.BusinessException;
import org.springframework.beans.factory.annotation.Autowired;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import org.springframework.stereotype.Service;

/**
 * The service of MaterialContract. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("materialContractService")
public class MaterialContractServiceImpl extends BaseServiceImpl<MaterialContractMapper, MaterialContractEntity> implements IMaterialContractService {

    /**
     * Used only to delete the watermarked file by id.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Queried directly for the open relief bill count in validateContract.
     */
    @Autowired
    private MaterialContractRelieveMapper relieveMapper;

    @Override
    public MaterialContractVO saveOrUpdate(MaterialContractVO vo, String state) {
        throw new UnsupportedOperationException("IMaterialContractService.saveOrUpdate");
    }

    @Override
    public MaterialContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IMaterialContractService.queryDetail");
    }

    @Override
    public String delete(List<MaterialContractVO> vos) {
        throw new UnsupportedOperationException("IMaterialContractService.delete");
    }

    @Override
    public JSONObject pageList(QueryParam param) {
        throw new UnsupportedOperationException("IMaterialContractService.pageList");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam param) {
        throw new UnsupportedOperationException("IMaterialContractService.countContractAmount");
    }

    @Override
    public Boolean pushContract(MaterialContractVO vo) {
        throw new UnsupportedOperationException("IMaterialContractService.pushContract");
    }

    @Override
    public Boolean delContractFromPool(Long id) {
        throw new UnsupportedOperationException("IMaterialContractService.delContractFromPool");
    }

    @Override
    public String validateContract(Long proOrgId, String contractCode, Long contractId, String orderCode) {
        // The relief's caller hands over (contract id, bill type, bill id, operation): a contract
        // takes one relief bill at a time, the others must be submitted or approved first.
        if ("解除单".equals(contractCode)) {
            LambdaQueryWrapper<MaterialContractRelieveEntity> wrapper = new LambdaQueryWrapper<>();
            // Matches relief rows of the same contract whose state is null or neither passed nor
            // committed; the isNull branch is needed because NOT IN is never true for a null
            // column in SQL, so rows without a state would be missed.
            wrapper.eq(MaterialContractRelieveEntity::getContractId, proOrgId)
                    .and(w -> w.isNull(MaterialContractRelieveEntity::getBillState).or().notIn(MaterialContractRelieveEntity::getBillState,
                            BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
            // When an existing relief bill is re-validated, its own row is left out, so editing
            // the one open bill passes; a null id counts every open row.
            if (contractId != null) {
                wrapper.ne(MaterialContractRelieveEntity::getId, contractId);
            }
            // Example: contract 7 has relief A in draft; validating a new relief with null id
            // finds A and throws, while validating A itself finds nothing and passes.
            if (relieveMapper.selectCount(wrapper) > 0) {
                throw new BusinessException("当前合同存在非审批通过态的" + contractCode + "，不允许" + orderCode + "!");
            }
        }
        // Any other bill type skips the check; failure is reported only by the exception, never
        // through the returned text.
        return "校验通过！";
    }

    @Override
    public MaterialSupplementRecordVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("IMaterialContractService.querySupplementRecord");
    }

    /**
     * A null id returns false without calling the API; otherwise the result is the success flag of
     * the attachment delete, with the id sent as its decimal string.
     */
    @Override
    public boolean delWatermarkContractFile(Long id) {
        // the watermarked copy is an attachment of the file centre
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public List<PriceContractVO> queryPriceContractDataByAssistRmatPurchase(String searchParams) {
        // 生效（审批通过、已提交）的合同；initFlag 不是 "1" 时只取今天改过的
        LambdaQueryWrapper<MaterialContractEntity> wrapper = new LambdaQueryWrapper<>();
        // Effective means the passed or committed bill state codes; rows in any other state are
        // never returned.
        wrapper.in(MaterialContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        // The whole of searchParams is compared with the literal "1": "1" returns every effective
        // contract, while null or any other text limits the result to rows updated since the start
        // of today.
        if (!"1".equals(searchParams)) {
            wrapper.ge(MaterialContractEntity::getUpdateTime, DateUtil.beginOfDate(new Date()));
        }
        // Only id, bill code (as contractCode), name, sign date and both amounts are copied; other
        // PriceContractVO fields stay unset.
        List<PriceContractVO> list = new ArrayList<>();
        for (MaterialContractEntity entity : super.list(wrapper)) {
            PriceContractVO vo = new PriceContractVO();
            vo.setContractId(entity.getId());
            vo.setContractCode(entity.getBillCode());
            vo.setContractName(entity.getContractName());
            vo.setSignDate(entity.getSignDate());
            vo.setContractMny(entity.getContractMny());
            vo.setContractTaxMny(entity.getContractTaxMny());
            list.add(vo);
        }
        // No match gives an empty list, never null.
        return list;
    }

    @Override
    public ParamsCheckVO priceCheckParams(MaterialContractVO materialContractVO) {
        throw new UnsupportedOperationException("IMaterialContractService.priceCheckParams");
    }
}
