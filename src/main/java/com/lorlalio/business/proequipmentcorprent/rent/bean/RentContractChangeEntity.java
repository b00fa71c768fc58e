package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_contract_change, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_contract_change")
public class RentContractChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("signature_state")
    private String signatureState;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long contractId;

    private Integer changeDraftType;
}
