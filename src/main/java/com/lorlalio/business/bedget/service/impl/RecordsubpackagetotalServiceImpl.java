package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordsubpackagetotalEntity;
import com.lorlalio.business.bedget.mapper.RecordsubpackagetotalMapper;
import com.lorlalio.business.bedget.service.IRecordsubpackagetotalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordsubpackagetotalService")
public class RecordsubpackagetotalServiceImpl extends BaseServiceImpl<RecordsubpackagetotalMapper, RecordsubpackagetotalEntity> implements IRecordsubpackagetotalService {

}
