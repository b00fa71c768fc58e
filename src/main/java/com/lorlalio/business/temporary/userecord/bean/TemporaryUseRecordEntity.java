/*
 * Maps a temporary equipment use record with only the supplier-signing fields. It has no methods
 * of its own, so it meets SupSigned through Lombok's accessors or the interface's defaults.
 */
package com.lorlalio.business.temporary.userecord.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 临时设备使用记录（ejc_proequipment_temporary_use_record），供方签字回写的字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_temporary_use_record")
public class TemporaryUseRecordEntity extends BaseEntity implements SupSigned {

    private static final long serialVersionUID = 1L;

    /**
     * These fields hold when, by whom and with what contact the supplier side signed; signStatus
     * holds the signing state.
     */
    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer signStatus;
}
