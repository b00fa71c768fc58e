/*
 * Base CRUD service for change detail entities, declaring no methods of its own.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeDetailService extends IBaseService<ChangeDetailEntity> {

}
