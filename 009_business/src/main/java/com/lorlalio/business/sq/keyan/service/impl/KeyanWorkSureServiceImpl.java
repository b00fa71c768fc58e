package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanWorkSureEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanWorkSureMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanWorkSureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工况确认管理-ouf定义-工况确认 服务实现类
 * </p>
 */
@Service("keyanWorkSureService")
public class KeyanWorkSureServiceImpl extends BaseServiceImpl<KeyanWorkSureMapper, KeyanWorkSureEntity> implements IKeyanWorkSureService {

}
