/*
 * Serializable query object that, as written, declares no fields of its own.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CentralPurTypeQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
