/*
 * Service contract for FamilySubEntity; it declares nothing beyond IBaseService.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.FamilySubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFamilySubService extends IBaseService<FamilySubEntity> {

}
