/*
 * Connects approval-workflow events for asset scrap bills to asset state through the Spring bean
 * named assetScrap, which implements ICommonBusinessService. Seven of its nine hooks just report
 * success. After approval it loads the scrap bill with its detail lines and refuses if any listed
 * asset already has asset_status 1. Otherwise it sets each listed asset to status 1, copies the
 * bill's scrap photos onto the asset, and saves change records built from the bill. After an
 * abstain event it sets those assets back to 0, deletes the copied photos and removes the change
 * records whose source id is the bill id.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetScrapDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetScrapEntity;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetRecordService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetScrapService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetScrapVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资产状态类
 */
@Service("assetScrap")
public class AssetScrapBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IAssetService assetService;

    @Autowired
    private IAssetScrapService assetScrapService;

    @Autowired
    private IAssetRecordService assetRecordService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * The submit, back, in-approval-back, before-approval and before-abstain hooks do no checks,
     * so returning success lets each of those events proceed unchanged.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String bpmBillCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String bpmBillCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String bpmBillCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String bpmBillCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String bpmBillCode, String comment) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String bpmBillCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success with no changes when the bill is missing or has no detail lines, so only a
     * bill with at least one detail line updates assets.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String bpmBillCode) {
        AssetScrapEntity assetScrapEntity = assetScrapService.selectById(id);
        if(assetScrapEntity != null && CollectionUtils.isNotEmpty(assetScrapEntity.getAssetScrapDetailList())){
            // Asset ids come from every detail line; a repeated id is harmless because it only
            // adds a duplicate value to the IN list.
            List<Long> assetIds = assetScrapEntity.getAssetScrapDetailList().stream().map(AssetScrapDetailEntity::getAssetId).collect(Collectors.toList());
            QueryWrapper<AssetEntity> queryWrapper = new QueryWrapper<>();
            // Uses raw column names, so the check depends on the table columns being id and
            // asset_status rather than on entity field names.
            queryWrapper.in("id",    assetIds);
            queryWrapper.eq("asset_status",1);
            List<AssetEntity> assetEntities = assetService.list(queryWrapper);
            // The check runs before any update. For example, with detail lines for assets 5 and 7
            // and asset 7 already at status 1, one row matches and the whole approval is rejected
            // with no asset changed.
            if(assetEntities.size()>0){
                return CommonResponse.error("设备信息中存在设备已经被报废不能再被报废!");
            }
            // Assets are updated and photos copied one detail line at a time; each copy result is
            // only logged, so a failed copy stops neither the loop nor the approval.
            assetScrapEntity.getAssetScrapDetailList().forEach(item ->{
                LambdaUpdateWrapper<AssetEntity> wrapper = new LambdaUpdateWrapper<>();
                wrapper.set(AssetEntity::getAssetStatus,1);
                wrapper.eq(BaseEntity::getId,item.getAssetId());
                assetService.update(wrapper);
                logger.info("复制固定资产处置照片到固定资产卡片:"+JSONObject.toJSONString(item));
                // The source is the scrap bill id with its bill-type and category codes, and the
                // target is the asset id with the asset's codes; both ids are passed as strings.
                CommonResponse<String> commonResponse =  attachmentApi.copyFilesFromSourceBillToTargetBill(
                        String.valueOf(assetScrapEntity.getId()),
                        "EJCBT202206000089",
                        "ScrapPhoto002",
                        String.valueOf(item.getAssetId()),
                        "EJCBT202206000070",
                        "AssetScrapPhoto002");
                logger.info("复制图片是否成功:"+commonResponse.isSuccess());
            });
            // 保存变更记录
            AssetScrapVO assetScrapVO= BeanMapper.map(assetScrapEntity,AssetScrapVO.class);
            // The whole bill is mapped to a view object that serves as the IAssetRecord source, so
            // the saved records are built from the bill's own fields; the save result is not
            // checked.
            assetRecordService.saveRecord(assetScrapVO);
        }
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String bpmBillCode) {

        return CommonResponse.success();
    }

    /**
     * Undoes the approval steps for the same bill. Unlike the approval path, it does not reject
     * anything and does not check each asset's current status first.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String bpmBillCode) {
        AssetScrapEntity assetScrapEntity = assetScrapService.selectById(id);
        if(assetScrapEntity != null ){
            assetScrapEntity.getAssetScrapDetailList().forEach(item ->{
                LambdaUpdateWrapper<AssetEntity> wrapper = new LambdaUpdateWrapper<>();
                // Status 0 is written unconditionally, returning each listed asset from the 1 that
                // approval set.
                wrapper.set(AssetEntity::getAssetStatus,0);
                wrapper.eq(BaseEntity::getId,item.getAssetId());
                assetService.update(wrapper);
                 logger.info("弃审删除固定资产处置照片:"+JSONObject.toJSONString(item));
                 // Deletes files by asset id under the same target codes the approval copy used,
                 // so the files copied onto that asset are removed; the result is only logged.
                 CommonResponse<String>  commonResponse = attachmentApi.deleteFileByParam(item.getAssetId(),"EJCBT202206000070","AssetScrapPhoto002");
                logger.info("弃审删除固定资产处置照片是否成功:"+commonResponse.isSuccess());
            });
            // Removes the change records whose sourceId equals this scrap bill id, after all
            // assets have been reset.
            assetRecordService.delRecord(id);
            }
        return CommonResponse.success();
    }
}
