package com.lorlalio.business.costinspection.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 现场巡视记录 (a row of SiteTrackingMapper.reportList, which nothing calls yet).
 */
public class SiteTrackingVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
