/*
 * A file row attached to a contract through contractId, loaded and saved as the contract's
 * otherFileList.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_contract_other_file")
public class ContractOtherFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer seq;

    private Integer modelFlag;
}
