/*
 * Declares the service contract for disposal detail rows, adding nothing to the inherited base
 * service operations.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHandleDetailService extends IBaseService<AssetHandleDetailEntity> {


}
