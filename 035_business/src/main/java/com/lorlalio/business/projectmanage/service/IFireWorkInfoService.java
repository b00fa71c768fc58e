/*
 * Service contract for FireWorkInfoEntity; everything it offers is inherited from IBaseService,
 * with nothing declared here.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.FireWorkInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFireWorkInfoService extends IBaseService<FireWorkInfoEntity> {

}
