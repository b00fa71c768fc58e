package com.lorlalio.foundation.orgcenter.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.bean.UserEntity;
import com.lorlalio.foundation.orgcenter.mapper.UserMapper;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's user service: answers from the table ejc_org_user.
 */
@Service
public class UserApiImpl implements IUserApi {

    @Autowired
    private UserMapper mapper;

    @Autowired
    private org.springframework.jdbc.core.JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<UserVO> findUserByUserId(Long userId) {
        UserEntity entity = userId == null ? null : mapper.selectById(userId);
        if (entity == null) {
            return CommonResponse.error("用户不存在：" + userId);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, UserVO.class));
    }

    @Override
    public CommonResponse<java.util.List<java.util.Map<String, Object>>> getEmployeeList(Long orgId) {
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList("SELECT id AS employeeId, code, name, user_id AS userId,"
                + " post_id AS postId, post_name AS postName FROM ejc_org_employee WHERE dr = 0 AND (org_id = ? OR dept_id = ?) ORDER BY code",
                orgId, orgId));
    }

    @Override
    public CommonResponse<UserVO> queryUserByUserCode(String userCode) {
        UserEntity entity = mapper.selectOne(new QueryWrapper<UserEntity>().eq("user_code", userCode).last("limit 1"));
        return CommonResponse.success("查询成功", entity == null ? null : BeanMapper.map(entity, UserVO.class));
    }

    @Override
    public CommonResponse<java.util.List<UserVO>> queryUserByUserCodes(String[] userCodes) {
        if (userCodes == null || userCodes.length == 0) {
            return CommonResponse.success("查询成功", new java.util.ArrayList<>());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(
                mapper.selectList(new QueryWrapper<UserEntity>().in("user_code", (Object[]) userCodes)), UserVO.class));
    }

    @Override
    public CommonResponse<java.util.List<UserVO>> queryListByIds(String[] ids) {
        if (ids == null || ids.length == 0) {
            return CommonResponse.success("查询成功", new java.util.ArrayList<>());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(
                mapper.selectList(new QueryWrapper<UserEntity>().in("id", (Object[]) ids)), UserVO.class));
    }

    @Override
    public CommonResponse<com.alibaba.fastjson.JSONObject> querySupplierUserInfoByWXCode(String code, String ejcCloudSystemId, String supplierTenant) {
        java.util.List<Long> suppliers = jdbcTemplate.queryForList("SELECT id FROM ejc_support_supplier WHERE supplier_tenant_id = ? AND dr = 0 ORDER BY id",
                Long.class, supplierTenant);
        if (suppliers.isEmpty()) {
            return CommonResponse.error("供应商租户不存在：" + supplierTenant);
        }
        java.util.List<Long> users = jdbcTemplate.queryForList("SELECT user_id FROM ejc_org_user_social WHERE code = ?", Long.class, code);
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        data.put("supplierId", String.valueOf(suppliers.get(0)));
        data.put("userInfo", users.isEmpty() ? null : com.alibaba.fastjson.JSON.toJSONString(BeanMapper.map(mapper.selectById(users.get(0)), UserVO.class)));
        return CommonResponse.success("查询成功", data);
    }

    @Override
    public CommonResponse<java.util.List<UserVO>> queryListByIdsTenantId(String[] ids, Long tenantId) {
        if (ids == null || ids.length == 0) {
            return CommonResponse.success("查询成功", new java.util.ArrayList<>());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(mapper.selectList(
                new QueryWrapper<UserEntity>().in("id", (Object[]) ids).eq("tenant_id", tenantId)), UserVO.class));
    }

    @Override
    public CommonResponse<java.util.List<UserVO>> findAllUserByRoleNameList(java.util.List<String> roleNames) {
        if (roleNames == null || roleNames.isEmpty()) {
            return CommonResponse.success("查询成功", new java.util.ArrayList<>());
        }
        String names = String.join(",", java.util.Collections.nCopies(roleNames.size(), "?"));
        return CommonResponse.success("查询成功", jdbcTemplate.query("SELECT DISTINCT u.id, u.tenant_id, u.user_code, u.user_name, u.user_mobile,"
                + " u.qq_id, ru.org_id FROM ejc_org_user u JOIN ejc_permission_role_user ru ON ru.user_id = u.id AND ru.dr = 0"
                + " JOIN ejc_permission_role r ON r.id = ru.role_id AND r.dr = 0 WHERE u.dr = 0 AND r.name IN (" + names + ") ORDER BY u.id",
                new org.springframework.jdbc.core.BeanPropertyRowMapper<>(UserVO.class), roleNames.toArray()));
    }

    @Override
    public CommonResponse<UserVO> findByUserMobile(String userMobile) {
        UserEntity entity = mapper.selectOne(new QueryWrapper<UserEntity>().eq("user_mobile", userMobile).last("limit 1"));
        return CommonResponse.success("查询成功", BeanMapper.map(entity, UserVO.class));
    }
}
