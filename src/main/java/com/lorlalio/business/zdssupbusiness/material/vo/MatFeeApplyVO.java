/*
 * Carries a purchase fee settlement bill between the page and MatFeeApplyServiceImpl. The service
 * maps it to and from MatFeeApplyEntity with BeanMapper and also parses the platform's
 * amount-query reply into it. Lombok @Data supplies the accessors, and equality also covers
 * BaseVO's fields.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * The page's and the far side's view of MatFeeApplyEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatFeeApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    /**
     * Holds entity rows directly rather than VOs, and starts null, not empty, when nothing is set.
     */
    private List<MatFeeApplyDetailEntity> detailList;

    private List<MatFeeApplyFileDetailEntity> fileList;

    private Integer receiveStatus;

    private Long sourceId;

    private String systemId;
}
