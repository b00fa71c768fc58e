/*
 * Service type for FreightsigndetailEntity; it adds nothing to IBaseService and exposes that
 * interface's methods for the entity.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.FreightsigndetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFreightsigndetailService extends IBaseService<FreightsigndetailEntity> {
}
