/*
 * Spring service contract for HandleDetailEntity records, with only the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHandleDetailService extends IBaseService<HandleDetailEntity> {

}
