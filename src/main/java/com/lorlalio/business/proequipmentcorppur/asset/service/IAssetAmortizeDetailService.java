/*
 * Service for asset amortization detail entities; it adds nothing to the framework's generic base
 * service.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetAmortizeDetailService extends IBaseService<AssetAmortizeDetailEntity> {
}
