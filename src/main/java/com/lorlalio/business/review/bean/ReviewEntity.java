/*
 * Maps a bid file review header to its table through MyBatis-Plus. The scalar fields are its
 * columns, while the nine child lists are marked exist = false, so they are neither selected nor
 * written with the header. Each list's @SubEntity names a service bean and the child field
 * bidFileReviewId that points back to this row. equals compares only the fields declared here.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.List;

/**
 * 投标文件评审：投标立项 projectId 下的单据，各部门的评审内容与资金明细为其子表（bidFileReviewId）。
 */
@Data
@TableName("ejc_probid_bid_file_review")
public class ReviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billName;

    private String billType;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectName;

    /**
     * bidUnitId with bidUnitName, like projectId with projectName, keeps an id and its display
     * name side by side as separate columns.
     */
    private Long bidUnitId;

    private String bidUnitName;

    private String employeeName;

    /**
     * This is the first of eight content lists with the same shape, one per party: manage,
     * technology, budget, finance, direct, business, deputy and gm.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentManageService", pidName = "bidFileReviewId")
    private List<ReviewContentManageEntity> reviewContentManageList;

    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentTechnologyService", pidName = "bidFileReviewId")
    private List<ReviewContentTechnologyEntity> reviewContentTechnologyList;

    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentBudgetService", pidName = "bidFileReviewId")
    private List<ReviewContentBudgetEntity> reviewContentBudgetList;

    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentFinanceService", pidName = "bidFileReviewId")
    private List<ReviewContentFinanceEntity> reviewContentFinanceList;

    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentDirectService", pidName = "bidFileReviewId")
    private List<ReviewContentDirectEntity> reviewContentDirectList;

    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentBusinessService", pidName = "bidFileReviewId")
    private List<ReviewContentBusinessEntity> reviewContentBusinessList;

    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentDeputyService", pidName = "bidFileReviewId")
    private List<ReviewContentDeputyEntity> reviewContentDeputyList;

    @TableField(exist = false)
    @SubEntity(serviceName = "reviewContentGmService", pidName = "bidFileReviewId")
    private List<ReviewContentGmEntity> reviewContentGmList;

    /**
     * The fund list sits beside the content lists and uses the same parent field, bidFileReviewId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "reviewFundService", pidName = "bidFileReviewId")
    private List<ReviewFundEntity> reviewFundList;
}
