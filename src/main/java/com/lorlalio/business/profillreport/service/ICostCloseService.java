/*
 * Types the generic IBaseService to CostCloseEntity and declares no methods of its own.
 */
package com.lorlalio.business.profillreport.service;

import com.lorlalio.business.profillreport.bean.CostCloseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostCloseService extends IBaseService<CostCloseEntity> {
}
