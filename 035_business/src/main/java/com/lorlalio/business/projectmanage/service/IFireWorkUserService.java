/*
 * Service contract for FireWorkUserEntity whose methods all come from IBaseService, as its body is
 * empty.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.FireWorkUserEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFireWorkUserService extends IBaseService<FireWorkUserEntity> {

}
