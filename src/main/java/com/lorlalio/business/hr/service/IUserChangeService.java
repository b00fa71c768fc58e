/*
 * Declares six operations on personnel changes: userChangeEffect, jobAddEffect, jobDeductEffect,
 * userLeaveEffect, userAddEffect and userTurnEffect. Each takes its change VO and returns a
 * String.
 */
package com.lorlalio.business.hr.service;

import com.lorlalio.business.hr.bean.BaseOrgEntity;
import com.lorlalio.business.hrm.vo.UserAddVO;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.business.hrm.vo.UserJobAddVO;
import com.lorlalio.business.hrm.vo.UserTurnBaseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * These VOs come from the hrm.vo package, not hr.vo.
 */
public interface IUserChangeService extends IBaseService<BaseOrgEntity> {
    String userChangeEffect(UserChangeVO userChangeVO);

    String jobAddEffect(UserJobAddVO userJobAddVO);

    String jobDeductEffect(UserChangeVO userChangeVO);

    String userLeaveEffect(UserChangeVO userChangeVO);

    String userAddEffect(UserAddVO userAddVO);

    String userTurnEffect(UserTurnBaseVO userTurnBaseVO);
}
