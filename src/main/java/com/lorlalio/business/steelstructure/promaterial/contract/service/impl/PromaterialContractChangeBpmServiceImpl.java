/*
 * Runs the workflow callbacks for a material contract change bill, which is loaded by its billId
 * through contractChangeService. On approval, a 线下签订 draft type is written into the contract
 * through effectiveSaveWriteContract; any other draft type only marks the parent contract's change
 * status as approved. In both cases the watermark step runs after that. On withdrawal, the
 * signature status is checked first, then the commit data on the change bill is cleared and the
 * contract goes back to 变更中. The after-withdrawal hook then passes the saved bill to
 * updateTotalChangeDataByContractId with "back".
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.DraftTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeAsyncService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialContractChange")
public class PromaterialContractChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPromaterialContractService contractService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IPromaterialContractChangeAsyncService contractChangeAsyncService;

    @Autowired
    private IPromaterialContractChangeService contractChangeService;

    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    /**
     * The submit, return and pre-approval hooks each return a plain success, so those steps move
     * on without reading or writing the bill.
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
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入审批同意后回写--- billId:" + billId + "  state:" + state);
        // A change record must exist for billId, since its draft type is read straight away.
        PromaterialContractChangeEntity changeEntity = contractChangeService.selectById(billId);
        // This is passed as the third argument to effectiveSaveWriteContract and stays false on
        // this path.
        Boolean commitState = false;
        // The enum code is turned into a string and compared with the stored draft type. A null or
        // any other draft type takes the else branch.
        if (DraftTypeEnum.线下签订.getCode().toString().equals(changeEntity.getChangeDraftType())) {
            CommonResponse<String> rsp = contractChangeService.effectiveSaveWriteContract(billId, billTypeCode, commitState, false);
            // A failed write-back throws instead of returning an error response, so the approval
            // callback itself fails and carries the write-back message in the exception text.
            if (!rsp.isSuccess()) {
                throw new BusinessException("审批回写失败!失败原因：" + rsp.getMsg());
            }
        } else {
            // For any draft type other than 线下签订, the contract data is not rewritten here. Only
            // the parent contract's change status moves to 变更单据审批通过, saved with false as the
            // second argument.
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(changeEntity.getContractId());
            promaterialContractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
            contractService.saveOrUpdate(promaterialContractEntity, false);
            logger.info("更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(promaterialContractEntity));
        }
        // 调用异步水印方法
        contractChangeService.asyncWatermarkById(billId);
        // This is reached only when neither branch threw, so the watermark call above has run for
        // both draft types.
        return CommonResponse.success("审批回调合同成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialContractChangeEntity promaterialContractChangeEntity = contractChangeService.selectById(billId);

        // These are the signature statuses under which a bill of a draft type other than 线下签订 may
        // still be withdrawn. Any other status means a signing flow has started.
        ArrayList<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());

        // For example, a bill of another draft type with a status outside the four above gets the
        // first error, while a 线下签订 bill is refused only when its status is 已签章. Both refusals
        // return an error response before anything is saved.
        if (!DraftTypeEnum.线下签订.getCode().toString().equals(promaterialContractChangeEntity.getChangeDraftType())) {
            if (!statusList.contains(promaterialContractChangeEntity.getSignatureStatus())) {
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else {
            if (SignatureStatusEnum.已签章.getCode().equals(promaterialContractChangeEntity.getSignatureStatus())) {
                return CommonResponse.error("合同变更已生效，不能撤回!");
            }
        }

        // 如果当前单据已被签章完成 ,需要修改单据为未签章状态
        if (SignatureStatusEnum.已签章.getCode().equals(promaterialContractChangeEntity.getSignatureStatus())) {
            promaterialContractChangeEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        }

        // 同时将提交人信息和提交日期清空
        promaterialContractChangeEntity.setCommitDate(null);
        promaterialContractChangeEntity.setCommitUserCode(null);
        promaterialContractChangeEntity.setCommitUserName(null);

        // The change bill is saved before the contract is loaded, so the cleared commit fields are
        // stored even if the contract update below fails.
        contractChangeService.saveOrUpdate(promaterialContractChangeEntity);
        logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(promaterialContractChangeEntity));
        PromaterialContractEntity promaterialContractEntity = contractService.selectById(promaterialContractChangeEntity.getContractId());
        // The parent contract goes back to 变更中 whatever the draft type. It is saved with false as
        // the second argument, as in the approval path.
        promaterialContractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
        contractService.saveOrUpdate(promaterialContractEntity, false);
        logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(promaterialContractEntity));

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is read again by billId and handed with the "back" flag to
        // updateTotalChangeDataByContractId.
        PromaterialContractChangeEntity promaterialContractChangeEntity = contractChangeService.selectById(billId);
        contractChangeService.updateTotalChangeDataByContractId(promaterialContractChangeEntity, "back");
        return CommonResponse.success();
    }
}
