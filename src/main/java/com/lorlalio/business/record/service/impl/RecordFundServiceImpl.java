/*
 * Exposes RecordFundEntity persistence through the inherited BaseServiceImpl methods over
 * RecordFundMapper, adding no logic of its own, under the bean name recordFundService.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordFundEntity;
import com.lorlalio.business.record.mapper.RecordFundMapper;
import com.lorlalio.business.record.service.IRecordFundService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordFundService")
public class RecordFundServiceImpl extends BaseServiceImpl<RecordFundMapper, RecordFundEntity> implements IRecordFundService {


}
