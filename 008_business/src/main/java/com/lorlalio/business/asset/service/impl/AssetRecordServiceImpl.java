package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetRecordEntity;
import com.lorlalio.business.asset.mapper.AssetRecordMapper;
import com.lorlalio.business.asset.service.IAssetRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 新增盘点登记服务实现类
 *
 */
@Service("assetRecordService")
public class AssetRecordServiceImpl extends BaseServiceImpl<AssetRecordMapper, AssetRecordEntity> implements IAssetRecordService{

}
