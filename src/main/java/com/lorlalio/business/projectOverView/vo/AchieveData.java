/*
 * Wraps one string-keyed map of achievement figures and returns the same map instance it was
 * given.
 */
package com.lorlalio.business.projectOverView.vo;

import java.util.Map;

/**
 * @Description 项目业绩信息
 */
public class AchieveData {

    //业绩数据属性值
    private Map<String, Long> achieveNumMap;

    public Map<String, Long> getAchieveNumMap() {
        return achieveNumMap;
    }

    public void setAchieveNumMap(Map<String, Long> achieveNumMap) {
        this.achieveNumMap = achieveNumMap;
    }
}
