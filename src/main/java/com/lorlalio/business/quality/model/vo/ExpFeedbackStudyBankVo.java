/*
 * Holds one experience-feedback study-bank record as a flat data object: subject and content text,
 * an attachment, a responsible person, storage status with who stored it and when, a bill code and
 * state, and the issuing organization and its parent group, with display names kept beside ids.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok's equals and hashCode also compare BaseVO's fields, and the all-args constructor takes
 * only this class's fields in declaration order, so reordering fields changes its parameters.
 * Jackson writes warehousingTime as a yyyy-MM-dd HH:mm:ss string in GMT+8 rather than as a number.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ExpFeedbackStudyBankVo extends BaseVO {

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 更新人姓名
     */
    private String updateUserName;

    /**
     * 负责人
     */
    private String leader;
    /**
     * 负责人
     */
    private String leaderName;

    /**
     * 主题
     */
    private String topic;

    /**
     * 实质内容
     */
    private String substance;

    /**
     * 报告内容
     */
    private String content;

    /**
     * 附件
     */
    private String annex;

    /**
     * 附件
     */
    private String annexName;

    /**
     * 入库状态
     */
    private String warehousingState;

    /**
     * 入库人姓名
     */
    private String warehousingPersonName;

    /**
     * 入库时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date warehousingTime;

    /**
     * 单据编码
     */
    private String code;

    /**
     * 单据状态
     */
    private Integer billState;

    /**
     * 制单组织
     */
    private Long orgId;

    /**
     * 制单组织名称
     */
    private String orgName;

    /**
     * 制单组织集团
     */
    private Long parentOrgId;

    /**
     * 制单组织集团名称
     */
    private String parentOrgName;

}
