/*
 * Spring bean assetAllotOutService that serves asset allot-out bills through the framework's base
 * service implementation and AssetAllotOutMapper, with no logic of its own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAllotOutEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetAllotOutMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAllotOutService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("assetAllotOutService")
public class AssetAllotOutServiceImpl extends BaseServiceImpl<AssetAllotOutMapper, AssetAllotOutEntity> implements IAssetAllotOutService {
}
