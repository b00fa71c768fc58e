package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

//合同
@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService {


    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IContractService service;
    @Autowired
    private IOrderService orderService;
    /**
     * @param billId       当前流程业务数据id
     * @param state        流程类型
     * @param billTypeCode 业务数据类型
     * @description 提交流程前运行方法
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        // This hook and the other pass-through hooks return success with no checks, so submit,
        // send-back and approval withdrawal are never blocked here.
        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 提交流程后运行方法
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 打回前运行方法
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 打回后运行方法
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 审批中打回前运行方法
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){

        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 审批前运行方法
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 审批后运行方法
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        // 价格类型为2时根据合同生成订单
        ContractEntity entity = service.selectById(billId);

        // The null check must come first, because comparing with 2 unboxes the price type and a
        // null value would throw; a missing price type means no order is generated.
        if (null != entity.getPriceType() && entity.getPriceType() == 2){
            // An order is built from the approved contract only when the price type is 2; any
            // other price type finishes approval without creating an order.
            orderService.saveByPurchaseContract(entity);
        }


        // Success is returned whether or not an order was created, so approval always proceeds
        // once the lookup and save return without throwing.
        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 弃审前运行方法
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * @param billId   当前流程业务数据id
     * @param state    流程类型
     * @description 弃审后运行方法
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){

        return CommonResponse.success();
    }
}
