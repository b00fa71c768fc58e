/*
 * Maps one serious-violation risk row of an access bill to its table through MyBatis-Plus, using
 * Lombok accessors and no logic.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的严重违法风险行（企业信息查询带回）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_access_risk_break_law_serious")
public class SupplierAccessRiskBreakLawSeriousEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Points back to the bill through the accessId pidName declared on breakLawSeriousList.
     */
    @TableField("access_id")
    private Long accessId;

    @TableField("put_date")
    private Date putDate;

    @TableField("put_reason")
    private String putReason;

    @TableField("put_department")
    private String putDepartment;

    /**
     * The removal date and reason are plain nullable fields, and nothing in this class ties them
     * to the put date.
     */
    @TableField("remove_date")
    private Date removeDate;

    @TableField("remove_reason")
    private String removeReason;
}
