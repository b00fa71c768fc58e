package com.lorlalio.business.promaterial.sync.vo;

import lombok.Data;

/**
 * An out-store bill as pushed to HT; outDdId is the bill's id here.
 */
@Data
public class OutStoreDto {
    private String outDdId;
}
