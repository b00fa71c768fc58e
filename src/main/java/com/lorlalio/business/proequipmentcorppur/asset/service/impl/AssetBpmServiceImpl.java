/*
 * Connects the asset bill to the approval workflow. Most callbacks just return success, while
 * approval and abstaining keep the asset flow record and the target cost in step. After approval,
 * the bill is saved as a flow record and its target-cost execution data is pushed. Abstaining is
 * first blocked by a failed bill-type reference check; afterwards the record is removed and the
 * execution totals are sent for deletion. Failed target-cost calls are raised as business
 * exceptions.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAmortizeSetService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetRecordService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("asset")
public class AssetBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IAssetService service;
    @Autowired
    private IAssetRecordService assetRecordService;
    
    @Autowired
    private IAmortizeSetService amortizeSetService;

    @Autowired
    private IExecutionApi executionApi;
    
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
        // The same stored asset feeds both the flow record and the target-cost execution data,
        // each mapped separately to an AssetVO.
        AssetEntity assetEntity =  service.selectById(billId);
        AssetVO vo = BeanMapper.map(assetEntity, AssetVO.class);
        logger.info("新增推送设备流转记录的信息:" + JSONObject.toJSONString(vo));
        assetRecordService.saveRecord(vo);
        ExecutionVO executionVO = service.targetCost(BeanMapper.map(assetEntity, AssetVO.class));
        logger.info("目标成本推送数据"+ JSON.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        // A failed push is raised as a business exception carrying the API's message, instead of
        // returning an error response.
        if(!response.isSuccess()){
            throw new BusinessException("目标成本推送失败,"+response.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // If the bill-type reference check fails, its message is returned as an error response
        // rather than thrown.
        CommonResponse<String> checkCommonResponse = billTypeApi.checkQuote(billTypeCode, billId);
        boolean success = checkCommonResponse.isSuccess();
        if (success == false) {
            return CommonResponse.error(checkCommonResponse.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The flow record is removed first. The execution data is then rebuilt from the stored
        // asset, and only its total part is sent for deletion, wrapped in a one-element list.
        assetRecordService.delRecord(billId);
        AssetEntity assetEntity =  service.selectById(billId);
        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        ExecutionVO executionVO = service.targetCost(BeanMapper.map(assetEntity, AssetVO.class));
        logger.info("目标成本删除数据"+ JSON.toJSONString(executionVO));
        totalExecutionVOList.add(executionVO.getTotalVO());
        CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
        // A failed delete is raised as a business exception with the API's message.
        if(!response.isSuccess()){
            throw new BusinessException("目标成本推送失败,"+response.getMsg());
        }
        return CommonResponse.success();
    }
}
