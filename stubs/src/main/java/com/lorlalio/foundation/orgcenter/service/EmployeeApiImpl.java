package com.lorlalio.foundation.orgcenter.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.bean.EmployeeEntity;
import com.lorlalio.foundation.orgcenter.bean.OrgEntity;
import com.lorlalio.foundation.orgcenter.bean.UserEntity;
import com.lorlalio.foundation.orgcenter.mapper.EmployeeMapper;
import com.lorlalio.foundation.orgcenter.mapper.OrgMapper;
import com.lorlalio.foundation.orgcenter.mapper.UserMapper;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's employee service: answers from the table ejc_org_employee, with
 * the names of the employee's org and department (ejc_org_org) and user (ejc_org_user).
 */
@Service
public class EmployeeApiImpl implements IEmployeeApi {

    @Autowired
    private EmployeeMapper mapper;

    @Autowired
    private OrgMapper orgMapper;

    @Autowired
    private UserMapper userMapper;

    @Override
    public CommonResponse<EmployeeVO> getById(Long id) {
        EmployeeEntity entity = id == null ? null : mapper.selectById(id);
        if (entity == null) {
            return CommonResponse.error("员工不存在：" + id);
        }
        return CommonResponse.success("查询成功", toVO(entity));
    }

    @Override
    public CommonResponse<EmployeeVO> queryEmployeByUserId(Long userId) {
        EmployeeEntity entity = userId == null ? null : mapper.selectOne(new QueryWrapper<EmployeeEntity>().eq("user_id", userId).last("limit 1"));
        return CommonResponse.success("查询成功", entity == null ? null : toVO(entity));
    }

    @Override
    public CommonResponse<List<Long>> getJobOrgIdsByUserId(Long userId, Long tenantId) {
        Set<Long> orgIds = new LinkedHashSet<>();
        for (EmployeeEntity job : mapper.selectList(new QueryWrapper<EmployeeEntity>().eq("user_id", userId).eq("tenant_id", tenantId))) {
            if (job.getOrgId() != null) {
                orgIds.add(job.getOrgId());
            }
            if (job.getDeptId() != null) {
                orgIds.add(job.getDeptId());
            }
        }
        return CommonResponse.success("查询成功", new ArrayList<>(orgIds));
    }

    @Override
    public CommonResponse<List<EmployeeVO>> queryByNames(List<String> names) {
        List<EmployeeVO> employees = new ArrayList<>();
        if (names != null && !names.isEmpty()) {
            Long tenantId = InvocationInfoProxy.getTenantid();
            for (EmployeeEntity entity : mapper.selectList(new QueryWrapper<EmployeeEntity>().in("name", names).eq(tenantId != null, "tenant_id", tenantId))) {
                employees.add(toVO(entity));
            }
        }
        return CommonResponse.success("查询成功", employees);
    }

    @Override
    public CommonResponse<List<EmployeeVO>> getByIds(List<Long> ids) {
        List<EmployeeVO> employees = new ArrayList<>();
        if (ids != null && !ids.isEmpty()) {
            for (EmployeeEntity entity : mapper.selectBatchIds(ids)) {
                employees.add(toVO(entity));
            }
        }
        return CommonResponse.success("查询成功", employees);
    }

    @Override
    public CommonResponse<List<EmployeeVO>> getAllByEmployeeCodes(List<String> codes) {
        List<EmployeeVO> employees = new ArrayList<>();
        if (codes != null && !codes.isEmpty()) {
            for (EmployeeEntity entity : mapper.selectList(new QueryWrapper<EmployeeEntity>().in("code", codes))) {
                employees.add(toVO(entity));
            }
        }
        return CommonResponse.success("查询成功", employees);
    }

    @Override
    public CommonResponse<EmployeeVO> getByEmpmloyeeCode(String code) {
        EmployeeEntity entity = code == null ? null : mapper.selectOne(new QueryWrapper<EmployeeEntity>().eq("code", code).last("limit 1"));
        return CommonResponse.success("查询成功", entity == null ? null : toVO(entity));
    }

    @Override
    public CommonResponse<List<EmployeeVO>> getAllBySourceIds(List<String> sourceIds) {
        List<EmployeeVO> employees = new ArrayList<>();
        if (sourceIds != null && !sourceIds.isEmpty()) {
            for (EmployeeEntity entity : mapper.selectList(new QueryWrapper<EmployeeEntity>().in("source_id", sourceIds))) {
                employees.add(toVO(entity));
            }
        }
        return CommonResponse.success("查询成功", employees);
    }

    @Override
    public CommonResponse<EmployeeVO> getOneBySourceId(String sourceId) {
        List<EmployeeVO> employees = getAllBySourceIds(Collections.singletonList(sourceId)).getData();
        return CommonResponse.success("查询成功", employees.isEmpty() ? null : employees.get(0));
    }

    /** The employee with the names of its org, department and user. */
    private EmployeeVO toVO(EmployeeEntity entity) {
        EmployeeVO vo = BeanMapper.map(entity, EmployeeVO.class);
        OrgEntity org = entity.getOrgId() == null ? null : orgMapper.selectById(entity.getOrgId());
        vo.setOrgName(org == null ? null : org.getName());
        OrgEntity dept = entity.getDeptId() == null ? null : orgMapper.selectById(entity.getDeptId());
        vo.setDeptName(dept == null ? null : dept.getName());
        UserEntity user = entity.getUserId() == null ? null : userMapper.selectById(entity.getUserId());
        if (user != null) {
            vo.setUserCode(user.getUserCode());
            vo.setUserName(user.getUserName());
        }
        return vo;
    }
}
