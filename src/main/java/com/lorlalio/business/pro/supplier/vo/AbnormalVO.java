/*
 * Carries one abnormal-state definition on top of BaseVO fields: a name, a time limit, the
 * restricted business and its display name, and a sort weight. Only the restricted business
 * property carries the refer transfer annotations, on both its getter and its setter.
 */
package com.lorlalio.business.pro.supplier.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class AbnormalVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 异常名称
     */
    private String name;
    /**
     * 限制时长
     */
    private Integer lastTime;
    /**
     * 限制业务
     */
    private String limitBusiness;
    /**
     * 限制业务名称
     */
    private String limitBusinessName;
    /**
     * 顺序
     */
    private Integer weight;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * A plain Integer, so it is null when unset; this class fixes no unit for it.
     */
    public Integer getLastTime() {
        return lastTime;
    }
    public void setLastTime(Integer lastTime) {
        this.lastTime = lastTime;
    }
    /**
     * The serialization annotation names refer code support-defdoc; limitBusinessName carries no
     * annotation and is set only through its own setter.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public String getLimitBusiness() {
        return limitBusiness;
    }

    @ReferDeserialTransfer
    public void setLimitBusiness(String limitBusiness) {
        this.limitBusiness = limitBusiness;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getLimitBusinessName() {
        return limitBusinessName;
    }

    public void setLimitBusinessName(String limitBusinessName) {
        this.limitBusinessName = limitBusinessName;
    }
}
