/*
 * One unit shown under a graph node: a name and a url.
 */
package com.lorlalio.business.bi.vo;

import lombok.Data;

@Data
public class BIDataIndustrialDistributionDetailVO {

    private String unitName;

    private String url;
}
