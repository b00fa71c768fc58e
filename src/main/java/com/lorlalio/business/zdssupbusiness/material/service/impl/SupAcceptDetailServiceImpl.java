/*
 * Detail-row service for accept bills that adds one query: fetching all detail rows that belong to
 * one parent bill.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupAcceptDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 进场通知单子表服务实现类
 */
@Service("acceptDetailService")
public class SupAcceptDetailServiceImpl extends BaseServiceImpl<SupAcceptDetailMapper, SupAcceptDetailEntity> implements ISupAcceptDetailService {

    @Override
    public List<SupAcceptDetailEntity> queryListByAcceptId(Long acceptId) {
        QueryWrapper<SupAcceptDetailEntity> query = new QueryWrapper<>();
        // Filters on the raw column name accept_id, so it must match the mapped table column. No
        // ordering is applied, and an id with no rows yields an empty list.
        query.eq("accept_id", acceptId);
        return super.list(query);
    }
}
