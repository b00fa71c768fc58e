/*
 * Service contract for RiskCorrectionHistoryEntity rows; it adds nothing to the operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.progress.service;

import com.lorlalio.business.progress.bean.RiskCorrectionHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRiskCorrectionHistoryService extends IBaseService<RiskCorrectionHistoryEntity> {

}
