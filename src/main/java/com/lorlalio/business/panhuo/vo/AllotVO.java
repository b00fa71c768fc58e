/*
 * Transfer form of AllotEntity, carrying billCode over BaseVO's fields.
 */
package com.lorlalio.business.panhuo.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class AllotVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
