/*
 * Carries a SubRelateEntity to and from the page and the far side. It has the same fields as the
 * entity and holds the file rows as SubRelateFileVO objects.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of SubRelateEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubRelateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billPushFlag;

    private Integer billState;

    private String contractCode;

    private Long contractId;

    private String contractName;

    private List<SubRelateFileVO> fileList;

    private Long operateId;

    private String operateName;

    private Date operateTime;

    private String projectCode;

    private String projectName;

    private String rejectReason;

    private Integer signState;

    /**
     * signStateStr has no column on the entity. It travels only with the VO, beside the Integer
     * signState.
     */
    private String signStateStr;

    private Long sourceId;

    private String supOperatorName;
}
