/*
 * Runs the approval-workflow callbacks for restitute bills. On approval it stamps the submit time
 * and pushes the bill to the supplier service, recording the outcome in BillPushFlag. Abstaining
 * first runs a chain of guards, then revokes a successful push and clears the submit time. Each
 * active hook reloads the RestituteEntity through IRestituteService and saves it back at the end.
 * The submit, BPM-back and post-abstain hooks pass through with success.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RestituteEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.service.IRestituteService;
import com.lorlalio.business.pro.rmat.vo.RestituteVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("restitute")
public class RestituteBpmServiceImpl implements ICommonBusinessService {
    /**
     * Reports push failures and the platform's reference-check result.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Loads and saves RestituteEntity, and also performs the supplier push, the push revocation
     * and the time validation.
     */
    @Autowired
    private IRestituteService service;
    @Autowired
    private IMaterialService materialService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer tabFlag, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer tabFlag, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer tabFlag, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer tabFlag, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer tabFlag, String billCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Stamps the current time as the submit time before approval proceeds. Note that saveOrUpdate
     * gets false as its second argument here, while the abstain path uses the single-argument
     * form.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer tabFlag, String billCode) {
        RestituteEntity entity = service.selectById(billId);
        entity.setSubmitTime(new Date());
        service.saveOrUpdate(entity,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer tabFlag, String billCode) {
        RestituteEntity entity = service.selectById(billId);
        // The push result only decides BillPushFlag. A failed push is logged, but the hook still
        // returns success, so approval is never blocked and the flag simply marks the bill as
        // unpushed.
        boolean pushResult = service.pushBillToSupCenter(entity);
        if (pushResult) {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        } else {
            logger.error("单据-{}id-{}推送供应商服务失败", BillTypeEnum.退赔单.getName(), billId);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Stamps the submit time again, overwriting the value written in beforeApprovalProcessor.
        entity.setSubmitTime(new Date());
        service.saveOrUpdate(entity,false);
        return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer tabFlag, String billCode) {
        RestituteEntity entity = service.selectById(billId);

        // Once the supplier has signed, abstaining is refused before any validation or remote call
        // runs.
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }

        //校验合同
        materialService.validateContract(entity.getContractId(), null, null, "弃审");
        //校验时间
        service.validateTime(BeanMapper.map(entity, RestituteVO.class), "弃审");

        // Asks the platform whether other bills reference this one. If the check fails, the hook
        // returns the platform's own message and leaves the entity unsaved.
        CommonResponse<String> res = billTypeApi.checkQuote(billCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (!res.isSuccess()){
            return CommonResponse.error(res.getMsg());
        }
        // Only a bill flagged as successfully pushed is revoked remotely. This runs after every
        // local guard, so a refused abstain never withdraws the pushed copy, and a failed revoke
        // returns before the flag or submit time changes.
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            boolean pushResult = service.delPushBill(entity);
            if (!pushResult) {
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // The cleared submit time and the reset flag are saved together in one call.
        entity.setSubmitTime(null);
        service.saveOrUpdate(entity);
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer tabFlag, String billCode) {
        return CommonResponse.success();
    }
}
