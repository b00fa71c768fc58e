/*
 * Service contract for SrmProjectTimelineEntity that declares nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.market.service.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmProjectTimelineEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISrmProjectTimelineService extends IBaseService<SrmProjectTimelineEntity> {
}
