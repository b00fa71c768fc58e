/*
 * A view object that adds a single Integer flag to BaseVO, with Lombok-generated accessors.
 */
package com.lorlalio.business.tax.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class InvoiceReceiveFlagVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer flag;
}
