/*
 * Handles workflow callbacks for MeasureEntity bills, registered under the bean name "measure".
 * After submit it stamps the commit date and user. After approval it sets the effective date,
 * looks up the cooperation configuration for the bill type, saves the bill and, if the
 * configuration was found, pushes a copy to the supplier. Before a withdrawal or abstention,
 * bpmBackCheck refuses bills the supplier has signed or that are referenced downstream, and if the
 * bill was pushed it deletes the supplier copy and marks the bill not pushed.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.MeasureEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.service.IMeasureService;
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

@Service("measure")
public class MeasureBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IMeasureService service;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MeasureEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(e,false);


        return CommonResponse.success("分包计量审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MeasureEntity measureEntity = service.selectById(billId);
        if (measureEntity != null) {
            measureEntity.setEffectiveDate(new Date());
        }
        // Commit fields are stamped again only when the incoming state equals the committed state
        // code.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            measureEntity.setCommitDate(new Date());
            measureEntity.setCommitUserCode(userContext.getUserCode());
            measureEntity.setCommitUserName(userContext.getUserName());
        }

        // When the lookup fails, the bill is saved as not pushed and no push is attempted. When it
        // succeeds, the bill is saved first and a BeanMapper-mapped MeasureEntity is pushed
        // instead of measureEntity itself. The push result is not checked, so this callback
        // reports success either way.
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
        if(!cooperateResp.isSuccess()){
            logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
            measureEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        service.saveOrUpdate(measureEntity, false);
        if (cooperateResp.isSuccess()) {
            service.pushBillToSupCenter(BeanMapper.map(measureEntity, MeasureEntity.class), billTypeCode, cooperateResp.getData());
        }
        return CommonResponse.success("分包计量审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return this.bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Checks run from cheapest and local to the remote delete: signed status, then downstream
     * references, then deletion of the pushed copy. The remote delete therefore happens only after
     * both refusals are ruled out. A bill whose push flag is not the success status causes no
     * remote call.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        MeasureEntity measureEntity = service.selectById(billId);
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(measureEntity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        // Logs the success flag and message returned by the reference check before they are acted
        // on.
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        if(BillPushStatusEnum.推送成功.getStatus().equals(measureEntity.getBillPushFlag())){
            // If the supplier delete fails, the push flag stays at success and the operation is
            // refused, so a later retry will attempt the delete again.
            boolean pushResult = service.delPushBill(measureEntity, billTypeCode);
            if(!pushResult){
                return CommonResponse.error("分包计量审批回调失败，删除协同服务单据失败！");
            }else{
                // 单据改为未推送状态
                measureEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                service.saveOrUpdate(measureEntity, false);
            }
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
