/*
 * Service contract for ChangeHistoryEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeHistoryService extends IBaseService<ChangeHistoryEntity> {


}
