package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetOutDetailEntity;
import com.lorlalio.business.asset.mapper.AssetOutDetailMapper;
import com.lorlalio.business.asset.service.IAssetOutDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 资产外借详情服务实现类
 *
 */
@Service("assetOutDetailService")
public class AssetOutDetailServiceImpl extends BaseServiceImpl<AssetOutDetailMapper, AssetOutDetailEntity> implements IAssetOutDetailService{

}
