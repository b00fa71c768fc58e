/*
 * Spring bean enterpriseInfoService for EnterpriseInfoEntity. Generic CRUD operations come from
 * BaseServiceImpl, and the one custom query is passed straight to EnterpriseInfoMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.EnterpriseInfoEntity;
import com.lorlalio.business.honesty.mapper.EnterpriseInfoMapper;
import com.lorlalio.business.honesty.service.IEnterpriseInfoService;
import com.lorlalio.business.honesty.vo.EnterprisePerformanceVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("enterpriseInfoService")
public class EnterpriseInfoServiceImpl extends BaseServiceImpl<EnterpriseInfoMapper, EnterpriseInfoEntity> implements IEnterpriseInfoService {

    @Override
    public List<EnterprisePerformanceVO> queryPerformanceList(Page<EnterprisePerformanceVO> page, QueryWrapper wrapper) {
        // Pure delegation: the page and the wrapper reach the mapper unchanged, and the same list
        // is returned. Filtering, sorting and paging are therefore all decided by the mapper's
        // statement and by what the caller puts in the wrapper.
        return baseMapper.queryPerformanceList(page, wrapper);
    }
}
