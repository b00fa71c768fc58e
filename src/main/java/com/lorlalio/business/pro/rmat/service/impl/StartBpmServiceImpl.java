/*
 * Approval callback bean "start" for start bills; only the after-approval and before-abstain hooks
 * do work, and the other hooks return plain success. After approval, the bill is loaded, pushed to
 * the supplier center, and the outcome is stored in billPushFlag. Before abstaining, the bill is
 * checked step by step. A supplier signature blocks it, then the contract and time are validated
 * and the platform reference check is run. Finally, a bill marked as pushed has that push deleted
 * and its flag reset. Every error return comes before any save, so a blocked abstain leaves the
 * bill unchanged.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.StartEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.service.IStartService;
import com.lorlalio.business.pro.rmat.vo.StartVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 启用单审批回调实现类
 */
@Service("start")
public class StartBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IStartService service;
    @Autowired
    private IMaterialService materialService;

    /**
     * The submit, return and before-approval hooks add no checks and let the workflow go on.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // A failed push is logged and recorded in the flag, yet the callback still reports
        // success, so approval is not rolled back.
        StartEntity entity = service.selectById(billId);
        boolean pushResult = service.pushBillToSupCenter(entity);
        if (pushResult) {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        } else {
            logger.error("单据-{}id-{}推送供应商服务失败", BillTypeEnum.启用单.getName(), billId);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        service.saveOrUpdate(entity,false);
        return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        StartEntity entity = service.selectById(billId);
        // The supplier-signature check runs first, so a bill the supplier has signed is refused
        // before any validation or remote call.
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // Null is passed for the two middle arguments, and "弃审" labels the operation for both
        // validations.
        materialService.validateContract(entity.getContractId(),null,null,"弃审");
        service.validateTime(BeanMapper.map(entity,StartVO.class),"弃审");

        // The platform reports whether other bills reference this one; its message is passed back
        // unchanged when the check fails.
        CommonResponse<String> res =  billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        // Only a bill flagged 推送成功 has its push undone. If the deletion fails, the error is
        // returned and the flag is not changed.
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            boolean pushResult = service.delPushBill(entity);
            if(!pushResult){
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
            // The flag is reset and saved only after a successful deletion, so the stored flag
            // matches the supplier-side state.
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(entity,false);
        }
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
