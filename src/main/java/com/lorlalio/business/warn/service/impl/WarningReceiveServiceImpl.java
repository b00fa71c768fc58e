/*
 * Serves warning receiver rows, each a user or a role attached to a warning. Detail, batch delete
 * and list go through the inherited base service. deleteByTenant instead goes through a separately
 * injected WarningReceiveMapper, the same mapper type the base service is built on.
 */
package com.lorlalio.business.warn.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.business.warn.mapper.WarningReceiveMapper;
import com.lorlalio.business.warn.service.IWarningReceiveService;
import com.lorlalio.business.warn.vo.WarningReceiveVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预警接收人信息 服务实现
 */
@Service
public class WarningReceiveServiceImpl extends BaseServiceImpl<WarningReceiveMapper, WarningReceiveEntity> implements IWarningReceiveService {

    @Autowired
    private WarningReceiveMapper warningReceiveMapper;

    @Override
    public WarningReceiveVO queryDetail(Long id) {
        return BeanMapper.map(super.getById(id), WarningReceiveVO.class);
    }

    @Override
    public void delete(List<Long> ids) {
        super.removeByIds(ids);
    }

    @Override
    public List<WarningReceiveEntity> querylist(QueryWrapper<WarningReceiveEntity> queryWrapper) {
        return super.list(queryWrapper);
    }

    @Override
    public void deleteByTenant(Long tenantId, Long warnId) {
        // Both ids are passed through unchanged, and the mapper's own query decides which rows
        // they select. No check for null ids is made here.
        warningReceiveMapper.deleteByTenant(tenantId, warnId);
    }
}
