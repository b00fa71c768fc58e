/*
 * Service contract for WorkGuideEntity that declares nothing beyond what IBaseService provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.WorkGuideEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkGuideService extends IBaseService<WorkGuideEntity> {

}
