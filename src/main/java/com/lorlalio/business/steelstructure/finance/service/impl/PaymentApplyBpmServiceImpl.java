/*
 * Workflow callback bean registered as paymentApply, reacting to approval-flow events for payment
 * applications. The before-submit and after-approval hooks return fixed success messages, while
 * the before-has-bpm-back and before-abstaining hooks return null. A private helper loads an
 * application through the payment apply service and turns its ids into strings. It maps the
 * contract flag to the PM interface's contract marker, then calls the PM take-effect API, turning
 * a failed reply into an error response.
 */
package com.lorlalio.business.steelstructure.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.financeintegration.PMPayApply.api.IPMPayApplyApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.steelstructure.finance.service.IPaymentApplyService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paymentApply")
public class PaymentApplyBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IPaymentApplyService service;

    @Autowired
    private IPMPayApplyApi pmPayApplyApi;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
       return CommonResponse.success("付款申请-提交前回调成功！");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success("付款申请终审回调成功！");
    }

    /**
    * @Description 调用PM付款申请生效接口
    * @param billId 付款申请ID
    */
    private CommonResponse<PMPayApplyVO> takeEffectApply(Long billId) {
        logger.info("调用PM付款申请的生效接口---ejc-profinance项目---PaymentApplyBpmServiceImpl类---takeEffectApply方法---begin，本付款申请ID-{}",billId);

        // A null result means the id matches no row, so the helper stops with an error before
        // building any PM request.
        PaymentApplyEntity sourceEntity = service.selectById(billId);
        if (sourceEntity == null) {
            logger.error("根据本付款申请ID-{}，查询不到本付款申请数据，无法调用PM付款申请生效接口",billId);
            return CommonResponse.error("根据本付款申请ID-【"+billId+"】查询不到本付款申请数据，无法调用PM付款申请生效接口");
        }

        logger.info("根据本付款申请ID-{}，查询到的本付款申请数据-{}",billId, JSONObject.toJSONString(sourceEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        PMPayApplyVO paramVO=new PMPayApplyVO();

        Long projectId= sourceEntity.getProjectId();
        // Each id is cleared first and set only when the source has a value, so a null id is never
        // dereferenced by toString and reaches PM as null.
        paramVO.setProjectId(null);
        if(projectId!=null){
            paramVO.setProjectId(projectId.toString());
        }

        Long supplierId= sourceEntity.getSupplierId();
        paramVO.setSupplierId(null);
        if(supplierId!=null){
            paramVO.setSupplierId(supplierId.toString());
        }

        Long payeeId= sourceEntity.getPayeeId();
        paramVO.setPayeeId(null);
        if(payeeId!=null){
            paramVO.setPayeeId(payeeId.toString());
        }

        Integer paymentContractFlag= sourceEntity.getPaymentContractFlag();
        Long contractId= sourceEntity.getContractId();
        paramVO.setIsContract(null);
        paramVO.setContractRegisterId(null);
        // Flag 0 maps to isContract 1 plus the contract id, if present. Any other non-null flag
        // maps to isContract 0 and contract register id -1. A null flag leaves both null. For
        // example, flag 1 with contract 55 sends isContract 0 and id -1.
        if(paymentContractFlag!=null){
            if(paymentContractFlag==0){
                paramVO.setIsContract(1);
                if(contractId!=null){
                    paramVO.setContractRegisterId(contractId.toString());
                }
            }else{
                paramVO.setIsContract(0);
                paramVO.setContractRegisterId("-1");
            }
        }

        // The approved amount is what PM receives as the current apply amount.
        paramVO.setCurApplyMny(sourceEntity.getApprovalMny());

        logger.info("开始调用PM付款申请生效接口，接口参数VO-{}",paramVO.toString());
        CommonResponse<PMPayApplyVO> res = pmPayApplyApi.takeEffect(paramVO);
        logger.info("调用PM付款申请的生效接口---ejc-profinance项目---PaymentApplyBpmServiceImpl类---takeEffectApply方法---end，接口返回结果-{}",JSONObject.toJSONString(res, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        // Only the success flag is checked: on failure PM's own message is replaced by a fixed
        // error text, and on success PM's response is passed back unchanged.
        if (!res.isSuccess()) {
            return CommonResponse.error("付款申请推送中间表失败");
        } else {
            return res;
        }
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return null;
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return null;
    }
}
