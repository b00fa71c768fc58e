/*
 * Detail row tied to its header by mid, giving a material type's standardRatio, three lower and
 * upper pairs (oneLevel, secondary, threeLevel), and ratioUpper and ratioLower. All of these are
 * boxed Double and so may be null, and the class checks no order between the bounds.
 */
package com.lorlalio.business.productionquality.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class WarninganalysisdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long materialtypeId;

    private String materialtypeName;

    private Double standardRatio;

    private Double oneLevelUpper;

    private Double oneLevelLower;

    private Double secondaryUpper;

    private Double secondaryLower;

    private Double threeLevelUpper;

    private Double threeLevelLower;

    private String billCode;

    private Long mid;

    private Double ratioUpper;

    private Double ratioLower;

    private String errorMsg;
}
