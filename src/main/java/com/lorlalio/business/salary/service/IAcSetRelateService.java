/*
 * Generic CRUD service for account set mapping rows, adding no methods.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.AcSetRelateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAcSetRelateService extends IBaseService<AcSetRelateEntity> {
}
