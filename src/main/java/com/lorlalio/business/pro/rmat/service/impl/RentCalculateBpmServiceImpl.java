/*
 * Workflow hooks for rent-calculation bills, registered as bean "rentCalculate". After approval it
 * reloads the bill and hands it to IRentCalculateService.costPush. Before abstaining, it refuses a
 * bill whose rent type is "1", validates the contract and the bill's time with the literal "弃审",
 * and requires IBillTypeApi.checkQuote to succeed. After abstaining, it calls
 * ICostDetailApi.updateCostDetail with the bill id and 0, then resets the bill's relation flag to
 * "0". The other six hooks return success without doing anything.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.service.IRentCalculateService;
import com.lorlalio.business.pro.rmat.vo.RentCalculateVO;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentCalculate")
public class RentCalculateBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Used to load the bill, push its cost, validate its time and reset its relation flag.
     */
    @Autowired
    private IRentCalculateService service;

    @Autowired
    private IMaterialService materialService;
    @Autowired
    private ICostDetailApi costDetailApi;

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
        // The bill is reloaded by id. Nothing returned by costPush is inspected, so this hook
        // reports success unless costPush throws.
        RentCalculateEntity entity = service.selectById(billId);
        logger.info("推送成本---");
        service.costPush(entity);

        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentCalculateEntity entity = service.selectById(billId);
        // Checked first, so a rent type "1" bill is refused before any validation or reference
        // lookup. Because the constant is the receiver, a null rent type skips this branch and
        // goes on to the checks.
        if("1".equals(entity.getRentType())){
            return CommonResponse.error("内租合同无法撤回！");
        }
        // Only the contract id is passed, with the two middle arguments null. Nothing is read back
        // from either validator, so they can stop the abstain only by throwing.
        materialService.validateContract(entity.getContractId(),null,null,"弃审");
        // The entity is copied into a RentCalculateVO with BeanMapper because validateTime takes
        // the VO type.
        service.validateTime(BeanMapper.map(entity, RentCalculateVO.class),"弃审");
        // Looks up references to this bill within its bill type. Unlike the validators above, a
        // failure here comes back as an error response carrying the platform's message, not as an
        // exception.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        return CommonResponse.success();
    }



    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("删除成本---");
        // The order matters: the cost detail call runs first and throws BusinessException on
        // failure. The relation flag below is therefore reset only after that call succeeds.
        CommonResponse<String> stringCommonResponse = costDetailApi.updateCostDetail(billId,0);
        logger.info("结果"+JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        LambdaUpdateWrapper<RentCalculateEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // in with a single id matches only this bill's row, and the set clause writes the string
        // "0" to relationFlag.
        updateWrapper.in(RentCalculateEntity::getId, billId);
        updateWrapper.set(RentCalculateEntity::getRelationFlag, "0");
        service.update(updateWrapper);
        return CommonResponse.success();
    }
}
