/*
 * Answers which of the asked (org, material type) pairs have an enabled 分级管控 row. queryManageSet
 * turns the pairs into two IN lists for a single database query, then filters the rows back to the
 * exact pairs. The filter is needed because IN on both columns also matches crossed combinations
 * of the orgs and types.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.ManageSetEntity;
import com.lorlalio.business.rmat.mapper.ManageSetMapper;
import com.lorlalio.business.rmat.service.IManageSetService;
import com.lorlalio.business.rmat.vo.ManageSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 分级管控: which of the asked (org, material type) pairs are managed, with status enabled.
 */
@Service("manageSetService")
public class ManageSetServiceImpl extends BaseServiceImpl<ManageSetMapper, ManageSetEntity> implements IManageSetService {

    /**
     * Status value of an enabled row; rows with status 0 (停用) are left out of every answer.
     */
    private static final Integer ENABLED = 1;

    @Override
    public List<ManageSetVO> saveOrUpdate(List<ManageSetVO> manageSetVOList) {
        throw new UnsupportedOperationException("saveOrUpdate: no caller in the program");
    }

    @Override
    public List<ManageSetVO> queryManageSet(List<ManageSetVO> manageSetVOList) {
        // A null or empty request returns an empty list without touching the database.
        if (manageSetVOList == null || manageSetVOList.isEmpty()) {
            return new ArrayList<>();
        }
        // Keys such as "7|3" for orgId 7 and material type 3; duplicate pairs collapse into one
        // key.
        Set<String> asked = manageSetVOList.stream().map(vo -> vo.getOrgId() + "|" + vo.getMaterialTypeId()).collect(Collectors.toSet());
        LambdaQueryWrapper<ManageSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(ManageSetEntity::getOrgId, manageSetVOList.stream().map(ManageSetVO::getOrgId).collect(Collectors.toSet()));
        wrapper.in(ManageSetEntity::getMaterialTypeId, manageSetVOList.stream().map(ManageSetVO::getMaterialTypeId).collect(Collectors.toSet()));
        wrapper.eq(ManageSetEntity::getStatus, ENABLED);
        // Example: asking for (1,A) and (2,B) builds IN lists {1,2} and {A,B}, which also fetch
        // (1,B) and (2,A); the key filter drops those two.
        List<ManageSetEntity> sets = super.list(wrapper).stream()
                .filter(set -> asked.contains(set.getOrgId() + "|" + set.getMaterialTypeId())).collect(Collectors.toList());
        return BeanMapper.mapList(sets, ManageSetVO.class);
    }

    @Override
    public String changeStatus(Long id, Integer status) {
        throw new UnsupportedOperationException("changeStatus: no caller in the program");
    }
}
