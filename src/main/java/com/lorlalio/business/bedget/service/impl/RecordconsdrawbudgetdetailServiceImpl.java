package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordconsdrawbudgetdetailEntity;
import com.lorlalio.business.bedget.mapper.RecordconsdrawbudgetdetailMapper;
import com.lorlalio.business.bedget.service.IRecordconsdrawbudgetdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recordconsdrawbudgetdetailService")
public class RecordconsdrawbudgetdetailServiceImpl extends BaseServiceImpl<RecordconsdrawbudgetdetailMapper, RecordconsdrawbudgetdetailEntity> implements IRecordconsdrawbudgetdetailService {

}
