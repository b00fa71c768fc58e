/*
 * Handles workflow callbacks for the rental-out stop bill, registered as the Spring bean
 * "outRmatStop". After approval it loads the bill, pushes it to the supplier center, records the
 * push result in the bill's push flag, writes a flow record marked YES and saves the bill. Before
 * abstaining it rejects the request if the supplier has signed or the bill is quoted elsewhere,
 * runs contract and time validation, withdraws a successful push and writes a flow record marked
 * NO. Every other hook returns success without doing anything.
 */
package com.lorlalio.business.outrmat.stop.service.impl;

import com.lorlalio.business.assist.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.assist.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.SupplierSignStatusEnum;
import com.lorlalio.business.assist.rmat.service.IMaterialService;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.business.outrmat.stop.service.IOutRmatStopService;
import com.lorlalio.business.outrmat.stop.vo.OutRmatStopVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName OutRmatStopBpmServiceImpl
 * @Description 辅料中心租出停用单业务处理类
 */
@Service("outRmatStop")
public class OutRmatStopBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Within this class the platform bill-type API is used only to check whether the bill is
     * quoted by other bills before abstaining.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IOutRmatStopService service;
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private IRmatFlowService flowService;

    /**
     * The submit, BPM-back, in-approval-back and before-approval hooks accept every call
     * unchanged; only the two approval and abstain hooks further down carry logic.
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
        OutRmatStopEntity entity = service.selectById(billId);
        //推送供应商服务
        boolean pushResult = service.pushBillToSupCenter(entity);
        // A failed push does not stop approval: it is logged and the flag is set to 未成功推送, so the
        // outcome is kept on the bill.
        if(pushResult){
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else{
            logger.error("单据-{}id-{}推送供应商服务失败", BillTypeEnum.辅料中心租出停用单.getName(), billId);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        //记录流水
        if(!flowService.insertOutRmatStopFlow(entity, billTypeCode, RmatCommonConsts.YES)){
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("审批回调成功！");
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        OutRmatStopEntity entity = service.selectById(billId);
        // A bill whose supplier signature status is 乙方已签字 cannot be abstained; this check runs
        // before any validation or remote call.
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        materialService.validateContract(entity.getContractId(), null, null,"弃审");
        service.validateTime(BeanMapper.map(entity, OutRmatStopVO.class),"弃审");
        //判断单据是否被引用，被引用则回调失败
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error(res.getMsg());
        }

        // Only bills whose flag is 推送成功 need withdrawing; for example, a bill left at 未成功推送 by a
        // failed push skips straight to the flow record.
        if(BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())){
            //取消推送供应商服务
            boolean pushResult = service.delPushBill(entity);
            if(!pushResult){
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            // The reset flag is saved here, before the flow record, so it stays persisted even if
            // the flow insert below fails.
            service.saveOrUpdate(entity, false);
        }
        //记录流水
        if(!flowService.insertOutRmatStopFlow(entity, billTypeCode, RmatCommonConsts.NO)){
            return CommonResponse.error("弃审前回调失败，单据推送流水失败！");
        }
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining has no follow-up work once it completes; all handling happens in the
        // before-hook.
        return CommonResponse.success();
    }
}
