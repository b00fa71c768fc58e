package com.lorlalio.business.proequipmentcorprent.temporary.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporaryContractRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;


}
