package com.lorlalio.foundation.permission.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.bean.RoleEntity;
import com.lorlalio.foundation.permission.bean.RoleUserEntity;
import com.lorlalio.foundation.permission.mapper.RoleMapper;
import com.lorlalio.foundation.permission.mapper.RoleUserMapper;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's role service: answers from the tables ejc_permission_role and
 * ejc_permission_role_user.
 */
@Service
public class RoleApiImpl implements IRoleApi {

    @Autowired
    private RoleUserMapper mapper;

    @Autowired
    private RoleMapper roleMapper;

    @Override
    public CommonResponse<List<RoleUserRelationVO>> getRoleUser(List<Long> roleIds, List<Long> orgIds) {
        if (roleIds == null || roleIds.isEmpty() || (orgIds != null && orgIds.isEmpty())) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        QueryWrapper<RoleUserEntity> wrapper = new QueryWrapper<RoleUserEntity>().in("role_id", roleIds);
        if (orgIds != null) {
            wrapper.in("org_id", orgIds);
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(mapper.selectList(wrapper), RoleUserRelationVO.class));
    }

    @Override
    public CommonResponse<List<RoleVO>> queryRoleByUserId(Long userId) {
        List<Long> roleIds = mapper.selectList(new QueryWrapper<RoleUserEntity>().eq("user_id", userId)).stream()
                .map(RoleUserEntity::getRoleId).distinct().collect(Collectors.toList());
        if (roleIds.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(roleMapper.selectBatchIds(roleIds), RoleVO.class));
    }

    @Override
    public CommonResponse<List<RoleVO>> queryRoleByNameAndCode(String name, String code) {
        return CommonResponse.success("查询成功", BeanMapper.mapList(roleMapper.selectList(
                new QueryWrapper<RoleEntity>().eq("name", name).eq("code", code).eq("dr", BaseVO.DR_UNDELETE)), RoleVO.class));
    }
}
