/*
 * Maps a supplier invoice in ejc_purchasingmanagement_supplierinvoice, with only a bill state of
 * its own. Its detail list is excluded from columns by exist = false and tagged by @SubEntity with
 * supplierinvoicedetialService and the mid field. The list starts empty rather than null.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.List;
import java.util.ArrayList;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_supplierinvoice")
public class SupplierinvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierinvoicedetialService", pidName = "mid")
    private List<SupplierinvoicedetialEntity> supplierinvoicedetialList = new ArrayList<>();

    private Integer billState;
}
