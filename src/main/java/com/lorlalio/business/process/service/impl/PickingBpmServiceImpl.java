/*
 * Workflow callbacks for picking bills, registered as bean picKing for the bill-state framework.
 * Each callback loads the bill through IPickingService, stamps dates or session user details, and
 * saves it back. After approval, the cooperation config for the bill type is fetched, and on
 * success the saved bill is pushed to the supplier center. Before a rollback or withdrawal,
 * bpmBackCheck refuses signed or referenced bills, and otherwise removes a previously pushed copy.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.PicKingEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.service.IPickingService;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("picKing")
public class PickingBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPickingService service;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PicKingEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        // Commit time and user come from the current session's UserContext, not from the callback
        // arguments; state and billTypeCode are unused here.
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(e, false);
        return CommonResponse.success("领料结算审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * @Description 业务单流程审批功能 - 流程审批后service方法
     *
     * @param billId
     * @param state
     * @param billTypeCode 单据类型
     **/
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        PicKingEntity entity = service.selectById(billId);
        if(entity != null){
            entity.setEffectiveDate(new Date());
        }
        // The commit fields are refreshed only when the reported state equals the committed-state
        // code; the effective date above is set whatever the state.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
        // A failed config lookup does not fail the callback: the bill is marked as not
        // successfully pushed, saved, and no push is attempted.
        if (!cooperateResp.isSuccess()) {
            logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
            //更改推送标志
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Saving before pushing persists the effective date, the commit fields and any push flag
        // even if the push that follows does not succeed.
        service.saveOrUpdate(entity,false);
        if(cooperateResp.isSuccess()) {
            // The push receives a PicKingEntity mapped from the saved bill, together with the
            // cooperation config data.
            service.pushBillToSupCenter(BeanMapper.map(entity, PicKingEntity.class), billTypeCode,
                    cooperateResp.getData());
        }
        return CommonResponse.success("领料结算审批回调成功！");
    }
    /**
     * @Description 业务单流程审批功能 - 流程弃审前service方法
     * @param billId
     * @param state
     * @param billTypeCode
     **/
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Guard shared by beforeHasBpmBack and beforeAbstainingProcessor. The checks run in order, and
     * the first failure returns an error. The pushed copy is deleted only after both the signature
     * check and the reference check pass.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        PicKingEntity entity = service.selectById(billId);
        if (SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())) {
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // For example, a bill flagged as pushed successfully whose delPushBill returns false gets
        // an error and keeps its flag. When delPushBill returns true, the flag becomes
        // not-successfully-pushed and is saved.
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            boolean pushResult = service.delPushBill(entity, billTypeCode);
            if (!pushResult) {
                return CommonResponse.error("领料结算审批回调失败，删除协同服务单据失败！");
            }
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(entity, false);
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

}
