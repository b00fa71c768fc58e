package com.lorlalio.business.fill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.fill.cons.FillConstant;
import com.lorlalio.business.fill.consumer.TransferVO;
import com.lorlalio.business.fill.service.IWarnService;
import com.lorlalio.business.fill.bean.MonthLightEntity;
import com.lorlalio.business.fill.bean.ProjectLightEntity;
import com.lorlalio.business.fill.emum.LightRuleLevelEnum;
import com.lorlalio.business.fill.service.IDelnyTrendService;
import com.lorlalio.business.fill.service.IMonthLightService;
import com.lorlalio.business.fill.service.IProjectLightService;
import com.lorlalio.business.fill.service.IProjectTrendService;
import com.lorlalio.business.fill.vo.WarnProjectVO;
import com.lorlalio.business.market.vo.ProjectVO;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.mapper.ExecPlanMapper;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.business.progress.enums.LightTypeEnum;
import com.lorlalio.business.progress.mapper.LightRuleMapper;
import com.lorlalio.business.progress.service.ILightRuleLevelService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The progress warnings: the light of a plan node from the levels of its project's light rule,
 * and the warning run of a fill message (process). The other runs and lists (light, pushNotice,
 * the project and finish lists) are called by no line of any part: they throw
 * UnsupportedOperationException.
 */
@Service("warnService")
public class WarnServiceImpl extends BaseServiceImpl<ExecPlanMapper, ExecPlanEntity> implements IWarnService {

    private static final Integer SELECTED = 1;

    @Autowired
    private ILightRuleLevelService lightRuleLevelService;

    @Autowired
    private LightRuleMapper lightRuleMapper;

    @Autowired
    private IExecPlanDetailService execPlanDetailService;

    @Autowired
    private IProjectLightService projectLightService;

    @Autowired
    private IMonthLightService monthLightService;

    // the trend services call back into this one
    @Lazy
    @Autowired
    private IDelnyTrendService delnyTrendService;

    @Lazy
    @Autowired
    private IProjectTrendService projectTrendService;

    /**
     * The level of the given kind (LightRuleLevelEnum code) of the light rule that lightMap holds
     * for tid; null when there is no rule or no such level.
     */
    @Override
    public LightRuleLevelEntity getLightRuleLevel(Map<Long, LightRuleEntity> lightMap, Long tid, Integer type) {
        LightRuleEntity rule = lightMap == null ? null : lightMap.get(tid);
        if (rule == null) {
            return null;
        }
        LambdaQueryWrapper<LightRuleLevelEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(LightRuleLevelEntity::getRuleId, rule.getId());
        lambda.eq(LightRuleLevelEntity::getLevel, type);
        lambda.eq(BaseEntity::getDr, 0);
        return lightRuleLevelService.getOne(lambda, false);
    }

    /**
     * The light (LightTypeEnum code) of a node: the most severe colour (violet, red, yellow, blue)
     * whose selected rule the figures reach: its difference rule when actualProgress (days late)
     * is at least its minimum (and for yellow at most its maximum), or, with setP, its rate rule
     * when predictWorkload (the difference as a percentage) is at least its minimum. A finished
     * node and one that reaches none is green.
     */
    @Override
    public Integer getLightType(LightRuleLevelEntity level, BigDecimal actualProgress, BigDecimal predictWorkload, Boolean setP, Integer status) {
        if (level == null || FillConstant.FINISHED.equals(status)) {
            return LightTypeEnum.绿灯.getCode();
        }
        boolean rate = Boolean.TRUE.equals(setP);
        if (reaches(level.getVioletDiffSelect(), actualProgress, level.getVioletDiffMin(), null)
                || rate && reaches(level.getVioletSumSelect(), predictWorkload, level.getVioletSumMin(), null)) {
            return LightTypeEnum.紫灯.getCode();
        }
        if (reaches(level.getRedDiffSelect(), actualProgress, level.getRedDiffMin(), null)
                || rate && reaches(level.getRedSumSelect(), predictWorkload, level.getRedSumMin(), null)) {
            return LightTypeEnum.红灯.getCode();
        }
        if (reaches(level.getYellowDiffSelect(), actualProgress, level.getYellowDiffMin(), level.getYellowDiffMax())
                || rate && reaches(level.getYellowSumSelect(), predictWorkload, level.getYellowSumMin(), level.getYellowSumMax())) {
            return LightTypeEnum.黄灯.getCode();
        }
        if (reaches(level.getBlueDiffSelect(), actualProgress, level.getBlueDiffMin(), null)
                || rate && reaches(level.getBlueSumSelect(), predictWorkload, level.getBlueSumMin(), null)) {
            return LightTypeEnum.蓝灯.getCode();
        }
        return LightTypeEnum.绿灯.getCode();
    }

    private boolean reaches(Integer select, BigDecimal value, Integer min, Integer max) {
        if (!SELECTED.equals(select) || value == null || min == null) {
            return false;
        }
        return value.compareTo(new BigDecimal(min)) >= 0 && (max == null || value.compareTo(new BigDecimal(max)) <= 0);
    }

    @Override
    public CommonResponse light(HttpServletRequest request) {
        throw new UnsupportedOperationException("light");
    }

    /**
     * The warning run of a fill message. Each execution plan it carries (its nodes read when the
     * message holds none) gets each node's difference (days of the predicted finish after the
     * planned one) and light (the contract node level of its project's rule, as the delivery
     * trend reckons it), the day's delivery trends of its contract nodes, its project's trend and
     * its project light (the worst light and the largest difference of its nodes); each month
     * plan gets its month light from the nodes it pushed into its project's plan (sourceId). The
     * project, org and corp maps are keyed by project id; a project's light rule is the latest of
     * its plan's tenant.
     */
    @Override
    public CommonResponse process(TransferVO data) {
        List<ExecPlanEntity> execList = data.getExecList() == null ? new ArrayList<>() : data.getExecList();
        Map<Long, LightRuleEntity> ruleMap = new HashMap<>();
        Map<Long, List<ExecPlanDetailEntity>> projectNodes = new HashMap<>();
        for (ExecPlanEntity exec : execList) {
            if (CollectionUtils.isEmpty(exec.getAllList())) {
                exec.setAllList(execPlanDetailService.list(new QueryWrapper<ExecPlanDetailEntity>().eq("progress_id", exec.getId())));
            }
            LightRuleEntity rule = lightRuleMapper.selectOne(new QueryWrapper<LightRuleEntity>().eq("tenant_id", exec.getTenantId())
                    .orderByDesc("create_time").last("limit 1"));
            if (rule != null) {
                ruleMap.put(exec.getProjectId(), rule);
            }
            LightRuleLevelEntity level = getLightRuleLevel(ruleMap, exec.getProjectId(), LightRuleLevelEnum.合同节点预警.getCode());
            for (ExecPlanDetailEntity node : exec.getAllList()) {
                BigDecimal diffValue = new BigDecimal(DateUtil.getBetweenDays(node.getPredictFinish(), node.getPlanFinish()));
                BigDecimal residueValue = new BigDecimal(DateUtil.getBetweenDays(node.getPredictFinish(), new Date()));
                BigDecimal rate = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(diffValue, residueValue), new BigDecimal(100));
                node.setDiffValue(diffValue);
                node.setLightType(getLightType(level, diffValue, rate, true, nodeStatus(node)));
            }
            if (!exec.getAllList().isEmpty()) {
                execPlanDetailService.updateBatchById(exec.getAllList());
            }
            projectNodes.put(exec.getProjectId(), exec.getAllList());
            ProjectLightEntity light = projectLightService.getOne(new QueryWrapper<ProjectLightEntity>().eq("exec_plan_id", exec.getId()), false);
            if (light == null) {
                light = new ProjectLightEntity();
                light.setTenantId(exec.getTenantId());
                light.setExecPlanId(exec.getId());
            }
            light.setProjectId(exec.getProjectId());
            light.setProjectName(projectName(data.getProjectMap(), exec.getProjectId()));
            OrgVO org = org(data.getOrgMap(), exec.getProjectId());
            light.setOrgId(org == null ? null : org.getId());
            light.setOrgName(org == null ? null : org.getName());
            OrgVO corp = org(data.getCorpMap(), exec.getProjectId());
            light.setCorpId(corp == null ? null : corp.getId());
            light.setCorpName(corp == null ? null : corp.getName());
            light.setLightType(worstLight(exec.getAllList()));
            light.setDiffValue(largestDiff(exec.getAllList()));
            projectLightService.saveOrUpdate(light);
        }
        delnyTrendService.execPlanDetailTrend(execList, ruleMap);
        projectTrendService.projectTrendTrend(execList, ruleMap);
        for (MonthPlanEntity month : data.getMonthList() == null ? new ArrayList<MonthPlanEntity>() : data.getMonthList()) {
            List<ExecPlanDetailEntity> nodes = projectNodes.getOrDefault(month.getProjectId(), new ArrayList<>()).stream()
                    .filter(node -> month.getId().equals(node.getSourceId())).collect(Collectors.toList());
            if (nodes.isEmpty()) {
                continue;
            }
            MonthLightEntity light = monthLightService.getOne(new QueryWrapper<MonthLightEntity>().eq("month_plan_id", month.getId()), false);
            if (light == null) {
                light = new MonthLightEntity();
                light.setTenantId(month.getTenantId());
                light.setMonthPlanId(month.getId());
            }
            light.setProjectId(month.getProjectId());
            light.setProjectName(projectName(data.getProjectMap(), month.getProjectId()));
            OrgVO org = org(data.getOrgMap(), month.getProjectId());
            light.setOrgId(org == null ? null : org.getId());
            light.setOrgName(org == null ? null : org.getName());
            OrgVO corp = org(data.getCorpMap(), month.getProjectId());
            light.setCorpId(corp == null ? null : corp.getId());
            light.setCorpName(corp == null ? null : corp.getName());
            light.setMonthPlanName(month.getName());
            light.setMonthPlanCode(month.getBillCode());
            light.setPlanMonth(month.getPlanMonth());
            light.setLightType(worstLight(nodes));
            light.setDiffValue(largestDiff(nodes));
            monthLightService.saveOrUpdate(light);
        }
        return CommonResponse.success();
    }

    /** 未开始, 进行中 or 已完成 by the node's actual dates (null when they fit none). */
    private Integer nodeStatus(ExecPlanDetailEntity node) {
        if (node.getActualStart() != null && node.getActualFinish() != null) {
            return FillConstant.FINISHED;
        }
        if (node.getActualStart() != null && node.getPredictFinish() != null && node.getActualFinish() == null) {
            return FillConstant.UNDERWAY;
        }
        return node.getActualStart() == null && node.getActualFinish() == null ? FillConstant.NOT_STAR : null;
    }

    private String projectName(Map<Long, ProjectVO> projectMap, Long projectId) {
        return projectMap == null || projectMap.get(projectId) == null ? null : projectMap.get(projectId).getName();
    }

    private OrgVO org(Map<Long, OrgVO> orgMap, Long projectId) {
        return orgMap == null ? null : orgMap.get(projectId);
    }

    private Integer worstLight(List<ExecPlanDetailEntity> nodes) {
        return nodes.stream().map(ExecPlanDetailEntity::getLightType).filter(Objects::nonNull).max(Integer::compareTo)
                .orElse(LightTypeEnum.绿灯.getCode());
    }

    private BigDecimal largestDiff(List<ExecPlanDetailEntity> nodes) {
        return nodes.stream().map(ExecPlanDetailEntity::getDiffValue).filter(Objects::nonNull).max(BigDecimal::compareTo)
                .orElse(BigDecimal.ZERO);
    }

    @Override
    public CommonResponse pushNotice(HttpServletRequest request) {
        throw new UnsupportedOperationException("pushNotice");
    }

    @Override
    public CommonResponse<WarnProjectVO> queryProject(Long id) {
        throw new UnsupportedOperationException("queryProject");
    }

    @Override
    public JSONObject projectFinishList(QueryParam param) {
        throw new UnsupportedOperationException("projectFinishList");
    }

    @Override
    public JSONObject taskFinishList(QueryParam param) {
        throw new UnsupportedOperationException("taskFinishList");
    }
}
