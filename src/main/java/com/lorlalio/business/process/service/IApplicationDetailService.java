/*
 * Service contract for ApplicationDetailEntity that adds nothing to the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.ApplicationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApplicationDetailService extends IBaseService<ApplicationDetailEntity> {

}
