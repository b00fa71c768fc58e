/*
 * Serves RosterEntity data as the rosterService bean, with generic persistence inherited from
 * BaseServiceImpl and two extra queries that hand their arguments unchanged to the inherited
 * baseMapper, so all filtering and paging logic sits in RosterMapper.
 */
package com.lorlalio.business.salary.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.salary.bean.PayableDetailEntity;
import com.lorlalio.business.salary.bean.RosterEntity;
import com.lorlalio.business.salary.mapper.RosterMapper;
import com.lorlalio.business.salary.service.IRosterService;
import com.lorlalio.business.salary.vo.RosterVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("rosterService")
public class RosterServiceImpl extends BaseServiceImpl<RosterMapper, RosterEntity> implements IRosterService {
    @Override
    public List<RosterVO> getSocialOrgDifferentPersonList(Page<RosterVO> rosterVOPage, QueryWrapper queryWrapper) {
        return baseMapper.getSocialOrgDifferentPersonList(rosterVOPage,queryWrapper);
    }

    @Override
    public List<PayableDetailEntity> isUpSalary(String idCard) {
        return baseMapper.isUpSalary(idCard);
    }
}
