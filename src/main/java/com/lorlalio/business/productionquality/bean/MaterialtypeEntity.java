/*
 * Entity for ejc_productionquality_materialtype holding a name and a productionColumn string;
 * AlertEntity and WarninganalysisdetailVO refer to its rows through materialtypeId.
 */
package com.lorlalio.business.productionquality.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_productionquality_materialtype")
public class MaterialtypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;

    private String productionColumn;
}
