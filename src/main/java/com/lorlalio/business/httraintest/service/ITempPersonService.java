/*
 * Service contract for TempPersonEntity, with no methods beyond IBaseService.
 */
package com.lorlalio.business.httraintest.service;

import com.lorlalio.business.httraintest.bean.TempPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITempPersonService extends IBaseService<TempPersonEntity> {

}
