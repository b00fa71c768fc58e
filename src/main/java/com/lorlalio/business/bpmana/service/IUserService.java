/*
 * A service contract that updates one user's status value and lists users by role in pages, with
 * the caller building the filter.
 */
package com.lorlalio.business.bpmana.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.vo.UserRoleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IUserService extends IBaseService<BpmUserAnaEntity> {

    /**
     * Returns a boxed Boolean, which the implementation fills from the mapper's primitive result.
     */
    public Boolean updateUserAuth(String userId, String status);

    public List<UserRoleVO> queryUserByRole(Page<UserRoleVO> page, QueryWrapper queryWrapper);
}
