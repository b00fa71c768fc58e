/*
 * Service of the use record rows, with only the inherited IBaseService operations.
 */
package com.lorlalio.business.temporary.userecord.service;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryUseRecordService extends IBaseService<TemporaryUseRecordEntity> {
}
