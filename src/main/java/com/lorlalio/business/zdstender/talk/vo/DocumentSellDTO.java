/*
 * Serializable class with no fields, so Lombok's @Data adds only equals, hashCode and toString.
 */
package com.lorlalio.business.zdstender.talk.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DocumentSellDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
