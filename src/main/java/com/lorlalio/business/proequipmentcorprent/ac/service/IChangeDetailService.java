package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更明细
 */
public interface IChangeDetailService extends IBaseService<ChangeDetailEntity> {

}
