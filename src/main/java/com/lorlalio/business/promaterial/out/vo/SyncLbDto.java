package com.lorlalio.business.promaterial.out.vo;

import lombok.Data;

/**
 * One labour protection goods row to send to the labour system: the detail, the sync type
 * ({@link com.lorlalio.business.promaterial.enums.LaBorSyncTypeEnum} code), the bill and its
 * quantities.
 */
@Data
public class SyncLbDto {

    private Long detailId;
    private Integer type;
    private String billCode;
    private Integer applyNum;
    private Integer realNum;
}
