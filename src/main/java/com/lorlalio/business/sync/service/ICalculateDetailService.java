/*
 * Service contract for CalculateDetail that adds nothing beyond the operations IBaseService
 * declares.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.bean.CalculateDetail;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICalculateDetailService extends IBaseService<CalculateDetail> {



}
