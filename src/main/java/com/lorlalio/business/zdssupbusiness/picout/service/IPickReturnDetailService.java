/*
 * Service contract for PickReturnDetailEntity that adds two operations to IBaseService: loading
 * every entity for a delivery id and deleting by return id.
 */
package com.lorlalio.business.zdssupbusiness.picout.service;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPickReturnDetailService extends IBaseService<PickReturnDetailEntity> {

	List<PickReturnDetailEntity> getAllByDeliveryId(Long deliveryId);

	void deleteByPickReturnId(Long returnId);
}
