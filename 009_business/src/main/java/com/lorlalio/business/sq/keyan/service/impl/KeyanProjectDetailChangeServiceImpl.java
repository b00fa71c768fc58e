package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectDetailChangeEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanProjectDetailChangeMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 */
@Service("keyanProjectDetailChangeService")
public class KeyanProjectDetailChangeServiceImpl extends BaseServiceImpl<KeyanProjectDetailChangeMapper, KeyanProjectDetailChangeEntity> implements IKeyanProjectDetailChangeService {

}
