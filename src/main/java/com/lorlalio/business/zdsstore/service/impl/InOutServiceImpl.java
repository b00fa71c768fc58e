/*
 * Service for in/out records that adds two read queries to BaseServiceImpl. Each passes its
 * arguments straight to InOutMapper: a paged query filtered by a wrapper the caller builds, and a
 * list lookup by ids. Results come back as the mapper returns them, with no filtering or sorting
 * added here.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.business.zdsstore.mapper.InOutMapper;
import com.lorlalio.business.zdsstore.service.IInOutService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("inOutService")
public class InOutServiceImpl extends BaseServiceImpl<InOutMapper, InOutEntity> implements IInOutService {
    @Autowired
    private InOutMapper inOutMapper;

    @Override
    public IPage<InOutEntity> queryInOutPageList(Page<InOutEntity> page, QueryWrapper wrapper){
        return inOutMapper.queryInOutPageList(page,wrapper);
    }

    @Override
    public List<InOutEntity> queryInOutList(List<Long> ids){
        // How empty or null id lists behave rests wholly with the mapper query.
        return inOutMapper.queryInOutList(ids);
    }
}
