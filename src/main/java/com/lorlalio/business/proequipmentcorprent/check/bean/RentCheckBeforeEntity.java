/*
 * Maps one check bill. Its fields carry no @TableField, so MyBatis-Plus derives each column name
 * from the field name under its naming settings.
 */
package com.lorlalio.business.proequipmentcorprent.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_check_before, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_check_before")
public class RentCheckBeforeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * Not a column. The child rows' service bean is rentCheckBeforeDetailService, the name given
     * on RentCheckBeforeDetailServiceImpl, and their parent key is the pid field of
     * RentCheckBeforeDetailEntity. The list starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentCheckBeforeDetailService", pidName = "pid")
    private List<RentCheckBeforeDetailEntity> rentCheckBeforeDetailList = new ArrayList<>();

    private Long contractId;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private Long parentOrgId;
}
