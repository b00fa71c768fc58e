/*
 * Spring bean that implements PortalCostDao by inheriting MyBatis-Plus ServiceImpl, which carries
 * out its operations through PortalCostMapper.
 */
package com.lorlalio.business.contractbase.project.dao.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lorlalio.business.contractbase.project.dao.PortalCostDao;
import com.lorlalio.business.contractbase.project.mapper.PortalCostMapper;
import com.lorlalio.business.contractbase.project.model.entity.PortalCostEntity;

import org.springframework.stereotype.Service;

/**
 * Registered as a bean so it can be injected wherever PortalCostDao is required.
 */
@Service
public class PortalCostDaoImpl extends ServiceImpl<PortalCostMapper, PortalCostEntity> implements PortalCostDao {

}
