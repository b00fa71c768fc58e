package com.lorlalio.business.promaterial.sync.vo;

import java.util.Date;

import lombok.Data;

/**
 * An in-store bill as pushed to HT; outReceiveId is the bill's id here.
 */
@Data
public class InStoreDto {
    private String sysCode;
    private String outReceiveId;
    private String receiveCode;
    private String projectName;
    private String storeName;
    private Date receiveDate;
}
