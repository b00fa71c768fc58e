/*
 * Service contract for OrgEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.sddjsorg.service;

import com.lorlalio.business.sddjsorg.bean.OrgEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrgService extends IBaseService<OrgEntity> {

}
