/*
 * Adds no fields to BaseVO; only serialVersionUID is declared here.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ShippingVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
