/*
 * Service contract for ChangeEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeService extends IBaseService<ChangeEntity> {


}
