package com.lorlalio.business.control.bean;

import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control_change_his")
public class ControlChangeHisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    private List<Object> controlDetailFiveList;

    @TableField(exist = false)
    private List<Object> controlDetailFourList;

    @TableField(exist = false)
    private List<Object> controlDetailList;

    @TableField(exist = false)
    private List<Object> controlDetailThreeList;

    @TableField(exist = false)
    private List<Object> controlDetailTwoList;

    @TableField("source_control_id")
    private Long sourceControlId;

}
