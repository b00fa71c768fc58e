/*
 * Service contract for RecordDetailEntity records; it adds nothing to IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordDetailService extends IBaseService<RecordDetailEntity> {

}
