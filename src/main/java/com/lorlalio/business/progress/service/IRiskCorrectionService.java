/*
 * Service contract for RiskCorrectionEntity bills; it adds nothing to the operations of
 * IBaseService.
 */
package com.lorlalio.business.progress.service;

import com.lorlalio.business.progress.bean.RiskCorrectionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRiskCorrectionService extends IBaseService<RiskCorrectionEntity> {

}
