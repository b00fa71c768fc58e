/*
 * Service for PMZZCRKDEntity rows: generic CRUD comes from BaseServiceImpl, and the one added
 * operation removes several rows by id in a single call.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMZZCRKDEntity;
import com.lorlalio.business.financeintegration.PMPayApply.mapper.PMZZCRKDMapper;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMZZCRKDService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <h1>PMZZCRKDservice实现类</h1>
 *
 */
@Service("PMZZCRKDService")
public class PMZZCRKDServiceImpl extends BaseServiceImpl<PMZZCRKDMapper, PMZZCRKDEntity> implements IPMZZCRKDService {

    @Override
    public boolean deleteByIds(List<String> listIds) {
        // Passes the id list unchanged to the mapper's deleteByIds and returns its result.
        return baseMapper.deleteByIds(listIds);
    }
}
