package com.lorlalio.business.sealm.vo.dto;

import lombok.Data;

/**
 * A safe code that the seal user enters at the seal device.
 */
@Data
public class SafeCodeInfo {

    private String safeCode;
}
