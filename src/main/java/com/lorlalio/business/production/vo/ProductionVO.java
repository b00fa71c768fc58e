/*
 * Lombok bean that declares no fields past BaseVO, only a fixed serialVersionUID.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ProductionVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
