package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordconsdrawbudgettotalEntity;
import com.lorlalio.business.bedget.mapper.RecordconsdrawbudgettotalMapper;
import com.lorlalio.business.bedget.service.IRecordconsdrawbudgettotalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recordconsdrawbudgettotalService")
public class RecordconsdrawbudgettotalServiceImpl extends BaseServiceImpl<RecordconsdrawbudgettotalMapper, RecordconsdrawbudgettotalEntity> implements IRecordconsdrawbudgettotalService {

}
