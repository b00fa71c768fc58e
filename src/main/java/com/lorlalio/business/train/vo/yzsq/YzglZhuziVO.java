/*
 * Flat result row of IYzglYzsqZhuService.queryYzsqZhuZiList, which joins master and child fields
 * in one object so that a reference list needs no nesting.
 */
package com.lorlalio.business.train.vo.yzsq;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 印章申请的子表行带其主表的字段（参照）：id、yzsqId 为子表行的，其余为主表的
 */
@Data
public class YzglZhuziVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long applyOrganId;

    private String applyOrganName;

    private String applyReason;

    private Long yzlbId;

    private String yzlbName;

    private Long yzjbId;

    private String yzjbName;

    private Integer billState;

    /**
     * The fields from billCode to billState match those of YzglYzsqZhuVO; from here on they match
     * those of YzglYzsqZiVO.
     */
    private Long yzsqId;

    private Long yylxId;

    private String yylxName;

    private String kzzy;

    private Integer yzkzState;
}
