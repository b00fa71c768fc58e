/*
 * Keeps an acceptance bill's push state with a supplier service in step with its approval life
 * cycle. Before submit, a bill whose checkSource is "1" is refused if its linked delivery is
 * closed. After approval, the bill is pushed and its billPushFlag column records whether the push
 * succeeded. Before abstain, several checks run in order, and a bill already pushed is withdrawn
 * and flagged unpushed. Each of these three hooks reloads the bill by billId through
 * ICheckService, and the other six hooks return plain success.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.rmat.bean.CheckEntity;
import com.lorlalio.business.pro.rmat.bean.DeliveryEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.pro.rmat.service.ICheckService;
import com.lorlalio.business.pro.rmat.service.IDeliveryService;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.vo.CheckVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 验收单审批回调接口
 */
@Service("check")
public class CheckBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ICheckService service;

    @Autowired
    private IDeliveryService deliveryService;

    @Autowired
    private IMaterialService materialService;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        CheckEntity checkEntity = service.selectById(billId);
        // Only bills whose checkSource is "1" are looked up against a delivery through deliveryId.
        // Any other source, including null, goes straight to success.
        if ("1".equals(checkEntity.getCheckSource())) {
            //校验待验收关闭状态
            DeliveryEntity deliveryEntity = deliveryService.selectById(checkEntity.getDeliveryId());
            // A disable state of "1" on the linked delivery refuses the submit with this message.
            // Null or any other value lets the submit continue.
            if (null != deliveryEntity.getDisableState() && "1".equals(deliveryEntity.getDisableState())) {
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
        // Only the id arrives here, so the stored bill is reloaded to supply the data for the
        // push.
        CheckEntity checkEntity = service.selectById(billId);
        // The boolean push outcome becomes one of two BillPushStatusEnum status strings. The
        // stored flag therefore records whether the supplier side holds this bill.
        boolean pushResult = service.pushBillToSupCenter(checkEntity);
        String billPushFlag = null;
        if (pushResult) {
            billPushFlag = BillPushStatusEnum.推送成功.getStatus();
        } else {
            // A failed push does not fail the callback. It is only logged and stored as the
            // unpushed status, which makes beforeAbstainingProcessor skip withdrawal for this
            // bill.
            logger.error("单据-{}id-{}推送供应商服务失败", BillTypeEnum.验收单.getName(), billId);
            //单据推送供应商服务失败
            billPushFlag = BillPushStatusEnum.未成功推送.getStatus();
        }
        logger.error("更新单据-{}", JSONObject.toJSONString(checkEntity));
        // The update writes only the billPushFlag column of the row whose id is billId, and leaves
        // every other column as stored.
        LambdaUpdateWrapper<CheckEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(CheckEntity::getId, billId);
        wrapper.set(CheckEntity::getBillPushFlag, billPushFlag);
        service.update(wrapper);
        // The same success is returned for both push outcomes, so a push failure shows only in the
        // flag and the log.
        return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CheckEntity entity = service.selectById(billId);
        // A bill the supplier has signed cannot be abstained. This check runs first, so no
        // validation or withdrawal happens for such a bill.
        if (SupplierSignStatusEnum.乙方已签字.getCode().equals(entity.getSupplierSignStatus())) {
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        //校验合同
        materialService.validateContract(entity.getContractId(), null, null, "弃审");
        //校验时间是否是最新
        service.validateTime(BeanMapper.map(entity, CheckVO.class), "弃审");
        //校验引用查询
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // If the platform reports the bill as referenced, its own message is returned unchanged as
        // the error.
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        //修改单据推送状态
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            // Withdrawal runs last and only for bills flagged as pushed, after every check above
            // has passed. As a result, a refused abstain never leaves a bill withdrawn.
            boolean pushResult = service.delPushBill(entity);
            if (!pushResult) {
                // On a failed withdrawal the flag stays as pushed and the abstain is refused, so
                // the flag still matches the supplier side.
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
            // The flag is reset to unpushed so that it again matches the supplier side after the
            // withdrawal.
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
