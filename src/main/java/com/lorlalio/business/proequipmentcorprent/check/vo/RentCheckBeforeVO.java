/*
 * Mirrors RentCheckBeforeEntity's fields, but its detail list holds RentCheckBeforeDetailVO and
 * has no initializer, so it stays null until set, unlike the entity's empty list.
 */
package com.lorlalio.business.proequipmentcorprent.check.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentCheckBeforeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long contractId;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private Long parentOrgId;

    private List<RentCheckBeforeDetailVO> rentCheckBeforeDetailList;
}
