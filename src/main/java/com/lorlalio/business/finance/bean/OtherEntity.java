/*
 * Maps ejc_finance_other through MyBatis-Plus and carries its detail rows in a list that is not
 * stored as a column.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.List;

@Data
@TableName("ejc_finance_other")
public class OtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * billStateName is stored as its own column beside the Integer billState.
     */
    private String billStateName;

    private String billCode;

    @TableField(exist = false)
    @SubEntity(serviceName = "otherDetailService", pidName = "otherId")
    private List<OtherDetailEntity> otherDetailList;

    private String relationFlag;

    private Integer billState;

    private Integer pushCostFlag;

    private String projectName;

    private Long orgId;

    private Long projectId;
}
