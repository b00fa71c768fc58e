/*
 * Service contract for SubDetailRegisterEntity, adding nothing to what IBaseService provides.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.SubDetailRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubDetailRegisterService extends IBaseService<SubDetailRegisterEntity> {

}
