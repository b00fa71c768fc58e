package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 物资采购合同；kingdeePurchaseCode 是其在外部 ERP 中的采购订单号，contractFileId、contractFilePath 是其合同文件
 */
@Data
public class MaterialContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * changeState of a contract that an approved change bill has changed
     */
    public static final Integer CONTRACT_CHANGE_STATE_CHANGED = 1;

    private String kingdeePurchaseCode;

    private Long contractFileId;

    private String contractFilePath;
}
