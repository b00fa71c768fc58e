/*
 * Pages affiliated-project rows. It builds a query from AffilProjectMaintQuery, runs it through
 * the inherited baseMapper, and turns the page of entities into a page of VOs with BeanMapper.
 */
package com.lorlalio.business.labor.service.impl;

import org.apache.commons.collections4.CollectionUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.business.labor.vo.AffilProjectMaintVO;
import com.lorlalio.business.labor.query.AffilProjectMaintQuery;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.labor.bean.AffilProjectMaintEntity;
import com.lorlalio.business.labor.mapper.AffilProjectMaintMapper;
import com.lorlalio.business.labor.service.IAffilProjectMaintService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class AffilProjectMaintServiceImpl extends BaseServiceImpl<AffilProjectMaintMapper, AffilProjectMaintEntity> implements IAffilProjectMaintService {

    @Override
    public IPage<AffilProjectMaintVO> queryAffilProjectMaintList(AffilProjectMaintQuery query) {
        LambdaQueryWrapper<AffilProjectMaintEntity> wrapper = new LambdaQueryWrapper<>();
        // The IN clause is added only when the list has items, so a null or empty list returns
        // every project. With ["P1", "P2"], only those two codes match.
        wrapper.in(CollectionUtils.isNotEmpty(query.getProjectCodeFilter()), AffilProjectMaintEntity::getProjectCode, query.getProjectCodeFilter());
        // Newest rows come first, so later pages hold older rows.
        wrapper.orderByDesc(AffilProjectMaintEntity::getCreateTime);
        // pageIndex counts from 1. A negative pageSize, such as the default -1, makes MyBatis-Plus
        // apply no limit.
        IPage<AffilProjectMaintEntity> page = baseMapper.selectPage(new Page<>(query.getPageIndex(), query.getPageSize()), wrapper);
        // convert keeps the total and the paging figures and maps only the records.
        return page.convert(e -> BeanMapper.map(e, AffilProjectMaintVO.class));
    }
}
