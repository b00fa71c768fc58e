/*
 * Types the generic IBaseService to MeasurementEntity and declares no methods of its own.
 */
package com.lorlalio.business.profillreport.service;

import com.lorlalio.business.profillreport.bean.MeasurementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMeasurementService extends IBaseService<MeasurementEntity> {
}
