/*
 * Carries a settlement to and from the page and the far side. Beyond SubSettleEntity's fields it
 * adds attachIds, fillStatusName and the template list, none of which has a column on the entity.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * The page's and the far side's view of SubSettleEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<Long> attachIds;

    private Integer billState;

    private Integer fillStatus;

    private String fillStatusName;

    private String rejectCause;

    /**
     * sourceId stays a String to match the entity's column.
     */
    private String sourceId;

    private String subLinkCode;

    private Long subLinkId;

    private String subLinkName;

    private List<SubSettleFileVO> subSettleFileList;

    private List<SubSettleTemplateVO> subSettleTemplateList;

    private Long supSubLinkId;
}
