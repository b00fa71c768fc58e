/*
 * Purchase order header with project, supplier and submitter fields, receive, deliver and weighing
 * flags, and its detail lines. The delivery service reads the same-named purchaseOrderDetail on
 * the order entity to build delivery lines.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class OrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private String materialName;
    private Long commitId;
    private String employeeName;
    private String orderAddress;
    private Integer receiveState;
    private Integer deliverState;
    private Integer automaticWeigh;
    private Integer ignoreFlag;
    private String isPushThird;
    private String unSucReason;
    private List<OrderDetailVO> purchaseOrderDetail = new ArrayList<>();
}
