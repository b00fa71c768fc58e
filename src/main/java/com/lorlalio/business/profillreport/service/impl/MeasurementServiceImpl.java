/*
 * Binds MeasurementMapper and MeasurementEntity into BaseServiceImpl, which supplies every
 * operation.
 */
package com.lorlalio.business.profillreport.service.impl;

import com.lorlalio.business.profillreport.bean.MeasurementEntity;
import com.lorlalio.business.profillreport.mapper.MeasurementMapper;
import com.lorlalio.business.profillreport.service.IMeasurementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this Spring bean by name depends on this exact string, so renaming it breaks them.
 */
@Service("measurementService")
public class MeasurementServiceImpl extends BaseServiceImpl<MeasurementMapper, MeasurementEntity> implements IMeasurementService {
}
