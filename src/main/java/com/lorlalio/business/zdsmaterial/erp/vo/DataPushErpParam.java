package com.lorlalio.business.zdsmaterial.erp.vo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Data to push to the ERP: the rows, who pushes them, what kind of push (pushType, or a
 * pushCategory text) and the bill type they come from.
 */
@Data
@NoArgsConstructor
public class DataPushErpParam {

    private String pushType;
    private List<?> pushData;
    private Long operatorId;
    private String pushCategory;
    private String billType;

    public DataPushErpParam(List<?> pushData, Long operatorId, String pushType, String billType) {
        this.pushData = pushData;
        this.operatorId = operatorId;
        this.pushType = pushType;
        this.billType = billType;
    }

    public DataPushErpParam(String pushType, List<?> pushData, Long operatorId, String pushCategory, String billType) {
        this(pushData, operatorId, pushType, billType);
        this.pushCategory = pushCategory;
    }
}
