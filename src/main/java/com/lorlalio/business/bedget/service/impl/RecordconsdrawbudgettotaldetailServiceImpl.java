package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordconsdrawbudgettotaldetailEntity;
import com.lorlalio.business.bedget.mapper.RecordconsdrawbudgettotaldetailMapper;
import com.lorlalio.business.bedget.service.IRecordconsdrawbudgettotaldetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recordconsdrawbudgettotaldetailService")
public class RecordconsdrawbudgettotaldetailServiceImpl extends BaseServiceImpl<RecordconsdrawbudgettotaldetailMapper, RecordconsdrawbudgettotaldetailEntity> implements IRecordconsdrawbudgettotaldetailService {

}
