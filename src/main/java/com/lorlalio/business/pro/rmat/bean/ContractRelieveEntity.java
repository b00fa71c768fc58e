/*
 * Maps a relieve bill of ejc_prormat_contract_relieve for one contract, by contractId, with its
 * bill code, draft type, signature status and effective date.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_contract_relieve")
public class ContractRelieveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer draftType;

    private Date effectiveDate;

    private Integer signatureStatus;

    private String billCode;
}
