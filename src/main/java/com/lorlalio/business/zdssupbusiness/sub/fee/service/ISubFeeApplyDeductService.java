/*
 * Service contract for fee apply deduction rows, with no operations beyond those of IBaseService.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service;

import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubFeeApplyDeductService extends IBaseService<SubFeeApplyDeductEntity> {

}
