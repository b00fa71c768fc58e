/*
 * Service contract for ThreeBoardEntity; its methods come from IBaseService only, not from the
 * mapper's report query.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ThreeBoardEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IThreeBoardService extends IBaseService<ThreeBoardEntity> {

}
