package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for an access certificate of a supplier of the platform's supplier archive, as a supplier admission bill pushes it (accessId the
 * supplier's id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAccessCertificateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;
}
