/*
 * Lombok @Data holder whose Integer contractType is bound as pubWarnQueryVO by the warning
 * queries.
 */
package com.lorlalio.business.finance.pub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class PubWarnQueryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer contractType;
}
