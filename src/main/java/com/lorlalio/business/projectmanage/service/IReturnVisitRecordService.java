/*
 * Service contract for ReturnVisitRecordEntity; its body is empty, so IBaseService provides all
 * its operations.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReturnVisitRecordService extends IBaseService<ReturnVisitRecordEntity> {

}
