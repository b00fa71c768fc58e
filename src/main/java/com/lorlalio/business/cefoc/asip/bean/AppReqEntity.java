package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Rows of table cefoc_asip_app_req: the requests that the rows of cefoc_asip_app_resp belong to
 * through reqId.
 */
@TableName("cefoc_asip_app_req")
public class AppReqEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

}
