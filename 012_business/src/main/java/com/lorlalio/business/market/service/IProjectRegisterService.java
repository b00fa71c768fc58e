/*
 * Declares the project register service over ProjectRegisterEntity, adding nothing beyond the
 * inherited base service operations.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectRegisterService extends IBaseService<ProjectRegisterEntity> {


}
