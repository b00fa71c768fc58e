/*
 * Runs the approval-flow hooks for LoseEntity bills, loading each bill through ILoseService by
 * billId and writing it back with saveOrUpdate(entity, false). Before approval it stamps the
 * submit time. After approval it pushes the bill to the supplier center and records the outcome in
 * billPushFlag instead of failing the callback. Before abstaining it runs a chain of guards:
 * supplier signature, contract, time and reference checks. Only then does it withdraw a bill whose
 * push succeeded. billPushFlag is the state that links the approval and abstain hooks; the
 * remaining hooks pass unconditionally.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.LoseEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.pro.rmat.service.ILoseService;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.vo.LoseVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("lose")
public class LoseBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ILoseService service;

    @Autowired
    private IMaterialService materialService;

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
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        LoseEntity entity = service.selectById(billId);
        // Submit time is stamped when approval begins, and afterApprovalProcessor overwrites it
        // again when approval completes.
        entity.setSubmitTime(new Date());
        service.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        LoseEntity entity = service.selectById(billId);

        // A failed push does not abort the callback: the flag is set to 未成功推送 and the hook still
        // returns success, leaving the bill approved but not pushed.
        boolean pushResult = service.pushBillToSupCenter(entity);
        if (pushResult) {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        } else {
            logger.error("单据-{}id-{}推送供应商服务失败", BillTypeEnum.遗失单.getName(), billId);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        // The save runs on both branches, so the push flag and the new submit time are written
        // together.
        entity.setSubmitTime(new Date());
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        LoseEntity entity = service.selectById(billId);
        // Once the supplier status equals 乙方已签字 the hook refuses at once, before any other check
        // or side effect runs.
        if (SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())) {
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // The results of validateContract and validateTime are not read, so they can only stop the
        // hook by throwing, which happens before any withdrawal or save.
        materialService.validateContract(entity.getContractId(), null, null, "弃审");

        // 校验时间
        service.validateTime(BeanMapper.map(entity, LoseVO.class), "弃审");

        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // A refusal from checkQuote is returned with the platform's own message, and nothing on
        // the bill has been changed yet.
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }

        // Only a bill flagged 推送成功 is withdrawn. If the withdrawal fails, the error returns before
        // the save, so the flag stays 推送成功 and a later abstain attempt retries the withdrawal.
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            boolean pushResult = service.delPushBill(entity);
            if (!pushResult) {
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        // Clearing submitTime undoes the stamp set by the approval hooks, in the same save as the
        // flag change.
        entity.setSubmitTime(null);
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
