package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordsubpackageEntity;
import com.lorlalio.business.bedget.mapper.RecordsubpackageMapper;
import com.lorlalio.business.bedget.service.IRecordsubpackageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordsubpackageService")
public class RecordsubpackageServiceImpl extends BaseServiceImpl<RecordsubpackageMapper, RecordsubpackageEntity> implements IRecordsubpackageService {

}
