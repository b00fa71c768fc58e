package com.lorlalio.business.control.bean;

import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control")
public class ControlEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    private List<ControlDetailFiveEntity> controlDetailFiveList;

    @TableField(exist = false)
    private List<ControlDetailFourEntity> controlDetailFourList;

    @TableField(exist = false)
    private List<ControlDetailEntity> controlDetailList;

    @TableField(exist = false)
    private List<ControlDetailThreeEntity> controlDetailThreeList;

    @TableField(exist = false)
    private List<ControlDetailTwoEntity> controlDetailTwoList;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("type")
    private Integer type;

    @TableField("change_id")
    private Long changeId;

}
