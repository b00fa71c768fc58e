/*
 * Service contract for ExceptionRecordEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.ExceptionRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExceptionRecordService extends IBaseService<ExceptionRecordEntity> {

}
