package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordsubpackmateanalydetailEntity;
import com.lorlalio.business.bedget.mapper.RecordsubpackmateanalydetailMapper;
import com.lorlalio.business.bedget.service.IRecordsubpackmateanalydetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("ecordsubpackmateanalydetailService")
public class RecordsubpackmateanalydetailServiceImpl extends BaseServiceImpl<RecordsubpackmateanalydetailMapper, RecordsubpackmateanalydetailEntity> implements IRecordsubpackmateanalydetailService {

}
