/*
 * Service contract for SubDetailRegisterZiEntity, adding nothing to what IBaseService provides.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.SubDetailRegisterZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubDetailRegisterZiService extends IBaseService<SubDetailRegisterZiEntity> {

}
