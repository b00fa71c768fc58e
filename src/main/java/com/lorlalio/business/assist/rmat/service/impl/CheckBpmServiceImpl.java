/*
 * Drives the bill-state callbacks for CheckEntity bills; each active hook loads the bill by id
 * through ICheckService. Before submit, a bill whose check source is "1" is refused if its linked
 * DeliveryEntity is disabled. After approval, the hook writes a flow record, pushes the bill with
 * pushBillToSupCenter and saves the outcome in the bill's push flag. Before abstaining, it runs
 * guards in a fixed order, then withdraws an earlier successful push and resets the flag. The
 * other six hooks return plain success.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.business.assist.rmat.bean.DeliveryEntity;
import com.lorlalio.business.assist.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.assist.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.SupplierSignStatusEnum;
import com.lorlalio.business.assist.rmat.service.ICheckService;
import com.lorlalio.business.assist.rmat.service.IDeliveryService;
import com.lorlalio.business.assist.rmat.service.IMaterialService;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.rmat.vo.CheckVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 验收单回调类
 */
@Service("check")
public class CheckBpmServiceImpl  implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ICheckService service;

    @Autowired
    private IDeliveryService deliveryService;

    @Autowired
    private IMaterialService materialService;

    @Autowired
    private IRmatFlowService flowService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The billId must name an existing check bill, because the loaded entity is read straight
        // away with no null check.
        CheckEntity checkEntity = service.selectById(billId);
        // Only when the check source is the string "1" is the linked delivery bill loaded. Any
        // other source, including null, skips the delivery test and submits freely.
        if("1".equals(checkEntity.getCheckSource())){
            DeliveryEntity deliveryEntity = deliveryService.selectById(checkEntity.getDeliveryId());
            // A delivery disable state of "1" blocks the submit with an error. Null or any other
            // value lets it through.
            if(null != deliveryEntity.getDisableState() && "1".equals(deliveryEntity.getDisableState())){
                return CommonResponse.error("待验收单已经关闭，当前单据无法提交。");
            }
        }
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
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        CheckEntity checkEntity = service.selectById(billId);
        // The flow record is written first, with RmatCommonConsts.YES. If that fails, the hook
        // returns an error before any push is attempted and before anything is saved.
        if (!flowService.insertCheckFlow(checkEntity, billTypeCode, RmatCommonConsts.YES)){
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }
        // A failed push does not fail the callback. It is logged and stored as 未成功推送 in the push
        // flag, and the response is still success.
        boolean pushResult = service.pushBillToSupCenter(checkEntity);
        if(pushResult){
            checkEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else{
            logger.error("单据-{}id-{}推送供应商服务失败",BillTypeEnum.验收单.getName(),billId);
            checkEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Both push outcomes reach this save, so the flag on the stored bill always reflects the
        // latest push attempt.
        service.saveOrUpdate(checkEntity,false);
         return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CheckEntity entity = service.selectById(billId);
        // A supplier signature matching 乙方已签字 stops the abstain before any other guard runs.
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // The results of validateContract and validateTime are not inspected here, so these checks
        // can only stop the abstain by throwing. Both are passed the operation label 弃审.
        materialService.validateContract(entity.getContractId(), null, null, "弃审");
        service.validateTime(BeanMapper.map(entity, CheckVO.class), "弃审");
        // The platform is asked whether the bill is referenced elsewhere. A failed answer stops
        // the abstain, and its message is returned unchanged to the caller.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        // This writes the counterpart flow record, with RmatCommonConsts.NO, to the YES record
        // written after approval.
        if (!flowService.insertCheckFlow(entity, billTypeCode, RmatCommonConsts.NO)){
            return CommonResponse.error("弃审前回调失败，单据推送流水失败！");
        }
        // Only a bill whose flag is 推送成功 is withdrawn. If delPushBill fails, the abstain is
        // refused and the flag keeps its value. On success, the flag becomes 未成功推送 and is saved.
        if(BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())){
            boolean pushResult = service.delPushBill(entity);
            if(!pushResult){
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(entity, false);
        }
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
