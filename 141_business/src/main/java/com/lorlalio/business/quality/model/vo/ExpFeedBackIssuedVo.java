/*
 * Data holder for one issued feedback record, with Lombok supplying accessors, a builder and both
 * constructors. Issue targets are kept as two parallel string lists, and child rows are nested in
 * detailList. Jackson writes releaseTime as a "yyyy-MM-dd HH:mm:ss" string in GMT+8.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Equality and hash code include BaseVO's fields as well as these, so records that differ only in
 * inherited fields are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExpFeedBackIssuedVo extends BaseVO {
    private String createUserName;
    private String updateUserName;
    /**
     *专业公司、业务部门
     */
    private String attributionType;
    /**
     *专业
     */
    private String specialized;
    /**
     *主题
     */
    private String topic;
    /**
     *内容
     */
    private String substance;
    /**
     *附件
     */
    private String annex;
    /**
     *附件文件名称(OSS命名)
     */
    private String annexName;
    /**
     * 下发单位ID
     */
    private List<String> releaseUnitsId;
    /**
     * 下发单位名称
     */
    private List<String> releaseUnitsName;
    /**
     * 是否已下发
     */
    private Boolean isIssued;
    /**
     * 整改情况
     */
    private String completion;
    /**
     *下发时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date releaseTime;
    /**
     *编码
     */
    private String code;
    /**
     *状态
     */
    private Integer billState;
    /**
     *所属组织
     */
    private Long orgId;
    private String orgName;
    /**
     *上级组织
     */
    private Long parentOrgId;
    /**
     * Plain string set by callers; nothing here keeps it consistent with parentOrgId.
     */
    private String parentOrgName;

    private List<ExpFeedbackIssuedDetailVo> detailList = new ArrayList<>();
}
