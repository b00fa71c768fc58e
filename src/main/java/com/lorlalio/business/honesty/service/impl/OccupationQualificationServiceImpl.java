/*
 * Spring bean occupationQualificationService for OccupationQualificationEntity. It has no body;
 * BaseServiceImpl, given OccupationQualificationMapper as its mapper type, supplies every
 * IOccupationQualificationService operation.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.OccupationQualificationEntity;
import com.lorlalio.business.honesty.mapper.OccupationQualificationMapper;
import com.lorlalio.business.honesty.service.IOccupationQualificationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("occupationQualificationService")
public class OccupationQualificationServiceImpl extends BaseServiceImpl<OccupationQualificationMapper, OccupationQualificationEntity> implements IOccupationQualificationService {
}
