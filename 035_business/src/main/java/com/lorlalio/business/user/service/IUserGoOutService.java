/*
 * Service contract for UserGoOutEntity that adds nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.user.service;

import com.lorlalio.business.user.bean.UserGoOutEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserGoOutService extends IBaseService<UserGoOutEntity> {
}
