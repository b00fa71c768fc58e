package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectDetailRecordEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanProjectDetailRecordMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 课题管理-系统定义-课题详细情况-工作记录 服务实现类
 * </p>
 */
@Service("keyanProjectDetailRecordService")
public class KeyanProjectDetailRecordServiceImpl extends BaseServiceImpl<KeyanProjectDetailRecordMapper, KeyanProjectDetailRecordEntity> implements IKeyanProjectDetailRecordService {

}
