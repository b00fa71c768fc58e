/*
 * Service for PMZZCCZDEntity rows that takes generic CRUD from BaseServiceImpl and adds one bulk
 * delete by a list of ids.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMZZCCZDEntity;
import com.lorlalio.business.financeintegration.PMPayApply.mapper.PMZZCCZDMapper;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMZZCCZDService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <h1>PMZZCCZDservice实现类</h1>
 *
 */
@Service("PMZZCCZDService")
public class PMZZCCZDServiceImpl extends BaseServiceImpl<PMZZCCZDMapper, PMZZCCZDEntity> implements IPMZZCCZDService {

    @Override
    public boolean deleteByIds(List<String> listIds) {
        // Delegates straight to the mapper's deleteByIds, so the boolean and the handling of an
        // empty list come from that mapper method.
        return baseMapper.deleteByIds(listIds);
    }
}
