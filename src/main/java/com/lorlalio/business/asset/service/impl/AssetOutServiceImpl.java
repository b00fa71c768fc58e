package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetOutEntity;
import com.lorlalio.business.asset.mapper.AssetOutMapper;
import com.lorlalio.business.asset.service.IAssetOutService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 资产外借服务实现类
 *
 */
@Service("assetOutService")
public class AssetOutServiceImpl extends BaseServiceImpl<AssetOutMapper, AssetOutEntity> implements IAssetOutService{

}
