/*
 * getWarnTypeInt ranks the warning types as integers so that levels can be compared.
 * treeToChanDetailVOList flattens a ChangeDetailVO tree into a caller-supplied list.
 */
package com.lorlalio.business.prosub.util;

import com.lorlalio.business.prosub.vo.ChangeDetailVO;

import java.util.List;

/**
 * 参数控制工具：预警级别比较、清单树展开
 */
public final class ParamCtrlUtil {

    private ParamCtrlUtil() {
    }

    /**
     * 预警类型的级别：none 0, warn 1, alert 2；其他取默认级别
     */
    public static int getWarnTypeInt(String warnType, int defaultValue) {
        if ("alert".equals(warnType)) {
            return 2;
        }
        if ("warn".equals(warnType)) {
            return 1;
        }
        if ("none".equals(warnType)) {
            return 0;
        }
        // Any other text, null included, gets the caller's default. Matching is case-sensitive, so
        // getWarnTypeInt("ALERT", 0) gives 0.
        return defaultValue;
    }

    /**
     * 变更清单树按先序展开到 result
     */
    public static void treeToChanDetailVOList(List<ChangeDetailVO> result, List<ChangeDetailVO> tree) {
        if (tree == null) {
            return;
        }
        for (ChangeDetailVO vo : tree) {
            // Each parent is added before its children: a root A with children B and C yields A,
            // B, C. A node with null children stops the recursion at the null check.
            result.add(vo);
            treeToChanDetailVOList(result, vo.getChildren());
        }
    }
}
