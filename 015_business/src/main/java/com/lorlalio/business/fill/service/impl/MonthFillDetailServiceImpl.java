/*
 * Spring service for monthly fill detail rows: it inherits the generic CRUD operations of
 * BaseServiceImpl and adds one bulk delete keyed by a progress id.
 */
package com.lorlalio.business.fill.service.impl;

import com.lorlalio.business.fill.bean.MonthFillDetailEntity;
import com.lorlalio.business.fill.mapper.MonthFillDetailMapper;
import com.lorlalio.business.fill.service.IMonthFillDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("monthFillDetailService")
public class MonthFillDetailServiceImpl extends BaseServiceImpl<MonthFillDetailMapper, MonthFillDetailEntity> implements IMonthFillDetailService {

    @Autowired
    private MonthFillDetailMapper mapper;

    @Override
    public void deleteByProgressId(Long id) {
        // The id is passed through unchanged, and the mapper's query decides which rows match.
        mapper.deleteByProgressId(id);
    }
}
