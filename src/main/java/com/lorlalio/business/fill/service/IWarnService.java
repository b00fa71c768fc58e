/*
 * Warning service contract over execution-plan entities. It covers request-driven light and notice
 * operations, processing of a TransferVO, a project lookup, and project and task finish listings.
 * getLightRuleLevel picks a rule level from a light-rule map by id and type. getLightType turns
 * such a level, together with actual progress, predicted workload, a flag and a status, into a
 * light type.
 */
package com.lorlalio.business.fill.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fill.consumer.TransferVO;
import com.lorlalio.business.fill.vo.WarnProjectVO;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IWarnService extends IBaseService<ExecPlanEntity> {

    CommonResponse light(HttpServletRequest request);

    CommonResponse process(TransferVO data);

    CommonResponse pushNotice(HttpServletRequest request);

    Integer getLightType(LightRuleLevelEntity lightRuleLevel, BigDecimal actualProgress, BigDecimal predictWorkload, Boolean setP, Integer status);

    LightRuleLevelEntity getLightRuleLevel(Map<Long, LightRuleEntity> lightMap, Long tid, Integer type);

    CommonResponse<WarnProjectVO> queryProject(Long id);

    JSONObject projectFinishList(QueryParam param);

    JSONObject taskFinishList(QueryParam param);

}
