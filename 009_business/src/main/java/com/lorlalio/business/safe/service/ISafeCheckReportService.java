/*
 * Service contract for SafeCheckReportEntity; it adds no operations beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeCheckReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeCheckReportService extends IBaseService<SafeCheckReportEntity> {

}
