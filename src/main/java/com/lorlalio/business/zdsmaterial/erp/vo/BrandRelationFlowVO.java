package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A flow row of a brand relation as the caller hands it in: which bill (and its row) changed the relation, who and
 * when.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BrandRelationFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long relationId;
    private Long sourceBillId;
    private Long sourceBillDetailId;
    private String billPcUrl;
    private Date operateTime;
    private Long operateUserId;
    private String operateUserCode;
    private String operateUserName;
    private String operateType;
}
