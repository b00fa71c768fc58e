/*
 * Maps a row of tcx_out_store, carrying copies of project, WBS and material codes and names
 * alongside their ids. sourceId is a String here, not a Long.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 出库单：一行一个物料，按单据编码同步。
 */
@Data
@TableName("tcx_out_store")
public class OutStoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Date billDate;

    private String sourceId;

    private Long employeeId;

    private String employeeName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private Long wbsId;

    private String wbsCode;

    private String wbsName;

    private String materialCode;

    private String materialName;

    private BigDecimal num;

    private BigDecimal price;

    /**
     * Stored as supplied; this class does not derive mny from num and price.
     */
    private BigDecimal mny;
}
