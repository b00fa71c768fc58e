package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更其它费用的service
 */
public interface IChangeOtherCostService extends IBaseService<ChangeOtherCostEntity> {
	
}
