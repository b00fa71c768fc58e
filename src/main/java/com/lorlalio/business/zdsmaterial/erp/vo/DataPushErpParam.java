package com.lorlalio.business.zdsmaterial.erp.vo;

import java.util.List;

import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Data to push to the ERP: the rows (pushData, or the material categories pushCategory), who
 * pushes them, what kind of push (pushType) and the bill type they come from.
 */
@Data
@NoArgsConstructor
public class DataPushErpParam {

    private String pushType;
    private List<?> pushData;
    private Long operatorId;
    private List<MaterialCategoryVO> pushCategory;
    private String billType;

    public DataPushErpParam(List<?> pushData, Long operatorId, String pushType, String billType) {
        this.pushData = pushData;
        this.operatorId = operatorId;
        this.pushType = pushType;
        this.billType = billType;
    }

    public DataPushErpParam(List<?> pushData, List<MaterialCategoryVO> pushCategory, Long operatorId, String pushType, String billType) {
        this(pushData, operatorId, pushType, billType);
        this.pushCategory = pushCategory;
    }
}
