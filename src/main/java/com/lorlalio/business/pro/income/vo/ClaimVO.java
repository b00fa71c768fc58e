/*
 * A field-free Serializable claim holder; Lombok's equals makes any two instances equal.
 */
package com.lorlalio.business.pro.income.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A claim.
 */
@Data
public class ClaimVO implements Serializable {
    private static final long serialVersionUID = 1L;
}
