package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌申请: new brands a user applies for, each row a brand for a material category and supplier; on approval the
 * brands and their supplier relations are filed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_brand_apply")
public class BrandApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long applyUserId;
    private String applyUserCode;
    private String applyUserName;
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private Date effectiveDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "brandApplyDetailService", pidName = "applyId")
    private List<BrandApplyDetailEntity> detailList = new ArrayList<>();
}
