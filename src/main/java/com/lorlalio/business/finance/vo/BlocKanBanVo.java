/*
 * Declares no instance fields, so a row carries only what BaseVO holds.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 集团看板的一行
 */
@Data
public class BlocKanBanVo extends BaseVO {

    private static final long serialVersionUID = 1L;
}
