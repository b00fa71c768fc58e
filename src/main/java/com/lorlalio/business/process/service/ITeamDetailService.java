package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.TeamDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 劳务队支付计划-劳务队款项支付 服务类
 * </p>
 *
 */
public interface ITeamDetailService extends IBaseService<TeamDetailEntity> {

}
