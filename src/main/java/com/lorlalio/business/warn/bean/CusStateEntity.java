/*
 * MyBatis-Plus entity for table ejc_warning_setting_cus_state that stores one state integer
 * against a warning id; the controller's changeStateBatch finds a row by warningId and tenantId,
 * or creates one if none exists, and then sets its state.
 */
package com.lorlalio.business.warn.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_warning_setting_cus_state")
public class CusStateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "state")
    private Integer state;

    @TableField(value = "warning_id")
    private Long warningId;


    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getWarningId() {
        return warningId;
    }

    public void setWarningId(Long warningId) {
        this.warningId = warningId;
    }
}
