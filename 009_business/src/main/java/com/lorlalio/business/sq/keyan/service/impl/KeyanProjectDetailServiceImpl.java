package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectDetailEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanProjectDetailMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 课题管理-系统定义-课题详细情况 服务实现类
 * </p>
 */
@Service("keyanProjectDetailService")
public class KeyanProjectDetailServiceImpl extends BaseServiceImpl<KeyanProjectDetailMapper, KeyanProjectDetailEntity> implements IKeyanProjectDetailService {

}
