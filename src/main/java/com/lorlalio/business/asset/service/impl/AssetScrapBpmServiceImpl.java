/*
 * Spring bean implementing the bill-state hook interface for asset scrap bills, where every hook
 * returns a bare success response. Only the after-approval and after-abstaining hooks touch data.
 * Each of them loads the scrap bill by id, collects the asset ids from its detail list and logs
 * them. It then issues a single bulk update that sets equipment_state on those assets: 3 after
 * approval, 1 after abstaining. The hooks share no state beyond the two injected services and the
 * logger.
 */
package com.lorlalio.business.asset.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.asset.bean.AssetEntity;
import com.lorlalio.business.asset.bean.AssetScrapDetailEntity;
import com.lorlalio.business.asset.bean.AssetScrapEntity;
import com.lorlalio.business.asset.service.IAssetScrapService;
import com.lorlalio.business.asset.service.IAssetService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under the explicit name "assetScrap", not the default derived from the
 * class name, so any lookup by name must use this string.
 */
@Service("assetScrap")
public class AssetScrapBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IAssetScrapService scrapService;

    @Autowired
    private IAssetService assetService;

    /**
     * 日志
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * This hook and the other bodiless ones perform no checks and change no data.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill and its detail list are dereferenced without null checks, so a missing bill or
        // unset list fails here.
        AssetScrapEntity entity = scrapService.selectById(billId);
        //获取需要报废的资产id
        List<Long> assetIdList = entity.getDetailList().stream().map(AssetScrapDetailEntity::getAssetId).collect(Collectors.toList());
        logger.info("获取需要修改的固定资产id-{}", JSONObject.toJSONString(assetIdList));
        // A bill with no detail rows returns early, so no update runs with an empty id set.
        if (assetIdList.isEmpty()) {
            return CommonResponse.success();
        }
        // The wrapper builds one statement setting equipment_state to 3 where id is in the list.
        // For example, details for assets 5 and 7 update both rows in a single call, and a
        // repeated id only repeats inside the IN list.
        UpdateWrapper<AssetEntity> ew = new UpdateWrapper<>();
        ew.in("id",assetIdList);
        assetService.update(ew.set("equipment_state", 3));

        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // This mirrors afterApprovalProcessor, but writes 1 instead of 3 to the same assets.
        AssetScrapEntity entity = scrapService.selectById(billId);
        //获取需要报废的资产id
        List<Long> assetIdList = entity.getDetailList().stream().map(AssetScrapDetailEntity::getAssetId).collect(Collectors.toList());
        logger.info("获取需要修改的固定资产id-{}", JSONObject.toJSONString(assetIdList));
        if (assetIdList.isEmpty()) {
            return CommonResponse.success();
        }
        UpdateWrapper<AssetEntity> ew = new UpdateWrapper<>();
        ew.in("id",assetIdList);
        assetService.update(ew.set("equipment_state", 1));
        return CommonResponse.success();
    }
}
