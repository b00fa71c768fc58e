package com.lorlalio.business.promaterial.sync.vo;

import lombok.Data;

/**
 * An arrival check as pushed to HT: handleType picks the endpoint, outDeliveryId is the check's id here.
 */
@Data
public class CheckDto {
    private String handleType;
    private String outDeliveryId;
}
