/*
 * Declares no fields beyond those of BaseVO, only a serialization id.
 */
package com.lorlalio.business.contractbase.vo.tempDetail;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同底稿明细导出设置
 */
public class TemplDetailExportSettingVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
