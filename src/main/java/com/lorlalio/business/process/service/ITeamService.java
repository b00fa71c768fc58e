/*
 * Service contract for TeamEntity adding queryReferenceTeam, which takes a list of ids and answers
 * with a Boolean wrapped in a CommonResponse.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.TeamEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 劳务队支付计划 服务类
 * </p>
 *
 */
public interface ITeamService extends IBaseService<TeamEntity> {

    CommonResponse<Boolean> queryReferenceTeam(List<Long> ids);
}
