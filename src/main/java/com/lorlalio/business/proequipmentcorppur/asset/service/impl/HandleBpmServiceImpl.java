/*
 * Runs the workflow callbacks for disposal bills, registered under the bean name "handle". Most
 * hooks simply return success. On approval it marks every listed asset as disposed, copies the
 * bill's photos onto each asset card, saves a flow record, totals the differences onto the bill
 * and then pushes cost data. Before abstaining it refuses if the bill is quoted elsewhere. After
 * abstaining it first deletes the cost data, then clears the bill's relation flag, resets the
 * assets and removes the copied photos and the flow record, so approval and abstaining mirror each
 * other step for step.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleEntity;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetRecordService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IHandleService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetHandleVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("handle")
public class HandleBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only to check, before abstaining, whether another bill quotes this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Loads the bill together with its detail list, updates its totals and flag, and pushes cost
     * after approval.
     */
    @Autowired
    private IHandleService service;

    /**
     * Used only on abstain, to delete the cost subject tied to this bill's id.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private IAssetService assetService;

    /**
     * Writes the flow record on approval and deletes it by bill id on abstain.
     */
    @Autowired
    private IAssetRecordService assetRecordService;


    /**
     * Copies photos onto asset cards on approval and deletes them on abstain.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * This hook and the five after it return success without reading the bill, so submitting,
     * withdrawing and the start of approval impose no checks here.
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
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Applies the approved disposal: it validates the assets, updates each asset and its photos,
     * records the flow, stores the difference totals and pushes cost, in that order.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The detail list is read from the loaded bill; everything below depends on it.
        AssetHandleEntity handleEntity = service.selectById(billId);
        List<AssetHandleDetailEntity> handleDetailList = handleEntity.getHandleDetailList();
        // With a null or empty detail list nothing is updated and no cost is pushed, yet success
        // is still returned.
        if (CollectionUtils.isNotEmpty(handleDetailList)) {
            List<Long> assetIds = handleDetailList.stream().map(AssetHandleDetailEntity::getAssetId).collect(Collectors.toList());
            QueryWrapper<AssetEntity> queryWrapper = new QueryWrapper<>();
            logger.info("固定资产assetIds:" + assetIds);
            queryWrapper.in("id", assetIds);
            // Status 2 is the value this method itself sets on approval. For example, with
            // assetIds [5, 7] where asset 7 already has status 2, the list holds one asset and the
            // method refuses.
            queryWrapper.eq("asset_status", 2);
            List<AssetEntity> assetEntities = assetService.list(queryWrapper);
            // The refusal comes before any update, so a rejected bill leaves every asset
            // untouched.
            if (assetEntities.size() > 0) {
                return CommonResponse.error("设备信息中存在设备已经被处置不能再被处置!");
            }
            for (AssetHandleDetailEntity handleDetailEntity : handleDetailList) {
                //更改资产处置信息
                LambdaUpdateWrapper<AssetEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(BaseEntity::getId, handleDetailEntity.getAssetId());
                updateWrapper.set(AssetEntity::getHandleMny, handleDetailEntity.getHandleMny());
                updateWrapper.set(AssetEntity::getHandleTaxMny, handleDetailEntity.getHandleTaxMny());
                // Both status fields become 2, the value checked above and reset to 1 on abstain.
                updateWrapper.set(AssetEntity::getAssetStatus, 2);
                updateWrapper.set(AssetEntity::getEquipmentStatus, 2);
                assetService.update(updateWrapper);
                logger.info("复制固定资产处置照片到固定资产卡片:" + JSONObject.toJSONString(handleDetailEntity));
                //复制固定资产处置照片到固定资产卡片
                CommonResponse<String> commonResponse = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(handleEntity.getId()), "EJCBT202206000071", "HandlePhoto001", String.valueOf(handleDetailEntity.getAssetId()), "EJCBT202206000070", "AssetHandlePhoto002");
                // The copy result is only logged, so a failed copy does not stop the loop or the
                // approval.
                logger.info("复制图片是否成功:" + commonResponse.isSuccess());
            }
            // The view object is built from the bill as loaded, before the difference totals below
            // are set.
            AssetHandleVO vo = BeanMapper.map(handleEntity, AssetHandleVO.class);
            logger.info("设备处置推送设备流转记录的信息:" + JSONObject.toJSONString(vo));
            //设备流转记录
            assetRecordService.saveRecord(vo);
            //计算处置差异
            BigDecimal sumHandleDiffMny = handleDetailList.stream().map(AssetHandleDetailEntity::getHandleDiffMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal sumHandleDiffTaxMny = handleDetailList.stream().map(AssetHandleDetailEntity::getHandleDiffTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            LambdaUpdateWrapper<AssetHandleEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, billId);
            updateWrapper.set(AssetHandleEntity::getSumHandleDiffMny, sumHandleDiffMny);
            updateWrapper.set(AssetHandleEntity::getSumHandleDiffTaxMny, sumHandleDiffTaxMny);
            // The totals are persisted and then set on the in-memory entity, so costPush sees the
            // same values that were stored.
            service.update(updateWrapper);
            handleEntity.setSumHandleDiffMny(sumHandleDiffMny);
            handleEntity.setSumHandleDiffTaxMny(sumHandleDiffTaxMny);
            logger.info("设备处置推送实际成本信息:" + JSONObject.toJSONString(handleEntity));
            // Cost is pushed last, after the assets, the photos, the record and the totals are all
            // in place.
            service.costPush(handleEntity);
        }
        return CommonResponse.success();

    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Any failure from the quote check is replaced by a fixed message saying the bill is
        // already used by a collection bill, which blocks both abstaining and withdrawing.
        CommonResponse<String> checkCommonResponse = billTypeApi.checkQuote(billTypeCode, billId);
        boolean success = checkCommonResponse.isSuccess();
        if (!success) {
            return CommonResponse.error("已经被归集单使用,不能弃审和撤回");
        }
        return CommonResponse.success();
    }

    /**
     * Undoes the approval: cost data goes first, then the bill flag, then the asset changes,
     * photos and flow record.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        AssetHandleEntity handleEntity = service.selectById(billId);
        logger.info("弃审推送成本---");
        //删除成本中心之前的数据
        logger.info("删除成本中心之前的数据-处置Id---{}", handleEntity.getId());
        // Deleting the cost subject comes first; on failure it throws, before the flag or any
        // asset is changed.
        CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(handleEntity.getId());
        logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        LambdaUpdateWrapper<AssetHandleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Matches the single bill id, then sets the relation flag to 0 whether or not the bill has
        // details.
        updateWrapper.in(BaseEntity::getId, handleEntity.getId());
        updateWrapper.set(AssetHandleEntity::getRelationFlag, 0);
        service.update(updateWrapper);

        List<AssetHandleDetailEntity> handleDetailList = handleEntity.getHandleDetailList();
        if (CollectionUtils.isNotEmpty(handleDetailList)) {
            for (AssetHandleDetailEntity handleDetailEntity : handleDetailList) {
                //更改资产处置信息
                LambdaUpdateWrapper<AssetEntity> updateAssetWrapper = new LambdaUpdateWrapper<>();
                updateAssetWrapper.eq(BaseEntity::getId, handleDetailEntity.getAssetId());
                // Clears the disposal amounts and returns both status fields to 1, so the approval
                // check above no longer blocks these assets.
                updateAssetWrapper.set(AssetEntity::getHandleMny, null);
                updateAssetWrapper.set(AssetEntity::getHandleTaxMny, null);
                updateAssetWrapper.set(AssetEntity::getAssetStatus, 1);
                updateAssetWrapper.set(AssetEntity::getEquipmentStatus, 1);
                assetService.update(updateAssetWrapper);
                logger.info("弃审删除固定资产处置照片:" + JSONObject.toJSONString(handleDetailEntity));
                //删除固定资产处置照片
                CommonResponse<String> commonResponse = attachmentApi.deleteFileByParam(handleDetailEntity.getAssetId(), "EJCBT202206000070", "AssetHandlePhoto002");
                logger.info("弃审删除固定资产处置照片是否成功:" + commonResponse.isSuccess());
            }
            //删除设备流转记录
            assetRecordService.delRecord(billId);
        }
        return CommonResponse.success();
    }
}
