/*
 * Service contract for RiskCorrectionDetailEntity rows; it adds nothing to the operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.progress.service;

import com.lorlalio.business.progress.bean.RiskCorrectionDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRiskCorrectionDetailService extends IBaseService<RiskCorrectionDetailEntity> {

}
