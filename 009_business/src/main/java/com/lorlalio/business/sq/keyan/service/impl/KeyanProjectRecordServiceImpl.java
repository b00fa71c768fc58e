package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectRecordEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanProjectRecordMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 课题管理-系统定义-课题记录 服务实现类
 * </p>
 */
@Service("keyanProjectRecordService")
public class KeyanProjectRecordServiceImpl extends BaseServiceImpl<KeyanProjectRecordMapper, KeyanProjectRecordEntity> implements IKeyanProjectRecordService {

}
