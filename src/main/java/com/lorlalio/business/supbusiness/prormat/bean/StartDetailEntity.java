/*
 * Maps one material line of a start bill onto table ejc_prormat_start_detail through MyBatis-Plus.
 * startId is the field that StartEntity's detailList annotation names as pidName, and
 * contractDetailId holds a contract detail id as a plain Long.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_prormat_start_detail")
public class StartDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long startId;
    private Long contractDetailId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    /**
     * startTime is a per-line Date, so lines of one bill can carry different times.
     */
    private Date startTime;
    private String rentCalculationType;
    private String memo;
}
