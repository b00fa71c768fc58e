/*
 * Transfer object for a drawing review that carries the review's own fields together with its
 * opinion rows and attendee rows as lists of entities. One object can therefore move a review and
 * its child records in a single call.
 */
package com.lorlalio.business.design.vo;

import com.lorlalio.business.design.bean.DrawingReviewOpinionEntity;
import com.lorlalio.business.design.bean.DrawingReviewStaffEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图纸会审
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DrawingReviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long parentOrgId;

    private String parentOrgName;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long drawingTypeId;

    private String drawingTypeName;

    private String code;

    private String name;

    private Date billDate;

    private Date finishDate;

    private Long designerId;

    private String designerPerson;

    private Long supplierId;

    private String supplierName;

    /**
     * BigDecimal keeps the area exact in decimal, whereas imageArea below is plain text.
     */
    private BigDecimal area;

    private String memo;

    private String transferCode;

    private String drawingVersion;

    private Long reviewPartId;

    private String reviewPartName;

    private Integer imageNum;

    private Long planId;

    private String planName;

    private String pageNumber;

    private String latestVersion;

    private String imageArea;

    private Date reviewDate;

    private Long organizerId;

    private String organizerName;

    private String reviewPlace;

    /**
     * Integer send state, so null is possible and distinct from any numeric state.
     */
    private Integer sendState;

    /**
     * Child rows are held as entity types rather than VOs, so they keep every mapped column of
     * their tables.
     */
    private List<DrawingReviewOpinionEntity> drawingReviewOpinionList;

    private List<DrawingReviewStaffEntity> drawingReviewStaffList;

    /**
     * Several record ids in one object; nothing here ties this list to id or to the child lists.
     */
    private List<Long> ids;
}
