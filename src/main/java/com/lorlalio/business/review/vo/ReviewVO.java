/*
 * Holds a review bill as one object: header fields for the bill, its project, its bid unit and the
 * employee, plus one list of rows for each review content entity and a list of fund rows. Lombok
 * @Data generates the accessors, and its equals ignores the fields inherited from BaseVO. Nothing
 * here fills or checks the lists, so each stays null until a caller sets it.
 */
package com.lorlalio.business.review.vo;

import com.lorlalio.business.review.bean.ReviewContentManageEntity;
import com.lorlalio.business.review.bean.ReviewContentTechnologyEntity;
import com.lorlalio.business.review.bean.ReviewContentBudgetEntity;
import com.lorlalio.business.review.bean.ReviewContentFinanceEntity;
import com.lorlalio.business.review.bean.ReviewContentDirectEntity;
import com.lorlalio.business.review.bean.ReviewContentBusinessEntity;
import com.lorlalio.business.review.bean.ReviewContentDeputyEntity;
import com.lorlalio.business.review.bean.ReviewContentGmEntity;
import com.lorlalio.business.review.bean.ReviewFundEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

@Data
public class ReviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billName;

    private String billType;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectName;

    private Long bidUnitId;

    private String bidUnitName;

    private String employeeName;

    /**
     * Each list holds the entity type itself, so a field added to one of those entities also
     * appears in this object.
     */
    private List<ReviewContentManageEntity> reviewContentManageList;

    private List<ReviewContentTechnologyEntity> reviewContentTechnologyList;

    private List<ReviewContentBudgetEntity> reviewContentBudgetList;

    private List<ReviewContentFinanceEntity> reviewContentFinanceList;

    private List<ReviewContentDirectEntity> reviewContentDirectList;

    private List<ReviewContentBusinessEntity> reviewContentBusinessList;

    private List<ReviewContentDeputyEntity> reviewContentDeputyList;

    private List<ReviewContentGmEntity> reviewContentGmList;

    private List<ReviewFundEntity> reviewFundList;
}
