/*
 * Exposes RecordRequirementEntity persistence through the inherited BaseServiceImpl methods over
 * RecordRequirementMapper, adding no logic of its own, under the bean name
 * recordRequirementService.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordRequirementEntity;
import com.lorlalio.business.record.mapper.RecordRequirementMapper;
import com.lorlalio.business.record.service.IRecordRequirementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordRequirementService")
public class RecordRequirementServiceImpl extends BaseServiceImpl<RecordRequirementMapper, RecordRequirementEntity> implements IRecordRequirementService {


}
