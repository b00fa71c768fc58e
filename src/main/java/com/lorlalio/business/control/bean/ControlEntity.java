/*
 * Maps ejc_prosub_control to an entity that also carries five detail lists. The lists are marked
 * exist = false, so they are never table columns. For each list, @SubEntity names a service bean
 * and the child field controlId.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包招标控制价: a control price bill (type 1 ordinary, else a framework agreement) with its five detail tables;
 * changeId is the open change bill, changeState 2 once a change is approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control")
public class ControlEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("type")
    private Integer type;

    @TableField("change_version")
    private String changeVersion;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("modify_user_name")
    private String modifyUserName;

    /**
     * Cleared (written as null) when the change is approved.
     */
    @TableField(value = "change_id", updateStrategy = FieldStrategy.IGNORED)
    private Long changeId;

    /**
     * Integer state stored as given; nothing in this class ties its value to changeId.
     */
    @TableField("change_state")
    private Integer changeState;

    /**
     * serviceName must match a registered bean name, as controlDetailFiveService does for
     * ControlDetailFiveServiceImpl. Each list starts as an empty ArrayList, so a new entity holds
     * no children rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailService", pidName = "controlId")
    private List<ControlDetailEntity> controlDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailTwoService", pidName = "controlId")
    private List<ControlDetailTwoEntity> controlDetailTwoList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailThreeService", pidName = "controlId")
    private List<ControlDetailThreeEntity> controlDetailThreeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailFourService", pidName = "controlId")
    private List<ControlDetailFourEntity> controlDetailFourList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailFiveService", pidName = "controlId")
    private List<ControlDetailFiveEntity> controlDetailFiveList = new ArrayList<>();
}
