/*
 * Carries a returned-goods bill with its project, store, signer and supplier. Its lines are held
 * as SupReturnGoodsDetailEntity objects rather than VOs, so the list holds the persistence type
 * itself. materialNames is one String beside the line list, and nothing in this class keeps it in
 * step with those lines.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of SupReturnGoodsEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupReturnGoodsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String materialNames;

    private Date outDate;

    private String projectName;

    private List<SupReturnGoodsDetailEntity> returnGoodsDetailList;

    private Integer signStatus;

    private Date signTime;

    private Long signUserId;

    private String signUserName;

    private String signUserPhone;

    private String sourceId;

    private String sourceSystemId;

    private String storeName;

    private Long supplierManagerSupId;

    private String supplierName;
}
