/*
 * Holds one check bill, with its supplier, contract, store and organisation references and their
 * display names. Lombok's @Data generates the accessors, equals, hashCode and toString on top of
 * what BaseVO provides.
 */
package com.lorlalio.business.assist.rmat.vo;

import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class CheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billPushFlag;

    private Date checkDate;

    /**
     * The detail lines are nested inside the bill, so one object carries the header and its lines
     * together.
     */
    private List<CheckDetailVO> checkDetailList;

    private String checkSource;

    private Long contractId;

    private Long createUserId;

    private Long deliveryId;

    private String loadometerWeight;

    private Date rmatDate;

    private Integer supplierSignStatus;

    private Integer billState;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    /** 收料仓库 */
    private Long storeId;

    private String storeName;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;
}
