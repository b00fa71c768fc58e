/*
 * Service contract for ProSubSignerEntity with only the inherited IBaseService operations.
 */
package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubSignerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProSubSignerService extends IBaseService<ProSubSignerEntity> {


}
