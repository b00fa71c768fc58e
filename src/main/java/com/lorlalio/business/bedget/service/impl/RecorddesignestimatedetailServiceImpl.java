package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecorddesignestimatedetailEntity;
import com.lorlalio.business.bedget.mapper.RecorddesignestimatedetailMapper;
import com.lorlalio.business.bedget.service.IRecorddesignestimatedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recorddesignestimatedetailService")
public class RecorddesignestimatedetailServiceImpl extends BaseServiceImpl<RecorddesignestimatedetailMapper, RecorddesignestimatedetailEntity> implements IRecorddesignestimatedetailService {

}
