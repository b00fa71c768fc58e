/*
 * Header of a warninganalysis bill in ejc_productionquality_warninganalysis, naming a unit, a
 * product and a production ratio by id with copied names, plus billCode, billState and remark. Its
 * detail list is marked @TableField(exist = false), so MyBatis-Plus leaves it out of this table's
 * columns, and it starts empty rather than null.
 */
package com.lorlalio.business.productionquality.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
@TableName("ejc_productionquality_warninganalysis")
public class WarninganalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long unitId;

    private String unitName;

    private Long productsId;

    private String productsName;

    private Long productionratioId;

    private String productionratioName;

    private String remark;

    /** The bill's material rows (ejc_productionquality_warninganalysis_detail, by mid). */
    @TableField(exist = false)
    @SubEntity(serviceName = "warninganalysisdetailService", pidName = "mid")
    private List<WarninganalysisdetailEntity> warninganalysisdetailEntities = new ArrayList<>();
}
