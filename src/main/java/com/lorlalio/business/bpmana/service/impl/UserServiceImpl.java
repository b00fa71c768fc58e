/*
 * A Spring service registered as userService that implements both user operations by forwarding to
 * UserMapper through the inherited baseMapper, adding no checks of its own.
 */
package com.lorlalio.business.bpmana.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.mapper.UserMapper;
import com.lorlalio.business.bpmana.service.IUserService;
import com.lorlalio.business.bpmana.vo.UserRoleVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl extends BaseServiceImpl<UserMapper, BpmUserAnaEntity> implements IUserService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public Boolean updateUserAuth(String userId, String status) {
        // The mapper's primitive boolean is autoboxed, so the result is never null, and it is
        // false when no row has the given id.
        return this.baseMapper.updateUserAuth(userId, status);
    }

    @Override
    public List<UserRoleVO> queryUserByRole(Page<UserRoleVO> page, QueryWrapper queryWrapper) {
        // The Page argument directs the paging and the wrapper's conditions are bound as ew in the
        // role query, so the returned list holds one page of UserRoleVO rows.
        return this.baseMapper.queryUserByRole(page, queryWrapper);
    }
}
