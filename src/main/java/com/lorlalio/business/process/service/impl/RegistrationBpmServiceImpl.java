/*
 * Handles workflow callbacks for registration bills through the ICommonBusinessService hooks,
 * loading each bill by id through IRegistrationService and saving it back with
 * saveOrUpdate(entity, false). On submit it stamps the commit time and the session user. On
 * approval it sets the effective date, looks up the bill type's cooperation config, saves, and
 * pushes the bill to the supplier collaboration center only when that lookup succeeded. The
 * before-withdraw and after-abstain hooks share bpmBackCheck, which blocks rollback and undoes an
 * earlier push.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.RegistrationDeductEntity;
import com.lorlalio.business.process.bean.RegistrationEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.service.IRegistrationService;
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
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("registration")
public class RegistrationBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IRegistrationService service;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    /**
     * Stamps the current time and the session user's code and name as commit info, then saves;
     * state and billTypeCode are not read here.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        RegistrationEntity entity = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("零工申请审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RegistrationEntity entity = service.selectById(billId);
        if (entity != null) {
            entity.setEffectiveDate(new Date());
        }
        // Commit info is re-stamped only when the incoming state equals
        // BillStateEnum.COMMITED_STATE's code; other approval states keep the existing commit
        // data.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        List<RegistrationDeductEntity> deductList = entity.getDeductList();
        if(!deductList.isEmpty()){

        }
        // When the config lookup fails, the push flag is set to 未成功推送 so the save below records
        // that no push happened.
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
        if (!cooperateResp.isSuccess()) {
            logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Saving runs before the push, so the stored bill already carries its effective date and
        // push flag even if the push call misbehaves.
        service.saveOrUpdate(entity, false);
        // 推送单据到供方协同中心
        if (cooperateResp.isSuccess()) {
            service.pushBillToSupCenter(BeanMapper.map(entity, RegistrationEntity.class), billTypeCode, cooperateResp.getData());
        }
        return CommonResponse.success("零工登记单据审批回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Checks run in a fixed order: a supplier signature of 乙方已签字 blocks first, then a downstream
     * reference, and only then is any pushed collaboration bill deleted.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        RegistrationEntity entity = service.selectById(billId);
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // Any unsuccessful checkQuote response is treated as the bill being referenced downstream
        // and stops the rollback.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }

        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            // 删除已推送的协同单据
            boolean pushResult = service.delPushBill(entity, billTypeCode);
            // A failed delete returns before the flag is cleared, so the bill stays marked 推送成功
            // and a later attempt tries the deletion again.
            if (!pushResult) {
                return CommonResponse.error("零工登记审批回调失败，删除协同服务单据失败！");
            }
            // Clearing the flag after a successful delete means a repeated callback skips the
            // deletion branch.
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(entity, false);
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

}
