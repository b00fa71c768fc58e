/*
 * Maps one row of ejc_quality_experience_feedback_study_bank through MyBatis-Plus. Each row is a
 * submitted experience-feedback item with its topic, text, attachment, warehousing details, code,
 * bill state and the owning organisation with its parent. Lombok supplies the accessors, both
 * constructors and toString, plus equals/hashCode that include BaseEntity's fields.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

/**
 * @ClassName：ExpFeedbackStudyBankEntity
 * @Description: 创建实体对象，用于存放查询出来的实例
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_experience_feedback_study_bank")
public class ExpFeedbackStudyBankEntity extends BaseEntity {

    /**
     * The all-arguments constructor takes the fields declared here in source order, from
     * createUserName through parentOrgName, without BaseEntity's fields, so reordering them
     * changes its parameter order.
     */
    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;

    /**
     * 提报人
     */
    @TableField("leader")
    private String leader;

    /**
     * 提报人名称
     */
    @TableField("leader_name")
    private String leaderName;

    /**
     * 主题
     */
    @TableField("topic")
    private String topic;

    /**
     * 实质内容
     */
    @TableField("substance")
    private String substance;

    /**
     * 内容
     */
    @TableField("content")
    private String content;

    /**
     * 附件
     */
    @TableField("annex")
    private String annex;

    /**
     * 附件名称
     */
    @TableField("annex_name")
    private String annexName;

    /**
     * 入库状态
     */
    @TableField("warehousing_state")
    private String warehousingState;

    /**
     * 入库人
     */
    @TableField("warehousing_person")
    private Long warehousingPerson;

    /**
     * 入库人名称
     */
    @TableField("warehousing_person_name")
    private String warehousingPersonName;

    /**
     * 入库时间
     */
    @TableField("warehousing_time")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date warehousingTime;


    /**
     * Jackson writes warehousingTime above as yyyy-MM-dd HH:mm:ss in GMT+8, but the fields from
     * here down have no format annotation and serialize by default.
     */
    @TableField("code")
    private String code;

    /**
     * billState is an Integer, so an unset value stays null rather than 0.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * 组织ID
     */
    @TableField("org_id")
    private Long orgId;

    /**
     * 组织名称
     */
    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;


}
