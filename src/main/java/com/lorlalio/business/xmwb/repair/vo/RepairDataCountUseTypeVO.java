/*
 * Carries the problem counts and amounts for one use type, split into three stages (before repair
 * is ordered, during repair and after completion), as an entry in RepairDataCountVO's use-type
 * list. Values are only stored and never computed here.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class RepairDataCountUseTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric id of the use type; useTypeName holds its display text, and the two are set
     * separately, so nothing here keeps them in agreement.
     */
    private Long useType;

    private String useTypeName;

    /**
     * Counts are boxed Integer, so an unset stage is null rather than zero; unboxing it into an
     * int or adding to it throws a NullPointerException.
     */
    private Integer useBeforeRepairNum;

    private Integer useMidRepairNum;

    private Integer useAfterRepairNum;

    /**
     * Amounts are BigDecimal and null when unset, so a sum over several entries that calls add on
     * a null amount throws.
     */
    private BigDecimal useBeforeRepairMny;

    private BigDecimal useMidRepairMny;

    private BigDecimal useAfterRepairMny;

    public Long getUseType() {
        return useType;
    }

    public void setUseType(Long useType) {
        this.useType = useType;
    }

    public String getUseTypeName() {
        return useTypeName;
    }

    public void setUseTypeName(String useTypeName) {
        this.useTypeName = useTypeName;
    }

    public Integer getUseBeforeRepairNum() {
        return useBeforeRepairNum;
    }

    public void setUseBeforeRepairNum(Integer useBeforeRepairNum) {
        this.useBeforeRepairNum = useBeforeRepairNum;
    }

    public Integer getUseMidRepairNum() {
        return useMidRepairNum;
    }

    public void setUseMidRepairNum(Integer useMidRepairNum) {
        this.useMidRepairNum = useMidRepairNum;
    }

    public Integer getUseAfterRepairNum() {
        return useAfterRepairNum;
    }

    public void setUseAfterRepairNum(Integer useAfterRepairNum) {
        this.useAfterRepairNum = useAfterRepairNum;
    }

    public BigDecimal getUseBeforeRepairMny() {
        return useBeforeRepairMny;
    }

    public void setUseBeforeRepairMny(BigDecimal useBeforeRepairMny) {
        this.useBeforeRepairMny = useBeforeRepairMny;
    }

    public BigDecimal getUseMidRepairMny() {
        return useMidRepairMny;
    }

    public void setUseMidRepairMny(BigDecimal useMidRepairMny) {
        this.useMidRepairMny = useMidRepairMny;
    }

    public BigDecimal getUseAfterRepairMny() {
        return useAfterRepairMny;
    }

    public void setUseAfterRepairMny(BigDecimal useAfterRepairMny) {
        this.useAfterRepairMny = useAfterRepairMny;
    }
}
