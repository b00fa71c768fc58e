/*
 * Saves contract-termination agreements for material contracts and lists a contract's agreements.
 * saveOrUpdate maps the VO to an entity and gives a new record a bill code from the bill-code
 * service. It then has the contract service validate the contract, rejects contracts that are
 * missing or in three barred performance states, and enforces one agreement per contract. Finally
 * it resets the signature status, persists the entity and returns the stored row re-read as a VO.
 * queryRelieveRecord copies a contract's statuses into a record VO and attaches all its
 * agreements, newest first.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.material.bean.MaterialContractEntity;
import com.lorlalio.business.assist.material.bean.MaterialContractRelieveEntity;
import com.lorlalio.business.assist.material.mapper.MaterialContractRelieveMapper;
import com.lorlalio.business.assist.material.service.IMaterialContractRelieveService;
import com.lorlalio.business.assist.material.service.IMaterialContractService;
import com.lorlalio.business.assist.material.service.IMaterialSettleService;
import com.lorlalio.business.assist.material.vo.MaterialContractRelieveVO;
import com.lorlalio.business.assist.material.vo.record.MaterialRelieveRecordVO;
import com.lorlalio.business.assist.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialContractRelieveService")
public class MaterialContractRelieveServiceImpl extends BaseServiceImpl<MaterialContractRelieveMapper, MaterialContractRelieveEntity> implements IMaterialContractRelieveService {

    /**
     * Rule key sent, with the current tenant id and the incoming VO, to the bill-code service when
     * a new agreement needs a code.
     */
    private static final String BILL_CODE = "ASSIST_RMAT_RENT_IN_CONTRACT_RELIEVE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IMaterialContractService contractService;

    @Autowired
    private IMaterialSettleService settleService;

    @Override
    public MaterialContractRelieveVO saveOrUpdate(MaterialContractRelieveVO saveOrUpdateVO) {
        MaterialContractRelieveEntity entity = BeanMapper.map(saveOrUpdateVO,MaterialContractRelieveEntity.class);
        // An id of null or 0 marks a new record, and only then is a code generated; an update
        // keeps whatever bill code the incoming VO carries.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else{
                // A failed code response aborts the save before any contract check or write
                // happens.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // Takes the contract id and record id from the VO, which match the entity's because the
        // entity was mapped from it; this call runs before the status check below.
        contractService.validateContract(saveOrUpdateVO.getContractId(), "解除单", saveOrUpdateVO.getId(), "保存");
        MaterialContractEntity contractEntity = contractService.selectById(entity.getContractId());
        //"履约状态为：已终止或者已作废或者未签订"的合同，不允许录入合同解除协议
        if(contractEntity == null
                || Objects.equals(contractEntity.getPerformanceStatus(), PerformanceStatusEnum.已终止.getCode())
                || Objects.equals(contractEntity.getPerformanceStatus(), PerformanceStatusEnum.已作废.getCode())
                || Objects.equals(contractEntity.getPerformanceStatus(), PerformanceStatusEnum.未签订.getCode())){
            throw new BusinessException("查询不到合同或合同状态为未签订或已终止或已作废！");
        }
        // Counts the agreements already stored for this contract, before this save. Any stored
        // agreement other than this one is rejected.
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id",new Parameter("eq",entity.getContractId()));
        List<MaterialContractRelieveEntity> list = queryList(param);
        // For example, editing agreement 5 when the stored list holds only 5 passes, but saving a
        // new agreement (id null) against that list fails because null differs from 5.
        if(list.stream().anyMatch(e -> !Objects.equals(e.getId(), entity.getId()))){
            throw  new BusinessException("一个合同只能有一份合同解除协议!");
        }
        // Every save, edits included, sets the signature status back to 0.
        entity.setSignatureStatus(0);
        this.saveOrUpdate(entity, false);
        // Re-reads the row by the entity's id, so for a new record this relies on the save having
        // filled that id in.
        return BeanMapper.map(this.selectById(entity.getId()), MaterialContractRelieveVO.class);
    }

    @Override
    public MaterialRelieveRecordVO queryRelieveRecord(Long id) {
        // The argument is a contract id, and it is also used as the record's own id and main
        // contract id.
        MaterialContractEntity entity = contractService.selectById(id);
        MaterialRelieveRecordVO vo = new MaterialRelieveRecordVO();
        vo.setId(id);
        vo.setMainContractId(id);
        vo.setPerformanceStatus(entity.getPerformanceStatus());
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setSignatureStatus(entity.getSignatureStatus());

        LambdaQueryWrapper<MaterialContractRelieveEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialContractRelieveEntity::getContractId, id);
        // Sorting by create time descending puts the newest agreement first in the detail list.
        wrapper.orderByDesc(MaterialContractRelieveEntity::getCreateTime);
        List<MaterialContractRelieveEntity> list = this.list(wrapper);
        vo.setDetailList(BeanMapper.mapList(list, MaterialContractRelieveVO.class));
        return vo;
    }
}
