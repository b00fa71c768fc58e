package com.lorlalio.business.fill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project of the progress warnings (IWarnService.queryProject); no part reads its members.
 */
public class WarnProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
