/*
 * Handles workflow callbacks for contract bills. Every hook except the after-final-approval one
 * logs and returns success, so those stages are never blocked. After final approval it stamps the
 * contract's effect date, creates an order for price type 2 contracts, and emails the contract's
 * employee a notice with a link back to the bill.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "contract".
 */
@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractService service;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private MsgSendUtil msgSendUtil;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入提交前回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入提交后回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("进入撤回前回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("进入撤回后回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        logger.info("进入审批前回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        logger.info("进入审批后回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入终审");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入终审");
        // A bill id with no contract row makes the next line throw NullPointerException.
        ContractEntity entity = service.selectById(billId);
        entity.setEffectDate(new Date());
        // Saved before order creation, and the order service receives this same entity with the
        // effect date set.
        service.saveOrUpdate(entity, false);
        logger.info("合同生成订单");
        // The null check must come first because comparing with == unboxes the value, and a null
        // would throw.
        if(null != entity.getPriceType() && entity.getPriceType() == 2){
            orderService.saveByPurchaseContract(entity);
        }
        StringBuilder content=new StringBuilder();
        // Only "1" counts as a main contract; null or any other value is treated as an additional
        // contract.
        String contractTypeMsg = "1".equals(entity.getContractType()) ? "主合同" : "附加合同";
        // The creation date is formatted as yyyy-MM-dd; for example, a contract created at 15:30
        // on the 3rd of a month shows only the day.
        content.append(entity.getEmployeeName()+"，您好！\n您在 " + DateFormatUtil.formatDate("yyyy-MM-dd",entity.getCreateTime()) + " 录入的采购"+contractTypeMsg+"评审（代理代工）已通过审批！\n");
        if("1".equals(entity.getContractType())){
            content.append("单据编码："+entity.getBillCode()+"；项目名称："+entity.getProjectName()+"；合同名称："+entity.getContractName()+"。");
        }else{
            // Additional contracts also name their parent contract in the body.
            content.append("单据编码："+entity.getBillCode()+"；项目名称："+entity.getProjectName()+"；父合同名称："+entity.getMainContractName()+";附加合同名称："+entity.getContractName()+"。");
        }
        StringBuilder subject = new StringBuilder();
        // Uses the current time via DateUtil.formatSeconds, not the approval or creation time.
        subject.append("【采购合同】，【" + entity.getBillCode() + "】，【" + DateUtil.formatSeconds(new Date()) + "】审批已通过！");
        // A relative front-end link carrying the contract id, employee id and tenant id.
        String pcUrl="ejc-zdsmaterial-frontend/#/contract?id="+entity.getId()+"&userid="+entity.getEmployeeId()+"&tenantId="+entity.getTenantId();
        // The employee id is the only recipient, sent as the "notice" type.
        msgSendUtil.sendEmail(new String[] {String.valueOf(entity.getEmployeeId())},"notice",subject.toString(),content.toString(),null ,pcUrl);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入弃审");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入弃审");
        return CommonResponse.success();
    }

}
