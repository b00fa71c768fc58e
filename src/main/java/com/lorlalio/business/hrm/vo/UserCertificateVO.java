/*
 * Lombok data holder with no fields of its own; equality and hashing include BaseVO state through
 * callSuper.
 */
package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A certificate of an onboarding bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserCertificateVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
