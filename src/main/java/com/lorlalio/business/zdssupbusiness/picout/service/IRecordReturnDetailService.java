/*
 * Service contract for RecordReturnDetailEntity that adds a boolean-returning delete keyed by a
 * return id.
 */
package com.lorlalio.business.zdssupbusiness.picout.service;

import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordReturnDetailService extends IBaseService<RecordReturnDetailEntity> {
    boolean deleteByPickReturnId(Long returnId);
}
