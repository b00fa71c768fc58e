/*
 * Maps a settlement row with its project, the tax-inclusive amount summed per project, and the
 * supplier-signing fields. The class declares no methods, so SupSigned is met by Lombok's
 * generated accessors or by the interface's own defaults.
 */
package com.lorlalio.business.temporary.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 临时设备结算单（ejc_proequipment_temporary_settlement）：项目、含税结算金额与供方签字回写的字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_temporary_settlement")
public class TemporarySettlementEntity extends BaseEntity implements SupSigned {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    /**
     * A null amount adds nothing to sumSettlementTaxMny.
     */
    private BigDecimal settlementTaxMny;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer signStatus;
}
