/*
 * Serves warning parameter rows through the inherited base service. It reads one row by id and
 * maps it into a WarningParameterVO, deletes a batch of ids, and lists the rows that match a query
 * the caller builds. Each method hands its arguments straight to the base class, with no checks or
 * filtering added here.
 */
package com.lorlalio.business.warn.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.warn.bean.WarningParameterEntity;
import com.lorlalio.business.warn.mapper.WarningParameterMapper;
import com.lorlalio.business.warn.service.IWarningParameterService;
import com.lorlalio.business.warn.vo.WarningParameterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 预警参数信息 服务实现
 */
@Service
public class WarningParameterServiceImpl extends BaseServiceImpl<WarningParameterMapper, WarningParameterEntity> implements IWarningParameterService {

    @Override
    public WarningParameterVO queryDetail(Long id) {
        // The entity is fetched first and then mapped by BeanMapper. What comes back for an
        // unknown id depends on getById and BeanMapper.
        return BeanMapper.map(super.getById(id), WarningParameterVO.class);
    }

    @Override
    public void delete(List<Long> ids) {
        super.removeByIds(ids);
    }

    @Override
    public List<WarningParameterEntity> querylist(QueryWrapper<WarningParameterEntity> queryWrapper) {
        return super.list(queryWrapper);
    }
}
