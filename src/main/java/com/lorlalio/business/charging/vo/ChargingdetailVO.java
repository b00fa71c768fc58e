/*
 * Carries only what BaseVO holds and declares no fields of its own.
 */
package com.lorlalio.business.charging.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ChargingdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
