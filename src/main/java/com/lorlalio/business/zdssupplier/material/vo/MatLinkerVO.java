/*
 * Carries a material-supplier linker between this service and its callers. Lombok @Data generates
 * accessors, equals, hashCode and toString, and callSuper makes equals and hashCode include the
 * BaseVO fields.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商联系人，IMatLinkerApi 的请求与应答体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String supplierCode;

    private String supplierName;

    private String code;

    private String mobileLinkPhone;

    private Integer userType;

    private Integer enableStatus;

    private Integer typeId;

    private Integer idCardType;

    private String idCardTypeName;

    private Integer linkerMark;

    private String linkerMarkName;

    private Long accessId;

    private Long sourceDetailId;

    private Integer changeVersion;

    private Integer changeStatus;

    private Integer dateType;

    private Integer linkerStatus;

    private String syncErpStatus;

    private String entrustName;

    private String name;

    private String idCardId;

    private String electronicMail;

    private String address;

    private String sourceId;

    /**
     * Matched together with supUserId when a linker is looked up by account.
     */
    private Long tenant;

    private Long supUserId;

    /**
     * Compared with the string "1" by callers to decide whether the supplier side is coordinated.
     */
    private String coordination;
}
