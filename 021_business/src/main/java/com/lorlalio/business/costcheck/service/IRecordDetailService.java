/*
 * Service contract for RecordDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordDetailService extends IBaseService<RecordDetailEntity> {

}
