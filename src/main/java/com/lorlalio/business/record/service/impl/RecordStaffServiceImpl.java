/*
 * Exposes RecordStaffEntity persistence through the inherited BaseServiceImpl methods over
 * RecordStaffMapper, adding no logic of its own, under the bean name recordStaffService.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordStaffEntity;
import com.lorlalio.business.record.mapper.RecordStaffMapper;
import com.lorlalio.business.record.service.IRecordStaffService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordStaffService")
public class RecordStaffServiceImpl extends BaseServiceImpl<RecordStaffMapper, RecordStaffEntity> implements IRecordStaffService {


}
