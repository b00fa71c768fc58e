/*
 * Maps the ejc_dxcheck_record table to an entity that declares no columns of its own beyond
 * BaseEntity's.
 */
package com.lorlalio.business.dxcheck.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_dxcheck_record")
public class DxcheckEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
