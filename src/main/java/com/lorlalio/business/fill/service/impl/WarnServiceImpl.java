package com.lorlalio.business.fill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.fill.cons.FillConstant;
import com.lorlalio.business.fill.consumer.TransferVO;
import com.lorlalio.business.fill.service.IWarnService;
import com.lorlalio.business.fill.vo.WarnProjectVO;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.mapper.ExecPlanMapper;
import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.business.progress.enums.LightTypeEnum;
import com.lorlalio.business.progress.service.ILightRuleLevelService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The progress warnings: the light of a plan node from the levels of its project's light rule.
 * The warning runs over fills and plans (light, process, pushNotice, the project and finish
 * lists) need the day fill, month plan and project light classes, which stand in no part: they
 * throw UnsupportedOperationException.
 */
@Service("warnService")
public class WarnServiceImpl extends BaseServiceImpl<ExecPlanMapper, ExecPlanEntity> implements IWarnService {

    private static final Integer SELECTED = 1;

    @Autowired
    private ILightRuleLevelService lightRuleLevelService;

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

    @Override
    public CommonResponse process(TransferVO data) {
        throw new UnsupportedOperationException("process");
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
