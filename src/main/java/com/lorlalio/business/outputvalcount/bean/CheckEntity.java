/*
 * MyBatis-Plus entity mapped to table t_outputvalcount_check, holding the columns yzm, phone and
 * yxzt on top of the inherited BaseEntity fields, with plain getters and setters.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("t_outputvalcount_check")
public class CheckEntity extends BaseEntity{


    private static final long serialVersionUID = 1L;

    
    @TableField(value="yzm")
    private Integer yzm;
    
    /**
     * phone is stored as a Long, so leading zeros or any non-digit characters of a number cannot
     * be kept.
     */
    @TableField(value="phone")
    private Long phone;
    
    @TableField(value="yxzt")
    private Integer yxzt;


    public Integer getYzm() {
        return yzm;
    }

    public void setYzm(Integer yzm) {
        this.yzm = yzm;
    }

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public Integer getYxzt() {
        return yxzt;
    }

    public void setYxzt(Integer yxzt) {
        this.yxzt = yxzt;
    }
}
