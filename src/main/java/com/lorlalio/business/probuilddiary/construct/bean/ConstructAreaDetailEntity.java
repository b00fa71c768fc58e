package com.lorlalio.business.probuilddiary.construct.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a construction area (areaId); its state follows the area bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_construct_area_detail")
public class ConstructAreaDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long areaId;
    private Integer detailBillState;
}
