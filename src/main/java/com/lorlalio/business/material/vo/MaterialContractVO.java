package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 物资采购合同；kingdeePurchaseCode 是其在外部 ERP 中的采购订单号，contractFileId、contractFilePath 是其合同文件
 */
@Data
public class MaterialContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String kingdeePurchaseCode;

    private Long contractFileId;

    private String contractFilePath;
}
