/*
 * Maps one change bill of a subcontract bidding control price to table ejc_prosub_control_change,
 * with Lombok accessors and equality over BaseEntity's fields. The five list fields are not
 * columns (exist = false); each SubEntity annotation names a service bean for one detail table and
 * controlId as the field on those rows that points back to this bill.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包招标控制价变更: a change bill of the control sourceControlId, with the five detail tables of the change.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control_change")
public class ControlChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("type")
    private Integer type;

    @TableField("change_version")
    private String changeVersion;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("modify_user_name")
    private String modifyUserName;

    @TableField("source_control_id")
    private Long sourceControlId;

    @TableField("effective_date")
    private Date effectiveDate;

    /**
     * Starts as an empty list, as do the other four, so a new bill can be filled or iterated
     * without a null check; the Lombok setter can still store null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeService", pidName = "controlId")
    private List<ControlDetailChangeEntity> controlDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeTwoService", pidName = "controlId")
    private List<ControlDetailChangeTwoEntity> controlDetailTwoList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeThreeService", pidName = "controlId")
    private List<ControlDetailChangeThreeEntity> controlDetailThreeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeFourService", pidName = "controlId")
    private List<ControlDetailChangeFourEntity> controlDetailFourList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeFiveService", pidName = "controlId")
    private List<ControlDetailChangeFiveEntity> controlDetailFiveList = new ArrayList<>();
}
