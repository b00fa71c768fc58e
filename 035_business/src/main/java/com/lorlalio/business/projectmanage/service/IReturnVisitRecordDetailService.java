/*
 * Service contract for ReturnVisitRecordDetailEntity that adds no methods, so IBaseService defines
 * every call it accepts.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReturnVisitRecordDetailService extends IBaseService<ReturnVisitRecordDetailEntity> {

}
