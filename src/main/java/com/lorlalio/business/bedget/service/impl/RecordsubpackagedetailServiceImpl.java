package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordsubpackagedetailEntity;
import com.lorlalio.business.bedget.mapper.RecordsubpackagedetailMapper;
import com.lorlalio.business.bedget.service.IRecordsubpackagedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordsubpackagedetailService")
public class RecordsubpackagedetailServiceImpl extends BaseServiceImpl<RecordsubpackagedetailMapper, RecordsubpackagedetailEntity> implements IRecordsubpackagedetailService {

}
