/*
 * Service contract for ExceptionRecordDetailEntity; all its methods come from IBaseService.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.ExceptionRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExceptionRecordDetailService extends IBaseService<ExceptionRecordDetailEntity> {

}
