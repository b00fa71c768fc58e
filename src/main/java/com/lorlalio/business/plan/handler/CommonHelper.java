package com.lorlalio.business.plan.handler;

import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * What the plan hooks and handlers share: the check of the nodes' responsible people and the
 * matching of a plan's nodes with those of the project's execution plan (by structCode).
 */
@Component
public class CommonHelper {

    private static final Pattern INTEGER = Pattern.compile("^[-\\+]?[\\d]+$");

    /**
     * Every node of a plan that is submitted or approved names its responsible person
     * (编制责任人).
     */
    public void validateEmployeeEntity(List<? extends ProgressDetailEntity> detailList) {
        for (ProgressDetailEntity detail : detailList) {
            if (detail.getEmployeeId() == null) {
                throw new BusinessException("【" + StringUtils.defaultString(detail.getName(), detail.getCode()) + "】责任人不能为空！");
            }
        }
    }

    /**
     * The execution plan node that each plan node goes to: the one with its structCode, else a
     * new node under the plan node's own id.
     */
    public static Map<Long, Long> getIdMap(List<? extends ProgressDetailEntity> sourceList, List<ExecPlanDetailEntity> detailList) {
        Map<String, Long> codeMap = detailList.stream().filter(x -> StringUtils.isNotEmpty(x.getStructCode()))
                .collect(Collectors.toMap(ProgressDetailEntity::getStructCode, ProgressDetailEntity::getId, (a, b) -> a));
        Map<Long, Long> idMap = new HashMap<>();
        for (ProgressDetailEntity source : sourceList) {
            idMap.put(source.getId(), codeMap.getOrDefault(source.getStructCode(), source.getId()));
        }
        return idMap;
    }

    /**
     * The execution plan nodes that a push of the sources' plan replaces: the nodes that plan
     * (planState, sourceId) pushed before whose structCode its nodes no longer have.
     */
    public List<Long> transferDelIds(List<? extends ProgressDetailEntity> sourceList, List<ExecPlanDetailEntity> detailList,
            Long projectId, Integer planState) {
        if (sourceList.isEmpty()) {
            return new ArrayList<>();
        }
        Long planId = sourceList.get(0).getProgressId();
        Set<String> codes = sourceList.stream().map(ProgressDetailEntity::getStructCode).collect(Collectors.toSet());
        return detailList.stream().filter(x -> planState.equals(x.getPlanState()) && planId.equals(x.getSourceId())
                && !codes.contains(x.getStructCode())).map(ProgressDetailEntity::getId).collect(Collectors.toList());
    }

    /**
     * The execution plan nodes that a rollback of a plan takes out: all that the plan
     * (planState, sourcePlanId, or the sources' plan when null) pushed.
     */
    public List<Long> transferDelIds(List<? extends ProgressDetailEntity> sourceList, List<ExecPlanDetailEntity> detailList,
            Long projectId, Integer planState, Long sourcePlanId) {
        Long planId = sourcePlanId != null ? sourcePlanId : sourceList.isEmpty() ? null : sourceList.get(0).getProgressId();
        return detailList.stream().filter(x -> planState.equals(x.getPlanState()) && x.getSourceId() != null
                && x.getSourceId().equals(planId)).map(ProgressDetailEntity::getId).collect(Collectors.toList());
    }

    public static boolean isInteger(String str) {
        if (str == null || !INTEGER.matcher(str).matches()) {
            return false;
        }
        try {
            Integer.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
