/*
 * The deployChangeHisService bean. It reads one history snapshot by id and copies it into a
 * DeployChangeHisVO with BeanMapper. DeployChangeServiceImpl lists snapshots through this same
 * bean.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.DeployChangeHisEntity;
import com.lorlalio.business.bid.mapper.DeployChangeHisMapper;
import com.lorlalio.business.bid.service.IDeployChangeHisService;
import com.lorlalio.business.bid.vo.DeployChangeHisVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 投标部署变更历史服务
 */
@Service("deployChangeHisService")
public class DeployChangeHisServiceImpl extends BaseServiceImpl<DeployChangeHisMapper, DeployChangeHisEntity> implements IDeployChangeHisService {

    @Override
    public DeployChangeHisVO queryDetail(Long id) {
        return BeanMapper.map(selectById(id), DeployChangeHisVO.class);
    }
}
