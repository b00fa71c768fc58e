/*
 * Spring service contract for OwnDetailEntity records, with only the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.OwnDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOwnDetailService extends IBaseService<OwnDetailEntity> {

}
