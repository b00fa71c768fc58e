/*
 * A tree node of review announce confirm items with name, memo and the tid, tpid, parentId and pid
 * keys; children and supplierList, which holds ReviewAnnounceSupplierVO rows, both start null.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ReviewAnnounceConfirmVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String tid;

    private List<ReviewAnnounceSupplierVO> supplierList;

    private String name;

    private String tpid;

    private Long parentId;

    private Long pid;

    private String memo;

    private List<ReviewAnnounceConfirmVO> children;




}
