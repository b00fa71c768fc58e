/*
 * Service contract for BackEntity, adding nothing to the framework base service.
 */
package com.lorlalio.business.back.service;

import com.lorlalio.business.back.bean.BackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBackService extends IBaseService<BackEntity> {

}
