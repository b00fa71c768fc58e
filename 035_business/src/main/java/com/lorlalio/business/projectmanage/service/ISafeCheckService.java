/*
 * Service contract for SafeCheckEntity; nothing is declared here beyond what IBaseService provides
 * for it.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.SafeCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeCheckService extends IBaseService<SafeCheckEntity> {

}
