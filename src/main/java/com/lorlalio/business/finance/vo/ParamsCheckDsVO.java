/*
 * One warning row for ParamsCheckVO, with the same four string fields as ParamsCheckDsSpreadVO but
 * kept as a separate type.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ParamsCheckDsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String content;

    private String warnItem;

    private String warnName;

    private String orgName;
}
