/*
 * A serializable class with no fields. @Data adds equals, hashCode and toString.
 */
package com.lorlalio.business.rmat.controller;

import lombok.Data;

import java.io.Serializable;

@Data
public class SqlParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
