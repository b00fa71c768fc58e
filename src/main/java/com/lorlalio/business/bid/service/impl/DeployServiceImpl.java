/*
 * The deployService bean. Its queryDetail loads one deploy row by id and copies it into a DeployVO
 * with BeanMapper; every other operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.DeployEntity;
import com.lorlalio.business.bid.mapper.DeployMapper;
import com.lorlalio.business.bid.service.IDeployService;
import com.lorlalio.business.bid.vo.DeployVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 投标部署服务
 */
@Service("deployService")
public class DeployServiceImpl extends BaseServiceImpl<DeployMapper, DeployEntity> implements IDeployService {

    @Override
    public DeployVO queryDetail(Long id) {
        return BeanMapper.map(selectById(id), DeployVO.class);
    }
}
