/*
 * Data-transfer row for one approval confirm item, with accessors generated by Lombok @Data. Its
 * supplierList holds the suppliers that ApproveServiceImpl saves under this item's id.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ApproveConfirmVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<ApproveSupplierVO> supplierList;

    private Long pid;

    private String tid;

    private String tpid;

    private Long parentId;

    private String name;

    private String memo;

    private List<ApproveConfirmVO> children;




}
