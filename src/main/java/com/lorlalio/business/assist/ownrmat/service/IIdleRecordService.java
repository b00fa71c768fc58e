/*
 * Spring service contract for IdleRecordEntity records, with only the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.IdleRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IIdleRecordService extends IBaseService<IdleRecordEntity> {

}
