/*
 * Writes and removes asset change-record rows. saveRecord asks any IAssetRecord source for its
 * record view objects, copies them into AssetRecordEntity rows and inserts them in one batch.
 * delRecord deletes every row whose sourceId matches the given id. Both return false without
 * touching the table when their input is null or empty.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetRecordEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetRecordlMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetRecordService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetRecordVO;
import com.lorlalio.business.proequipmentcorppur.decorator.IAssetRecord;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("assetRecordService")
public class AssetRecordServiceImpl extends BaseServiceImpl<AssetRecordlMapper, AssetRecordEntity> implements IAssetRecordService {

    @Override
    public boolean saveRecord(IAssetRecord assetRecord){
        // The source object alone decides which records exist; CollectionUtils treats a null list
        // like an empty one, so either case returns false and no batch insert runs.
        List<AssetRecordVO> list=assetRecord.toRecordList();
        if(CollectionUtils.isNotEmpty(list)){
            List<AssetRecordEntity> assetRecordEntities= BeanMapper.mapList(list,AssetRecordEntity.class);
            return this.saveBatch(assetRecordEntities);
        }else{
            return false;
        }
    }

    @Override
    public boolean delRecord(Long sourceId){
        if(sourceId!=null){
            // The filter compares sourceId only, so a source id of 42 removes every record row
            // saved with sourceId 42 in one call; the result is whatever remove reports.
            LambdaQueryWrapper<AssetRecordEntity> lambda=new LambdaQueryWrapper<>();
            lambda.eq(AssetRecordEntity::getSourceId,sourceId);
            return this.remove(lambda);
        }else{
            return false;
        }
    }
}
