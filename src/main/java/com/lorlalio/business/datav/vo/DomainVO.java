/*
 * Value object with no fields beyond those inherited from BaseVO; Lombok @Data supplies its
 * accessors.
 */
package com.lorlalio.business.datav.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 主域
 */
@Data
public class DomainVO extends BaseVO {

    private static final long serialVersionUID = 1L;

}
