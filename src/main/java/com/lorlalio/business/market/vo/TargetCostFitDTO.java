/*
 * Carries three BigDecimal coefficients for target, process and finish cost. The field comments
 * give them as decimal fractions rather than percents, so 0.85 stands for 85%. The class has
 * accessors only: nothing checks range, scale or null, and any field not set stays null.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class TargetCostFitDTO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal target; // 目标成本百分比系数(小数)
    private BigDecimal process;// 过程成本百分比系数(小数)
    private BigDecimal finish;// 完工成本百分比系数(小数)

    public BigDecimal getTarget() {
        return target;
    }

    public void setTarget(BigDecimal target) {
        this.target = target;
    }

    public BigDecimal getProcess() {
        return process;
    }

    public void setProcess(BigDecimal process) {
        this.process = process;
    }

    public BigDecimal getFinish() {
        return finish;
    }

    public void setFinish(BigDecimal finish) {
        this.finish = finish;
    }
}
