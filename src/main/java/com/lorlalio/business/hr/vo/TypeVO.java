/*
 * A Serializable pair; Lombok @Data gives accessors, equals and hashCode over both fields.
 */
package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A code with its label.
 */
@Data
public class TypeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String typeCode;

    private String type;
}
