/*
 * Maps a history copy of a control price change bill to table ejc_prosub_control_change_his, with
 * the same scalar columns as ControlChangeEntity and Lombok accessors and equality over
 * BaseEntity's fields. Its five non-column lists (exist = false) use the same field names as the
 * change bill but point their SubEntity annotations at the His detail services, again with
 * controlId as the parent id field.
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
 * 分包招标控制价变更历史: the control sourceControlId as it stood before a change took effect.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control_change_his")
public class ControlChangeHisEntity extends BaseEntity {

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
     * Starts empty like the other four lists, so a new history record can be filled or iterated
     * without a null check; the setter can still store null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeHisService", pidName = "controlId")
    private List<ControlDetailChangeHisEntity> controlDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeHisTwoService", pidName = "controlId")
    private List<ControlDetailChangeHisTwoEntity> controlDetailTwoList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeHisThreeService", pidName = "controlId")
    private List<ControlDetailChangeHisThreeEntity> controlDetailThreeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeHisFourService", pidName = "controlId")
    private List<ControlDetailChangeHisFourEntity> controlDetailFourList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "controlDetailChangeHisFiveService", pidName = "controlId")
    private List<ControlDetailChangeHisFiveEntity> controlDetailFiveList = new ArrayList<>();
}
