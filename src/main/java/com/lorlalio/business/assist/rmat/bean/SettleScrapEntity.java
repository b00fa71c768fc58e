/*
 * Settlement scrap line in ejc_assistrmat_settle_scrap. Besides the state it inherits, it declares
 * only sourceId, the Long id of its source row.
 */
package com.lorlalio.business.assist.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_settle_scrap")
public class SettleScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
}
