/*
 * Service contract for SubFeeApplyDeductEntity; it declares nothing past IBaseService.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubFeeApplyDeductService extends IBaseService<SubFeeApplyDeductEntity> {

}
