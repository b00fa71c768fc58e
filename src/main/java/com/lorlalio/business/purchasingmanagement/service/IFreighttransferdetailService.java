/*
 * Service interface for FreighttransferdetailEntity; it is empty, so all of its behaviour is what
 * IBaseService declares for that entity.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.FreighttransferdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFreighttransferdetailService extends IBaseService<FreighttransferdetailEntity> {
}
