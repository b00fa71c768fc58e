package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌关系流水: one change of a brand relation, with the bill (and its row) that made it, who and when.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_brand_relation_flow")
public class BrandRelationFlowEntity extends BaseEntity {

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
