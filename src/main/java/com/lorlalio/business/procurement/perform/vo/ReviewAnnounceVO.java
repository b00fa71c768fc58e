/*
 * Carries a review announce bill: the project and execute plan, the permission and business type
 * with display names, resultFlag, supplierResFlag and performWay, the owning organisation and
 * employee, and the ReviewAnnounceConfirmVO tree in reviewAnnounceConfirmList.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ReviewAnnounceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long purchaseProjectId;

    private String businessType;



    private Integer permissionType;

    private String permissionTypeName;

    private String businessTypeName;

    private Integer resultFlag;

    private Integer supplierResFlag;

    private String performWay;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer nobidMethod;

    private String name;



    /**
     * Only this top-level list starts empty; the children and supplierList of each item start
     * null.
     */
    private List<ReviewAnnounceConfirmVO> reviewAnnounceConfirmList = new ArrayList<>();
}
