/*
 * Service contract for SummaryChoosePersonZiEntity, with no operations beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.SummaryChoosePersonZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISummaryChoosePersonZiService extends IBaseService<SummaryChoosePersonZiEntity> {

}
