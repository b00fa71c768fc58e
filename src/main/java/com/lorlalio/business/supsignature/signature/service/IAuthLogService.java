/*
 * Service contract for AuthLogEntity that adds nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.supsignature.signature.service;

import com.lorlalio.business.supsignature.signature.bean.AuthLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAuthLogService extends IBaseService<AuthLogEntity> {

}
