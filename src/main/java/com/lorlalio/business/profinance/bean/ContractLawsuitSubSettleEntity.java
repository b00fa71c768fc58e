/*
 * Maps a row of ejc_profinance_contract_lawsuit_sub_settle, whose only own field, lawsuitId, holds
 * the id of a lawsuit settlement row.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 诉讼费结算单的下级结算行
 */
@Data
@TableName("ejc_profinance_contract_lawsuit_sub_settle")
public class ContractLawsuitSubSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long lawsuitId;
}
