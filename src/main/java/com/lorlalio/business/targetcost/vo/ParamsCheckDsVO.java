/*
 * Lombok @Data bean of four strings: an org name, a warning item, a warning name and content.
 */
package com.lorlalio.business.targetcost.vo;

import lombok.Data;

/**
 * 控制指标源数据
 */
@Data
public class ParamsCheckDsVO {

    private String orgName;

    private String warnItem;

    private String warnName;

    private String content;
}
