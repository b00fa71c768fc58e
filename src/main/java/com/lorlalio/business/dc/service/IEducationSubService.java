/*
 * Service contract for EducationSubEntity, made up solely of IBaseService's inherited methods.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.EducationSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEducationSubService extends IBaseService<EducationSubEntity> {

}
