/*
 * Service contract for RecordEntity that adds nothing beyond the base service.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordService extends IBaseService<RecordEntity> {

}
