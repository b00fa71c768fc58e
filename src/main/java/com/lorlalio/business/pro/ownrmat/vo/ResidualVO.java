/*
 * Serializable request holder pairing one organisation id with a list of material ids.
 */
package com.lorlalio.business.pro.ownrmat.vo;

import java.util.List;

import lombok.Data;

import java.io.Serializable;

@Data
public class ResidualVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> materialIds;

    private Long orgId;
}
