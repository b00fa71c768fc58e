/*
 * A supplier on an invite, with mobile, a material content text, a tenant user name, a memo and a
 * text sourceId. Equality includes BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatInviteSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;

    private String memo;

    private String sourceId;

    private Long supplierId;

    private String supplierName;

    private String mobile;

    private String materialContent;

    private String tenantUserName;
}
